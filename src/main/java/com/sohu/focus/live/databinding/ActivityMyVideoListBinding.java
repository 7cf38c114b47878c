/*
 * Binds the activity_my_video_list layout: a LinearLayout root holding a PagerSlidingTabStrip, a
 * StandardTitle, a NoScrollViewPager and a RelativeLayout tip with an ImageView close button.
 * inflate creates the tree and calls bind. bind looks up the five children by id in a fixed order
 * and either returns a binding holding them or throws NullPointerException naming the first one
 * not found. Callers read the public fields and use getRoot as the content view.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.NoScrollViewPager;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityMyVideoListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final PagerSlidingTabStrip tabs;

  public final StandardTitle title;

  public final NoScrollViewPager videoPager;

  public final RelativeLayout videoTip;

  public final ImageView videoTipClose;

  private ActivityMyVideoListBinding(LinearLayout rootView,
      PagerSlidingTabStrip tabs, StandardTitle title,
      NoScrollViewPager videoPager, RelativeLayout videoTip,
      ImageView videoTipClose) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.title = title;
    this.videoPager = videoPager;
    this.videoTip = videoTip;
    this.videoTipClose = videoTipClose;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyVideoListBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityMyVideoListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout parameters. addView below attaches
    // the root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyVideoListBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in the order tabs, title, pager, tip, close button. id is updated before each
      // one, so a break leaves the first missing one in it.
      id = R.id.tabs;
      PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = (StandardTitle) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_pager;
      NoScrollViewPager videoPager = (NoScrollViewPager) rootView.findViewById(id);
      if (videoPager == null) {
        break missingId;
      }

      id = R.id.video_tip;
      RelativeLayout videoTip = (RelativeLayout) rootView.findViewById(id);
      if (videoTip == null) {
        break missingId;
      }

      id = R.id.video_tip_close;
      ImageView videoTipClose = (ImageView) rootView.findViewById(id);
      if (videoTipClose == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the inflated root is another type.
      return new ActivityMyVideoListBinding((LinearLayout) rootView, tabs, title, videoPager,
          videoTip, videoTipClose);
    }
    // Turns the id from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
