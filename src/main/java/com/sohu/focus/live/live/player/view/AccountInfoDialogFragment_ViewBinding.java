/*
 * Binds AccountInfoDialogFragment's fields to views in an inflated layout, wires their click
 * handlers, and releases everything in unbind. The constructor looks up each required id under
 * source, casts the view to the field's type and assigns it to the target. Six views also get a
 * DebouncingOnClickListener that calls a target method; those views are kept in fields so unbind
 * can detach their listeners. unbind must run once, after the constructor, and clears the target's
 * view fields, the listeners and the target itself.
 */
package com.sohu.focus.live.live.player.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountInfoDialogFragment_ViewBinding<T extends AccountInfoDialogFragment> implements Unbinder {

    /**
     * unbind sets this to null. A null here marks the bindings as released and makes a second
     * unbind throw.
     */
    protected T target;

    /**
     * Kept only so unbind can remove this view's click listener. The five view fields below serve
     * the same purpose.
     */
    private View headerImageView;

    private View shutUpView;

    private View watchLayoutView;

    private View homeView;

    private View messageView;

    private View reportingView;

    @UiThread
    public AccountInfoDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, and appears in the error if the
        // lookup fails. The view is found once without a type so it can serve both as the typed
        // field and as the click target.
        view = Utils.findRequiredView(source, R.id.account_info_header_image_iv, "field 'mHeaderImageIV' and method 'showProfileByAvatar'");
        target.mHeaderImageIV = Utils.castView(view, R.id.account_info_header_image_iv, "field 'mHeaderImageIV'", CircleImageView.class);
        this.headerImageView = view;
        // The debouncing listener ignores further clicks until it is re-enabled on the main
        // thread, so a quick double tap calls showProfileByAvatar once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showProfileByAvatar();
            }
        });
        target.mNameTV = Utils.findRequiredViewAsType(source, R.id.account_info_name_tv, "field 'mNameTV'", TextView.class);
        target.genderImg = Utils.findRequiredViewAsType(source, R.id.account_info_gender, "field 'genderImg'", ImageView.class);
        target.mRealTV = Utils.findRequiredViewAsType(source, R.id.account_info_real, "field 'mRealTV'", TextView.class);
        target.mDetailTV = Utils.findRequiredViewAsType(source, R.id.account_info_detail, "field 'mDetailTV'", TextView.class);
        target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.account_info_title_tv, "field 'mTitleTV'", TextView.class);
        target.mNoTitleTV = Utils.findRequiredViewAsType(source, R.id.account_info_no_title, "field 'mNoTitleTV'", TextView.class);
        target.mWeChatTV = Utils.findRequiredViewAsType(source, R.id.account_info_wechat, "field 'mWeChatTV'", TextView.class);
        target.mFollowTV = Utils.findRequiredViewAsType(source, R.id.account_info_follow, "field 'mFollowTV'", TextView.class);
        target.mFansTV = Utils.findRequiredViewAsType(source, R.id.account_info_fans, "field 'mFansTV'", TextView.class);
        target.mLivesTV = Utils.findRequiredViewAsType(source, R.id.account_info_lives, "field 'mLivesTV'", TextView.class);
        // Same pattern as above: shut_up becomes shutUpTv, and its clicks call shutUp.
        view = Utils.findRequiredView(source, R.id.shut_up, "field 'shutUpTv' and method 'shutUp'");
        target.shutUpTv = Utils.castView(view, R.id.shut_up, "field 'shutUpTv'", TextView.class);
        this.shutUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.shutUp();
            }
        });
        target.watch = Utils.findRequiredViewAsType(source, R.id.account_watch_tv, "field 'watch'", TextView.class);
        target.mAddWatch = Utils.findRequiredViewAsType(source, R.id.account_watch_icon, "field 'mAddWatch'", ImageView.class);
        // The whole layout handles clicks for ChangeWatchStatus, not the watch text or the icon.
        view = Utils.findRequiredView(source, R.id.account_watch_layout, "field 'mWatchLayout' and method 'ChangeWatchStatus'");
        target.mWatchLayout = Utils.castView(view, R.id.account_watch_layout, "field 'mWatchLayout'", LinearLayout.class);
        this.watchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ChangeWatchStatus();
            }
        });
        view = Utils.findRequiredView(source, R.id.account_info_home, "field 'mHomeTV' and method 'showProfile'");
        target.mHomeTV = Utils.castView(view, R.id.account_info_home, "field 'mHomeTV'", TextView.class);
        this.homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.account_info_message, "field 'mMessageTV' and method 'SendMessage'");
        target.mMessageTV = Utils.castView(view, R.id.account_info_message, "field 'mMessageTV'", TextView.class);
        this.messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.SendMessage();
            }
        });
        // The bars and the divider are bound as plain View, with no cast.
        target.rightBar = Utils.findRequiredView(source, R.id.account_bottom_hide_bar_right, "field 'rightBar'");
        target.leftBar = Utils.findRequiredView(source, R.id.account_bottom_hide_bar_left, "field 'leftBar'");
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.account_info_bottom, "field 'bottomLayout'", LinearLayout.class);
        target.midBar = Utils.findRequiredView(source, R.id.account_mid_divider, "field 'midBar'");
        view = Utils.findRequiredView(source, R.id.reporting, "field 'reporting' and method 'report'");
        target.reporting = Utils.castView(view, R.id.reporting, "field 'reporting'", TextView.class);
        this.reportingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.report();
            }
        });
    }

    /**
     * Subclasses that override unbind must call super so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call, which would otherwise reach the view fields that have
        // already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields drops its references to the layout's views.
        target.mHeaderImageIV = null;
        target.mNameTV = null;
        target.genderImg = null;
        target.mRealTV = null;
        target.mDetailTV = null;
        target.mTitleTV = null;
        target.mNoTitleTV = null;
        target.mWeChatTV = null;
        target.mFollowTV = null;
        target.mFansTV = null;
        target.mLivesTV = null;
        target.shutUpTv = null;
        target.watch = null;
        target.mAddWatch = null;
        target.mWatchLayout = null;
        target.mHomeTV = null;
        target.mMessageTV = null;
        target.rightBar = null;
        target.leftBar = null;
        target.bottomLayout = null;
        target.midBar = null;
        target.reporting = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that reference the target.
        this.headerImageView.setOnClickListener(null);
        this.headerImageView = null;
        this.shutUpView.setOnClickListener(null);
        this.shutUpView = null;
        this.watchLayoutView.setOnClickListener(null);
        this.watchLayoutView = null;
        this.homeView.setOnClickListener(null);
        this.homeView = null;
        this.messageView.setOnClickListener(null);
        this.messageView = null;
        this.reportingView.setOnClickListener(null);
        this.reportingView = null;

        // Cleared last, so the guard above trips on any later call.
        this.target = null;
    }
}
