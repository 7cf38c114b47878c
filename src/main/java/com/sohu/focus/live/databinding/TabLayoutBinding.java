/*
 * Binds the tab_layout view tree, keeping its RelativeLayout root plus a LinearLayout, an image
 * and a text view in final fields. The inflate overloads differ only in whether a parent is given;
 * both end in bind. bind fills the private constructor, so a finished binding always holds all
 * four views, and a tree missing any required view fails with an exception naming the view instead
 * of yielding a partly filled object.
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

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView tabLeftImage;

  @NonNull
  public final TextView tabTextContent;

  private TabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull ImageView tabLeftImage, @NonNull TextView tabTextContent) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tabLeftImage = tabLeftImage;
    this.tabTextContent = tabTextContent;
  }

  /**
   * Returns the same root that bind received. The RelativeLayout return type means it is never
   * wrapped or replaced.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is left detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds layout params from parent without adding the
    // view; addView follows only when attachToParent is true, so a null parent is accepted only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, llContent first. id always names the view just searched, so a
    // failed check leaves it pointing at the first absent view.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tabLeftImage;
      ImageView tabLeftImage = rootView.findViewById(id);
      if (tabLeftImage == null) {
        break missingId;
      }

      id = R.id.tabTextContent;
      TextView tabTextContent = rootView.findViewById(id);
      if (tabTextContent == null) {
        break missingId;
      }

      return new TabLayoutBinding((RelativeLayout) rootView, llContent, tabLeftImage,
          tabTextContent);
    }
    // Converting the ID to its resource name makes the message name the view rather than show a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
