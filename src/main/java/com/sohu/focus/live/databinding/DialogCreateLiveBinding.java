/*
 * Gives typed access to eight views of the dialog_create_live layout, whose root is a
 * RelativeLayout. inflate inflates the layout and passes its root to bind; bind can also be used
 * directly on an inflated tree. bind resolves the views in a fixed order and throws a
 * NullPointerException that names the first absent ID. The same eight IDs are a subset of those
 * bound by DialogCreateLiveBBinding.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogCreateLiveBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final RelativeLayout blurLayout;

  @NonNull
  public final ImageView close;

  /**
   * A plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View content;

  @NonNull
  public final ImageView createLive;

  @NonNull
  public final LinearLayout createLiveLayout;

  @NonNull
  public final ImageView publishVideo;

  @NonNull
  public final LinearLayout publishVideoLayout;

  /**
   * Private, so only bind, after finding all eight views, can create an instance.
   */
  private DialogCreateLiveBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bg,
      @NonNull RelativeLayout blurLayout, @NonNull ImageView close, @NonNull View content,
      @NonNull ImageView createLive, @NonNull LinearLayout createLiveLayout,
      @NonNull ImageView publishVideo, @NonNull LinearLayout publishVideoLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.blurLayout = blurLayout;
    this.close = close;
    this.content = content;
    this.createLive = createLive;
    this.createLiveLayout = createLiveLayout;
    this.publishVideo = publishVideo;
    this.publishVideoLayout = publishVideoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and addView attaches only on request, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dialog_create_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateLiveBinding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this block and skips the return, so control reaches the throw
    // with id naming that view.
    missingId: {
      id = R.id.bg;
      FrameLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.blur_layout;
      RelativeLayout blurLayout = rootView.findViewById(id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_live;
      ImageView createLive = rootView.findViewById(id);
      if (createLive == null) {
        break missingId;
      }

      id = R.id.create_live_layout;
      LinearLayout createLiveLayout = rootView.findViewById(id);
      if (createLiveLayout == null) {
        break missingId;
      }

      id = R.id.publish_video;
      ImageView publishVideo = rootView.findViewById(id);
      if (publishVideo == null) {
        break missingId;
      }

      id = R.id.publish_video_layout;
      LinearLayout publishVideoLayout = rootView.findViewById(id);
      if (publishVideoLayout == null) {
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout; anything else throws ClassCastException.
      return new DialogCreateLiveBinding((RelativeLayout) rootView, bg, blurLayout, close, content,
          createLive, createLiveLayout, publishVideo, publishVideoLayout);
    }
    // Example: without a publish_video view, the six earlier lookups succeed and id ends at
    // R.id.publish_video, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
