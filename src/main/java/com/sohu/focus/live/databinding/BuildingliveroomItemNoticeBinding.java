/*
 * Binds the buildingliveroom_item_notice layout: a LinearLayout root with three nested
 * LinearLayouts and two TextViews. inflate creates the view tree detached, optionally adds it to a
 * parent, and hands the root to bind. bind resolves the five child IDs in order and either builds
 * a binding with every field non-null or throws, naming the first missing ID.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class BuildingliveroomItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout arrowDownLayout;

  @NonNull
  public final LinearLayout firstNoticeLayout;

  @NonNull
  public final LinearLayout moreNoticeLayout;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView textTitle;

  private BuildingliveroomItemNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout arrowDownLayout, @NonNull LinearLayout firstNoticeLayout,
      @NonNull LinearLayout moreNoticeLayout, @NonNull TextView roomTitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.arrowDownLayout = arrowDownLayout;
    this.firstNoticeLayout = firstNoticeLayout;
    this.moreNoticeLayout = moreNoticeLayout;
    this.roomTitle = roomTitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildingliveroomItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingliveroomItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching happens below
    // only when requested, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.buildingliveroom_item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildingliveroomItemNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: when several children are absent, the first one reached here,
      // starting with arrow_down_layout, is the only one named.
      id = R.id.arrow_down_layout;
      LinearLayout arrowDownLayout = (LinearLayout) rootView.findViewById(id);
      if (arrowDownLayout == null) {
        break missingId;
      }

      id = R.id.first_notice_layout;
      LinearLayout firstNoticeLayout = (LinearLayout) rootView.findViewById(id);
      if (firstNoticeLayout == null) {
        break missingId;
      }

      id = R.id.more_notice_layout;
      LinearLayout moreNoticeLayout = (LinearLayout) rootView.findViewById(id);
      if (moreNoticeLayout == null) {
        break missingId;
      }

      // findViewById searches only this rootView's subtree, so room_title resolves to this
      // layout's own TextView even if other layouts in the app reuse the same ID.
      id = R.id.room_title;
      TextView roomTitle = (TextView) rootView.findViewById(id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a lookup, so a root of any other type throws
      // ClassCastException after all five children have been found.
      return new BuildingliveroomItemNoticeBinding((LinearLayout) rootView, arrowDownLayout,
          firstNoticeLayout, moreNoticeLayout, roomTitle, textTitle);
    }
    // Turns the int ID left in id by the failing step into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
