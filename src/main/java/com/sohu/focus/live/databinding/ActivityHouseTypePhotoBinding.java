/*
 * Binds the activity_house_type_photo layout, exposing an ImageView, two TextViews, a
 * RelativeLayout and a HackyViewPager under a RelativeLayout root. The inflate overloads create
 * the tree and delegate to bind. bind finds the five required views by id in order and builds the
 * binding, or throws naming the first one absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HackyViewPager;

public final class ActivityHouseTypePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView houseTypeTitle;

  @NonNull
  public final TextView indexNum;

  /**
   * Typed RelativeLayout here. The lookup in bind casts to this type, so changing this element's
   * class in the layout requires changing the field too.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final HackyViewPager viewPager;

  private ActivityHouseTypePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView houseTypeTitle, @NonNull TextView indexNum,
      @NonNull RelativeLayout title, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.houseTypeTitle = houseTypeTitle;
    this.indexNum = indexNum;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHouseTypePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHouseTypePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached, so the returned view is the
    // layout root and can be cast in bind.
    View root = inflater.inflate(R.layout.activity_house_type_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHouseTypePhotoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.house_type_title;
      TextView houseTypeTitle = rootView.findViewById(id);
      if (houseTypeTitle == null) {
        break missingId;
      }

      id = R.id.index_num;
      TextView indexNum = rootView.findViewById(id);
      if (indexNum == null) {
        break missingId;
      }

      // Searched after index_num. If the title element exists but is not a RelativeLayout, the
      // generic findViewById cast throws ClassCastException instead of the missing-view error.
      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // HackyViewPager is the app's own class from uiframework. The assignment succeeds only if
      // the element under view_pager is that class or a subclass; any other class fails the cast.
      id = R.id.view_pager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHouseTypePhotoBinding((RelativeLayout) rootView, back, houseTypeTitle,
          indexNum, title, viewPager);
    }
    // id still holds the failed lookup, for example R.id.view_pager when only the pager is absent.
    // It is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
