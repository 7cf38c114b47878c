/*
 * Binds the four id-carrying views of activity_cancel_account_result (two TextViews, an ImageView
 * and a StandardTitle) under a LinearLayout root. inflate inflates without attaching, adds the
 * root to the parent itself when asked, and calls bind. bind resolves the ids in a fixed order and
 * throws, naming the first one it cannot find. No view content is set here.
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
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityCancelAccountResultBinding implements ViewBinding {
  /**
   * bind casts the supplied root to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultDeleteVideo;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final StandardTitle title;

  private ActivityCancelAccountResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultDeleteVideo, @NonNull ImageView resultImage,
      @NonNull TextView resultText, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.resultDeleteVideo = resultDeleteVideo;
    this.resultImage = resultImage;
    this.resultText = resultText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelAccountResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelAccountResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.activity_cancel_account_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelAccountResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.result_delete_video;
      TextView resultDeleteVideo = rootView.findViewById(id);
      if (resultDeleteVideo == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All four lookups succeeded, and each reference is stored in the new binding unchanged.
      return new ActivityCancelAccountResultBinding((LinearLayout) rootView, resultDeleteVideo,
          resultImage, resultText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
