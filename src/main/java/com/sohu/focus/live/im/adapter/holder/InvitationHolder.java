/*
 * Chat bubble that carries one of three requests: a phone card, a WeChat card or a like card. Each
 * bind method shows the panel for the given side (1 left, 2 right) and sets that side's content
 * text from a string resource. It then shows the matching action view and hides the other two, so
 * a row reused for a different kind shows only its own action. Separate methods attach click
 * listeners to each side's tel, WeChat and like views, and the constructor also fills the status
 * and avatar fields that BaseMessageHolder needs.
 */
package com.sohu.focus.live.im.adapter.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.im.adapter.holder.contract.InvitationView;

public class InvitationHolder extends BaseMessageHolder implements InvitationView {

    public TextView leftContentTv;
    public TextView leftTel;
    public TextView leftWx;
    public TextView rightContentTv;
    public TextView rightTel;
    public TextView rightWx;
    public TextView leftPrise;
    public TextView rightPrise;
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;

    public RelativeLayout leftContainer;
    public RelativeLayout rightContainer;

    public InvitationHolder(ViewGroup parent) {
        super(parent, R.layout.im_chat_broker_card_holder);


        leftContentTv = findView(R.id.left_content);
        leftTel = findView(R.id.left_tel);
        leftWx = findView(R.id.left_wechat);
        rightContentTv = findView(R.id.right_content);
        rightTel = findView(R.id.right_tel);
        rightWx = findView(R.id.right_wechat);
        leftPrise = findView(R.id.left_prise);
        rightPrise = findView(R.id.right_prise);
        leftPanel = findView(R.id.leftPanel);
        rightPanel = findView(R.id.rightPanel);

        leftContainer = findView(R.id.im_container_left);
        rightContainer = findView(R.id.im_container_right);

        // These complete the fields BaseMessageHolder reads; without them its status and avatar
        // methods would dereference null views.
        avatarLeft = findView(R.id.leftAvatar);
        avatarRight = findView(R.id.rightAvatar);
        systemMessage = findView(R.id.systemMessage);
        error = findView(R.id.sendError);
        sending = findView(R.id.sending);
        rightDesc = findView(R.id.rightDesc);
    }

    @Override
    public void bindTel(int position, String phone) {
        // Position values other than 1 or 2 change nothing and leave whatever the row showed
        // before.
        if (position == 1) {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);

            leftContentTv.setText(R.string.message_send_tel_content);
            leftTel.setVisibility(View.VISIBLE);
            leftPrise.setVisibility(View.GONE);
            leftWx.setVisibility(View.GONE);
        } else if (position == 2) {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.VISIBLE);

            rightContentTv.setText(R.string.message_send_tel_content);
            rightTel.setVisibility(View.VISIBLE);
            rightPrise.setVisibility(View.GONE);
            rightWx.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindWechat(int position, String wx) {
        if (position == 1) {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);

            leftContentTv.setText(R.string.message_send_wx_content);
            leftTel.setVisibility(View.GONE);
            leftPrise.setVisibility(View.GONE);
            leftWx.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.VISIBLE);

            rightContentTv.setText(R.string.message_send_wx_content);
            rightWx.setVisibility(View.VISIBLE);
            rightTel.setVisibility(View.GONE);
            rightPrise.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindPrise(int position, boolean isPrise) {
        // Like card: both the icon and the label follow isPrise, so the same bubble can switch
        // between liked and not liked when it is bound again.
        Drawable drawable;
        if (position == 1) {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);

            leftContentTv.setText(R.string.message_send_like_content);

            leftWx.setVisibility(View.GONE);
            leftTel.setVisibility(View.GONE);
            leftPrise.setVisibility(View.VISIBLE);

            if (isPrise){
                drawable = getContext().getDrawable(R.drawable.icon_im_prise_select);
            }else {
                drawable = getContext().getDrawable(R.drawable.icon_im_prise_unselect);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have zero size; the minimum width and height give its natural size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());

            leftPrise.setCompoundDrawables(drawable, null, null, null);
            // The label and the selected state mirror isPrise: true gives the liked text, false
            // the like-it prompt.
            leftPrise.setText(isPrise ? R.string.liked : R.string.like_it);
            leftPrise.setSelected(isPrise);
        } else if (position == 2) {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.VISIBLE);

            rightContentTv.setText(R.string.message_send_like_content);

            rightWx.setVisibility(View.GONE);
            rightTel.setVisibility(View.GONE);
            rightPrise.setVisibility(View.VISIBLE);

            if (isPrise){
                drawable = getContext().getDrawable(R.drawable.icon_im_prise_select);
            }else {
                drawable = getContext().getDrawable(R.drawable.icon_im_prise_unselect);
            }
            // This is the same bounds step as on the left side, and it must run before
            // setCompoundDrawables.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());

            rightPrise.setCompoundDrawables(drawable, null, null, null);
            rightPrise.setText(isPrise ? R.string.liked : R.string.like_it);
            rightPrise.setSelected(isPrise);
        }
    }

    @Override
    public void bindWXClickListener(int position, View.OnClickListener listener) {
        // Listeners go on the action views themselves, so only the tel, WeChat or like view left
        // visible on the bound side reacts to taps.
        if (position == 1) {
            leftWx.setOnClickListener(listener);
        } else if (position == 2) {
            rightWx.setOnClickListener(listener);
        }
    }

    @Override
    public void bindPriseClickListener(int position, View.OnClickListener listener) {
        // Positions other than 1 or 2 attach nothing.
        if (position == 1) {
            leftPrise.setOnClickListener(listener);
        } else if (position == 2) {
            rightPrise.setOnClickListener(listener);
        }
    }

    @Override
    public void bindTelClickListener(int position, View.OnClickListener listener) {
        if (position == 1) {
            leftTel.setOnClickListener(listener);
        } else if (position == 2) {
            rightTel.setOnClickListener(listener);
        }
    }


}
