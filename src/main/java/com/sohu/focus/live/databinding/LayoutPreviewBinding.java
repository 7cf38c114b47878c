/*
 * Gives typed access to the views of the layout_preview layout, rooted in a RelativeLayout. The
 * inflate overloads build the view tree, attach it to a parent only when asked, and pass the root
 * to bind. bind looks up each view by id and builds one holder whose fields never change
 * afterwards. llAction and llShareIcon may be absent and are then stored as null. Every other view
 * is required: the first one missing stops bind with an exception naming its resource id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;

public final class LayoutPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnGeneratePoster;

  @NonNull
  public final MaterialButton btnSwitchDefinition;

  @NonNull
  public final ImageView ivStopPush;

  @NonNull
  public final TextView livePublisherCountDownTv;

  /**
   * Null when the bound tree has no view with id llAction, because bind does not check this
   * lookup; callers must test it before use.
   */
  @Nullable
  public final LinearLayout llAction;

  /**
   * Null when the tree has no llShareIcon view, for the same reason as llAction.
   */
  @Nullable
  public final LinearLayout llShareIcon;

  @NonNull
  public final LinearLayout llSwitchDefinition;

  @NonNull
  public final ImageView previewCamera;

  @NonNull
  public final ImageView previewFlash;

  @NonNull
  public final ImageView previewMeiyan;

  @NonNull
  public final TextView previewShowRtmpUrl;

  @NonNull
  public final ImageView shareFriend;

  @NonNull
  public final ImageView shareQq;

  @NonNull
  public final ImageView shareQzone;

  @NonNull
  public final ImageView shareSina;

  @NonNull
  public final ImageView shareWeixin;

  @NonNull
  public final Button startPublish;

  @NonNull
  public final TextView tvDefinitionHD;

  @NonNull
  public final TextView tvDefinitionSD;

  @NonNull
  public final TextView tvDefinitionSmooth;

  /**
   * Private, so only bind creates instances, and bind reaches this only after every required
   * lookup succeeded.
   */
  private LayoutPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnGeneratePoster, @NonNull MaterialButton btnSwitchDefinition,
      @NonNull ImageView ivStopPush, @NonNull TextView livePublisherCountDownTv,
      @Nullable LinearLayout llAction, @Nullable LinearLayout llShareIcon,
      @NonNull LinearLayout llSwitchDefinition, @NonNull ImageView previewCamera,
      @NonNull ImageView previewFlash, @NonNull ImageView previewMeiyan,
      @NonNull TextView previewShowRtmpUrl, @NonNull ImageView shareFriend,
      @NonNull ImageView shareQq, @NonNull ImageView shareQzone, @NonNull ImageView shareSina,
      @NonNull ImageView shareWeixin, @NonNull Button startPublish, @NonNull TextView tvDefinitionHD,
      @NonNull TextView tvDefinitionSD, @NonNull TextView tvDefinitionSmooth) {
    this.rootView = rootView;
    this.btnGeneratePoster = btnGeneratePoster;
    this.btnSwitchDefinition = btnSwitchDefinition;
    this.ivStopPush = ivStopPush;
    this.livePublisherCountDownTv = livePublisherCountDownTv;
    this.llAction = llAction;
    this.llShareIcon = llShareIcon;
    this.llSwitchDefinition = llSwitchDefinition;
    this.previewCamera = previewCamera;
    this.previewFlash = previewFlash;
    this.previewMeiyan = previewMeiyan;
    this.previewShowRtmpUrl = previewShowRtmpUrl;
    this.shareFriend = shareFriend;
    this.shareQq = shareQq;
    this.shareQzone = shareQzone;
    this.shareSina = shareSina;
    this.shareWeixin = shareWeixin;
    this.startPublish = startPublish;
    this.tvDefinitionHD = tvDefinitionHD;
    this.tvDefinitionSD = tvDefinitionSD;
    this.tvDefinitionSmooth = tvDefinitionSmooth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same view object that was passed to bind, already cast to RelativeLayout there.
    return rootView;
  }

  @NonNull
  public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no parent to build LayoutParams for the root, so layout
    // attributes on the root element are dropped until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the inflated root itself rather than
    // the parent, while a non-null parent still supplies matching LayoutParams; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it,
    // skipping the constructor call.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id of the view that
      // was not found.
      id = R.id.btnGeneratePoster;
      MaterialButton btnGeneratePoster = rootView.findViewById(id);
      if (btnGeneratePoster == null) {
        break missingId;
      }

      id = R.id.btnSwitchDefinition;
      MaterialButton btnSwitchDefinition = rootView.findViewById(id);
      if (btnSwitchDefinition == null) {
        break missingId;
      }

      id = R.id.ivStopPush;
      ImageView ivStopPush = rootView.findViewById(id);
      if (ivStopPush == null) {
        break missingId;
      }

      id = R.id.live_publisher_count_down_tv;
      TextView livePublisherCountDownTv = rootView.findViewById(id);
      if (livePublisherCountDownTv == null) {
        break missingId;
      }

      // Optional views, may be absent
      LinearLayout llAction = rootView.findViewById(R.id.llAction);

      LinearLayout llShareIcon = rootView.findViewById(R.id.llShareIcon);

      // Checks run in field order, so when several views are missing, only the first one in this
      // sequence is named in the error.
      id = R.id.llSwitchDefinition;
      LinearLayout llSwitchDefinition = rootView.findViewById(id);
      if (llSwitchDefinition == null) {
        break missingId;
      }

      id = R.id.preview_camera;
      ImageView previewCamera = rootView.findViewById(id);
      if (previewCamera == null) {
        break missingId;
      }

      id = R.id.preview_flash;
      ImageView previewFlash = rootView.findViewById(id);
      if (previewFlash == null) {
        break missingId;
      }

      id = R.id.preview_meiyan;
      ImageView previewMeiyan = rootView.findViewById(id);
      if (previewMeiyan == null) {
        break missingId;
      }

      id = R.id.preview_show_rtmp_url;
      TextView previewShowRtmpUrl = rootView.findViewById(id);
      if (previewShowRtmpUrl == null) {
        break missingId;
      }

      id = R.id.share_friend;
      ImageView shareFriend = rootView.findViewById(id);
      if (shareFriend == null) {
        break missingId;
      }

      id = R.id.share_qq;
      ImageView shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qzone;
      ImageView shareQzone = rootView.findViewById(id);
      if (shareQzone == null) {
        break missingId;
      }

      id = R.id.share_sina;
      ImageView shareSina = rootView.findViewById(id);
      if (shareSina == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      ImageView shareWeixin = rootView.findViewById(id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.start_publish;
      Button startPublish = rootView.findViewById(id);
      if (startPublish == null) {
        break missingId;
      }

      id = R.id.tvDefinitionHD;
      TextView tvDefinitionHD = rootView.findViewById(id);
      if (tvDefinitionHD == null) {
        break missingId;
      }

      id = R.id.tvDefinitionSD;
      TextView tvDefinitionSD = rootView.findViewById(id);
      if (tvDefinitionSD == null) {
        break missingId;
      }

      id = R.id.tvDefinitionSmooth;
      TextView tvDefinitionSmooth = rootView.findViewById(id);
      if (tvDefinitionSmooth == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // though every lookup succeeded.
      return new LayoutPreviewBinding((RelativeLayout) rootView, btnGeneratePoster,
          btnSwitchDefinition, ivStopPush, livePublisherCountDownTv, llAction, llShareIcon,
          llSwitchDefinition, previewCamera, previewFlash, previewMeiyan, previewShowRtmpUrl,
          shareFriend, shareQq, shareQzone, shareSina, shareWeixin, startPublish, tvDefinitionHD,
          tvDefinitionSD, tvDefinitionSmooth);
    }
    // Turns the numeric id into its resource name; for a missing start_publish, the name ends in
    // id/start_publish, which makes the layout mismatch readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
