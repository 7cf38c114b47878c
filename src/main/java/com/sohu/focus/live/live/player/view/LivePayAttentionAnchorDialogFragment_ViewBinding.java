/*
 * Binds the anchor dialog's views and click handlers. It fills mName, mPayAttentionNowTV and
 * mAvatarIV. Taps on recommend_now_btn go to toPayAttentionAnchor, and taps on avatar_container go
 * to toAnchorProfile, both through debouncing listeners so repeated taps are suppressed. The two
 * clickable views are kept in fields so that unbind can detach their listeners.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class LivePayAttentionAnchorDialogFragment_ViewBinding implements Unbinder {
  private LivePayAttentionAnchorDialogFragment target;

  private View viewRecommendNowBtn;

  private View viewAvatarContainer;

  public LivePayAttentionAnchorDialogFragment_ViewBinding(
      final LivePayAttentionAnchorDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    // The same view serves as the mPayAttentionNowTV field and as the click target, so it is found
    // once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.recommend_now_btn, "field 'mPayAttentionNowTV' and method 'toPayAttentionAnchor'");
    target.mPayAttentionNowTV = Utils.castView(view, R.id.recommend_now_btn, "field 'mPayAttentionNowTV'", TextView.class);
    viewRecommendNowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toPayAttentionAnchor();
      }
    });
    target.mAvatarIV = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'mAvatarIV'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.avatar_container, "method 'toAnchorProfile'");
    viewAvatarContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toAnchorProfile();
      }
    });
  }

  @Override
  public void unbind() {
    LivePayAttentionAnchorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Fields are cleared before the listeners are detached. A second unbind throws before touching
    // the already-null view fields.
    this.target = null;

    target.mName = null;
    target.mPayAttentionNowTV = null;
    target.mAvatarIV = null;

    viewRecommendNowBtn.setOnClickListener(null);
    viewRecommendNowBtn = null;
    viewAvatarContainer.setOnClickListener(null);
    viewAvatarContainer = null;
  }
}
