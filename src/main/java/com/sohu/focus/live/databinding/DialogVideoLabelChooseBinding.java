/*
 * Wraps the video label choice dialog, whose RelativeLayout root holds an add-label text view and
 * a LabelChoosePanel. inflate builds the tree from dialog_video_label_choose and calls bind. bind
 * finds the two children by id, add_label first, and throws NullPointerException naming the first
 * id it cannot find.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.LabelChoosePanel;

public final class DialogVideoLabelChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addLabel;

  @NonNull
  public final LabelChoosePanel videoPublishLabelList;

  private DialogVideoLabelChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addLabel, @NonNull LabelChoosePanel videoPublishLabelList) {
    this.rootView = rootView;
    this.addLabel = addLabel;
    this.videoPublishLabelList = videoPublishLabelList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoLabelChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoLabelChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens after inflation and only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_video_label_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoLabelChooseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A missing add_label leaves this block before the panel is looked up, so only that id appears
    // in the error.
    missingId: {
      id = R.id.add_label;
      TextView addLabel = rootView.findViewById(id);
      if (addLabel == null) {
        break missingId;
      }

      id = R.id.video_publish_label_list;
      // The panel is a custom view class; its constructor runs during inflation, so this lookup
      // only retrieves the existing instance.
      LabelChoosePanel videoPublishLabelList = rootView.findViewById(id);
      if (videoPublishLabelList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new DialogVideoLabelChooseBinding((RelativeLayout) rootView, addLabel,
          videoPublishLabelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
