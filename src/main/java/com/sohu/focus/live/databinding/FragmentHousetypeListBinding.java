/*
 * Binds the fragment_housetype_list layout, whose root is a ScrollView holding a title bar, a
 * MagicIndicator and a ViewPager inside a content area. The inflate overloads inflate the layout,
 * attach it if asked, and call bind. bind looks up seven required views in a fixed order and
 * throws an exception at the first one that is missing, naming its id. The holder only keeps the
 * found views in final fields.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHousetypeListBinding implements ViewBinding {
  /**
   * bind casts the root to ScrollView, so a layout whose root is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvLayoutName;

  /**
   * Private, and called only after every lookup in bind has succeeded.
   */
  private FragmentHousetypeListBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout content, @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull ViewPager pager, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvLayoutName) {
    this.rootView = rootView;
    this.content = content;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.pager = pager;
    this.rlTitle = rlTitle;
    this.tvLayoutName = tvLayoutName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHousetypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousetypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_housetype_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHousetypeListBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and goes to the missing-id exception.
    missingId: {
      id = R.id.content;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.indicator;
      // MagicIndicator comes from an external library and is matched only by id here. The result
      // is cast to that class when it is assigned.
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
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

      id = R.id.pager;
      // The lookup result is cast to androidx ViewPager when it is assigned, so the layout's view
      // with this id must be that class or a subclass of it.
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvLayoutName;
      TextView tvLayoutName = rootView.findViewById(id);
      if (tvLayoutName == null) {
        break missingId;
      }

      return new FragmentHousetypeListBinding((ScrollView) rootView, content, indicator, ivBack,
          ivShare, pager, rlTitle, tvLayoutName);
    }
    // id is the first required id that was not found. For example, if only tvLayoutName is
    // missing, the message names that entry after the six earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
