/*
 * Binds HotsFragment's views. The constructor assigns the list, the empty-state scroll view, the
 * tip texts, the tip image and the video layout to the fragment, and attaches debounced clicks
 * that call playVideo, connect and become. The video layout serves both as a field and as a click
 * source, so a single lookup feeds both. unbind clears every assigned field, detaches the three
 * listeners and nulls target, after which a further call throws.
 */
package com.sohu.focus.live.main.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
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

public class HotsFragment_ViewBinding<T extends HotsFragment> implements Unbinder {
  protected T target;

  private View videoLayoutView;

  private View connectView;

  private View becomeView;

  @UiThread
  public HotsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_hots_list, "field 'recyclerView'", EasyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.hots_empty_scrollview, "field 'scrollView'", FixedScrollView.class);
    target.tipTitle = Utils.findRequiredViewAsType(source, R.id.guidance_tip, "field 'tipTitle'", TextView.class);
    target.tipBottom = Utils.findRequiredViewAsType(source, R.id.tip_bottom, "field 'tipBottom'", TextView.class);
    target.tipImg = Utils.findRequiredViewAsType(source, R.id.guidance_img, "field 'tipImg'", ImageView.class);
    // The description names both uses, so a failed lookup reports the field and the method
    // together. castView then checks that the same view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.video_layout, "field 'videoLayout' and method 'playVideo'");
    target.videoLayout = Utils.castView(view, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    // This is kept apart from target.videoLayout so unbind can still reach the view after clearing
    // the fragment field.
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.connect();
      }
    });
    view = Utils.findRequiredView(source, R.id.become, "method 'become'");
    becomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.become();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.scrollView = null;
    target.tipTitle = null;
    target.tipBottom = null;
    target.tipImg = null;
    // Clearing this field does not detach the view's click listener; that happens through
    // videoLayoutView below.
    target.videoLayout = null;

    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
    connectView.setOnClickListener(null);
    connectView = null;
    becomeView.setOnClickListener(null);
    becomeView = null;

    this.target = null;
  }
}
