/*
 * Wires PublishSuccessActivity's six annotated view fields and three click handlers to the
 * inflated layout, and undoes that in unbind. The constructor resolves each view by id and fails
 * if one is absent. The continue, return-home and preview views each get a debouncing listener
 * that calls the matching activity method. The jingxuan view gets no listener here because the
 * activity sets its own in init. unbind nulls the fields, removes the three listeners and drops
 * the target.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class PublishSuccessActivity_ViewBinding implements Unbinder {
  private PublishSuccessActivity target;

  /**
   * The three clickable views are held only so unbind can detach their listeners.
   */
  private View continueView;

  private View returnHomeView;

  private View previewView;

  public PublishSuccessActivity_ViewBinding(final PublishSuccessActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is assigned, stored in its field, then given its
    // listener.
    View view;
    target.mRelateBuild = Utils.findRequiredViewAsType(source, R.id.upload_success_relate_build, "field 'mRelateBuild'", TextView.class);
    target.mVideoTitle = Utils.findRequiredViewAsType(source, R.id.upload_success_title, "field 'mVideoTitle'", TextView.class);
    target.mCoverImag = Utils.findRequiredViewAsType(source, R.id.uploading_success_img, "field 'mCoverImag'", ImageView.class);
    target.mTip = Utils.findRequiredViewAsType(source, R.id.upload_success_tip, "field 'mTip'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.upload_success_cover_time, "field 'mDuration'", TextView.class);
    target.jingxuan = Utils.findRequiredViewAsType(source, R.id.upload_success_jingxuan, "field 'jingxuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_success_continue, "method 'continueUpload'");
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.continueUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_success_return_home, "method 'backToHome'");
    returnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_success_preview, "method 'onClickPreview'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPreview();
      }
    });
  }

  @Override
  public void unbind() {
    PublishSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of touching fields that were
    // already cleared.
    this.target = null;

    target.mRelateBuild = null;
    target.mVideoTitle = null;
    target.mCoverImag = null;
    target.mTip = null;
    target.mDuration = null;
    target.jingxuan = null;

    continueView.setOnClickListener(null);
    continueView = null;
    returnHomeView.setOnClickListener(null);
    returnHomeView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
