/*
 * Binds coverImg of a PlayerCoverFloatingView to the cover_img view in the given layout and clears
 * it on unbind.
 */
package com.sohu.focus.live.widget.floating;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PlayerCoverFloatingView_ViewBinding implements Unbinder {
    private PlayerCoverFloatingView view;

    public PlayerCoverFloatingView_ViewBinding(PlayerCoverFloatingView view, View source) {
        this.view = view;
        // ButterKnife's findRequiredViewAsType throws if the view is missing or is not a
        // CircleImageView.
        view.coverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        PlayerCoverFloatingView target = this.view;
        // view is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.view = null;
        target.coverImg = null;
    }
}
