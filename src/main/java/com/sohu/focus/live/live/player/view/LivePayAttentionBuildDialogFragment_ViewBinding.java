/*
 * Wires a LivePayAttentionBuildDialogFragment to its layout. The constructor finds five views
 * under source and stores them in the fragment's fields. It also sends clicks on the recommend
 * button and on the build layout to toPayAttentionBuild and toJumpToBuildDetail. unbind undoes all
 * of this and can run only once; a second call throws IllegalStateException. The private view and
 * view1 fields keep the two clickable views so unbind can detach their listeners.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class LivePayAttentionBuildDialogFragment_ViewBinding implements Unbinder {
  private LivePayAttentionBuildDialogFragment target;

  public LivePayAttentionBuildDialogFragment_ViewBinding(
      LivePayAttentionBuildDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // so the layout must keep all of these ids.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.interest_home_title, "field 'mTitleTV'", TextView.class);
    target.mDistrictTV = Utils.findRequiredViewAsType(source, R.id.interest_home_district, "field 'mDistrictTV'", TextView.class);
    target.mInterestHomeImgIV = Utils.findRequiredViewAsType(source, R.id.interest_home_img, "field 'mInterestHomeImgIV'", ImageView.class);
    target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.interest_home_price, "field 'mPriceTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_now_btn, "field 'mRecNowTV' and method 'toPayAttentionBuild'");
    target.mRecNowTV = Utils.castView(view, R.id.recommend_now_btn, "field 'mRecNowTV'", TextView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPayAttentionBuild();
      }
    });
    // build_layout is bound only for its click, so no fragment field holds it and view1 is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.build_layout, "method 'toJumpToBuildDetail'");
    this.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJumpToBuildDetail();
      }
    });
  }

  @Override
  public void unbind() {
    LivePayAttentionBuildDialogFragment target = this.target;
    // this.target is cleared at once, so its null value is the marker that makes a repeated unbind
    // fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mDistrictTV = null;
    target.mInterestHomeImgIV = null;
    target.mPriceTV = null;
    target.mRecNowTV = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the fragment reachable after unbind.
    this.view.setOnClickListener(null);
    this.view = null;
    this.view1.setOnClickListener(null);
    this.view1 = null;
  }
  private View view;
  private View view1;
}
