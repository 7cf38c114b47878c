/*
 * Gives typed access to the views of the item_search_more layout. Either inflate overload builds
 * the layout and hands its root to bind; bind can also wrap a view inflated elsewhere. bind looks
 * up six required children by id and stores them in final fields, so a built instance never
 * changes and never holds a null child.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.FooterImageView;

public final class ItemSearchMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView moreAbout;

  @NonNull
  public final TextView moreAboutWhat;

  @NonNull
  public final ImageView moreArrow;

  /**
   * Typed as the project's FooterImageView, so the more_loading element must be that class or a
   * subclass; a mismatch throws ClassCastException in bind rather than being reported as missing.
   */
  @NonNull
  public final FooterImageView moreLoading;

  @NonNull
  public final TextView moreNoMore;

  private ItemSearchMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemLayout,
      @NonNull TextView moreAbout, @NonNull TextView moreAboutWhat, @NonNull ImageView moreArrow,
      @NonNull FooterImageView moreLoading, @NonNull TextView moreNoMore) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.moreAbout = moreAbout;
    this.moreAboutWhat = moreAboutWhat;
    this.moreArrow = moreArrow;
    this.moreLoading = moreLoading;
    this.moreNoMore = moreNoMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes in the XML have no parent to be
    // resolved against and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching: the parent only supplies matching layout parameters,
    // and attaching below keeps root as the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.item_search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and the first null result breaks out of this
    // labeled block, so id names exactly the missing view and the remaining lookups are skipped.
    missingId: {
      id = R.id.item_layout;
      LinearLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.more_about;
      TextView moreAbout = rootView.findViewById(id);
      if (moreAbout == null) {
        break missingId;
      }

      id = R.id.more_about_what;
      TextView moreAboutWhat = rootView.findViewById(id);
      if (moreAboutWhat == null) {
        break missingId;
      }

      id = R.id.more_arrow;
      ImageView moreArrow = rootView.findViewById(id);
      if (moreArrow == null) {
        break missingId;
      }

      id = R.id.more_loading;
      FooterImageView moreLoading = rootView.findViewById(id);
      if (moreLoading == null) {
        break missingId;
      }

      id = R.id.more_no_more;
      TextView moreNoMore = rootView.findViewById(id);
      if (moreNoMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ItemSearchMoreBinding((LinearLayout) rootView, itemLayout, moreAbout,
          moreAboutWhat, moreArrow, moreLoading, moreNoMore);
    }
    // Example: if more_arrow is absent, id still holds R.id.more_arrow and the message ends with
    // its full resource name in the form package:id/more_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
