/*
 * Gives screen code typed access to the four required views of the activity_choose_cover layout,
 * which sit under a RelativeLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind looks up the four ids in turn and either returns the binding through the private
 * constructor or throws, naming the first one missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.videopublish.picker.VideoCoverPicker;
import com.sohu.focus.live.uiframework.StandardTitle;

/**
 * A view binding class for the layout resource {@code activity_choose_cover.xml}.
 */
public final class ActivityChooseCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView cover;

  /**
   * VideoCoverPicker is a project view. bind needs the view at cover_picker to be that class or a
   * subclass, or the assignment there throws ClassCastException.
   */
  @NonNull
  public final VideoCoverPicker coverPicker;

  @NonNull
  public final StandardTitle title;

  private ActivityChooseCoverBinding(@NonNull RelativeLayout rootView, @NonNull Button confirm,
      @NonNull ImageView cover, @NonNull VideoCoverPicker coverPicker,
      @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.cover = cover;
    this.coverPicker = coverPicker;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root is returned unattached and the caller must add it. The
   * root's layout params still come from parent when one is given.
   */
  @NonNull
  public static ActivityChooseCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm;
      Button confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_picker;
      VideoCoverPicker coverPicker = rootView.findViewById(id);
      if (coverPicker == null) {
        break missingId;
      }

      // The capture and city bindings also look up R.id.title. Each lookup is scoped to its own
      // rootView, so the shared id does not clash between layouts.
      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityChooseCoverBinding((RelativeLayout) rootView, confirm, cover, coverPicker,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
