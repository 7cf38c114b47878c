/*
 * Wraps the fragment_information_list layout: it inflates the layout, finds its title bar views
 * and its EasyRecyclerView list once, and keeps them in final fields so callers need no repeated
 * findViewById calls. Every inflate path ends in bind. bind either returns a complete binding or
 * throws, so a binding never holds a null view.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentInformationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView informationList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBuildName;

  private FragmentInformationListBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView informationList, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull RelativeLayout rlTitle, @NonNull TextView tvBuildName) {
    this.rootView = rootView;
    this.informationList = informationList;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlTitle = rlTitle;
    this.tvBuildName = tvBuildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below; attachToParent true therefore needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception
    int id;
    // Each step stores its id before searching, and the first null result breaks out of this block
    // to the throw below. Only the first missing view is reported, in the order listed here; for
    // example, if ivShare and tvBuildName were both absent, the message names ivShare.
    missingId: {
      id = R.id.information_list;
      EasyRecyclerView informationList = rootView.findViewById(id);
      if (informationList == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvBuildName;
      TextView tvBuildName = rootView.findViewById(id);
      if (tvBuildName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; findViewById also matches the root itself
      // and searches all its descendants.
      return new FragmentInformationListBinding((LinearLayout) rootView, informationList, ivBack,
          ivShare, rlTitle, tvBuildName);
    }
    // Turns the id recorded by the failed lookup into its full resource name, of the form
    // package:id/name, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
