/*
 * Binds the views of the fragment_new_build_detail layout to typed final fields so callers can
 * reach them without doing their own lookups. An instance comes either from inflate, which builds
 * the view tree from that layout and hands its root to bind, or from bind called directly on a
 * tree inflated elsewhere. bind looks up each required id under the root in a fixed order and
 * passes every result to the private constructor, which only stores them. If any id has no view,
 * no instance is built and a NullPointerException names the first missing id. After construction
 * the instance only holds references and is never changed.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.view.ActivityReceiveButton;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.tint.ClickableTextView;

public final class FragmentNewBuildDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as buildContainerLayout,
   * because bind passes the root view for both arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself to RelativeLayout and stores it here, so
   * any change made through this field applies to the layout's root.
   */
  @NonNull
  public final RelativeLayout buildContainerLayout;

  @NonNull
  public final ImageView detailActivityArrow;

  /**
   * Typed as ActivityReceiveButton, so the view carrying detail_activity_button must be that class
   * or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ActivityReceiveButton detailActivityButton;

  @NonNull
  public final ImageView detailActivityIcon;

  @NonNull
  public final LinearLayout detailActivityLayout;

  @NonNull
  public final TextView detailActivityText;

  @NonNull
  public final LinearLayout detailBlockDiagramArea;

  @NonNull
  public final ClickableTextView detailBlockDiagramInfo;

  @NonNull
  public final RelativeLayout detailBlockDiagramPhotoArea;

  @NonNull
  public final TextView detailBrokerAroundDesc;

  @NonNull
  public final ClickableTextView detailCommentAll;

  /**
   * One of five EasyRecyclerView fields here; the binding only stores the reference and sets no
   * adapter or data on any of them.
   */
  @NonNull
  public final EasyRecyclerView detailCommentListRv;

  @NonNull
  public final LinearLayout detailCommentToWrite;

  @NonNull
  public final EasyRecyclerView detailHotBuildListRv;

  @NonNull
  public final ClickableTextView detailHouseTypeAll;

  @NonNull
  public final EasyRecyclerView detailHouseTypeRv;

  @NonNull
  public final ClickableTextView detailInfoToInformation;

  @NonNull
  public final TextView detailInfoTrendContent;

  @NonNull
  public final ClickableTextView detailInfoTrendMore;

  @NonNull
  public final TextView detailInfoTrendTitle;

  @NonNull
  public final TextView detailInfoTrendUpdateTime;

  @NonNull
  public final LinearLayout detailMapAreaLl;

  @NonNull
  public final ImageView detailMapImageIv;

  @NonNull
  public final ClickableTextView detailMapToDetail;

  @NonNull
  public final LinearLayout detailNearbyRealtor;

  @NonNull
  public final EasyRecyclerView detailNearbyRealtorListRv;

  @NonNull
  public final TextView detailNewAddressTv;

  @NonNull
  public final ClickableTextView detailNewCheckMap;

  @NonNull
  public final LinearLayout detailNewHouseTypeClassification;

  @NonNull
  public final TextView detailNewOpenDate;

  @NonNull
  public final FrameLayout detailNewPhotoLayout;

  @NonNull
  public final TextView detailNewPrice;

  @NonNull
  public final TextView detailNewPriceDesc;

  @NonNull
  public final ClickableTextView detailNewsAll;

  @NonNull
  public final EasyRecyclerView detailNewsListRv;

  /**
   * Like every public field here, this is final and non-null once an instance exists, because bind
   * never builds one while any lookup returned null.
   */
  @NonNull
  public final FlowLayout detailTitleTagAreaFl;

  /**
   * Private, so instances come only from bind, which has already null-checked the 35 looked-up
   * views; the constructor stores each reference and does no lookups or checks of its own.
   */
  private FragmentNewBuildDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buildContainerLayout, @NonNull ImageView detailActivityArrow,
      @NonNull ActivityReceiveButton detailActivityButton, @NonNull ImageView detailActivityIcon,
      @NonNull LinearLayout detailActivityLayout, @NonNull TextView detailActivityText,
      @NonNull LinearLayout detailBlockDiagramArea,
      @NonNull ClickableTextView detailBlockDiagramInfo,
      @NonNull RelativeLayout detailBlockDiagramPhotoArea,
      @NonNull TextView detailBrokerAroundDesc, @NonNull ClickableTextView detailCommentAll,
      @NonNull EasyRecyclerView detailCommentListRv, @NonNull LinearLayout detailCommentToWrite,
      @NonNull EasyRecyclerView detailHotBuildListRv,
      @NonNull ClickableTextView detailHouseTypeAll,
      @NonNull EasyRecyclerView detailHouseTypeRv,
      @NonNull ClickableTextView detailInfoToInformation,
      @NonNull TextView detailInfoTrendContent,
      @NonNull ClickableTextView detailInfoTrendMore, @NonNull TextView detailInfoTrendTitle,
      @NonNull TextView detailInfoTrendUpdateTime, @NonNull LinearLayout detailMapAreaLl,
      @NonNull ImageView detailMapImageIv, @NonNull ClickableTextView detailMapToDetail,
      @NonNull LinearLayout detailNearbyRealtor,
      @NonNull EasyRecyclerView detailNearbyRealtorListRv,
      @NonNull TextView detailNewAddressTv, @NonNull ClickableTextView detailNewCheckMap,
      @NonNull LinearLayout detailNewHouseTypeClassification,
      @NonNull TextView detailNewOpenDate, @NonNull FrameLayout detailNewPhotoLayout,
      @NonNull TextView detailNewPrice, @NonNull TextView detailNewPriceDesc,
      @NonNull ClickableTextView detailNewsAll, @NonNull EasyRecyclerView detailNewsListRv,
      @NonNull FlowLayout detailTitleTagAreaFl) {
    this.rootView = rootView;
    this.buildContainerLayout = buildContainerLayout;
    this.detailActivityArrow = detailActivityArrow;
    this.detailActivityButton = detailActivityButton;
    this.detailActivityIcon = detailActivityIcon;
    this.detailActivityLayout = detailActivityLayout;
    this.detailActivityText = detailActivityText;
    this.detailBlockDiagramArea = detailBlockDiagramArea;
    this.detailBlockDiagramInfo = detailBlockDiagramInfo;
    this.detailBlockDiagramPhotoArea = detailBlockDiagramPhotoArea;
    this.detailBrokerAroundDesc = detailBrokerAroundDesc;
    this.detailCommentAll = detailCommentAll;
    this.detailCommentListRv = detailCommentListRv;
    this.detailCommentToWrite = detailCommentToWrite;
    this.detailHotBuildListRv = detailHotBuildListRv;
    this.detailHouseTypeAll = detailHouseTypeAll;
    this.detailHouseTypeRv = detailHouseTypeRv;
    this.detailInfoToInformation = detailInfoToInformation;
    this.detailInfoTrendContent = detailInfoTrendContent;
    this.detailInfoTrendMore = detailInfoTrendMore;
    this.detailInfoTrendTitle = detailInfoTrendTitle;
    this.detailInfoTrendUpdateTime = detailInfoTrendUpdateTime;
    this.detailMapAreaLl = detailMapAreaLl;
    this.detailMapImageIv = detailMapImageIv;
    this.detailMapToDetail = detailMapToDetail;
    this.detailNearbyRealtor = detailNearbyRealtor;
    this.detailNearbyRealtorListRv = detailNearbyRealtorListRv;
    this.detailNewAddressTv = detailNewAddressTv;
    this.detailNewCheckMap = detailNewCheckMap;
    this.detailNewHouseTypeClassification = detailNewHouseTypeClassification;
    this.detailNewOpenDate = detailNewOpenDate;
    this.detailNewPhotoLayout = detailNewPhotoLayout;
    this.detailNewPrice = detailNewPrice;
    this.detailNewPriceDesc = detailNewPriceDesc;
    this.detailNewsAll = detailNewsAll;
    this.detailNewsListRv = detailNewsListRv;
    this.detailTitleTagAreaFl = detailTitleTagAreaFl;
  }

  /**
   * Returns the root stored at construction, narrowed from the View that ViewBinding declares to
   * RelativeLayout; repeated calls return the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the inflated root gets no layout params derived from a parent and is
   * attached nowhere, so the caller must add it to a container.
   */
  @NonNull
  public static FragmentNewBuildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the call returns the
    // layout's own root rather than the parent. The parent is still passed so the root gets layout
    // params that suit it. Passing attachToParent straight through would return the parent, and
    // bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_new_build_detail, parent, false);
    // Attaching by hand after inflation keeps the returned root correct; if attachToParent is true
    // and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout holding these ids. Each lookup searches
   * the root and its descendants. The labeled block lets a null result jump straight to the error
   * path while id still holds the id that failed, so only a complete set of views reaches the
   * return.
   */
  @NonNull
  public static FragmentNewBuildDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can read the last id tried.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every id is present.
      RelativeLayout buildContainerLayout = (RelativeLayout) rootView;

      // Ids are checked in this order and the first null ends the search: if both
      // detail_activity_arrow and detail_news_list_rv were absent, only detail_activity_arrow
      // would be reported.
      id = R.id.detail_activity_arrow;
      // findViewById is generic, so the result is cast to ImageView on assignment; a view of
      // another class carrying this id raises ClassCastException here instead of the missing-id
      // error.
      ImageView detailActivityArrow = rootView.findViewById(id);
      if (detailActivityArrow == null) {
        break missingId;
      }

      id = R.id.detail_activity_button;
      ActivityReceiveButton detailActivityButton = rootView.findViewById(id);
      if (detailActivityButton == null) {
        break missingId;
      }

      id = R.id.detail_activity_icon;
      ImageView detailActivityIcon = rootView.findViewById(id);
      if (detailActivityIcon == null) {
        break missingId;
      }

      id = R.id.detail_activity_layout;
      LinearLayout detailActivityLayout = rootView.findViewById(id);
      if (detailActivityLayout == null) {
        break missingId;
      }

      id = R.id.detail_activity_text;
      TextView detailActivityText = rootView.findViewById(id);
      if (detailActivityText == null) {
        break missingId;
      }

      id = R.id.detail_block_diagram_area;
      LinearLayout detailBlockDiagramArea = rootView.findViewById(id);
      if (detailBlockDiagramArea == null) {
        break missingId;
      }

      id = R.id.detail_block_diagram_info;
      ClickableTextView detailBlockDiagramInfo = rootView.findViewById(id);
      if (detailBlockDiagramInfo == null) {
        break missingId;
      }

      id = R.id.detail_block_diagram_photo_area;
      RelativeLayout detailBlockDiagramPhotoArea = rootView.findViewById(id);
      if (detailBlockDiagramPhotoArea == null) {
        break missingId;
      }

      id = R.id.detail_broker_around_desc;
      TextView detailBrokerAroundDesc = rootView.findViewById(id);
      if (detailBrokerAroundDesc == null) {
        break missingId;
      }

      id = R.id.detail_comment_all;
      ClickableTextView detailCommentAll = rootView.findViewById(id);
      if (detailCommentAll == null) {
        break missingId;
      }

      id = R.id.detail_comment_list_rv;
      EasyRecyclerView detailCommentListRv = rootView.findViewById(id);
      if (detailCommentListRv == null) {
        break missingId;
      }

      id = R.id.detail_comment_to_write;
      LinearLayout detailCommentToWrite = rootView.findViewById(id);
      if (detailCommentToWrite == null) {
        break missingId;
      }

      id = R.id.detail_hot_build_list_rv;
      EasyRecyclerView detailHotBuildListRv = rootView.findViewById(id);
      if (detailHotBuildListRv == null) {
        break missingId;
      }

      id = R.id.detail_house_type_all;
      ClickableTextView detailHouseTypeAll = rootView.findViewById(id);
      if (detailHouseTypeAll == null) {
        break missingId;
      }

      id = R.id.detail_house_type_rv;
      EasyRecyclerView detailHouseTypeRv = rootView.findViewById(id);
      if (detailHouseTypeRv == null) {
        break missingId;
      }

      id = R.id.detail_info_to_information;
      ClickableTextView detailInfoToInformation = rootView.findViewById(id);
      if (detailInfoToInformation == null) {
        break missingId;
      }

      id = R.id.detail_info_trend_content;
      TextView detailInfoTrendContent = rootView.findViewById(id);
      if (detailInfoTrendContent == null) {
        break missingId;
      }

      id = R.id.detail_info_trend_more;
      ClickableTextView detailInfoTrendMore = rootView.findViewById(id);
      if (detailInfoTrendMore == null) {
        break missingId;
      }

      id = R.id.detail_info_trend_title;
      TextView detailInfoTrendTitle = rootView.findViewById(id);
      if (detailInfoTrendTitle == null) {
        break missingId;
      }

      id = R.id.detail_info_trend_update_time;
      TextView detailInfoTrendUpdateTime = rootView.findViewById(id);
      if (detailInfoTrendUpdateTime == null) {
        break missingId;
      }

      id = R.id.detail_map_area_ll;
      LinearLayout detailMapAreaLl = rootView.findViewById(id);
      if (detailMapAreaLl == null) {
        break missingId;
      }

      id = R.id.detail_map_image_iv;
      ImageView detailMapImageIv = rootView.findViewById(id);
      if (detailMapImageIv == null) {
        break missingId;
      }

      id = R.id.detail_map_to_detail;
      ClickableTextView detailMapToDetail = rootView.findViewById(id);
      if (detailMapToDetail == null) {
        break missingId;
      }

      id = R.id.detail_nearby_realtor;
      LinearLayout detailNearbyRealtor = rootView.findViewById(id);
      if (detailNearbyRealtor == null) {
        break missingId;
      }

      id = R.id.detail_nearby_realtor_list_rv;
      EasyRecyclerView detailNearbyRealtorListRv = rootView.findViewById(id);
      if (detailNearbyRealtorListRv == null) {
        break missingId;
      }

      id = R.id.detail_new_address_tv;
      TextView detailNewAddressTv = rootView.findViewById(id);
      if (detailNewAddressTv == null) {
        break missingId;
      }

      id = R.id.detail_new_check_map;
      ClickableTextView detailNewCheckMap = rootView.findViewById(id);
      if (detailNewCheckMap == null) {
        break missingId;
      }

      id = R.id.detail_new_house_type_classification;
      LinearLayout detailNewHouseTypeClassification = rootView.findViewById(id);
      if (detailNewHouseTypeClassification == null) {
        break missingId;
      }

      id = R.id.detail_new_open_date;
      TextView detailNewOpenDate = rootView.findViewById(id);
      if (detailNewOpenDate == null) {
        break missingId;
      }

      id = R.id.detail_new_photo_layout;
      FrameLayout detailNewPhotoLayout = rootView.findViewById(id);
      if (detailNewPhotoLayout == null) {
        break missingId;
      }

      id = R.id.detail_new_price;
      TextView detailNewPrice = rootView.findViewById(id);
      if (detailNewPrice == null) {
        break missingId;
      }

      id = R.id.detail_new_price_desc;
      TextView detailNewPriceDesc = rootView.findViewById(id);
      if (detailNewPriceDesc == null) {
        break missingId;
      }

      id = R.id.detail_news_all;
      ClickableTextView detailNewsAll = rootView.findViewById(id);
      if (detailNewsAll == null) {
        break missingId;
      }

      id = R.id.detail_news_list_rv;
      EasyRecyclerView detailNewsListRv = rootView.findViewById(id);
      if (detailNewsListRv == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 35 ids resolved to views.
      id = R.id.detail_title_tag_area_fl;
      FlowLayout detailTitleTagAreaFl = rootView.findViewById(id);
      if (detailTitleTagAreaFl == null) {
        break missingId;
      }

      // The root is cast again and passed alongside buildContainerLayout, which is the same
      // object, so both fields refer to one view.
      return new FragmentNewBuildDetailBinding((RelativeLayout) rootView, buildContainerLayout,
          detailActivityArrow, detailActivityButton, detailActivityIcon, detailActivityLayout,
          detailActivityText, detailBlockDiagramArea, detailBlockDiagramInfo,
          detailBlockDiagramPhotoArea, detailBrokerAroundDesc, detailCommentAll, detailCommentListRv,
          detailCommentToWrite, detailHotBuildListRv, detailHouseTypeAll, detailHouseTypeRv,
          detailInfoToInformation, detailInfoTrendContent, detailInfoTrendMore,
          detailInfoTrendTitle, detailInfoTrendUpdateTime, detailMapAreaLl, detailMapImageIv,
          detailMapToDetail, detailNearbyRealtor, detailNearbyRealtorListRv, detailNewAddressTv,
          detailNewCheckMap, detailNewHouseTypeClassification, detailNewOpenDate, detailNewPhotoLayout,
          detailNewPrice, detailNewPriceDesc, detailNewsAll, detailNewsListRv, detailTitleTagAreaFl);
    }
    // Reached only through a break, with id set to the first id whose lookup returned null;
    // getResourceName turns it into a full resource name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance; the
    // message names the id that has no matching view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
