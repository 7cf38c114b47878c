/*
 * Connects MeEntranceFragment to a given root view. Each required view is looked up by id, cast to
 * its field type and stored on the target, and each clickable view gets a
 * DebouncingOnClickListener that calls the matching fragment method. Views that have handlers are
 * also kept in private fields so unbind can detach their listeners. unbind clears every field and
 * listener and may run only once.
 */
package com.sohu.focus.live.me.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class MeEntranceFragment_ViewBinding<T extends MeEntranceFragment> implements Unbinder {
  /**
   * Cleared by unbind, which uses a null target as its sign that bindings were already removed.
   */
  protected T target;

  /**
   * Views kept only so unbind can remove their listeners. Those from bindPhoneLayoutView to
   * settingLayoutView also back target fields; the rest have click handlers but no field on the
   * target.
   */
  private View bindPhoneLayoutView;

  private View liveLayoutView;

  private View videoLayoutView;

  private View lookHistoryLayoutView;

  private View settingLayoutView;

  private View followLayoutView;

  private View feedbackLayoutView;

  private View closeTipView;

  private View profileLayoutView;

  private View followerLayoutView;

  private View logoutView;

  @UiThread
  public MeEntranceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // A single lookup serves both the bindPhoneLayout field and the bind() click handler.
    view = Utils.findRequiredView(source, R.id.bind_phone_layout, "field 'bindPhoneLayout' and method 'bind'");
    target.bindPhoneLayout = Utils.castView(view, R.id.bind_phone_layout, "field 'bindPhoneLayout'", RelativeLayout.class);
    bindPhoneLayoutView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to target.bind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bind();
      }
    });
    // The dividers are plain Views, so no cast is needed.
    target.divideView = Utils.findRequiredView(source, R.id.divide1, "field 'divideView'");
    target.divideView2 = Utils.findRequiredView(source, R.id.divide2, "field 'divideView2'");
    view = Utils.findRequiredView(source, R.id.my_live_layout, "field 'livesLayout' and method 'live'");
    target.livesLayout = Utils.castView(view, R.id.my_live_layout, "field 'livesLayout'", RelativeLayout.class);
    liveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.live();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_video_layout, "field 'videoLayout' and method 'video'");
    target.videoLayout = Utils.castView(view, R.id.my_video_layout, "field 'videoLayout'", RelativeLayout.class);
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.video();
      }
    });
    // messageLayout is bound as a field only, with no click handler, so it has no stored view to
    // clear.
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.my_message_layout, "field 'messageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_setting_layout, "field 'settingLayout' and method 'setup'");
    target.settingLayout = Utils.castView(view, R.id.my_setting_layout, "field 'settingLayout'", RelativeLayout.class);
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setup();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_look_history_layout, "field 'lookHistoryLayout' and method 'lookHistory'");
    target.lookHistoryLayout = Utils.castView(view, R.id.my_look_history_layout, "field 'lookHistoryLayout'", RelativeLayout.class);
    lookHistoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lookHistory();
      }
    });
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionTxt'", TextView.class);
    // The follow entry exists only as a click source; collection() is wired to it and the target
    // has no field for it.
    view = Utils.findRequiredView(source, R.id.my_follow_layout, "method 'collection'");
    followLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collection();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_feedback_layout, "method 'feedback'");
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tip, "method 'close'");
    closeTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_profile_layout, "method 'share'");
    profileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_follower_layout, "method 'follow'");
    followerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.follow();
      }
    });
    // The logout view is found the same way, so a layout without it fails to bind the whole
    // fragment.
    view = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's view fields are nulled before the listeners are removed; the view references
    // this object holds are dropped after.
    target.mScrollView = null;
    target.bindPhoneLayout = null;
    target.divideView = null;
    target.divideView2 = null;
    target.livesLayout = null;
    target.videoLayout = null;
    target.messageLayout = null;
    target.settingLayout = null;
    target.lookHistoryLayout = null;
    target.versionTxt = null;

    bindPhoneLayoutView.setOnClickListener(null);
    bindPhoneLayoutView = null;
    liveLayoutView.setOnClickListener(null);
    liveLayoutView = null;
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
    lookHistoryLayoutView.setOnClickListener(null);
    lookHistoryLayoutView = null;
    followLayoutView.setOnClickListener(null);
    followLayoutView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    closeTipView.setOnClickListener(null);
    closeTipView = null;
    profileLayoutView.setOnClickListener(null);
    profileLayoutView = null;
    followerLayoutView.setOnClickListener(null);
    followerLayoutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    // Clearing target last marks these bindings as released.
    this.target = null;
  }
}
