/*
 * On construction it looks up the panel's views, fills the fragment's fields with them, and gives
 * each tap target a listener that runs the handler at the same index. unbind removes those
 * listeners and clears the fields, after which the binding cannot be used again.
 */
package com.sohu.focus.live.live.answer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

/**
 * Binds the share panel's title and icons, each icon's tap to its share and the close icon's to cancel.
 */
public class HeroShareDialogFragment_ViewBinding implements Unbinder {
    private HeroShareDialogFragment target;
    /**
     * Kept so unbind can remove the listeners. It holds the five share icons and the cancel view,
     * which has no field on the fragment.
     */
    private View[] taps;

    public HeroShareDialogFragment_ViewBinding(final HeroShareDialogFragment target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.hero_share_title, "field 'title'", TextView.class);
        target.mShareWeiChat = Utils.findRequiredViewAsType(source, R.id.live_share_weichar, "field 'mShareWeiChat'", ImageView.class);
        target.mShareFriends = Utils.findRequiredViewAsType(source, R.id.live_share_friends, "field 'mShareFriends'", ImageView.class);
        target.mShareSina = Utils.findRequiredViewAsType(source, R.id.live_share_sina, "field 'mShareSina'", ImageView.class);
        target.mShareQQ = Utils.findRequiredViewAsType(source, R.id.live_share_qq, "field 'mShareQQ'", ImageView.class);
        target.mShareQZone = Utils.findRequiredViewAsType(source, R.id.live_share_qzone, "field 'mShareQZone'", ImageView.class);
        // Index i here pairs with handlers[i], so a view added here needs its handler at the same
        // place; otherwise the wrong share runs, or the loop runs past the end of handlers and
        // throws.
        taps = new View[]{target.mShareWeiChat, target.mShareFriends, target.mShareSina, target.mShareQQ, target.mShareQZone,
                Utils.findRequiredView(source, R.id.cancel, "method 'cancel'")};
        // Method references bound to this target, so the listeners keep calling it until unbind
        // removes them.
        Runnable[] handlers = {target::shareToWeiChat, target::shareToFriends, target::shareToSina, target::shareToQQ,
                target::shareToQZone, target::cancel};
        for (int i = 0; i < taps.length; i++) {
            Runnable handler = handlers[i];
            // The debouncing listener drops rapid repeat taps, so a double tap shares only once.
            taps[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    handler.run();
                }
            });
        }
    }

    @Override
    public void unbind() {
        HeroShareDialogFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The listeners go first; the cancel view can be reached only through taps, since it has
        // no field to clear.
        for (View tap : taps) {
            tap.setOnClickListener(null);
        }
        taps = null;
        target.title = null;
        target.mShareWeiChat = null;
        target.mShareFriends = null;
        target.mShareSina = null;
        target.mShareQQ = null;
        target.mShareQZone = null;
    }
}
