/*
 * Binds BuildNewDetailFragment to its layout through ButterKnife, filling its view fields by id
 * and routing eleven clickable views to the fragment's jump handlers. Several views share one
 * handler: the check-map text, the map detail text and the map image all call jumpToCheckMap, and
 * both block diagram views call jumpToBlockDiagramDetail. Every lookup is required, so a layout
 * that lacks any of these ids fails as soon as the constructor runs. unbind reverses the binding
 * once: it nulls each field, then removes the listeners through the view references it kept.
 */
package com.sohu.focus.live.building.view;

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

public class BuildNewDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private BuildNewDetailFragment target;

  /**
   * Each of these fields holds a clicked view separately from the fragment field that points at
   * the same view, so its listener can still be removed after unbind nulls the fragment fields.
   */
  private View viewCheckMap;

  private View viewTrendMore;

  private View viewToInformation;

  private View viewHouseTypeAll;

  private View viewMapToDetail;

  private View viewMapImage;

  private View viewBlockDiagramInfo;

  private View viewBlockDiagramPhotoArea;

  private View viewNewsAll;

  private View viewCommentAll;

  private View viewCommentToWrite;

  public BuildNewDetailFragment_ViewBinding(final BuildNewDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mPhotoLayoutFL = Utils.findRequiredViewAsType(source, R.id.detail_new_photo_layout, "field 'mPhotoLayoutFL'", FrameLayout.class);
    target.mTitleTagAreaFL = Utils.findRequiredViewAsType(source, R.id.detail_title_tag_area_fl, "field 'mTitleTagAreaFL'", FlowLayout.class);
    target.mPriceTV = Utils.findRequiredViewAsType(source, R.id.detail_new_price, "field 'mPriceTV'", TextView.class);
    target.mPriceDescTV = Utils.findRequiredViewAsType(source, R.id.detail_new_price_desc, "field 'mPriceDescTV'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.detail_new_address_tv, "field 'mAddressTv'", TextView.class);
    // Views that are both a field and a click target are looked up once as plain Views, then
    // castView checks the field's type. The description names both the field and the method, so a
    // failure message shows both uses.
    view = Utils.findRequiredView(source, R.id.detail_new_check_map, "field 'mToCheckMap' and method 'jumpToCheckMap'");
    target.mToCheckMap = Utils.castView(view, R.id.detail_new_check_map, "field 'mToCheckMap'", TextView.class);
    viewCheckMap = view;
    // DebouncingOnClickListener forwards a tap to doClick but ignores further taps that arrive
    // before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToCheckMap();
      }
    });
    // Display-only views are bound with findRequiredViewAsType, which finds and casts in one step
    // and attaches no listener.
    target.mOpenDateTV = Utils.findRequiredViewAsType(source, R.id.detail_new_open_date, "field 'mOpenDateTV'", TextView.class);
    target.mTrendContentTV = Utils.findRequiredViewAsType(source, R.id.detail_info_trend_content, "field 'mTrendContentTV'", TextView.class);
    target.mTrendUpdateTimeTV = Utils.findRequiredViewAsType(source, R.id.detail_info_trend_update_time, "field 'mTrendUpdateTimeTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_info_trend_more, "field 'mTrendMoreTV' and method 'jumpToTrendList'");
    target.mTrendMoreTV = Utils.castView(view, R.id.detail_info_trend_more, "field 'mTrendMoreTV'", TextView.class);
    viewTrendMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToTrendList();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_info_to_information, "field 'mToInformationTV' and method 'jumpToInformationDetail'");
    target.mToInformationTV = Utils.castView(view, R.id.detail_info_to_information, "field 'mToInformationTV'", TextView.class);
    viewToInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToInformationDetail();
      }
    });
    target.mHouseTypeClassificationLL = Utils.findRequiredViewAsType(source, R.id.detail_new_house_type_classification, "field 'mHouseTypeClassificationLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.detail_house_type_all, "field 'mHouseTypeAll' and method 'jumpToHouseTypeList'");
    target.mHouseTypeAll = Utils.castView(view, R.id.detail_house_type_all, "field 'mHouseTypeAll'", TextView.class);
    viewHouseTypeAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToHouseTypeList();
      }
    });
    target.mHouseTypeERV = Utils.findRequiredViewAsType(source, R.id.detail_house_type_rv, "field 'mHouseTypeERV'", EasyRecyclerView.class);
    target.mMapAreaLL = Utils.findRequiredViewAsType(source, R.id.detail_map_area_ll, "field 'mMapAreaLL'", LinearLayout.class);
    // This is the second view that leads to the map; the map image below is the third, and all
    // three call jumpToCheckMap through separate listeners.
    view = Utils.findRequiredView(source, R.id.detail_map_to_detail, "field 'mMapToDetailTV' and method 'jumpToCheckMap'");
    target.mMapToDetailTV = Utils.castView(view, R.id.detail_map_to_detail, "field 'mMapToDetailTV'", TextView.class);
    viewMapToDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToCheckMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_map_image_iv, "field 'mMapImageIV' and method 'jumpToCheckMap'");
    target.mMapImageIV = Utils.castView(view, R.id.detail_map_image_iv, "field 'mMapImageIV'", ImageView.class);
    viewMapImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToCheckMap();
      }
    });
    // The info text and the photo area both lead to jumpToBlockDiagramDetail, each with its own
    // listener and its own kept reference.
    view = Utils.findRequiredView(source, R.id.detail_block_diagram_info, "field 'mBlockDiagramInfoTV' and method 'jumpToBlockDiagramDetail'");
    target.mBlockDiagramInfoTV = Utils.castView(view, R.id.detail_block_diagram_info, "field 'mBlockDiagramInfoTV'", TextView.class);
    viewBlockDiagramInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBlockDiagramDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_block_diagram_photo_area, "field 'mBlockDiagramPhotoAreaRL' and method 'jumpToBlockDiagramDetail'");
    target.mBlockDiagramPhotoAreaRL = Utils.castView(view, R.id.detail_block_diagram_photo_area, "field 'mBlockDiagramPhotoAreaRL'", RelativeLayout.class);
    viewBlockDiagramPhotoArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToBlockDiagramDetail();
      }
    });
    target.mBlockDiagramAreaLL = Utils.findRequiredViewAsType(source, R.id.detail_block_diagram_area, "field 'mBlockDiagramAreaLL'", LinearLayout.class);
    // For the EasyRecyclerView lists, only the views are bound here; no adapter or layout manager
    // is attached.
    target.mNewsListERV = Utils.findRequiredViewAsType(source, R.id.detail_news_list_rv, "field 'mNewsListERV'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_news_all, "field 'mNewsAllTV' and method 'jumpToNewsList'");
    target.mNewsAllTV = Utils.castView(view, R.id.detail_news_all, "field 'mNewsAllTV'", TextView.class);
    viewNewsAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToNewsList();
      }
    });
    target.mCommentListERV = Utils.findRequiredViewAsType(source, R.id.detail_comment_list_rv, "field 'mCommentListERV'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detail_comment_all, "field 'mCommentAllTV' and method 'jumpToCommentList'");
    target.mCommentAllTV = Utils.castView(view, R.id.detail_comment_all, "field 'mCommentAllTV'", TextView.class);
    viewCommentAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToCommentList();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_comment_to_write, "field 'mCommentToWriteLL' and method 'jumpToWriteComment'");
    target.mCommentToWriteLL = Utils.castView(view, R.id.detail_comment_to_write, "field 'mCommentToWriteLL'", LinearLayout.class);
    viewCommentToWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToWriteComment();
      }
    });
    // nearbyRealtor, detail_activity_layout and detail_activity_arrow are bound as plain Views
    // with no cast, so any view type with these ids fits.
    target.nearbyRealtor = Utils.findRequiredView(source, R.id.detail_nearby_realtor, "field 'nearbyRealtor'");
    target.brokerAroundDesc = Utils.findRequiredViewAsType(source, R.id.detail_broker_around_desc, "field 'brokerAroundDesc'", TextView.class);
    target.mNearbyRealtorListERV = Utils.findRequiredViewAsType(source, R.id.detail_nearby_realtor_list_rv, "field 'mNearbyRealtorListERV'", EasyRecyclerView.class);
    target.mHotBuildListERV = Utils.findRequiredViewAsType(source, R.id.detail_hot_build_list_rv, "field 'mHotBuildListERV'", EasyRecyclerView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.build_container_layout, "field 'containerLayout'", RelativeLayout.class);
    target.detail_activity_layout = Utils.findRequiredView(source, R.id.detail_activity_layout, "field 'detail_activity_layout'");
    target.detail_activity_text = Utils.findRequiredViewAsType(source, R.id.detail_activity_text, "field 'detail_activity_text'", TextView.class);
    // Cast to ActivityReceiveButton, so the layout must declare that view type for this id or
    // binding fails.
    target.detail_activity_button = Utils.findRequiredViewAsType(source, R.id.detail_activity_button, "field 'detail_activity_button'", ActivityReceiveButton.class);
    target.detail_activity_arrow = Utils.findRequiredView(source, R.id.detail_activity_arrow, "field 'detail_activity_arrow'");
  }

  @Override
  public void unbind() {
    BuildNewDetailFragment target = this.target;
    // A second unbind throws here instead of failing later on the null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment with no references to the bound views.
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
    target.mMapAreaLL = null;
    target.mMapToDetailTV = null;
    target.mMapImageIV = null;
    target.mBlockDiagramInfoTV = null;
    target.mBlockDiagramPhotoAreaRL = null;
    target.mBlockDiagramAreaLL = null;
    target.mNewsListERV = null;
    target.mNewsAllTV = null;
    target.mCommentListERV = null;
    target.mCommentAllTV = null;
    target.mCommentToWriteLL = null;
    target.nearbyRealtor = null;
    target.brokerAroundDesc = null;
    target.mNearbyRealtorListERV = null;
    target.mHotBuildListERV = null;
    target.containerLayout = null;
    target.detail_activity_layout = null;
    target.detail_activity_text = null;
    target.detail_activity_button = null;
    target.detail_activity_arrow = null;

    // Listeners come off through the kept references, because the matching fragment fields were
    // nulled above; each kept reference is then dropped as well.
    viewCheckMap.setOnClickListener(null);
    viewCheckMap = null;
    viewTrendMore.setOnClickListener(null);
    viewTrendMore = null;
    viewToInformation.setOnClickListener(null);
    viewToInformation = null;
    viewHouseTypeAll.setOnClickListener(null);
    viewHouseTypeAll = null;
    viewMapToDetail.setOnClickListener(null);
    viewMapToDetail = null;
    viewMapImage.setOnClickListener(null);
    viewMapImage = null;
    viewBlockDiagramInfo.setOnClickListener(null);
    viewBlockDiagramInfo = null;
    viewBlockDiagramPhotoArea.setOnClickListener(null);
    viewBlockDiagramPhotoArea = null;
    viewNewsAll.setOnClickListener(null);
    viewNewsAll = null;
    viewCommentAll.setOnClickListener(null);
    viewCommentAll = null;
    viewCommentToWrite.setOnClickListener(null);
    viewCommentToWrite = null;
  }
}
