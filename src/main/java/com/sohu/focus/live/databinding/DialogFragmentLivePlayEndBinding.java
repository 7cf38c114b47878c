/*
 * Binds the dialog_fragment_live_play_end layout, whose root is a RelativeLayout, to nine typed
 * fields: three text views, a LinearLayout share area and five share image views. inflate always
 * produces a fresh tree and hands it to bind, and bind can also be called on an already inflated
 * view. bind resolves the ids in a fixed order and returns a new binding only when every view is
 * present. Otherwise it throws with the name of the first missing id.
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

public final class DialogFragmentLivePlayEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playEndLookNum;

  @NonNull
  public final TextView playEndReturn;

  @NonNull
  public final LinearLayout playEndShareArea;

  @NonNull
  public final ImageView playEndShareFriend;

  @NonNull
  public final ImageView playEndShareQq;

  @NonNull
  public final ImageView playEndShareQzone;

  @NonNull
  public final ImageView playEndShareSina;

  @NonNull
  public final ImageView playEndShareWeichat;

  @NonNull
  public final TextView playEndTitle;

  /**
   * Takes views already checked non-null by bind; the constructor only stores them.
   */
  private DialogFragmentLivePlayEndBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playEndLookNum, @NonNull TextView playEndReturn,
      @NonNull LinearLayout playEndShareArea, @NonNull ImageView playEndShareFriend,
      @NonNull ImageView playEndShareQq, @NonNull ImageView playEndShareQzone,
      @NonNull ImageView playEndShareSina, @NonNull ImageView playEndShareWeichat,
      @NonNull TextView playEndTitle) {
    this.rootView = rootView;
    this.playEndLookNum = playEndLookNum;
    this.playEndReturn = playEndReturn;
    this.playEndShareArea = playEndShareArea;
    this.playEndShareFriend = playEndShareFriend;
    this.playEndShareQq = playEndShareQq;
    this.playEndShareQzone = playEndShareQzone;
    this.playEndShareSina = playEndShareSina;
    this.playEndShareWeichat = playEndShareWeichat;
    this.playEndTitle = playEndTitle;
  }

  /**
   * Returns the RelativeLayout given to bind, typed as the layout root so callers can use it
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLivePlayEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attachment; the caller must
    // add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLivePlayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_live_play_end, parent, false);
    // Attaching after inflation rather than inside inflate keeps root pointing at the layout root;
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLivePlayEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.play_end_look_num;
      TextView playEndLookNum = rootView.findViewById(id);
      if (playEndLookNum == null) {
        break missingId;
      }

      id = R.id.play_end_return;
      TextView playEndReturn = rootView.findViewById(id);
      if (playEndReturn == null) {
        break missingId;
      }

      // The share area is itself a LinearLayout in the tree; findViewById searches all descendants
      // of rootView, so the share image views are found whether or not they sit inside it.
      id = R.id.play_end_share_area;
      LinearLayout playEndShareArea = rootView.findViewById(id);
      if (playEndShareArea == null) {
        break missingId;
      }

      id = R.id.play_end_share_friend;
      ImageView playEndShareFriend = rootView.findViewById(id);
      if (playEndShareFriend == null) {
        break missingId;
      }

      id = R.id.play_end_share_qq;
      ImageView playEndShareQq = rootView.findViewById(id);
      if (playEndShareQq == null) {
        break missingId;
      }

      id = R.id.play_end_share_qzone;
      ImageView playEndShareQzone = rootView.findViewById(id);
      if (playEndShareQzone == null) {
        break missingId;
      }

      id = R.id.play_end_share_sina;
      ImageView playEndShareSina = rootView.findViewById(id);
      if (playEndShareSina == null) {
        break missingId;
      }

      id = R.id.play_end_share_weichat;
      ImageView playEndShareWeichat = rootView.findViewById(id);
      if (playEndShareWeichat == null) {
        break missingId;
      }

      id = R.id.play_end_title;
      TextView playEndTitle = rootView.findViewById(id);
      if (playEndTitle == null) {
        break missingId;
      }

      // All nine lookups have passed; the cast requires the layout root to be a RelativeLayout and
      // throws ClassCastException otherwise.
      return new DialogFragmentLivePlayEndBinding((RelativeLayout) rootView, playEndLookNum,
          playEndReturn, playEndShareArea, playEndShareFriend, playEndShareQq, playEndShareQzone,
          playEndShareSina, playEndShareWeichat, playEndTitle);
    }
    // Runs only after a break. With play_end_look_num present but play_end_return absent, id still
    // holds play_end_return's value and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
