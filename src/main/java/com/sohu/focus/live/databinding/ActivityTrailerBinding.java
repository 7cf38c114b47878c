/*
 * Binds activity_trailer, whose views are inflated straight into a caller-supplied parent, and
 * holds fourteen buttons, images and text views as final fields. inflate requires a non-null
 * parent, inflates into it, and then calls bind on that parent. bind resolves each child by id in
 * a fixed order and throws a NullPointerException naming the first id not found. Because the
 * parent serves as the root, getRoot returns the parent, typed only as View.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ActivityTrailerBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever parent the caller supplied to inflate, or the view passed
   * to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button backMainpage;

  @NonNull
  public final Button btnGeneratePoster;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView land;

  @NonNull
  public final TextView portrait;

  @NonNull
  public final TextView previewShowRtmpUrl;

  @NonNull
  public final TextView publishRoomTitle;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final ImageView qq;

  @NonNull
  public final ImageView qzone;

  @NonNull
  public final TextView shareTxt;

  @NonNull
  public final ImageView sina;

  @NonNull
  public final ImageView wx;

  private ActivityTrailerBinding(@NonNull View rootView, @NonNull Button backMainpage,
      @NonNull Button btnGeneratePoster, @NonNull ImageView circle, @NonNull ImageView close,
      @NonNull TextView land, @NonNull TextView portrait, @NonNull TextView previewShowRtmpUrl,
      @NonNull TextView publishRoomTitle, @NonNull TextView publishTime, @NonNull ImageView qq,
      @NonNull ImageView qzone, @NonNull TextView shareTxt, @NonNull ImageView sina,
      @NonNull ImageView wx) {
    this.rootView = rootView;
    this.backMainpage = backMainpage;
    this.btnGeneratePoster = btnGeneratePoster;
    this.circle = circle;
    this.close = close;
    this.land = land;
    this.portrait = portrait;
    this.previewShowRtmpUrl = previewShowRtmpUrl;
    this.publishRoomTitle = publishRoomTitle;
    this.publishTime = publishTime;
    this.qq = qq;
    this.qzone = qzone;
    this.shareTxt = shareTxt;
    this.sina = sina;
    this.wx = wx;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message parent before inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so its children end up inside
    // parent.
    inflater.inflate(R.layout.activity_trailer, parent);
    // bind searches the parent, so the parent itself becomes the holder's root.
    return bind(parent);
  }

  @NonNull
  public static ActivityTrailerBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported.
    int id;
    // Each null lookup breaks out with id set to that view's id. The order back_mainpage,
    // btnGeneratePoster, circle, close, land, portrait, preview_show_rtmp_url, publish_room_title,
    // publish_time, qq, qzone, share_txt, sina, wx decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.back_mainpage;
      Button backMainpage = rootView.findViewById(id);
      if (backMainpage == null) {
        break missingId;
      }

      id = R.id.btnGeneratePoster;
      Button btnGeneratePoster = rootView.findViewById(id);
      if (btnGeneratePoster == null) {
        break missingId;
      }

      id = R.id.circle;
      ImageView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.land;
      TextView land = rootView.findViewById(id);
      if (land == null) {
        break missingId;
      }

      id = R.id.portrait;
      TextView portrait = rootView.findViewById(id);
      if (portrait == null) {
        break missingId;
      }

      id = R.id.preview_show_rtmp_url;
      TextView previewShowRtmpUrl = rootView.findViewById(id);
      if (previewShowRtmpUrl == null) {
        break missingId;
      }

      id = R.id.publish_room_title;
      TextView publishRoomTitle = rootView.findViewById(id);
      if (publishRoomTitle == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = rootView.findViewById(id);
      if (publishTime == null) {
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

      id = R.id.wx;
      ImageView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      // No cast is applied because the root is kept as a plain View. All fourteen children were
      // found, so none of the fields is null.
      return new ActivityTrailerBinding(rootView, backMainpage, btnGeneratePoster, circle, close,
          land, portrait, previewShowRtmpUrl, publishRoomTitle, publishTime, qq, qzone, shareTxt,
          sina, wx);
    }
    // Turns the failing numeric id into its resource name so the message identifies which of the
    // fourteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
