/*
 * Binds the item_live_news_list layout, a RelativeLayout root with an image and two text views.
 * These use the same live_news_* IDs as ItemLiveLotteryListBinding, and only the root type
 * differs. bind resolves the three IDs in order and throws naming the first absent one.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;

public final class ItemLiveNewsListBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView liveNewsImageIv;

  @NonNull
  public final TextView liveNewsNameTv;

  @NonNull
  public final TextView liveNewsPushTv;

  private ItemLiveNewsListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView liveNewsImageIv, @NonNull TextView liveNewsNameTv,
      @NonNull TextView liveNewsPushTv) {
    this.rootView = rootView;
    this.liveNewsImageIv = liveNewsImageIv;
    this.liveNewsNameTv = liveNewsNameTv;
    this.liveNewsPushTv = liveNewsPushTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the item root itself, which bind casts and wraps.
    View root = inflater.inflate(R.layout.item_live_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. A lottery-list root passes all three lookups but fails this
   * cast.
   */
  @NonNull
  public static ItemLiveNewsListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if only live_news_push_tv is absent, the first two lookups succeed and id ends at
    // the push ID when the break fires.
    missingId: {
      id = R.id.live_news_image_iv;
      ShapeableImageView liveNewsImageIv = rootView.findViewById(id);
      if (liveNewsImageIv == null) {
        break missingId;
      }

      id = R.id.live_news_name_tv;
      TextView liveNewsNameTv = rootView.findViewById(id);
      if (liveNewsNameTv == null) {
        break missingId;
      }

      id = R.id.live_news_push_tv;
      TextView liveNewsPushTv = rootView.findViewById(id);
      if (liveNewsPushTv == null) {
        break missingId;
      }

      return new ItemLiveNewsListBinding((RelativeLayout) rootView, liveNewsImageIv, liveNewsNameTv,
          liveNewsPushTv);
    }
    // Maps the integer ID to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
