/*
 * Plain text message bubble. The constructor finds the left and right message panels along with
 * the shared status, time-header and avatar views that BaseMessageHolder uses. showMsg puts the
 * text into one side and hides the other.
 */
package com.sohu.focus.live.im.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.im.adapter.holder.contract.TextMessageView;

public class TextHolder extends BaseMessageHolder implements TextMessageView {

    public TextView leftMessage;
    public TextView rightMessage;
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;

    public RelativeLayout leftContainer;
    public RelativeLayout rightContainer;

    public TextHolder(ViewGroup parent) {
        super(parent, R.layout.im_chat_text_holder);

        leftMessage = findView(R.id.leftMessage);
        rightMessage = findView(R.id.rightMessage);
        leftPanel = findView(R.id.leftPanel);
        rightPanel = findView(R.id.rightPanel);
        // These satisfy BaseMessageHolder, whose methods read them directly.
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
    public void showMsg(int position, String msg) {
        // Position 1 fills the left bubble and 2 the right; any other value leaves both panels and
        // their texts as they were.
        if (position == 1) {
            rightPanel.setVisibility(View.GONE);
            leftPanel.setVisibility(View.VISIBLE);
            leftMessage.setText(msg);
        } else if (position == 2) {
            rightPanel.setVisibility(View.VISIBLE);
            leftPanel.setVisibility(View.GONE);
            rightMessage.setText(msg);
        }
    }
}
