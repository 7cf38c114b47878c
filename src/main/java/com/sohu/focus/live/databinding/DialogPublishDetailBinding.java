/*
 * Gives typed access to the dialog_publish_detail layout, a LinearLayout root with five ImageViews
 * (circle, qq, qzone, sina, wx) and seven TextViews. Eleven of the twelve views are required: bind
 * resolves them in declaration order and throws a NullPointerException naming the first one
 * missing. tip_txt is looked up without a check, so tipTxt may be null and callers must test it
 * before use. Both inflate overloads create the tree detached and hand it to bind.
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

public final class DialogPublishDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView qq;

  @NonNull
  public final ImageView qzone;

  @NonNull
  public final TextView shareTxt;

  @NonNull
  public final ImageView sina;

  @Nullable
  public final TextView tipTxt;

  @NonNull
  public final TextView tvAdmires;

  @NonNull
  public final TextView tvGoOnLive;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvMiniHint;

  @NonNull
  public final ImageView wx;

  private DialogPublishDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView circle,
      @NonNull ImageView qq, @NonNull ImageView qzone, @NonNull TextView shareTxt,
      @NonNull ImageView sina, @Nullable TextView tipTxt, @NonNull TextView tvAdmires,
      @NonNull TextView tvGoOnLive, @NonNull TextView tvGoldNum, @NonNull TextView tvMembers,
      @NonNull TextView tvMiniHint, @NonNull ImageView wx) {
    this.rootView = rootView;
    this.circle = circle;
    this.qq = qq;
    this.qzone = qzone;
    this.shareTxt = shareTxt;
    this.sina = sina;
    this.tipTxt = tipTxt;
    this.tvAdmires = tvAdmires;
    this.tvGoOnLive = tvGoOnLive;
    this.tvGoldNum = tvGoldNum;
    this.tvMembers = tvMembers;
    this.tvMiniHint = tvMiniHint;
    this.wx = wx;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root without attaching it.
    // Attachment, if requested, happens separately, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_publish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPublishDetailBinding bind(@NonNull View rootView) {
    // Each required lookup stores its id here before searching, so a break leaves id equal to the
    // failing id. For example, if share_txt is absent, the lookups for circle, qq and qzone
    // succeed and the error names share_txt.
    int id;
    missingId: {
      id = R.id.circle;
      ImageView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.qq;
      ImageView qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qzone;
      ImageView qzone = rootView.findViewById(id);
      if (qzone == null) {
        break missingId;
      }

      id = R.id.share_txt;
      TextView shareTxt = rootView.findViewById(id);
      if (shareTxt == null) {
        break missingId;
      }

      id = R.id.sina;
      ImageView sina = rootView.findViewById(id);
      if (sina == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      TextView tipTxt = rootView.findViewById(R.id.tip_txt);

      // The tip_txt lookup above does not assign id, so a failure from here on still reports its
      // own id.
      id = R.id.tv_admires;
      TextView tvAdmires = rootView.findViewById(id);
      if (tvAdmires == null) {
        break missingId;
      }

      id = R.id.tv_go_on_live;
      TextView tvGoOnLive = rootView.findViewById(id);
      if (tvGoOnLive == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = rootView.findViewById(id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_mini_hint;
      TextView tvMiniHint = rootView.findViewById(id);
      if (tvMiniHint == null) {
        break missingId;
      }

      id = R.id.wx;
      ImageView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. tipTxt is passed even when null, which is why its
      // constructor parameter is @Nullable.
      return new DialogPublishDetailBinding((LinearLayout) rootView, circle, qq, qzone, shareTxt,
          sina, tipTxt, tvAdmires, tvGoOnLive, tvGoldNum, tvMembers, tvMiniHint, wx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
