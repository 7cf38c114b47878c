/*
 * Binds the ten required views of the hots-empty layout onto a root that is the caller's own
 * container. inflate adds the layout's views into the given parent and then binds that parent, so
 * getRoot returns the ViewGroup that was passed in. bind looks up each child by id in a fixed
 * order and stops at the first one missing, throwing with its resource name. Because the root is
 * typed as View, bind needs no cast on it and accepts any container.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.FixedScrollView;

public final class LayoutHotsEmptyBinding implements ViewBinding {
  /**
   * After inflate this is the parent container that was passed in, not a view created from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button become;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final ImageView guidanceImg;

  @NonNull
  public final TextView guidanceTip;

  @NonNull
  public final FixedScrollView hotsEmptyScrollview;

  @NonNull
  public final ImageView ivVideoPlayBtn;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tipBottom;

  @NonNull
  public final RelativeLayout videoLayout;

  private LayoutHotsEmptyBinding(@NonNull View rootView, @NonNull Button become,
      @NonNull ImageView emptyImg, @NonNull ImageView guidanceImg, @NonNull TextView guidanceTip,
      @NonNull FixedScrollView hotsEmptyScrollview, @NonNull ImageView ivVideoPlayBtn,
      @NonNull View line, @NonNull TextView tip1, @NonNull TextView tipBottom,
      @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.become = become;
    this.emptyImg = emptyImg;
    this.guidanceImg = guidanceImg;
    this.guidanceTip = guidanceTip;
    this.hotsEmptyScrollview = hotsEmptyScrollview;
    this.ivVideoPlayBtn = ivVideoPlayBtn;
    this.line = line;
    this.tip1 = tip1;
    this.tipBottom = tipBottom;
    this.videoLayout = videoLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the layout's views are always added directly
   * into a container.
   */
  @NonNull
  public static LayoutHotsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the @NonNull annotation does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.layout_hots_empty, parent);
    // Binding the parent means every lookup searches the parent's whole tree and returns the first
    // match, so these ids must be unique within it.
    return bind(parent);
  }

  @NonNull
  public static LayoutHotsEmptyBinding bind(@NonNull View rootView) {
    // Holds the latest id looked up, so after a break the error names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the single throw below.
    missingId: {
      id = R.id.become;
      Button become = rootView.findViewById(id);
      if (become == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.guidance_img;
      ImageView guidanceImg = rootView.findViewById(id);
      if (guidanceImg == null) {
        break missingId;
      }

      id = R.id.guidance_tip;
      TextView guidanceTip = rootView.findViewById(id);
      if (guidanceTip == null) {
        break missingId;
      }

      id = R.id.hots_empty_scrollview;
      FixedScrollView hotsEmptyScrollview = rootView.findViewById(id);
      if (hotsEmptyScrollview == null) {
        break missingId;
      }

      id = R.id.iv_video_play_btn;
      ImageView ivVideoPlayBtn = rootView.findViewById(id);
      if (ivVideoPlayBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = rootView.findViewById(id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip_bottom;
      TextView tipBottom = rootView.findViewById(id);
      if (tipBottom == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. rootView is stored as given, with no cast.
      return new LayoutHotsEmptyBinding(rootView, become, emptyImg, guidanceImg, guidanceTip,
          hotsEmptyScrollview, ivVideoPlayBtn, line, tip1, tipBottom, videoLayout);
    }
    // getResourceName gives the package:type/name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
