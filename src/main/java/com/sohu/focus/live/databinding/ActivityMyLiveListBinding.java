/*
 * Binds the activity_my_live_list layout: a LinearLayout root holding a RelativeLayout tip with an
 * ImageView close button, an EasyRecyclerView and a StandardTitle. inflate creates the tree and
 * calls bind. bind resolves the four children by id in a fixed order and throws
 * NullPointerException naming the first one missing. getRoot exposes the root.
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
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class ActivityMyLiveListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout myLiveTip;

  public final ImageView myLiveTipClose;

  public final EasyRecyclerView recyclerView;

  public final StandardTitle title;

  private ActivityMyLiveListBinding(LinearLayout rootView,
      RelativeLayout myLiveTip, ImageView myLiveTipClose,
      EasyRecyclerView recyclerView, StandardTitle title) {
    this.rootView = rootView;
    this.myLiveTip = myLiveTip;
    this.myLiveTipClose = myLiveTipClose;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyLiveListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyLiveListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and parent only supplies layout parameters. The later
    // addView throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_my_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyLiveListBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run tip, close button, recycler, title. id holds the id of the latest lookup, so a
      // break carries the first missing one.
      id = R.id.my_live_tip;
      RelativeLayout myLiveTip = (RelativeLayout) rootView.findViewById(id);
      if (myLiveTip == null) {
        break missingId;
      }

      id = R.id.my_live_tip_close;
      ImageView myLiveTipClose = (ImageView) rootView.findViewById(id);
      if (myLiveTipClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EasyRecyclerView recyclerView = (EasyRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = (StandardTitle) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root has
      // another type.
      return new ActivityMyLiveListBinding((LinearLayout) rootView, myLiveTip, myLiveTipClose,
          recyclerView, title);
    }
    // Reached only through break missingId, and resolves the id to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
