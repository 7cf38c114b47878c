/*
 * Image message bubble. The constructor finds both side panels plus the shared status and avatar
 * views that BaseMessageHolder requires. The show methods pick a side by hiding the other panel
 * before loading the picture with Glide. Remote images go to the side given by position, local
 * files go to the right, and click listeners attach to the outer containers.
 */
package com.sohu.focus.live.im.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.adapter.holder.contract.ImageMessageView;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

public class ImageHolder extends BaseMessageHolder implements ImageMessageView {

    public RoundedImageView leftImage;
    public RoundedImageView rightImage;
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;

    public RelativeLayout leftContainer;
    public RelativeLayout rightContainer;

    public ImageHolder(ViewGroup parent) {
        super(parent, R.layout.im_chat_image_holder);

        leftImage = findView(R.id.left_image);
        rightImage = findView(R.id.right_image);
        leftPanel = findView(R.id.leftPanel);
        rightPanel = findView(R.id.rightPanel);

        // These fill the fields BaseMessageHolder reads for the status, time header and avatars.
        error = findView(R.id.sendError);
        rightDesc = findView(R.id.rightDesc);
        systemMessage = findView(R.id.systemMessage);
        avatarLeft = findView(R.id.leftAvatar);
        avatarRight = findView(R.id.rightAvatar);
        sending = findView(R.id.sending);

        leftContainer = findView(R.id.im_container_left);
        rightContainer = findView(R.id.im_container_right);
    }


    @Override
    public void showImage(int position, String url) {
        // Position 1 is the left side and 2 the right; any other value leaves both panels and
        // images untouched.
        if (position == 1) {
            rightPanel.setVisibility(View.GONE);
            leftPanel.setVisibility(View.VISIBLE);

            // img_default covers loading, a failed load and a null url, which is what Glide's
            // fallback handles.
            Glide.with(getContext()).load(url).error(R.drawable.img_default).placeholder(R.drawable.img_default).fallback(R.drawable.img_default).into(leftImage);
        } else if (position == 2) {
            rightPanel.setVisibility(View.VISIBLE);
            leftPanel.setVisibility(View.GONE);

            Glide.with(getContext()).load(url).error(R.drawable.img_default).placeholder(R.drawable.img_default).fallback(R.drawable.img_default).into(rightImage);
        }
    }


    @Override
    public void showLocalImage(int position, String filePath) {
        // Whatever the position, a local file is shown in the right panel.
        rightPanel.setVisibility(View.VISIBLE);
        leftPanel.setVisibility(View.GONE);

        Glide.with(getContext()).load(filePath).error(R.drawable.img_default).placeholder(R.drawable.img_default).fallback(R.drawable.img_default).into(rightImage);
    }

    @Override
    public void bindClickListener(int position, View.OnClickListener listener) {
        if (position == 1) {
            // The container, not the image itself, receives the taps.
            leftContainer.setOnClickListener(listener);
        } else if (position == 2) {
            rightContainer.setOnClickListener(listener);
        }
    }

}
