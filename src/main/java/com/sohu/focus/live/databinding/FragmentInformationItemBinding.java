/*
 * Binds the fragment_information_item layout, a LinearLayout containing a rounded image, a content
 * area and three text views. The inflate overloads inflate the layout, attach it if asked, and
 * call bind. bind finds the five required children in order and either builds the holder or throws
 * an exception naming the first id it could not find.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

public final class FragmentInformationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivNewsImage;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvNewsPublisher;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Reached only from bind, once all five views have been found.
   */
  private FragmentInformationItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivNewsImage, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvNewsPublisher, @NonNull TextView tvNewsTime,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNewsImage = ivNewsImage;
    this.rlContent = rlContent;
    this.tvNewsPublisher = tvNewsPublisher;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. Attaching below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInformationItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the return and going to the error path
    // below.
    missingId: {
      id = R.id.ivNewsImage;
      // The lookup result is cast to RoundedImageView when it is assigned, so a view with this id
      // of another class throws ClassCastException.
      RoundedImageView ivNewsImage = rootView.findViewById(id);
      if (ivNewsImage == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvNewsPublisher;
      TextView tvNewsPublisher = rootView.findViewById(id);
      if (tvNewsPublisher == null) {
        break missingId;
      }

      id = R.id.tvNewsTime;
      TextView tvNewsTime = rootView.findViewById(id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that class.
      return new FragmentInformationItemBinding((LinearLayout) rootView, ivNewsImage, rlContent,
          tvNewsPublisher, tvNewsTime, tvNewsTitle);
    }
    // Builds the message from the full resource name of the id that failed, such as the entry for
    // tvNewsTitle if only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
