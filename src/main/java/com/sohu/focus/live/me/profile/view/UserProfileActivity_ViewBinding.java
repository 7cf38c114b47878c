/*
 * Binds the views of a user profile screen into fields of the target activity and sends clicks on
 * seven of them to the activity's handler methods. The constructor finds each view in `source` by
 * id. For views that only display, it casts them straight into a target field. For clickable
 * views, it also keeps the `View` in a private field so that `unbind` can detach the listener
 * later. The object must be built once and unbound at most once, because `unbind` clears every
 * field it set.
 */
package com.sohu.focus.live.me.profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;

public class UserProfileActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set by the constructor and cleared by `unbind`,
     * so null means the bindings are already released.
     */
    private UserProfileActivity target;

    /**
     * This and the six fields below hold the clickable views. Their only purpose is to let
     * `unbind` remove the click listeners it attached.
     */
    private View titleView;

    private View messageView;

    private View followView;

    private View backView;

    private View shareView;

    private View editProfileView;

    private View blackListProfileView;

    /**
     * Each lookup is "required": ButterKnife throws if an id is missing from `source`. The quoted
     * description names the field, or the field and method, in that error.
     */
    public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_name, "field 'name'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.user_profile_info_detail, "field 'detail'", TextView.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.user_profile_real_name, "field 'realName'", TextView.class);
        // The lookup and the cast are separate steps because the same uncast `View` is needed both
        // for the `titleView` field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.user_profile_title, "field 'title' and method 'mpCertificate'");
        target.title = Utils.castView(view, R.id.user_profile_title, "field 'title'", TextView.class);
        titleView = view;
        // `DebouncingOnClickListener` drops clicks that arrive in quick succession, so a rapid
        // double tap calls `mpCertificate` only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mpCertificate();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_message, "field 'message' and method 'message'");
        target.message = Utils.castView(view, R.id.user_profile_message, "field 'message'", TextView.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_follow, "field 'follow' and method 'follow'");
        target.follow = Utils.castView(view, R.id.user_profile_follow, "field 'follow'", TextView.class);
        followView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.follow();
            }
        });
        target.followCount = Utils.findRequiredViewAsType(source, R.id.user_profile_follow_count, "field 'followCount'", TextView.class);
        target.fansCount = Utils.findRequiredViewAsType(source, R.id.user_profile_fans_count, "field 'fansCount'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.user_profile_avatar, "field 'avatar'", ImageView.class);
        target.gender = Utils.findRequiredViewAsType(source, R.id.user_profile_gender, "field 'gender'", ImageView.class);
        // The back view follows the same pattern as the title: the field is cast to `ImageView`,
        // and the raw view is kept for the listener. A click calls `close` on the activity.
        view = Utils.findRequiredView(source, R.id.user_profile_back, "field 'back' and method 'close'");
        target.back = Utils.castView(view, R.id.user_profile_back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_share, "field 'share' and method 'share'");
        target.share = Utils.castView(view, R.id.user_profile_share, "field 'share'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        // The tab strip and the pager are bound as plain fields. Any link between them is made by
        // the activity, not here.
        target.profileTabs = Utils.findRequiredViewAsType(source, R.id.user_profile_tabs, "field 'profileTabs'", PagerSlidingTabStrip.class);
        target.profilePager = Utils.findRequiredViewAsType(source, R.id.user_profile_pager, "field 'profilePager'", ViewPager.class);
        target.noLivesLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_no_lives, "field 'noLivesLayout'", LinearLayout.class);
        target.editTip = Utils.findRequiredViewAsType(source, R.id.user_profile_edit_hint, "field 'editTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.user_profile_edit, "field 'editProfile' and method 'editProfile'");
        target.editProfile = Utils.castView(view, R.id.user_profile_edit, "field 'editProfile'", ImageView.class);
        editProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editProfile();
            }
        });
        // This is the last clickable view. Its handler name differs from its field name, which is
        // why the description lists both.
        view = Utils.findRequiredView(source, R.id.user_profile_blacklist, "field 'blackListProfile' and method 'onBlackListProfileClick'");
        target.blackListProfile = Utils.castView(view, R.id.user_profile_blacklist, "field 'blackListProfile'", ImageView.class);
        blackListProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBlackListProfileClick();
            }
        });
    }

    /**
     * Releases everything the constructor set, so the activity no longer holds views and the views
     * no longer hold listeners that reference the activity.
     */
    @Override
    public void unbind() {
        UserProfileActivity target = this.target;
        // A second call finds `target` already null and throws, so unbinding twice fails loudly
        // instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // `target` is cleared before the field resets. The local copy still reaches the activity's
        // fields while this object stops referring to it.
        this.target = null;

        target.name = null;
        target.detail = null;
        target.realName = null;
        target.title = null;
        target.message = null;
        target.follow = null;
        target.followCount = null;
        target.fansCount = null;
        target.avatar = null;
        target.gender = null;
        target.back = null;
        target.share = null;
        target.profileTabs = null;
        target.profilePager = null;
        target.noLivesLayout = null;
        target.editTip = null;
        target.editProfile = null;
        target.blackListProfile = null;

        // Listeners are removed from the kept views before those references are dropped. Otherwise
        // each view would still hold an anonymous listener that captures the activity.
        titleView.setOnClickListener(null);
        titleView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        followView.setOnClickListener(null);
        followView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        editProfileView.setOnClickListener(null);
        editProfileView = null;
        blackListProfileView.setOnClickListener(null);
        blackListProfileView = null;
    }
}
