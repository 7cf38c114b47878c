/*
 * Binds the item_live_lottery_list layout, a LinearLayout root with an image and two text fields
 * found by the live_news_* IDs. Those IDs are the same ones ItemLiveNewsListBinding resolves. The
 * difference is the root type: bind casts to LinearLayout here, so a root from the news-list
 * layout, which is a RelativeLayout, would fail that cast.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;

public final class ItemLiveLotteryListBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView liveNewsImageIv;

  @NonNull
  public final TextView liveNewsNameTv;

  @NonNull
  public final TextView liveNewsPushTv;

  private ItemLiveLotteryListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView liveNewsImageIv, @NonNull TextView liveNewsNameTv,
      @NonNull TextView liveNewsPushTv) {
    this.rootView = rootView;
    this.liveNewsImageIv = liveNewsImageIv;
    this.liveNewsNameTv = liveNewsNameTv;
    this.liveNewsPushTv = liveNewsPushTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveLotteryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveLotteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the lottery item root rather than the parent because attaching is deferred to
    // addView.
    View root = inflater.inflate(R.layout.item_live_lottery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout makes the final cast throw ClassCastException, even if all
   * three IDs are found.
   */
  @NonNull
  public static ItemLiveLotteryListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if live_news_image_iv is found but live_news_name_tv is not, id stays at the name
    // ID and live_news_push_tv is not searched.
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

      return new ItemLiveLotteryListBinding((LinearLayout) rootView, liveNewsImageIv,
          liveNewsNameTv, liveNewsPushTv);
    }
    // Resolves the ID's package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
