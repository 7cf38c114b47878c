/*
 * Shared behaviour for two-sided chat bubbles. It implements the avatar contract against six view
 * fields that it never looks up itself, so each subclass must assign them with findView in its
 * constructor before any method here runs. Callers use it to show an optional time header above a
 * message, a sending spinner or retry icon, a description line on the right side, and left or
 * right avatars with click handlers.
 */
package com.sohu.focus.live.im.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.adapter.holder.contract.AvatarHolder;
import com.sohu.focus.live.kernel.utils.StringUtils;

public abstract class BaseMessageHolder extends BaseChatHolder implements AvatarHolder {

    public ImageView avatarLeft;
    public ImageView avatarRight;
    public ImageView error;
    public TextView systemMessage;
    public TextView rightDesc;
    public ProgressBar sending;

    public BaseMessageHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    public BaseMessageHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void showSystemTimeView(String text) {
        // Empty text uses GONE, so the header takes no space in the row.
        if (StringUtils.isNotEmpty(text)) {
            systemMessage.setText(text);
            systemMessage.setVisibility(View.VISIBLE);
        } else {
            systemMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSendingStatus(int type) {
        // Both indicators are reset first, so every status starts with nothing visible; INVISIBLE
        // keeps their space reserved, so the bubble does not shift when the status changes.
        error.setVisibility(View.INVISIBLE);
        sending.setVisibility(View.INVISIBLE);
        // 1 shows the progress indicator, 3 shows the retry/error icon
        switch (type) {
            case 1:
                error.setVisibility(View.INVISIBLE);
                sending.setVisibility(View.VISIBLE);
                break;
            case 3:
                error.setVisibility(View.VISIBLE);
                sending.setVisibility(View.INVISIBLE);
                break;
            // Any other status, for example 2, shows neither indicator.
            default:
                error.setVisibility(View.INVISIBLE);
                sending.setVisibility(View.INVISIBLE);
                break;
        }
    }

    @Override
    public void showMsgDesc(String desc) {
        if (StringUtils.isEmpty(desc)) {
            rightDesc.setVisibility(View.GONE);
        } else {
            rightDesc.setVisibility(View.VISIBLE);
            rightDesc.setText(desc);
        }
    }

    @Override
    public void bindAvatar(int from, String url, View.OnClickListener listener) {
        // 1 binds the left-side views, 2 the right-side ones
        if (from == 1) {
            // The same no-avatar icon shows while loading and when the load fails; from values
            // other than 1 or 2 change nothing.
            Glide.with(getContext()).load(url).placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar).into(avatarLeft);
            avatarLeft.setOnClickListener(listener);
        } else if (from == 2) {
            Glide.with(getContext()).load(url).placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar).into(avatarRight);
            avatarRight.setOnClickListener(listener);
        }
    }

    @Override
    public void bindRetryListener(View.OnClickListener listener) {
        // The retry listener goes on the error icon, which is visible only for status 3.
        error.setOnClickListener(listener);
    }
}
