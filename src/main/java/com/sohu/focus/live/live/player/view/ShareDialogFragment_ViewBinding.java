/*
 * Connects the share dialog layout to ShareDialogFragment. The constructor looks up seven required
 * views in the inflated source, stores the blacklist view in the fragment's blackListTV field, and
 * gives each view a debouncing click listener that calls the matching fragment method. The views
 * are kept in fields so that unbind can detach every listener and drop every reference, after
 * which the binding cannot be reused.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
    private ShareDialogFragment fragment;

    private View blackListView;
    private View weChatView;
    private View friendsView;
    private View sinaView;
    private View qqView;
    private View reportView;
    private View cancelView;

    /**
     * findRequiredView throws when an id is missing from the layout and uses the description
     * string to name the field or method. So every id listed here must exist in the layout.
     */
    public ShareDialogFragment_ViewBinding(final ShareDialogFragment fragment, View source) {
        this.fragment = fragment;

        View view = Utils.findRequiredView(source, R.id.live_share_blacklist, "field 'blackListTV' and method 'blackList'");
        fragment.blackListTV = Utils.castView(view, R.id.live_share_blacklist, "field 'blackListTV'",
                TextView.class);
        blackListView = view;
        // DebouncingOnClickListener ignores a click that arrives in the brief window right after
        // another debounced click. A quick double tap therefore reaches the fragment only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.blackList();
            }
        });

        // From here on, views are only wired to methods, and no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.live_share_weichar, "method 'shareToWeiChat'");
        weChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.shareToWeiChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.live_share_friends, "method 'shareToFriends'");
        friendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.shareToFriends();
            }
        });
        view = Utils.findRequiredView(source, R.id.live_share_sina, "method 'shareToSina'");
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.shareToSina();
            }
        });
        view = Utils.findRequiredView(source, R.id.live_share_qq, "method 'shareToQQ'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.shareToQQ();
            }
        });
        view = Utils.findRequiredView(source, R.id.live_share_report, "method 'report'");
        reportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.report();
            }
        });
        view = Utils.findRequiredView(source, R.id.live_share_cancel, "method 'shareToCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.shareToCancel();
            }
        });
    }

    @Override
    public void unbind() {
        // The fragment is copied first so the null check acts as a guard: a second unbind throws
        // IllegalStateException instead of clearing twice.
        ShareDialogFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.fragment = null;

        target.blackListTV = null;

        // Removing each listener drops the view's callback reference to the fragment, so these
        // views no longer keep the fragment reachable.
        blackListView.setOnClickListener(null);
        blackListView = null;
        weChatView.setOnClickListener(null);
        weChatView = null;
        friendsView.setOnClickListener(null);
        friendsView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        reportView.setOnClickListener(null);
        reportView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
