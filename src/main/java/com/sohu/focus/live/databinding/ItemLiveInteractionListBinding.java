/*
 * Binds the item_live_interaction_list layout, a RelativeLayout root with an image, a sign-up
 * text, a title text and their container. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, then pass it to bind. bind resolves the four child IDs in order
 * and throws at the first absent one.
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

public final class ItemLiveInteractionListBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView liveInteractionImage;

  @NonNull
  public final TextView liveInteractionSignUpTv;

  @NonNull
  public final LinearLayout liveInteractionTextArea;

  @NonNull
  public final TextView liveInteractionTitleTv;

  /**
   * Reached only from bind once all four views are found.
   */
  private ItemLiveInteractionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView liveInteractionImage, @NonNull TextView liveInteractionSignUpTv,
      @NonNull LinearLayout liveInteractionTextArea, @NonNull TextView liveInteractionTitleTv) {
    this.rootView = rootView;
    this.liveInteractionImage = liveInteractionImage;
    this.liveInteractionSignUpTv = liveInteractionSignUpTv;
    this.liveInteractionTextArea = liveInteractionTextArea;
    this.liveInteractionTitleTv = liveInteractionTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveInteractionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveInteractionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return this item's root, which bind requires.
    // Attachment is a separate addView step.
    View root = inflater.inflate(R.layout.item_live_interaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given root must be a RelativeLayout for the constructor cast to succeed.
   */
  @NonNull
  public static ItemLiveInteractionListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id always holds the last ID searched. Example: with live_interaction_image present and
    // live_interaction_sign_up_tv absent, the break leaves id at the sign-up ID, and the remaining
    // two IDs go unchecked.
    missingId: {
      id = R.id.live_interaction_image;
      ImageView liveInteractionImage = rootView.findViewById(id);
      if (liveInteractionImage == null) {
        break missingId;
      }

      id = R.id.live_interaction_sign_up_tv;
      TextView liveInteractionSignUpTv = rootView.findViewById(id);
      if (liveInteractionSignUpTv == null) {
        break missingId;
      }

      id = R.id.live_interaction_text_area;
      LinearLayout liveInteractionTextArea = rootView.findViewById(id);
      if (liveInteractionTextArea == null) {
        break missingId;
      }

      id = R.id.live_interaction_title_tv;
      TextView liveInteractionTitleTv = rootView.findViewById(id);
      if (liveInteractionTitleTv == null) {
        break missingId;
      }

      return new ItemLiveInteractionListBinding((RelativeLayout) rootView, liveInteractionImage,
          liveInteractionSignUpTv, liveInteractionTextArea, liveInteractionTitleTv);
    }
    // Looks up the entry name so the message reads as package:id/name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
