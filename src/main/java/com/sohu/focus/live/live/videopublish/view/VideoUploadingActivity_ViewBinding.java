/*
 * Binds the uploading screen's nine views into VideoUploadingActivity fields and connects clicks
 * on the retry, back and cancel views to onclickRetry, onclickBack and cancelUploading. The three
 * clickable views are also kept here so unbind can remove their listeners. unbind clears every
 * field and throws if called a second time.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.NumberProgressBar;

public class VideoUploadingActivity_ViewBinding implements Unbinder {
  private VideoUploadingActivity target;

  private View retryView;

  private View backView;

  private View cancelView;

  /**
   * A missing id or a view of the wrong type throws at this point, so the layout and these fields
   * must stay in step.
   */
  public VideoUploadingActivity_ViewBinding(final VideoUploadingActivity target, View source) {
    this.target = target;

    View view;
    target.BuildTitle = Utils.findRequiredViewAsType(source, R.id.uploading_video_title, "field 'BuildTitle'", TextView.class);
    target.BuildName = Utils.findRequiredViewAsType(source, R.id.uploading_relate_build_tv, "field 'BuildName'", TextView.class);
    target.netOkContainer = Utils.findRequiredViewAsType(source, R.id.video_upload_net_ok, "field 'netOkContainer'", RelativeLayout.class);
    target.netBadContainer = Utils.findRequiredViewAsType(source, R.id.video_upload_net_bad, "field 'netBadContainer'", RelativeLayout.class);
    // Retry and back each need both a field and a click handler, so the view is found once and
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.video_upload_retry, "field 'retry' and method 'onclickRetry'");
    target.retry = Utils.castView(view, R.id.video_upload_retry, "field 'retry'", TextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_publish_net_bad_back, "field 'back' and method 'onclickBack'");
    target.back = Utils.castView(view, R.id.video_publish_net_bad_back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickBack();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'progress'", NumberProgressBar.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.upload_cover_time, "field 'videoTime'", TextView.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.uploading_img, "field 'videoCover'", ImageView.class);
    // Cancel has no field on the activity; only its handler is bound.
    view = Utils.findRequiredView(source, R.id.video_uploading_cancel, "method 'cancelUploading'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelUploading();
      }
    });
  }

  @Override
  public void unbind() {
    VideoUploadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.BuildTitle = null;
    target.BuildName = null;
    target.netOkContainer = null;
    target.netBadContainer = null;
    target.retry = null;
    target.back = null;
    target.progress = null;
    target.videoTime = null;
    target.videoCover = null;

    // The listeners can still be removed after the activity fields are nulled, because these view
    // references are held here rather than on the activity.
    retryView.setOnClickListener(null);
    retryView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
