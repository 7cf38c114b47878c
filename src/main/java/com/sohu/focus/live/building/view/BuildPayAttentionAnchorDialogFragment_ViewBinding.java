/*
 * Connects the dialog fragment's annotated view fields and click handlers to the views of an
 * inflated layout. The constructor fills four fields with required views and attaches debounced
 * click listeners that forward to toPayAttentionAnchor and toAnchorProfile. unbind reverses this,
 * nulling the fields and detaching the listeners, and may run only once per instance.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class BuildPayAttentionAnchorDialogFragment_ViewBinding implements Unbinder {

    /**
     * Fragment being bound; it is set to null by unbind and doubles as the already-unbound marker.
     */
    private BuildPayAttentionAnchorDialogFragment target;
    /**
     * Kept only so that unbind can detach its listener later.
     */
    private View recommendNowButton;
    private View flAvatarView;

    public BuildPayAttentionAnchorDialogFragment_ViewBinding(final BuildPayAttentionAnchorDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", TextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
        target.mRankTV = Utils.findRequiredViewAsType(source, R.id.pay_attention_rank, "field 'mRankTV'", TextView.class);


        recommendNowButton = Utils.findRequiredView(source, R.id.recommend_now_btn, "method 'toPayAttentionAnchor'");
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // forwarding to the fragment.
        recommendNowButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPayAttentionAnchor();
            }
        });


        flAvatarView = Utils.findRequiredView(source, R.id.flAvatar, "method 'toAnchorProfile'");
        flAvatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAnchorProfile();
            }
        });
    }

    @Override
    public void unbind() {
        BuildPayAttentionAnchorDialogFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mName = null;
        target.mDescribe = null;
        target.mAvatar = null;
        target.mRankTV = null;

        // Detaching the listeners stops the views from keeping references to the fragment after
        // unbinding.
        recommendNowButton.setOnClickListener(null);
        recommendNowButton = null;

        flAvatarView.setOnClickListener(null);
        flAvatarView = null;
    }
}
