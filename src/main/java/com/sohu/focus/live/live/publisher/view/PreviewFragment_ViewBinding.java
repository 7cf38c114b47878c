/*
 * Connects PreviewFragment's fields and click handling to the views of its inflated layout. The
 * constructor finds each view by id in source, stores the typed view into the matching field of
 * the fragment, and sends every click from 16 views into the single method target.onClick(View).
 * That method has to tell the buttons apart by the clicked view. unbind reverses this: it nulls
 * the fragment's 17 view fields, detaches every listener and drops the stored views, and it may
 * run only once per binding.
 */
package com.sohu.focus.live.live.publisher.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class PreviewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; a null value marks a binding that has
   * already been cleared.
   */
  private PreviewFragment target;

  /**
   * These fields keep each clickable view so that unbind can remove its listener, even where the
   * fragment has no field for that view, as with the stop-push view.
   */
  private View meiyanView;
  private View cameraView;
  private View flashView;
  private View circleView;
  private View wxView;
  private View sinaView;
  private View qqView;
  private View qzoneView;
  private View generatePosterView;
  private View startView;
  private View showRtmpUrlView;
  private View switchDefinitionView;
  private View definitionHdView;
  private View definitionSdView;
  private View definitionSmoothView;
  private View stopPushView;

  /**
   * Throws as soon as any required id is missing from source. The description string passed with
   * each lookup names the field or method that needed the view and becomes the error text.
   */
  public PreviewFragment_ViewBinding(final PreviewFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is bound in three steps: look it up, cast it into the fragment field,
    // and store it locally for unbind. The cast fails with an error if the layout's view is not of
    // the declared class, for example ImageView here.
    view = Utils.findRequiredView(source, R.id.preview_meiyan, "field 'meiyan' and method 'onClick'");
    target.meiyan = Utils.castView(view, R.id.preview_meiyan, "field 'meiyan'", ImageView.class);
    meiyanView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a button such
    // as start_publish reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_camera, "field 'camera' and method 'onClick'");
    target.camera = Utils.castView(view, R.id.preview_camera, "field 'camera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.preview_flash, "field 'flash' and method 'onClick'");
    target.flash = Utils.castView(view, R.id.preview_flash, "field 'flash'", ImageView.class);
    flashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friend, "field 'circle' and method 'onClick'");
    target.circle = Utils.castView(view, R.id.share_friend, "field 'circle'", ImageView.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin, "field 'wx' and method 'onClick'");
    target.wx = Utils.castView(view, R.id.share_weixin, "field 'wx'", ImageView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_sina, "field 'sina' and method 'onClick'");
    target.sina = Utils.castView(view, R.id.share_sina, "field 'sina'", ImageView.class);
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "field 'qq' and method 'onClick'");
    target.qq = Utils.castView(view, R.id.share_qq, "field 'qq'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qzone, "field 'qzone' and method 'onClick'");
    target.qzone = Utils.castView(view, R.id.share_qzone, "field 'qzone'", ImageView.class);
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGeneratePoster, "field 'btnGeneratePoster' and method 'onClick'");
    target.btnGeneratePoster = Utils.castView(view, R.id.btnGeneratePoster, "field 'btnGeneratePoster'", Button.class);
    generatePosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_publish, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start_publish, "field 'start'", Button.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The countdown text view is only read by the fragment and gets no click listener, so it has
    // no stored view for unbind.
    target.mCountDownTV = Utils.findRequiredViewAsType(source, R.id.live_publisher_count_down_tv, "field 'mCountDownTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preview_show_rtmp_url, "field 'mShowRtmpUrlTV' and method 'onClick'");
    target.mShowRtmpUrlTV = Utils.castView(view, R.id.preview_show_rtmp_url, "field 'mShowRtmpUrlTV'", TextView.class);
    showRtmpUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSwitchDefinition, "field 'btnSwitchDefinition' and method 'onClick'");
    target.btnSwitchDefinition = Utils.castView(view, R.id.btnSwitchDefinition, "field 'btnSwitchDefinition'", Button.class);
    switchDefinitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The definition switch container is bound as a plain LinearLayout with no listener, which
    // lets the fragment show or hide the HD, SD and smooth options below it.
    target.llSwitchDefinition = Utils.findRequiredViewAsType(source, R.id.llSwitchDefinition, "field 'llSwitchDefinition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvDefinitionHD, "field 'tvDefinitionHD' and method 'onClick'");
    target.tvDefinitionHD = Utils.castView(view, R.id.tvDefinitionHD, "field 'tvDefinitionHD'", TextView.class);
    definitionHdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDefinitionSD, "field 'tvDefinitionSD' and method 'onClick'");
    target.tvDefinitionSD = Utils.castView(view, R.id.tvDefinitionSD, "field 'tvDefinitionSD'", TextView.class);
    definitionSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDefinitionSmooth, "field 'tvDefinitionSmooth' and method 'onClick'");
    target.tvDefinitionSmooth = Utils.castView(view, R.id.tvDefinitionSmooth, "field 'tvDefinitionSmooth'", TextView.class);
    definitionSmoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The stop-push view is looked up only to attach the click listener. The fragment gets no
    // field for it, so the lookup uses findRequiredView without a cast.
    view = Utils.findRequiredView(source, R.id.ivStopPush, "method 'onClick'");
    stopPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a second unbind call sees
    // null and fails with IllegalStateException.
    PreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These 17 fields are the ones the constructor assigned; after this the fragment must not
    // touch them until a new binding is made.
    target.meiyan = null;
    target.camera = null;
    target.flash = null;
    target.circle = null;
    target.wx = null;
    target.sina = null;
    target.qq = null;
    target.qzone = null;
    target.btnGeneratePoster = null;
    target.start = null;
    target.mCountDownTV = null;
    target.mShowRtmpUrlTV = null;
    target.btnSwitchDefinition = null;
    target.llSwitchDefinition = null;
    target.tvDefinitionHD = null;
    target.tvDefinitionSD = null;
    target.tvDefinitionSmooth = null;

    // Removing each listener stops clicks on views that outlive the binding from calling onClick
    // on a fragment whose fields are now null.
    meiyanView.setOnClickListener(null);
    meiyanView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    flashView.setOnClickListener(null);
    flashView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    generatePosterView.setOnClickListener(null);
    generatePosterView = null;
    startView.setOnClickListener(null);
    startView = null;
    showRtmpUrlView.setOnClickListener(null);
    showRtmpUrlView = null;
    switchDefinitionView.setOnClickListener(null);
    switchDefinitionView = null;
    definitionHdView.setOnClickListener(null);
    definitionHdView = null;
    definitionSdView.setOnClickListener(null);
    definitionSdView = null;
    definitionSmoothView.setOnClickListener(null);
    definitionSmoothView = null;
    // The stop-push view is detached here like the rest, even though the fragment had no field for
    // it.
    stopPushView.setOnClickListener(null);
    stopPushView = null;
  }
}
