/*
 * Looks up the views of a fragment's layout, stores them in the fragment's fields, and wires click
 * handlers on eleven of them to the fragment's jump methods. The constructor does every lookup
 * from the given source view in one pass and must run on the UI thread. unbind reverses that work:
 * it nulls every bound field, detaches the listeners it attached, and drops its own reference to
 * the fragment. Each instance binds once and may be unbound once; a second unbind throws because
 * target is already null.
 */
package com.sohu.focus.live.building.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class BuildDetailFragment_ViewBinding<T extends BuildDetailFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is also the
   * already-unbound flag unbind checks.
   */
  protected T target;

  /**
   * Each private View field below keeps one view that received a click listener, so unbind can
   * detach that exact listener; views bound without a listener are not kept.
   */
  private View checkMapView;

  private View trendMoreView;

  private View toInformationView;

  private View houseTypeAllView;

  private View newsAllView;

  private View commentAllView;

  private View commentToWriteView;

  private View mapToDetailView;

  private View mapImageView;

  private View blockDiagramInfoView;

  private View blockDiagramPhotoAreaView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * and the quoted text names the field (and method) in that error. Lookups run in order, so an
   * exception leaves the earlier fields of target already set.
   */
  @UiThread
  public BuildDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every view that gets both a field and a click listener: it is found once as a
    // plain View, then cast into the field and kept in the matching private field.
    View view;
    target.mPhotoLayoutFL = Utils.findRequiredViewAsType(source, R.id.detail_new_photo_layout, "field 'mPhotoLayoutFL'", FrameLayout.class);
    target.mTitleTagAreaFL = Utils.findRequiredViewAsType(source, R.id.detail_title_tag_area_fl, "field 'mTitleTagAreaFL'", FlowLayout.class);
    target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.detail_new_price, "field 'mPriceTV'", TextView.class);
    target.mPriceDescTV = Utils.findRequiredViewAsType(source, R.id.detail_new_price_desc, "field 'mPriceDescTV'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.detail_new_address_tv, "field 'mAddressTv'", TextView.class);
    // The description names both the field and the handler method, so an error for a missing view
    // also says which click binding was lost.
    view = Utils.findRequiredView(source, R.id.detail_new_check_map, "field 'mToCheckMap' and method 'jumpToCheckMap'");
    target.mToCheckMap = Utils.castView(view, R.id.detail_new_check_map, "field 'mToCheckMap'", TextView.class);
    // Kept here so unbind can still reach this view to clear its listener after target's field has
    // been nulled.
    checkMapView = view;
    // The debouncing listener ignores a click that arrives before the main thread runs the reset
    // posted by an earlier debounced click, so a rapid double tap calls the jump method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter and is captured by the listener, so the
        // listener keeps the fragment reachable until unbind removes the listener from the view.
        target.jumpToCheckMap();
      }
    });
    target.mOpenDateTV = Utils.findRequiredViewAsType(source, R.id.detail_new_open_date, "field 'mOpenDateTV'", TextView.class);
    target.mTrendContentTV = Utils.findRequiredViewAsType(source, R.id.detail_info_trend_content, "field 'mTrendContentTV'", TextView.class);
    target.mTrendUpdateTimeTV = Utils.findRequiredViewAsType(source, R.id.detail_info_trend_update_time, "field 'mTrendUpdateTimeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_info_trend_more, "field 'mTrendMoreTV' and method 'jumpToTrendList'");
    target.mTrendMoreTV = Utils.castView(view, R.id.detail_info_trend_more, "field 'mTrendMoreTV'", TextView.class);
    trendMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToTrendList();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_info_to_information, "field 'mToInformationTV' and method 'jumpToInformationDetail'");
    target.mToInformationTV = Utils.castView(view, R.id.detail_info_to_information, "field 'mToInformationTV'", TextView.class);
    toInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToInformationDetail();
      }
    });
    target.mHouseTypeClassificationLL = Utils.findRequiredViewAsType(source, R.id.detail_new_house_type_classification, "field 'mHouseTypeClassificationLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_house_type_all, "field 'mHouseTypeAll' and method 'jumpToHouseTypeList'");
    target.mHouseTypeAll = Utils.castView(view, R.id.detail_house_type_all, "field 'mHouseTypeAll'", TextView.class);
    houseTypeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToHouseTypeList();
      }
    });
    target.mHouseTypeERV = Utils.findRequiredViewAsType(source, R.id.detail_house_type_rv, "field 'mHouseTypeERV'", EasyRecyclerView.class);
    target.mNewsListERV = Utils.findRequiredViewAsType(source, R.id.detail_news_list_rv, "field 'mNewsListERV'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_news_all, "field 'mNewsAllTV' and method 'jumpToNewsList'");
    target.mNewsAllTV = Utils.castView(view, R.id.detail_news_all, "field 'mNewsAllTV'", TextView.class);
    newsAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToNewsList();
      }
    });
    target.mCommentListERV = Utils.findRequiredViewAsType(source, R.id.detail_comment_list_rv, "field 'mCommentListERV'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_comment_all, "field 'mCommentAllTV' and method 'jumpToCommentList'");
    target.mCommentAllTV = Utils.castView(view, R.id.detail_comment_all, "field 'mCommentAllTV'", TextView.class);
    commentAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCommentList();
      }
    });
    // Bound as a LinearLayout rather than a TextView, so the whole row is the click target for
    // jumpToWriteComment.
    view = Utils.findRequiredView(source, R.id.detail_comment_to_write, "field 'mCommentToWriteLL' and method 'jumpToWriteComment'");
    target.mCommentToWriteLL = Utils.castView(view, R.id.detail_comment_to_write, "field 'mCommentToWriteLL'", LinearLayout.class);
    commentToWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToWriteComment();
      }
    });
    target.mHotBuildListERV = Utils.findRequiredViewAsType(source, R.id.detail_hot_build_list_rv, "field 'mHotBuildListERV'", EasyRecyclerView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.build_container_layout, "field 'containerLayout'", RelativeLayout.class);
    target.aroundTitle = Utils.findRequiredViewAsType(source, R.id.around_title, "field 'aroundTitle'", TextView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this
    // field.
    target.mapDivide = Utils.findRequiredView(source, R.id.divide6, "field 'mapDivide'");
    // This is the second of three views that all call jumpToCheckMap, with the check-map text
    // above and the map image below. Each of them has its own listener and its own private field.
    view = Utils.findRequiredView(source, R.id.detail_map_to_detail, "field 'mMapToDetailTV' and method 'jumpToCheckMap'");
    target.mMapToDetailTV = Utils.castView(view, R.id.detail_map_to_detail, "field 'mMapToDetailTV'", TextView.class);
    mapToDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCheckMap();
      }
    });
    // The map image shares the jumpToCheckMap handler with the two map texts, so tapping any of
    // the three leads to the same place.
    view = Utils.findRequiredView(source, R.id.detail_map_image_iv, "field 'mMapImageIV' and method 'jumpToCheckMap'");
    target.mMapImageIV = Utils.castView(view, R.id.detail_map_image_iv, "field 'mMapImageIV'", ImageView.class);
    mapImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCheckMap();
      }
    });
    // This info text and the photo area below both call jumpToBlockDiagramDetail.
    view = Utils.findRequiredView(source, R.id.detail_block_diagram_info, "field 'mBlockDiagramInfoTV' and method 'jumpToBlockDiagramDetail'");
    target.mBlockDiagramInfoTV = Utils.castView(view, R.id.detail_block_diagram_info, "field 'mBlockDiagramInfoTV'", TextView.class);
    blockDiagramInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBlockDiagramDetail();
      }
    });
    target.mBlockDiagramInfoTitle = Utils.findRequiredViewAsType(source, R.id.build_info_title, "field 'mBlockDiagramInfoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_block_diagram_photo_area, "field 'mBlockDiagramPhotoAreaRL' and method 'jumpToBlockDiagramDetail'");
    target.mBlockDiagramPhotoAreaRL = Utils.castView(view, R.id.detail_block_diagram_photo_area, "field 'mBlockDiagramPhotoAreaRL'", RelativeLayout.class);
    blockDiagramPhotoAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToBlockDiagramDetail();
      }
    });
    // This is the last lookup; once it returns, every field that unbind clears has been set.
    target.blockDivide = Utils.findRequiredView(source, R.id.divide7, "field 'blockDivide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind here with a clear message. Without this check, the listener fields
    // below, already nulled, would fail with a NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the layout's views be collected while the fragment
    // object itself lives on.
    target.mPhotoLayoutFL = null;
    target.mTitleTagAreaFL = null;
    target.mPriceTV = null;
    target.mPriceDescTV = null;
    target.mAddressTv = null;
    target.mToCheckMap = null;
    target.mOpenDateTV = null;
    target.mTrendContentTV = null;
    target.mTrendUpdateTimeTV = null;
    target.mTrendMoreTV = null;
    target.mToInformationTV = null;
    target.mHouseTypeClassificationLL = null;
    target.mHouseTypeAll = null;
    target.mHouseTypeERV = null;
    target.mNewsListERV = null;
    target.mNewsAllTV = null;
    target.mCommentListERV = null;
    target.mCommentAllTV = null;
    target.mCommentToWriteLL = null;
    target.mHotBuildListERV = null;
    target.containerLayout = null;
    target.aroundTitle = null;
    target.mapDivide = null;
    target.mMapToDetailTV = null;
    target.mMapImageIV = null;
    target.mBlockDiagramInfoTV = null;
    target.mBlockDiagramInfoTitle = null;
    target.mBlockDiagramPhotoAreaRL = null;
    target.blockDivide = null;

    // The listener is removed before the reference is dropped. Each listener holds target, so
    // leaving it attached would keep the fragment reachable from the view.
    checkMapView.setOnClickListener(null);
    checkMapView = null;
    trendMoreView.setOnClickListener(null);
    trendMoreView = null;
    toInformationView.setOnClickListener(null);
    toInformationView = null;
    houseTypeAllView.setOnClickListener(null);
    houseTypeAllView = null;
    newsAllView.setOnClickListener(null);
    newsAllView = null;
    commentAllView.setOnClickListener(null);
    commentAllView = null;
    commentToWriteView.setOnClickListener(null);
    commentToWriteView = null;
    mapToDetailView.setOnClickListener(null);
    mapToDetailView = null;
    mapImageView.setOnClickListener(null);
    mapImageView = null;
    blockDiagramInfoView.setOnClickListener(null);
    blockDiagramInfoView = null;
    blockDiagramPhotoAreaView.setOnClickListener(null);
    blockDiagramPhotoAreaView = null;

    // This is cleared last; the check at the top of unbind reads this null on a repeat call.
    this.target = null;
  }
}
