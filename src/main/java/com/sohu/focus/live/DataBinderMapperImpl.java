/*
 * Maps this module's data-bound Android layouts to their binding classes by implementing the
 * androidx DataBinderMapper contract. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a small local index from 1 to 47. getDataBinder
 * then switches on that index, checks the root view's tag against the tag expected for that
 * layout, and constructs the matching BindingImpl from the given component and view. getLayoutId
 * goes the other way, from a tag string back to the resource id, through LayoutTagHolder, and
 * convertBrIdToString turns a BR field index into its name through BrIdHolder. All tables are
 * static, filled once in static initializers and only read afterwards.
 */
package com.sohu.focus.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.databinding.ActivityBuildDetailPhotoLayoutBindingImpl;
import com.sohu.focus.live.databinding.ActivityFocusBuildDetailBindingImpl;
import com.sohu.focus.live.databinding.ActivityMeProfileBindingImpl;
import com.sohu.focus.live.databinding.ActivityMeSettingBindingImpl;
import com.sohu.focus.live.databinding.ActivityMeSettingPermissionBindingImpl;
import com.sohu.focus.live.databinding.ActivityPhotoLayoutBindingImpl;
import com.sohu.focus.live.databinding.ActivitySysMsgListBindingImpl;
import com.sohu.focus.live.databinding.ContentBuildingFilterBedroomBindingImpl;
import com.sohu.focus.live.databinding.ContentBuildingFilterMoreBindingImpl;
import com.sohu.focus.live.databinding.ContentBuildingFilterSortBindingImpl;
import com.sohu.focus.live.databinding.ContentBuildingFilterThreeListBindingImpl;
import com.sohu.focus.live.databinding.DialogAccountInfoBindingImpl;
import com.sohu.focus.live.databinding.DialogPusherToolboxBindingImpl;
import com.sohu.focus.live.databinding.DialogPusherToolboxBindingLandImpl;
import com.sohu.focus.live.databinding.DialogWebviewCaptchaBindingImpl;
import com.sohu.focus.live.databinding.DialogWelfareLayoutBindingImpl;
import com.sohu.focus.live.databinding.FragmentBindingMobileLayoutBindingImpl;
import com.sohu.focus.live.databinding.FragmentBuildAgentsLayoutBindingImpl;
import com.sohu.focus.live.databinding.FragmentBuildInfoLayoutBindingImpl;
import com.sohu.focus.live.databinding.FragmentFocusBuildDetailBindingImpl;
import com.sohu.focus.live.databinding.FragmentFocusHomePageBindingImpl;
import com.sohu.focus.live.databinding.FragmentHomeInformationLayoutBindingImpl;
import com.sohu.focus.live.databinding.FragmentHomeLiveLayoutBindingImpl;
import com.sohu.focus.live.databinding.FragmentHomeNewHouseLayoutBindingImpl;
import com.sohu.focus.live.databinding.FragmentHouseCommentListItemBindingImpl;
import com.sohu.focus.live.databinding.FragmentInputCaptchaBindingImpl;
import com.sohu.focus.live.databinding.FragmentLoginWithMobileBindingImpl;
import com.sohu.focus.live.databinding.FragmentLoginWithPasswordBindingImpl;
import com.sohu.focus.live.databinding.FragmentMeBindingImpl;
import com.sohu.focus.live.databinding.FragmentPusherBindingImpl;
import com.sohu.focus.live.databinding.FragmentPusherBindingLandImpl;
import com.sohu.focus.live.databinding.FragmentRetrievePwdFirstLayoutBindingImpl;
import com.sohu.focus.live.databinding.FragmentRetrievePwdSecondLayoutBindingImpl;
import com.sohu.focus.live.databinding.HeaderHomeBigAd1BindingImpl;
import com.sohu.focus.live.databinding.ItemBuildDetailAgentBindingImpl;
import com.sohu.focus.live.databinding.ItemBuildDetailCommentsBindingImpl;
import com.sohu.focus.live.databinding.ItemBuildDetailDynamicBindingImpl;
import com.sohu.focus.live.databinding.ItemBuildDetailLayoutsBindingImpl;
import com.sohu.focus.live.databinding.ItemBuildDetailLivesBindingImpl;
import com.sohu.focus.live.databinding.ItemBuildDetailWelfareLayoutBindingImpl;
import com.sohu.focus.live.databinding.ItemBuildInfomationLayoutBindingImpl;
import com.sohu.focus.live.databinding.ItemHomeInfomationLayoutBindingImpl;
import com.sohu.focus.live.databinding.ItemHomeLiveLayoutBindingImpl;
import com.sohu.focus.live.databinding.ItemHomeMainLayoutBindingImpl;
import com.sohu.focus.live.databinding.LayoutDisclaimerBindingImpl;
import com.sohu.focus.live.databinding.LayoutHeadlineHeaderBindingImpl;
import com.sohu.focus.live.databinding.LayoutRecommendBannerBindingImpl;
import com.sohu.focus.live.databinding.LayoutRecommendEntranceBindingImpl;
import com.sohu.focus.live.databinding.ViewChatInputBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance behaves the same and each method reads only the
 * static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 47 without gaps, one per layout. 0 is never used because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads any result above 0 as
   * a known layout. Adding a layout needs a new constant here, an entry in
   * INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch and a tag in LayoutTagHolder.
   */
  private static final int LAYOUT_ACTIVITYBUILDDETAILPHOTOLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYFOCUSBUILDDETAIL = 2;

  private static final int LAYOUT_ACTIVITYMEPROFILE = 3;

  private static final int LAYOUT_ACTIVITYMESETTING = 4;

  private static final int LAYOUT_ACTIVITYMESETTINGPERMISSION = 5;

  private static final int LAYOUT_ACTIVITYPHOTOLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYSYSMSGLIST = 7;

  private static final int LAYOUT_CONTENTBUILDINGFILTERBEDROOM = 8;

  private static final int LAYOUT_CONTENTBUILDINGFILTERMORE = 9;

  private static final int LAYOUT_CONTENTBUILDINGFILTERSORT = 10;

  private static final int LAYOUT_CONTENTBUILDINGFILTERTHREELIST = 11;

  private static final int LAYOUT_DIALOGACCOUNTINFO = 12;

  /**
   * dialog_pusher_toolbox has a portrait and a landscape variant, yet both share this one index.
   * The tag on the inflated view decides which binding class gets built.
   */
  private static final int LAYOUT_DIALOGPUSHERTOOLBOX = 13;

  private static final int LAYOUT_DIALOGWEBVIEWCAPTCHA = 14;

  private static final int LAYOUT_DIALOGWELFARELAYOUT = 15;

  /**
   * Indices 16 through 31 cover the fragment_ layouts in name order, continuing the alphabetical
   * numbering that started with the activity_ layouts.
   */
  private static final int LAYOUT_FRAGMENTBINDINGMOBILELAYOUT = 16;

  private static final int LAYOUT_FRAGMENTBUILDAGENTSLAYOUT = 17;

  private static final int LAYOUT_FRAGMENTBUILDINFOLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTFOCUSBUILDDETAIL = 19;

  private static final int LAYOUT_FRAGMENTFOCUSHOMEPAGE = 20;

  private static final int LAYOUT_FRAGMENTHOMEINFORMATIONLAYOUT = 21;

  private static final int LAYOUT_FRAGMENTHOMELIVELAYOUT = 22;

  private static final int LAYOUT_FRAGMENTHOMENEWHOUSELAYOUT = 23;

  private static final int LAYOUT_FRAGMENTHOUSECOMMENTLISTITEM = 24;

  private static final int LAYOUT_FRAGMENTINPUTCAPTCHA = 25;

  private static final int LAYOUT_FRAGMENTLOGINWITHMOBILE = 26;

  private static final int LAYOUT_FRAGMENTLOGINWITHPASSWORD = 27;

  private static final int LAYOUT_FRAGMENTME = 28;

  /**
   * Like the pusher toolbox dialog, fragment_pusher has one index but two accepted tags, one
   * portrait and one layout-land.
   */
  private static final int LAYOUT_FRAGMENTPUSHER = 29;

  private static final int LAYOUT_FRAGMENTRETRIEVEPWDFIRSTLAYOUT = 30;

  private static final int LAYOUT_FRAGMENTRETRIEVEPWDSECONDLAYOUT = 31;

  private static final int LAYOUT_HEADERHOMEBIGAD1 = 32;

  /**
   * Indices 33 through 42 cover the item_ layouts. Rows and headers are dispatched exactly like
   * activities and fragments.
   */
  private static final int LAYOUT_ITEMBUILDDETAILAGENT = 33;

  private static final int LAYOUT_ITEMBUILDDETAILCOMMENTS = 34;

  private static final int LAYOUT_ITEMBUILDDETAILDYNAMIC = 35;

  private static final int LAYOUT_ITEMBUILDDETAILLAYOUTS = 36;

  private static final int LAYOUT_ITEMBUILDDETAILLIVES = 37;

  private static final int LAYOUT_ITEMBUILDDETAILWELFARELAYOUT = 38;

  private static final int LAYOUT_ITEMBUILDINFOMATIONLAYOUT = 39;

  private static final int LAYOUT_ITEMHOMEINFOMATIONLAYOUT = 40;

  private static final int LAYOUT_ITEMHOMELIVELAYOUT = 41;

  private static final int LAYOUT_ITEMHOMEMAINLAYOUT = 42;

  private static final int LAYOUT_LAYOUTDISCLAIMER = 43;

  private static final int LAYOUT_LAYOUTHEADLINEHEADER = 44;

  private static final int LAYOUT_LAYOUTRECOMMENDBANNER = 45;

  private static final int LAYOUT_LAYOUTRECOMMENDENTRANCE = 46;

  /**
   * The highest index, 47, equals both the number of layouts and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_VIEWCHATINPUTBAR = 47;

  /**
   * Keys are R.layout resource ids and values are the local indices above. getDataBinder switches
   * on the looked-up index, not on the resource id itself. The capacity of 47 matches the number
   * of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Runs once when the class is initialized, before any method can use the table. Each layout
    // appears exactly once. If a layout were left out here, getDataBinder would return null for it
    // even if the switch had a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_build_detail_photo_layout, LAYOUT_ACTIVITYBUILDDETAILPHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus_build_detail, LAYOUT_ACTIVITYFOCUSBUILDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_profile, LAYOUT_ACTIVITYMEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_setting, LAYOUT_ACTIVITYMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me_setting_permission, LAYOUT_ACTIVITYMESETTINGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_layout, LAYOUT_ACTIVITYPHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sys_msg_list, LAYOUT_ACTIVITYSYSMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_building_filter_bedroom, LAYOUT_CONTENTBUILDINGFILTERBEDROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_building_filter_more, LAYOUT_CONTENTBUILDINGFILTERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_building_filter_sort, LAYOUT_CONTENTBUILDINGFILTERSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_building_filter_three_list, LAYOUT_CONTENTBUILDINGFILTERTHREELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_account_info, LAYOUT_DIALOGACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pusher_toolbox, LAYOUT_DIALOGPUSHERTOOLBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_webview_captcha, LAYOUT_DIALOGWEBVIEWCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welfare_layout, LAYOUT_DIALOGWELFARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_mobile_layout, LAYOUT_FRAGMENTBINDINGMOBILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_build_agents_layout, LAYOUT_FRAGMENTBUILDAGENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_build_info_layout, LAYOUT_FRAGMENTBUILDINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focus_build_detail, LAYOUT_FRAGMENTFOCUSBUILDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_focus_home_page, LAYOUT_FRAGMENTFOCUSHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_information_layout, LAYOUT_FRAGMENTHOMEINFORMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_live_layout, LAYOUT_FRAGMENTHOMELIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new_house_layout, LAYOUT_FRAGMENTHOMENEWHOUSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_house_comment_list_item, LAYOUT_FRAGMENTHOUSECOMMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_captcha, LAYOUT_FRAGMENTINPUTCAPTCHA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with_mobile, LAYOUT_FRAGMENTLOGINWITHMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_with_password, LAYOUT_FRAGMENTLOGINWITHPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pusher, LAYOUT_FRAGMENTPUSHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrieve_pwd_first_layout, LAYOUT_FRAGMENTRETRIEVEPWDFIRSTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrieve_pwd_second_layout, LAYOUT_FRAGMENTRETRIEVEPWDSECONDLAYOUT);
    // header_home_big_ad_1 gets index 32. The trailing 1 is part of the layout name, not a variant
    // number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_home_big_ad_1, LAYOUT_HEADERHOMEBIGAD1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_build_detail_agent, LAYOUT_ITEMBUILDDETAILAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_build_detail_comments, LAYOUT_ITEMBUILDDETAILCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_build_detail_dynamic, LAYOUT_ITEMBUILDDETAILDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_build_detail_layouts, LAYOUT_ITEMBUILDDETAILLAYOUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_build_detail_lives, LAYOUT_ITEMBUILDDETAILLIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_build_detail_welfare_layout, LAYOUT_ITEMBUILDDETAILWELFARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_build_infomation_layout, LAYOUT_ITEMBUILDINFOMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_infomation_layout, LAYOUT_ITEMHOMEINFOMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_live_layout, LAYOUT_ITEMHOMELIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_layout, LAYOUT_ITEMHOMEMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_disclaimer, LAYOUT_LAYOUTDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_headline_header, LAYOUT_LAYOUTHEADLINEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_banner, LAYOUT_LAYOUTRECOMMENDBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recommend_entrance, LAYOUT_LAYOUTRECOMMENDENTRANCE);
    // This is the last entry. The landscape variants need no entries of their own, because a
    // layout-land resource shares the R.layout id of its portrait counterpart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_input_bar, LAYOUT_VIEWCHATINPUTBAR);
  }

  /**
   * Builds the binding for a single inflated root view and creates a new BindingImpl on each
   * successful call. It returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, and throws
   * RuntimeException when the view has no tag. It throws IllegalArgumentException when the tag
   * does not match any tag accepted for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here. That skips the whole block and falls through to the final
    // return of null, with no tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The accepted form is the resource folder, a slash, the
      // layout name and the suffix _0, for example layout/fragment_me_0.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch. This message separates an untagged view from
      // one whose tag is merely wrong, which would otherwise reach the per-case
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns or throws, so no case falls through to the next. For example,
      // layoutId R.layout.fragment_me gives index 28 and selects case LAYOUT_FRAGMENTME. With tag
      // layout/fragment_me_0 that case returns a FragmentMeBindingImpl. With tag
      // layout-land/fragment_me_0 it throws, because fragment_me accepts no landscape tag.
      switch(localizedLayoutId) {
        // Cases follow the numbering of the constants, 1 to 47. The order has no effect on
        // dispatch, but it keeps each case beside its neighbours in the tables.
        case  LAYOUT_ACTIVITYBUILDDETAILPHOTOLAYOUT: {
          // The literal stands on the left of equals, so a tag that is not a String is compared
          // without a cast and simply fails the match.
          if("layout/activity_build_detail_photo_layout_0".equals(tag)) {
            return new ActivityBuildDetailPhotoLayoutBindingImpl(component, view);
          }
          // The message carries the received tag, so the offending value shows up in the exception
          // itself.
          throw new IllegalArgumentException("The tag for activity_build_detail_photo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOCUSBUILDDETAIL: {
          if("layout/activity_focus_build_detail_0".equals(tag)) {
            return new ActivityFocusBuildDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus_build_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEPROFILE: {
          if("layout/activity_me_profile_0".equals(tag)) {
            return new ActivityMeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESETTING: {
          if("layout/activity_me_setting_0".equals(tag)) {
            return new ActivityMeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESETTINGPERMISSION: {
          if("layout/activity_me_setting_permission_0".equals(tag)) {
            return new ActivityMeSettingPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me_setting_permission is invalid. Received: " + tag);
        }
        // Index 6. Like most layouts here, it accepts exactly one tag, from the default layout
        // folder.
        case  LAYOUT_ACTIVITYPHOTOLAYOUT: {
          if("layout/activity_photo_layout_0".equals(tag)) {
            return new ActivityPhotoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSMSGLIST: {
          if("layout/activity_sys_msg_list_0".equals(tag)) {
            return new ActivitySysMsgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sys_msg_list is invalid. Received: " + tag);
        }
        // The four content_building_filter layouts, indices 8 to 11, follow the same single-tag
        // pattern.
        case  LAYOUT_CONTENTBUILDINGFILTERBEDROOM: {
          if("layout/content_building_filter_bedroom_0".equals(tag)) {
            return new ContentBuildingFilterBedroomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_building_filter_bedroom is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBUILDINGFILTERMORE: {
          if("layout/content_building_filter_more_0".equals(tag)) {
            return new ContentBuildingFilterMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_building_filter_more is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBUILDINGFILTERSORT: {
          if("layout/content_building_filter_sort_0".equals(tag)) {
            return new ContentBuildingFilterSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_building_filter_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBUILDINGFILTERTHREELIST: {
          if("layout/content_building_filter_three_list_0".equals(tag)) {
            return new ContentBuildingFilterThreeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_building_filter_three_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACCOUNTINFO: {
          if("layout/dialog_account_info_0".equals(tag)) {
            return new DialogAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_account_info is invalid. Received: " + tag);
        }
        // Accepts two tags. layout-land/dialog_pusher_toolbox_0 yields
        // DialogPusherToolboxBindingLandImpl, and layout/dialog_pusher_toolbox_0 yields
        // DialogPusherToolboxBindingImpl. The two strings differ, so at most one check can match
        // and the order of the checks does not change the result.
        case  LAYOUT_DIALOGPUSHERTOOLBOX: {
          if("layout-land/dialog_pusher_toolbox_0".equals(tag)) {
            return new DialogPusherToolboxBindingLandImpl(component, view);
          }
          if("layout/dialog_pusher_toolbox_0".equals(tag)) {
            return new DialogPusherToolboxBindingImpl(component, view);
          }
          // Reached for any tag other than the two pusher toolbox variants above.
          throw new IllegalArgumentException("The tag for dialog_pusher_toolbox is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWEBVIEWCAPTCHA: {
          if("layout/dialog_webview_captcha_0".equals(tag)) {
            return new DialogWebviewCaptchaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_webview_captcha is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELFARELAYOUT: {
          if("layout/dialog_welfare_layout_0".equals(tag)) {
            return new DialogWelfareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welfare_layout is invalid. Received: " + tag);
        }
        // From here through index 31 the fragment_ layouts each check one portrait tag.
        case  LAYOUT_FRAGMENTBINDINGMOBILELAYOUT: {
          if("layout/fragment_binding_mobile_layout_0".equals(tag)) {
            return new FragmentBindingMobileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_binding_mobile_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUILDAGENTSLAYOUT: {
          if("layout/fragment_build_agents_layout_0".equals(tag)) {
            return new FragmentBuildAgentsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_build_agents_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUILDINFOLAYOUT: {
          if("layout/fragment_build_info_layout_0".equals(tag)) {
            return new FragmentBuildInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_build_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOCUSBUILDDETAIL: {
          if("layout/fragment_focus_build_detail_0".equals(tag)) {
            return new FragmentFocusBuildDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_focus_build_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOCUSHOMEPAGE: {
          if("layout/fragment_focus_home_page_0".equals(tag)) {
            return new FragmentFocusHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_focus_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEINFORMATIONLAYOUT: {
          if("layout/fragment_home_information_layout_0".equals(tag)) {
            return new FragmentHomeInformationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_information_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMELIVELAYOUT: {
          if("layout/fragment_home_live_layout_0".equals(tag)) {
            return new FragmentHomeLiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_live_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMENEWHOUSELAYOUT: {
          if("layout/fragment_home_new_house_layout_0".equals(tag)) {
            return new FragmentHomeNewHouseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_new_house_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOUSECOMMENTLISTITEM: {
          if("layout/fragment_house_comment_list_item_0".equals(tag)) {
            return new FragmentHouseCommentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_house_comment_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTCAPTCHA: {
          if("layout/fragment_input_captcha_0".equals(tag)) {
            return new FragmentInputCaptchaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_captcha is invalid. Received: " + tag);
        }
        // Index 26. Only the portrait tag is accepted, so a view tagged from a layout-land folder
        // would throw here.
        case  LAYOUT_FRAGMENTLOGINWITHMOBILE: {
          if("layout/fragment_login_with_mobile_0".equals(tag)) {
            return new FragmentLoginWithMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_with_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINWITHPASSWORD: {
          if("layout/fragment_login_with_password_0".equals(tag)) {
            return new FragmentLoginWithPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_with_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        // Same two-variant dispatch as the pusher toolbox. The layout-land tag builds
        // FragmentPusherBindingLandImpl, and the plain layout tag builds
        // FragmentPusherBindingImpl.
        case  LAYOUT_FRAGMENTPUSHER: {
          if("layout-land/fragment_pusher_0".equals(tag)) {
            return new FragmentPusherBindingLandImpl(component, view);
          }
          if("layout/fragment_pusher_0".equals(tag)) {
            return new FragmentPusherBindingImpl(component, view);
          }
          // Thrown for any tag other than the two fragment_pusher variants.
          throw new IllegalArgumentException("The tag for fragment_pusher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETRIEVEPWDFIRSTLAYOUT: {
          if("layout/fragment_retrieve_pwd_first_layout_0".equals(tag)) {
            return new FragmentRetrievePwdFirstLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retrieve_pwd_first_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETRIEVEPWDSECONDLAYOUT: {
          if("layout/fragment_retrieve_pwd_second_layout_0".equals(tag)) {
            return new FragmentRetrievePwdSecondLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retrieve_pwd_second_layout is invalid. Received: " + tag);
        }
        // The layout name already ends in _1, so its tag ends in _1_0. Only the final _0 is the
        // suffix that every tag in this switch shares.
        case  LAYOUT_HEADERHOMEBIGAD1: {
          if("layout/header_home_big_ad_1_0".equals(tag)) {
            return new HeaderHomeBigAd1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_home_big_ad_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUILDDETAILAGENT: {
          if("layout/item_build_detail_agent_0".equals(tag)) {
            return new ItemBuildDetailAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_build_detail_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUILDDETAILCOMMENTS: {
          if("layout/item_build_detail_comments_0".equals(tag)) {
            return new ItemBuildDetailCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_build_detail_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUILDDETAILDYNAMIC: {
          if("layout/item_build_detail_dynamic_0".equals(tag)) {
            return new ItemBuildDetailDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_build_detail_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUILDDETAILLAYOUTS: {
          if("layout/item_build_detail_layouts_0".equals(tag)) {
            return new ItemBuildDetailLayoutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_build_detail_layouts is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUILDDETAILLIVES: {
          if("layout/item_build_detail_lives_0".equals(tag)) {
            return new ItemBuildDetailLivesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_build_detail_lives is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUILDDETAILWELFARELAYOUT: {
          if("layout/item_build_detail_welfare_layout_0".equals(tag)) {
            return new ItemBuildDetailWelfareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_build_detail_welfare_layout is invalid. Received: " + tag);
        }
        // The comparison is exact and case-sensitive, so the tag must match the resource name
        // character for character.
        case  LAYOUT_ITEMBUILDINFOMATIONLAYOUT: {
          if("layout/item_build_infomation_layout_0".equals(tag)) {
            return new ItemBuildInfomationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_build_infomation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEINFOMATIONLAYOUT: {
          if("layout/item_home_infomation_layout_0".equals(tag)) {
            return new ItemHomeInfomationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_infomation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELIVELAYOUT: {
          if("layout/item_home_live_layout_0".equals(tag)) {
            return new ItemHomeLiveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_live_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMAINLAYOUT: {
          if("layout/item_home_main_layout_0".equals(tag)) {
            return new ItemHomeMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_main_layout is invalid. Received: " + tag);
        }
        // Indices 43 to 46 cover the layout_ layouts, which are dispatched the same way as the
        // others.
        case  LAYOUT_LAYOUTDISCLAIMER: {
          if("layout/layout_disclaimer_0".equals(tag)) {
            return new LayoutDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADLINEHEADER: {
          if("layout/layout_headline_header_0".equals(tag)) {
            return new LayoutHeadlineHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_headline_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDBANNER: {
          if("layout/layout_recommend_banner_0".equals(tag)) {
            return new LayoutRecommendBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECOMMENDENTRANCE: {
          if("layout/layout_recommend_entrance_0".equals(tag)) {
            return new LayoutRecommendEntranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommend_entrance is invalid. Received: " + tag);
        }
        // This is the last case. An index with no case would leave the switch and return null, but
        // each index from 1 to 47 has one.
        case  LAYOUT_VIEWCHATINPUTBAR: {
          if("layout/view_chat_input_bar_0".equals(tag)) {
            return new ViewChatInputBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_input_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown to this mapper. A null result tells the caller that
    // this mapper has no binding for the layout.
    return null;
  }

  /**
   * Variant for layouts inflated as several root views. Null or empty input returns null, and so
   * does an unknown layoutId. A known layoutId whose first view is untagged throws
   * RuntimeException. A known layoutId whose first view is tagged also returns null, because this
   * method has no switch that builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag to its R.layout id. It returns 0 when the tag is null or unknown.
   * For example, layout-land/fragment_pusher_0 and layout/fragment_pusher_0 both return
   * R.layout.fragment_pusher.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag never touches LayoutTagHolder, so it does not trigger that
    // class's static initializer.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutTagHolder here is what loads that class and fills its table.
    Integer tmpVal = LayoutTagHolder.layoutIdByTag.get(tag);
    // A miss returns a null Integer, and unboxing null would throw NullPointerException. The
    // explicit test turns a miss into 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the BR field name for localId. For example, 6 gives vm and 0 gives _all. Any id
   * outside 0 to 6 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdHolder.brNameById.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that the data binding runtime consults alongside this one. Here that
   * is only the base-adapters mapper, so layouts and BR ids from that library resolve without
   * entries in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below. A fresh list and a fresh mapper
    // instance are built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR id-to-name table in its own nested class. The table is then built the first time
   * convertBrIdToString touches it, not when the outer class loads.
   */
  private static class BrIdHolder {
    /**
     * The capacity of 7 matches the seven ids, 0 through 6.
     */
    static final SparseArray<String> brNameById = new SparseArray<String>(7);

    static {
      // Id 0 is named _all. The names for ids 1 to 6 follow in ascending id order and happen to be
      // alphabetical.
      brNameById.put(0, "_all");
      brNameById.put(1, "ac");
      brNameById.put(2, "fg");
      brNameById.put(3, "fragment");
      brNameById.put(4, "self");
      brNameById.put(5, "state");
      brNameById.put(6, "vm");
    }
  }

  /**
   * Tag-to-layout-id table, loaded on the first getLayoutId call with a non-null tag. It holds 49
   * entries for 47 layouts, because dialog_pusher_toolbox and fragment_pusher each have both a
   * portrait tag and a layout-land tag pointing at the same resource id.
   */
  private static class LayoutTagHolder {
    /**
     * The capacity of 49 equals the number of entries put in the static block below.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(49);

    static {
      // Each tag here must equal a literal that getDataBinder accepts for the same layout. A tag
      // added in only one of the two places would make getLayoutId and getDataBinder disagree
      // about which views belong to a layout.
      layoutIdByTag.put("layout/activity_build_detail_photo_layout_0", R.layout.activity_build_detail_photo_layout);
      layoutIdByTag.put("layout/activity_focus_build_detail_0", R.layout.activity_focus_build_detail);
      layoutIdByTag.put("layout/activity_me_profile_0", R.layout.activity_me_profile);
      layoutIdByTag.put("layout/activity_me_setting_0", R.layout.activity_me_setting);
      layoutIdByTag.put("layout/activity_me_setting_permission_0", R.layout.activity_me_setting_permission);
      layoutIdByTag.put("layout/activity_photo_layout_0", R.layout.activity_photo_layout);
      layoutIdByTag.put("layout/activity_sys_msg_list_0", R.layout.activity_sys_msg_list);
      layoutIdByTag.put("layout/content_building_filter_bedroom_0", R.layout.content_building_filter_bedroom);
      layoutIdByTag.put("layout/content_building_filter_more_0", R.layout.content_building_filter_more);
      layoutIdByTag.put("layout/content_building_filter_sort_0", R.layout.content_building_filter_sort);
      layoutIdByTag.put("layout/content_building_filter_three_list_0", R.layout.content_building_filter_three_list);
      layoutIdByTag.put("layout/dialog_account_info_0", R.layout.dialog_account_info);
      // Both pusher toolbox tags map to one id, so the result of getLayoutId cannot tell which
      // variant the tag named. Only getDataBinder separates them, by choosing the Land or the
      // portrait class.
      layoutIdByTag.put("layout-land/dialog_pusher_toolbox_0", R.layout.dialog_pusher_toolbox);
      layoutIdByTag.put("layout/dialog_pusher_toolbox_0", R.layout.dialog_pusher_toolbox);
      layoutIdByTag.put("layout/dialog_webview_captcha_0", R.layout.dialog_webview_captcha);
      layoutIdByTag.put("layout/dialog_welfare_layout_0", R.layout.dialog_welfare_layout);
      layoutIdByTag.put("layout/fragment_binding_mobile_layout_0", R.layout.fragment_binding_mobile_layout);
      layoutIdByTag.put("layout/fragment_build_agents_layout_0", R.layout.fragment_build_agents_layout);
      layoutIdByTag.put("layout/fragment_build_info_layout_0", R.layout.fragment_build_info_layout);
      layoutIdByTag.put("layout/fragment_focus_build_detail_0", R.layout.fragment_focus_build_detail);
      layoutIdByTag.put("layout/fragment_focus_home_page_0", R.layout.fragment_focus_home_page);
      layoutIdByTag.put("layout/fragment_home_information_layout_0", R.layout.fragment_home_information_layout);
      layoutIdByTag.put("layout/fragment_home_live_layout_0", R.layout.fragment_home_live_layout);
      layoutIdByTag.put("layout/fragment_home_new_house_layout_0", R.layout.fragment_home_new_house_layout);
      layoutIdByTag.put("layout/fragment_house_comment_list_item_0", R.layout.fragment_house_comment_list_item);
      layoutIdByTag.put("layout/fragment_input_captcha_0", R.layout.fragment_input_captcha);
      layoutIdByTag.put("layout/fragment_login_with_mobile_0", R.layout.fragment_login_with_mobile);
      layoutIdByTag.put("layout/fragment_login_with_password_0", R.layout.fragment_login_with_password);
      layoutIdByTag.put("layout/fragment_me_0", R.layout.fragment_me);
      // As with the toolbox dialog, both fragment_pusher tags collapse to
      // R.layout.fragment_pusher.
      layoutIdByTag.put("layout-land/fragment_pusher_0", R.layout.fragment_pusher);
      layoutIdByTag.put("layout/fragment_pusher_0", R.layout.fragment_pusher);
      layoutIdByTag.put("layout/fragment_retrieve_pwd_first_layout_0", R.layout.fragment_retrieve_pwd_first_layout);
      layoutIdByTag.put("layout/fragment_retrieve_pwd_second_layout_0", R.layout.fragment_retrieve_pwd_second_layout);
      layoutIdByTag.put("layout/header_home_big_ad_1_0", R.layout.header_home_big_ad_1);
      layoutIdByTag.put("layout/item_build_detail_agent_0", R.layout.item_build_detail_agent);
      layoutIdByTag.put("layout/item_build_detail_comments_0", R.layout.item_build_detail_comments);
      layoutIdByTag.put("layout/item_build_detail_dynamic_0", R.layout.item_build_detail_dynamic);
      layoutIdByTag.put("layout/item_build_detail_layouts_0", R.layout.item_build_detail_layouts);
      layoutIdByTag.put("layout/item_build_detail_lives_0", R.layout.item_build_detail_lives);
      layoutIdByTag.put("layout/item_build_detail_welfare_layout_0", R.layout.item_build_detail_welfare_layout);
      layoutIdByTag.put("layout/item_build_infomation_layout_0", R.layout.item_build_infomation_layout);
      layoutIdByTag.put("layout/item_home_infomation_layout_0", R.layout.item_home_infomation_layout);
      layoutIdByTag.put("layout/item_home_live_layout_0", R.layout.item_home_live_layout);
      layoutIdByTag.put("layout/item_home_main_layout_0", R.layout.item_home_main_layout);
      layoutIdByTag.put("layout/layout_disclaimer_0", R.layout.layout_disclaimer);
      layoutIdByTag.put("layout/layout_headline_header_0", R.layout.layout_headline_header);
      layoutIdByTag.put("layout/layout_recommend_banner_0", R.layout.layout_recommend_banner);
      layoutIdByTag.put("layout/layout_recommend_entrance_0", R.layout.layout_recommend_entrance);
      // This is the last entry. Every tag ends in _0, so a tag with any other suffix is unknown
      // and makes getLayoutId return 0.
      layoutIdByTag.put("layout/view_chat_input_bar_0", R.layout.view_chat_input_bar);
    }
  }
}
