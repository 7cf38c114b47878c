/*
 * Binds one voice-message bubble in the chat list, shown on the left (pos 1) or the right (pos 2)
 * with its duration, and animates the voice icon during playback. The constructor resolves every
 * view from the voice layout, including the status and avatar views held by the base holder.
 * showVoice picks the visible side and remembers that side's icon animation. startAudioAnim and
 * stopAudioAnim act only on that remembered animation, so showVoice must run first, and after a
 * stop another showVoice is needed before the animation can start again.
 */
package com.sohu.focus.live.im.adapter.holder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.im.adapter.holder.contract.ClickListenerHolder;

public class VoiceHolder extends BaseMessageHolder implements ClickListenerHolder {


    public ImageView leftImage;
    public ImageView rightImage;
    public TextView leftDurationTV;
    public TextView rightDurationTV;
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;

    /**
     * Animation of the icon on the side last chosen by showVoice; it is null before any showVoice
     * and after stopAudioAnim, which turns both start and stop into no-ops.
     */
    private AnimationDrawable animationDrawable;

    public RelativeLayout leftContainer;

    public RelativeLayout rightContainer;

    public VoiceHolder(ViewGroup parent) {
        super(parent, R.layout.im_chat_voice_holder);
        // Fills the inherited status, avatar and system-message views from this layout before
        // looking up the voice-specific views.
        error = findView(R.id.sendError);
        rightDesc = findView(R.id.rightDesc);
        systemMessage = findView(R.id.systemMessage);
        avatarLeft = findView(R.id.leftAvatar);
        avatarRight = findView(R.id.rightAvatar);
        sending = findView(R.id.sending);
        leftImage = findView(R.id.left_voice_image);
        rightImage = findView(R.id.right_voice_image);
        leftDurationTV = findView(R.id.left_duration);
        rightDurationTV = findView(R.id.right_duration);
        leftPanel = findView(R.id.leftPanel);
        rightPanel = findView(R.id.rightPanel);
        leftContainer = findView(R.id.im_container_left);
        rightContainer = findView(R.id.im_container_right);
    }

    @Override
    public void showVoice(int pos, String path, int time) {
        // Rounds milliseconds up to whole seconds, e.g. 1500 ms becomes 1.5, the ceiling gives 2
        // and the text is 2''; a time of 0 gives 0''.
        String duration = (int) Math.ceil(time / 1000.f) + "''";
        // Any pos other than 1 or 2 leaves the panels, the duration text and the remembered
        // animation as they were.
        if (pos == 1) {
            rightPanel.setVisibility(View.GONE);
            leftPanel.setVisibility(View.VISIBLE);
            leftDurationTV.setText(duration);
            // The cast requires the icon's drawable to be an AnimationDrawable, otherwise it
            // throws ClassCastException.
            animationDrawable = (AnimationDrawable) leftImage.getDrawable();
        } else if (pos == 2) {
            rightPanel.setVisibility(View.VISIBLE);
            leftPanel.setVisibility(View.GONE);
            rightDurationTV.setText(duration);
            animationDrawable = (AnimationDrawable) rightImage.getDrawable();
        }
    }

    @Override
    public void bindClickListener(int pos, View.OnClickListener listener) {
        if (pos == 1) {
            leftContainer.setOnClickListener(listener);
        } else if (pos == 2) {
            rightContainer.setOnClickListener(listener);
        }
    }

    @Override
    public void startAudioAnim() {
        if (animationDrawable == null) {
            return;
        }
        animationDrawable.start();
    }

    @Override
    public void stopAudioAnim() {
        if (animationDrawable == null) {
            return;
        }
        // Resets to the first frame before stopping, so the icon rests in its idle look instead of
        // freezing mid-animation.
        animationDrawable.selectDrawable(0);
        animationDrawable.stop();
        animationDrawable = null;
    }
}
