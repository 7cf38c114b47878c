/*
 * Binds the dialog_fragment_hero_share layout's cancel image, title text and five share image
 * views to public fields. Inflation goes through the three-argument inflate, which always ends in
 * bind. bind looks each view up by id beneath the given root and constructs the object only when
 * all seven are found, otherwise throwing NullPointerException with the missing id's name.
 * Instances are immutable and tied to one inflated tree.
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

public final class DialogFragmentHeroShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView heroShareTitle;

  @NonNull
  public final ImageView liveShareFriends;

  @NonNull
  public final ImageView liveShareQq;

  @NonNull
  public final ImageView liveShareQzone;

  @NonNull
  public final ImageView liveShareSina;

  @NonNull
  public final ImageView liveShareWeichar;

  private DialogFragmentHeroShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
      @NonNull TextView heroShareTitle, @NonNull ImageView liveShareFriends,
      @NonNull ImageView liveShareQq, @NonNull ImageView liveShareQzone,
      @NonNull ImageView liveShareSina, @NonNull ImageView liveShareWeichar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.heroShareTitle = heroShareTitle;
    this.liveShareFriends = liveShareFriends;
    this.liveShareQq = liveShareQq;
    this.liveShareQzone = liveShareQzone;
    this.liveShareSina = liveShareSina;
    this.liveShareWeichar = liveShareWeichar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentHeroShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentHeroShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false here and applied by hand below, so the inflater returns the new
    // root rather than parent; bind needs that root to look the views up.
    View root = inflater.inflate(R.layout.dialog_fragment_hero_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentHeroShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so one call reports only one
      // missing view even when several are absent.
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.hero_share_title;
      TextView heroShareTitle = rootView.findViewById(id);
      if (heroShareTitle == null) {
        break missingId;
      }

      id = R.id.live_share_friends;
      ImageView liveShareFriends = rootView.findViewById(id);
      if (liveShareFriends == null) {
        break missingId;
      }

      id = R.id.live_share_qq;
      ImageView liveShareQq = rootView.findViewById(id);
      if (liveShareQq == null) {
        break missingId;
      }

      id = R.id.live_share_qzone;
      ImageView liveShareQzone = rootView.findViewById(id);
      if (liveShareQzone == null) {
        break missingId;
      }

      id = R.id.live_share_sina;
      ImageView liveShareSina = rootView.findViewById(id);
      if (liveShareSina == null) {
        break missingId;
      }

      id = R.id.live_share_weichar;
      ImageView liveShareWeichar = rootView.findViewById(id);
      if (liveShareWeichar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view whose type is not
      // LinearLayout, even though all seven children were found.
      return new DialogFragmentHeroShareBinding((LinearLayout) rootView, cancel, heroShareTitle,
          liveShareFriends, liveShareQq, liveShareQzone, liveShareSina, liveShareWeichar);
    }
    // getResourceName turns the int id back into its resource name, so the message shows which
    // layout id, such as hero_share_title, was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
