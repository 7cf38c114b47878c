/*
 * Connects a LiveHotsFragment to the views of its layout: each field is filled by looking up a
 * view id under the given root, and taps on three views are routed to the fragment's playVideo,
 * connect and become methods. The constructor fails at once if a required view is missing or has
 * the wrong type. It keeps the three clickable views so unbind can detach their listeners later.
 * unbind may run only once, because it clears target and throws when target is already null.
 */
package com.sohu.focus.live.live.home.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.widget.FixedScrollView;

public class LiveHotsFragment_ViewBinding implements Unbinder {
  private LiveHotsFragment target;

  /**
   * Kept only so unbind can clear this view's click listener; connectView and becomeView serve the
   * same purpose.
   */
  private View videoLayoutView;

  private View connectView;

  private View becomeView;

  public LiveHotsFragment_ViewBinding(final LiveHotsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_hots_list, "field 'recyclerView'", EasyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.hots_empty_scrollview, "field 'scrollView'", FixedScrollView.class);
    target.tipTitle = Utils.findRequiredViewAsType(source, R.id.guidance_tip, "field 'tipTitle'", TextView.class);
    target.tipBottom = Utils.findRequiredViewAsType(source, R.id.tip_bottom, "field 'tipBottom'", TextView.class);
    target.tipImg = Utils.findRequiredViewAsType(source, R.id.guidance_img, "field 'tipImg'", ImageView.class);
    // One lookup serves both the videoLayout field and the playVideo handler; castView then checks
    // that the view is a RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayout' and method 'playVideo'");
    target.videoLayout = Utils.castView(view, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    videoLayoutView = view;
    // The debouncing listener suppresses taps that arrive in quick succession, so a double tap
    // does not call playVideo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.playVideo();
      }
    });
    // This view gets no field in the fragment; it is looked up only to attach the connect handler.
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.connect();
      }
    });
    view = Utils.findRequiredView(source, R.id.become, "method 'become'");
    becomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.become();
      }
    });
  }

  @Override
  public void unbind() {
    LiveHotsFragment target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.scrollView = null;
    target.tipTitle = null;
    target.tipBottom = null;
    target.tipImg = null;
    target.videoLayout = null;

    // Removing the listeners drops the anonymous handlers, which capture the fragment, from the
    // views.
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    connectView.setOnClickListener(null);
    connectView = null;
    becomeView.setOnClickListener(null);
    becomeView = null;
  }
}
