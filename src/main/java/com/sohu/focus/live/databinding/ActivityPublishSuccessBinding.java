/*
 * Gives typed, final references to the thirteen views of the activity_publish_success layout,
 * whose root is a RelativeLayout. The inflate overloads inflate the layout, optionally add it to a
 * parent and pass the new root to bind, which can also be called directly on a tree already
 * inflated. bind looks up each id in a fixed sequence. It either builds the binding through the
 * private constructor or throws naming the first absent id, so a returned binding never holds a
 * null view.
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

public final class ActivityPublishSuccessBinding implements ViewBinding {
  /**
   * Same object bind received, cast to RelativeLayout; a root of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout uploadImgBg;

  @NonNull
  public final TextView uploadSuccessCongratulation;

  @NonNull
  public final TextView uploadSuccessContinue;

  @NonNull
  public final TextView uploadSuccessCoverTime;

  @NonNull
  public final View uploadSuccessDivider;

  @NonNull
  public final TextView uploadSuccessJingxuan;

  @NonNull
  public final ImageView uploadSuccessPreview;

  @NonNull
  public final TextView uploadSuccessRelateBuild;

  @NonNull
  public final TextView uploadSuccessReturnHome;

  @NonNull
  public final TextView uploadSuccessTip;

  @NonNull
  public final TextView uploadSuccessTitle;

  @NonNull
  public final TextView uploadSuccessTop;

  @NonNull
  public final ImageView uploadingSuccessImg;

  /**
   * Called only from bind, once all thirteen lookups are non-null.
   */
  private ActivityPublishSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout uploadImgBg, @NonNull TextView uploadSuccessCongratulation,
      @NonNull TextView uploadSuccessContinue, @NonNull TextView uploadSuccessCoverTime,
      @NonNull View uploadSuccessDivider, @NonNull TextView uploadSuccessJingxuan,
      @NonNull ImageView uploadSuccessPreview, @NonNull TextView uploadSuccessRelateBuild,
      @NonNull TextView uploadSuccessReturnHome, @NonNull TextView uploadSuccessTip,
      @NonNull TextView uploadSuccessTitle, @NonNull TextView uploadSuccessTop,
      @NonNull ImageView uploadingSuccessImg) {
    this.rootView = rootView;
    this.uploadImgBg = uploadImgBg;
    this.uploadSuccessCongratulation = uploadSuccessCongratulation;
    this.uploadSuccessContinue = uploadSuccessContinue;
    this.uploadSuccessCoverTime = uploadSuccessCoverTime;
    this.uploadSuccessDivider = uploadSuccessDivider;
    this.uploadSuccessJingxuan = uploadSuccessJingxuan;
    this.uploadSuccessPreview = uploadSuccessPreview;
    this.uploadSuccessRelateBuild = uploadSuccessRelateBuild;
    this.uploadSuccessReturnHome = uploadSuccessReturnHome;
    this.uploadSuccessTip = uploadSuccessTip;
    this.uploadSuccessTitle = uploadSuccessTitle;
    this.uploadSuccessTop = uploadSuccessTop;
    this.uploadingSuccessImg = uploadingSuccessImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attach; the root then gets no LayoutParams built
   * from a container.
   */
  @NonNull
  public static ActivityPublishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's root, which bind must
    // receive, and attaching is done on the next lines instead. If attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_publish_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups follow this fixed order, so when several views are missing only the earliest is
    // reported: with upload_img_bg and uploading_success_img both absent, the message names
    // upload_img_bg.
    missingId: {
      id = R.id.upload_img_bg;
      RelativeLayout uploadImgBg = rootView.findViewById(id);
      if (uploadImgBg == null) {
        break missingId;
      }

      id = R.id.upload_success_congratulation;
      TextView uploadSuccessCongratulation = rootView.findViewById(id);
      if (uploadSuccessCongratulation == null) {
        break missingId;
      }

      id = R.id.upload_success_continue;
      TextView uploadSuccessContinue = rootView.findViewById(id);
      if (uploadSuccessContinue == null) {
        break missingId;
      }

      id = R.id.upload_success_cover_time;
      TextView uploadSuccessCoverTime = rootView.findViewById(id);
      if (uploadSuccessCoverTime == null) {
        break missingId;
      }

      id = R.id.upload_success_divider;
      View uploadSuccessDivider = rootView.findViewById(id);
      if (uploadSuccessDivider == null) {
        break missingId;
      }

      id = R.id.upload_success_jingxuan;
      TextView uploadSuccessJingxuan = rootView.findViewById(id);
      if (uploadSuccessJingxuan == null) {
        break missingId;
      }

      id = R.id.upload_success_preview;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // an ImageView throws ClassCastException instead of reaching the message below.
      ImageView uploadSuccessPreview = rootView.findViewById(id);
      if (uploadSuccessPreview == null) {
        break missingId;
      }

      id = R.id.upload_success_relate_build;
      TextView uploadSuccessRelateBuild = rootView.findViewById(id);
      if (uploadSuccessRelateBuild == null) {
        break missingId;
      }

      id = R.id.upload_success_return_home;
      TextView uploadSuccessReturnHome = rootView.findViewById(id);
      if (uploadSuccessReturnHome == null) {
        break missingId;
      }

      id = R.id.upload_success_tip;
      TextView uploadSuccessTip = rootView.findViewById(id);
      if (uploadSuccessTip == null) {
        break missingId;
      }

      id = R.id.upload_success_title;
      TextView uploadSuccessTitle = rootView.findViewById(id);
      if (uploadSuccessTitle == null) {
        break missingId;
      }

      id = R.id.upload_success_top;
      TextView uploadSuccessTop = rootView.findViewById(id);
      if (uploadSuccessTop == null) {
        break missingId;
      }

      id = R.id.uploading_success_img;
      ImageView uploadingSuccessImg = rootView.findViewById(id);
      if (uploadingSuccessImg == null) {
        break missingId;
      }

      // The cast here is where a root that is not a RelativeLayout fails, after all lookups have
      // already succeeded.
      return new ActivityPublishSuccessBinding((RelativeLayout) rootView, uploadImgBg,
          uploadSuccessCongratulation, uploadSuccessContinue, uploadSuccessCoverTime,
          uploadSuccessDivider, uploadSuccessJingxuan, uploadSuccessPreview,
          uploadSuccessRelateBuild, uploadSuccessReturnHome, uploadSuccessTip, uploadSuccessTitle,
          uploadSuccessTop, uploadingSuccessImg);
    }
    // Converts the id into its full package:type/entry name so the error names the view rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
