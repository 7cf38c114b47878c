/*
 * Binds the view tree of R.layout.dialog_fragment_share, whose root is a LinearLayout, to seven
 * public TextView fields. Both inflate overloads inflate the layout and hand the root to bind.
 * bind can also be called on a tree inflated elsewhere. It looks up each child by id and calls the
 * private constructor only after every lookup succeeds, so every field of a constructed instance
 * is non-null.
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

import com.sohu.focus.live.R;

public final class DialogFragmentShareBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView liveShareBlacklist;

  @NonNull
  public final TextView liveShareCancel;

  @NonNull
  public final TextView liveShareFriends;

  @NonNull
  public final TextView liveShareQq;

  @NonNull
  public final TextView liveShareReport;

  @NonNull
  public final TextView liveShareSina;

  @NonNull
  public final TextView liveShareWeichar;

  private DialogFragmentShareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView liveShareBlacklist, @NonNull TextView liveShareCancel,
      @NonNull TextView liveShareFriends, @NonNull TextView liveShareQq,
      @NonNull TextView liveShareReport, @NonNull TextView liveShareSina,
      @NonNull TextView liveShareWeichar) {
    this.rootView = rootView;
    this.liveShareBlacklist = liveShareBlacklist;
    this.liveShareCancel = liveShareCancel;
    this.liveShareFriends = liveShareFriends;
    this.liveShareQq = liveShareQq;
    this.liveShareReport = liveShareReport;
    this.liveShareSina = liveShareSina;
    this.liveShareWeichar = liveShareWeichar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, so parent only supplies layout params for the
   * root. The root is then added with addView, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static DialogFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, leaving id at the first
    // missing view, so the constructor never runs.
    missingId: {
      id = R.id.live_share_blacklist;
      // findViewById is generic, so a view with this id that is not a TextView fails here with
      // ClassCastException rather than returning null.
      TextView liveShareBlacklist = rootView.findViewById(id);
      if (liveShareBlacklist == null) {
        break missingId;
      }

      id = R.id.live_share_cancel;
      TextView liveShareCancel = rootView.findViewById(id);
      if (liveShareCancel == null) {
        break missingId;
      }

      id = R.id.live_share_friends;
      TextView liveShareFriends = rootView.findViewById(id);
      if (liveShareFriends == null) {
        break missingId;
      }

      id = R.id.live_share_qq;
      TextView liveShareQq = rootView.findViewById(id);
      if (liveShareQq == null) {
        break missingId;
      }

      id = R.id.live_share_report;
      TextView liveShareReport = rootView.findViewById(id);
      if (liveShareReport == null) {
        break missingId;
      }

      id = R.id.live_share_sina;
      TextView liveShareSina = rootView.findViewById(id);
      if (liveShareSina == null) {
        break missingId;
      }

      id = R.id.live_share_weichar;
      TextView liveShareWeichar = rootView.findViewById(id);
      if (liveShareWeichar == null) {
        break missingId;
      }

      return new DialogFragmentShareBinding((LinearLayout) rootView, liveShareBlacklist,
          liveShareCancel, liveShareFriends, liveShareQq, liveShareReport, liveShareSina,
          liveShareWeichar);
    }
    // Example: with live_share_qq absent, three lookups succeed and id stays R.id.live_share_qq;
    // the message then ends with its resource name, of the form package:id/live_share_qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
