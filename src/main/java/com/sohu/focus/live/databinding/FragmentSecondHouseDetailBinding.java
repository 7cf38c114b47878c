/*
 * Turns an inflated fragment_second_house_detail layout into a set of typed, final view
 * references, so callers reach each child without their own findViewById calls. Both inflate
 * overloads feed into bind, which looks up every required id under the root in a fixed order and
 * passes the results to the private constructor. A missing id stops binding with a
 * NullPointerException that names the resource, so a returned instance has a non-null reference in
 * every field. The root must be a CoordinatorLayout. All fields are assigned once and never
 * change, so the binding stays tied to the one view tree it was built from.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.linechart.LineChart;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements the ViewBinding contract, whose getRoot gives the top view of the tree. Every public
 * field below points into that same tree, so keeping the binding alive also keeps the whole
 * inflated hierarchy reachable.
 */
public final class FragmentSecondHouseDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as CoordinatorLayout rather than
   * plain View. Its value comes from the cast at the end of bind, not from a lookup by id.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up from R.id.back, the first id bind checks. Like every field here it is public final,
   * so callers may configure the view but cannot swap the reference.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView mark;

  /**
   * Paired with secondDetailArrowUp below. The binding sets no visibility, image or listener on
   * either ImageView, so all state on them is left to the caller.
   */
  @NonNull
  public final ImageView secondDetailArrowDown;

  @NonNull
  public final ImageView secondDetailArrowUp;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the view at second_detail_avatar
   * must be that class or a subclass. Otherwise the assignment in bind throws a ClassCastException
   * instead of reaching the missing-view message.
   */
  @NonNull
  public final CircleImageView secondDetailAvatar;

  /**
   * Most fields are TextViews like this one. The binding sets no text, so any text shown comes
   * from the XML or from the caller after bind returns.
   */
  @NonNull
  public final TextView secondDetailBudget;

  @NonNull
  public final TextView secondDetailBuildarea;

  /**
   * A container with its own id, looked up separately from secondDetailCalculatorGo below. The
   * binding attaches no click listener to either, so any tap handling must be set by the caller.
   */
  @NonNull
  public final RelativeLayout secondDetailCalculator;

  @NonNull
  public final ImageView secondDetailCalculatorGo;

  /**
   * secondDetailCall and secondDetailChat are both RelativeLayouts. Exposing the containers, not
   * only their children, lets a caller change a whole block's visibility or listener through one
   * reference.
   */
  @NonNull
  public final RelativeLayout secondDetailCall;

  @NonNull
  public final RelativeLayout secondDetailChartTop;

  @NonNull
  public final RelativeLayout secondDetailChat;

  @NonNull
  public final TextView secondDetailCompany;

  @NonNull
  public final TextView secondDetailDesc;

  /**
   * Declared as plain View, the widest type, so any widget under second_detail_divider binds here
   * without a cast failure.
   */
  @NonNull
  public final View secondDetailDivider;

  /**
   * This GridLayout is the androidx.gridlayout class, not android.widget.GridLayout. The layout
   * must use the same class at this id for the assignment in bind to pass its type check.
   */
  @NonNull
  public final GridLayout secondDetailGrid;

  @NonNull
  public final TextView secondDetailGroup;

  /**
   * secondDetailGroupItem is a RelativeLayout while secondDetailGroup just above is a TextView.
   * The ids differ only by suffix, so the field type, not the name, tells which one holds
   * children.
   */
  @NonNull
  public final RelativeLayout secondDetailGroupItem;

  @NonNull
  public final TextView secondDetailGroupPrice;

  @NonNull
  public final ImageView secondDetailGroupPriceIc;

  @NonNull
  public final TextView secondDetailGroupTrend;

  @NonNull
  public final TextView secondDetailHouseroomtype;

  /**
   * A TextView kept apart from the pager below. Nothing in the binding links the two, so keeping
   * the count in step with the pager is up to the caller.
   */
  @NonNull
  public final TextView secondDetailImgCount;

  /**
   * The ViewPager found at second_detail_img_pager. Nothing here attaches an adapter or page
   * listener; that is left to the code holding the binding.
   */
  @NonNull
  public final ViewPager secondDetailImgPager;

  /**
   * LineChart is the project's own class from the uiframework.linechart package. The binding only
   * locates it and feeds it no data.
   */
  @NonNull
  public final LineChart secondDetailLinechart;

  @NonNull
  public final ImageView secondDetailMap;

  /**
   * The first of four RelativeLayouts whose ids share the second_detail_map_ prefix: gouwu,
   * jiaotong, xuexiao and yiyuan. Each is a separate field and a separate required check in bind.
   */
  @NonNull
  public final RelativeLayout secondDetailMapGouwu;

  @NonNull
  public final RelativeLayout secondDetailMapJiaotong;

  @NonNull
  public final RelativeLayout secondDetailMapXuexiao;

  @NonNull
  public final RelativeLayout secondDetailMapYiyuan;

  @NonNull
  public final TextView secondDetailName;

  /**
   * The first of two parallel blocks: a LinearLayout container plus its avg price, cover, group,
   * price and title views, with the house2 fields repeating the same five. They are distinct
   * fields rather than an array, so code filling them must address house1 and house2 by name.
   */
  @NonNull
  public final LinearLayout secondDetailNearbyHouse1;

  @NonNull
  public final TextView secondDetailNearbyHouse1AvgPrice;

  @NonNull
  public final ImageView secondDetailNearbyHouse1Cover;

  @NonNull
  public final TextView secondDetailNearbyHouse1Group;

  @NonNull
  public final TextView secondDetailNearbyHouse1Price;

  @NonNull
  public final TextView secondDetailNearbyHouse1Title;

  @NonNull
  public final LinearLayout secondDetailNearbyHouse2;

  @NonNull
  public final TextView secondDetailNearbyHouse2AvgPrice;

  @NonNull
  public final ImageView secondDetailNearbyHouse2Cover;

  @NonNull
  public final TextView secondDetailNearbyHouse2Group;

  @NonNull
  public final TextView secondDetailNearbyHouse2Price;

  @NonNull
  public final TextView secondDetailNearbyHouse2Title;

  /**
   * These two TextViews sit outside the numbered house1 and house2 sets. They are checked after
   * them because their ids sort after the numbered ones: the character '1' orders before '_'.
   */
  @NonNull
  public final TextView secondDetailNearbyHouseMore;

  @NonNull
  public final TextView secondDetailNearbyHouseTitle;

  /**
   * The park entries follow the same pattern as the house entries, with four children each: cover,
   * name, price and year. The park2 fields repeat the set.
   */
  @NonNull
  public final LinearLayout secondDetailNearbyPark1;

  @NonNull
  public final ImageView secondDetailNearbyPark1Cover;

  @NonNull
  public final TextView secondDetailNearbyPark1Name;

  @NonNull
  public final TextView secondDetailNearbyPark1Price;

  @NonNull
  public final TextView secondDetailNearbyPark1Year;

  @NonNull
  public final LinearLayout secondDetailNearbyPark2;

  @NonNull
  public final ImageView secondDetailNearbyPark2Cover;

  @NonNull
  public final TextView secondDetailNearbyPark2Name;

  @NonNull
  public final TextView secondDetailNearbyPark2Price;

  @NonNull
  public final TextView secondDetailNearbyPark2Year;

  @NonNull
  public final TextView secondDetailNearbyParkMore;

  /**
   * A TextView and an ImageView with related ids but no parent container field. Each is looked up
   * and required on its own.
   */
  @NonNull
  public final TextView secondDetailPark;

  @NonNull
  public final ImageView secondDetailParkGo;

  /**
   * secondDetailPrice, secondDetailPriceRate, secondDetailPriceRateIc and secondDetailPriceType
   * are four separate views. The Ic one is an ImageView and the rest are TextViews, so the suffix
   * marks the one field that takes an image rather than text.
   */
  @NonNull
  public final TextView secondDetailPrice;

  @NonNull
  public final TextView secondDetailPriceRate;

  @NonNull
  public final ImageView secondDetailPriceRateIc;

  @NonNull
  public final TextView secondDetailPriceType;

  /**
   * Three containers checked near the end of bind: one RelativeLayout and two LinearLayouts. Each
   * is as mandatory as any leaf view, so removing one from the layout breaks every use of the
   * binding.
   */
  @NonNull
  public final RelativeLayout secondDetailProfile;

  @NonNull
  public final LinearLayout secondDetailRealtor;

  @NonNull
  public final LinearLayout secondDetailReport;

  /**
   * The NestedScrollView found at second_detail_scrollview. bind does not check that the other
   * views sit inside it, only that they exist somewhere under the root.
   */
  @NonNull
  public final NestedScrollView secondDetailScrollview;

  /**
   * Only the container is exposed; any children it holds have no fields here and must be reached
   * through it.
   */
  @NonNull
  public final LinearLayout secondDetailTags;

  @NonNull
  public final TextView secondDetailTitle;

  /**
   * A second up/down pair of ImageViews, separate from the arrow pair above. bind requires all
   * four of these ids to be present.
   */
  @NonNull
  public final ImageView secondDetailTrendDown;

  @NonNull
  public final ImageView secondDetailTrendUp;

  /**
   * share and toolbar are the last two ids bind checks. The lookups run in alphabetical order of
   * id name: back, mark, the second_detail_ ids, share, then toolbar.
   */
  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Private, so the only way to build one is through bind, which has already shown that every
   * argument is non-null. Many parameters share a type, such as the long runs of TextViews.
   * Swapping two arguments of the same type in the call from bind would still compile but attach
   * each field to the wrong view, so the argument order there must match this parameter list
   * exactly.
   */
  private FragmentSecondHouseDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView mark,
      @NonNull ImageView secondDetailArrowDown, @NonNull ImageView secondDetailArrowUp,
      @NonNull CircleImageView secondDetailAvatar, @NonNull TextView secondDetailBudget,
      @NonNull TextView secondDetailBuildarea, @NonNull RelativeLayout secondDetailCalculator,
      @NonNull ImageView secondDetailCalculatorGo, @NonNull RelativeLayout secondDetailCall,
      @NonNull RelativeLayout secondDetailChartTop, @NonNull RelativeLayout secondDetailChat,
      @NonNull TextView secondDetailCompany, @NonNull TextView secondDetailDesc,
      @NonNull View secondDetailDivider, @NonNull GridLayout secondDetailGrid,
      @NonNull TextView secondDetailGroup, @NonNull RelativeLayout secondDetailGroupItem,
      @NonNull TextView secondDetailGroupPrice, @NonNull ImageView secondDetailGroupPriceIc,
      @NonNull TextView secondDetailGroupTrend, @NonNull TextView secondDetailHouseroomtype,
      @NonNull TextView secondDetailImgCount, @NonNull ViewPager secondDetailImgPager,
      @NonNull LineChart secondDetailLinechart, @NonNull ImageView secondDetailMap,
      @NonNull RelativeLayout secondDetailMapGouwu, @NonNull RelativeLayout secondDetailMapJiaotong,
      @NonNull RelativeLayout secondDetailMapXuexiao, @NonNull RelativeLayout secondDetailMapYiyuan,
      @NonNull TextView secondDetailName, @NonNull LinearLayout secondDetailNearbyHouse1,
      @NonNull TextView secondDetailNearbyHouse1AvgPrice,
      @NonNull ImageView secondDetailNearbyHouse1Cover,
      @NonNull TextView secondDetailNearbyHouse1Group,
      @NonNull TextView secondDetailNearbyHouse1Price,
      @NonNull TextView secondDetailNearbyHouse1Title, @NonNull LinearLayout secondDetailNearbyHouse2,
      @NonNull TextView secondDetailNearbyHouse2AvgPrice,
      @NonNull ImageView secondDetailNearbyHouse2Cover,
      @NonNull TextView secondDetailNearbyHouse2Group,
      @NonNull TextView secondDetailNearbyHouse2Price,
      @NonNull TextView secondDetailNearbyHouse2Title, @NonNull TextView secondDetailNearbyHouseMore,
      @NonNull TextView secondDetailNearbyHouseTitle, @NonNull LinearLayout secondDetailNearbyPark1,
      @NonNull ImageView secondDetailNearbyPark1Cover,
      @NonNull TextView secondDetailNearbyPark1Name,
      @NonNull TextView secondDetailNearbyPark1Price,
      @NonNull TextView secondDetailNearbyPark1Year, @NonNull LinearLayout secondDetailNearbyPark2,
      @NonNull ImageView secondDetailNearbyPark2Cover,
      @NonNull TextView secondDetailNearbyPark2Name,
      @NonNull TextView secondDetailNearbyPark2Price,
      @NonNull TextView secondDetailNearbyPark2Year, @NonNull TextView secondDetailNearbyParkMore,
      @NonNull TextView secondDetailPark, @NonNull ImageView secondDetailParkGo,
      @NonNull TextView secondDetailPrice, @NonNull TextView secondDetailPriceRate,
      @NonNull ImageView secondDetailPriceRateIc, @NonNull TextView secondDetailPriceType,
      @NonNull RelativeLayout secondDetailProfile, @NonNull LinearLayout secondDetailRealtor,
      @NonNull LinearLayout secondDetailReport, @NonNull NestedScrollView secondDetailScrollview,
      @NonNull LinearLayout secondDetailTags, @NonNull TextView secondDetailTitle,
      @NonNull ImageView secondDetailTrendDown, @NonNull ImageView secondDetailTrendUp,
      @NonNull AppCompatImageView share, @NonNull FrameLayout toolbar) {
    // Plain assignments with no checks. The fields keep the exact view instances that bind found.
    this.rootView = rootView;
    this.back = back;
    this.mark = mark;
    this.secondDetailArrowDown = secondDetailArrowDown;
    this.secondDetailArrowUp = secondDetailArrowUp;
    this.secondDetailAvatar = secondDetailAvatar;
    this.secondDetailBudget = secondDetailBudget;
    this.secondDetailBuildarea = secondDetailBuildarea;
    this.secondDetailCalculator = secondDetailCalculator;
    this.secondDetailCalculatorGo = secondDetailCalculatorGo;
    this.secondDetailCall = secondDetailCall;
    this.secondDetailChartTop = secondDetailChartTop;
    this.secondDetailChat = secondDetailChat;
    this.secondDetailCompany = secondDetailCompany;
    this.secondDetailDesc = secondDetailDesc;
    this.secondDetailDivider = secondDetailDivider;
    this.secondDetailGrid = secondDetailGrid;
    this.secondDetailGroup = secondDetailGroup;
    this.secondDetailGroupItem = secondDetailGroupItem;
    this.secondDetailGroupPrice = secondDetailGroupPrice;
    this.secondDetailGroupPriceIc = secondDetailGroupPriceIc;
    this.secondDetailGroupTrend = secondDetailGroupTrend;
    this.secondDetailHouseroomtype = secondDetailHouseroomtype;
    this.secondDetailImgCount = secondDetailImgCount;
    this.secondDetailImgPager = secondDetailImgPager;
    this.secondDetailLinechart = secondDetailLinechart;
    this.secondDetailMap = secondDetailMap;
    this.secondDetailMapGouwu = secondDetailMapGouwu;
    this.secondDetailMapJiaotong = secondDetailMapJiaotong;
    this.secondDetailMapXuexiao = secondDetailMapXuexiao;
    this.secondDetailMapYiyuan = secondDetailMapYiyuan;
    this.secondDetailName = secondDetailName;
    this.secondDetailNearbyHouse1 = secondDetailNearbyHouse1;
    this.secondDetailNearbyHouse1AvgPrice = secondDetailNearbyHouse1AvgPrice;
    this.secondDetailNearbyHouse1Cover = secondDetailNearbyHouse1Cover;
    this.secondDetailNearbyHouse1Group = secondDetailNearbyHouse1Group;
    this.secondDetailNearbyHouse1Price = secondDetailNearbyHouse1Price;
    this.secondDetailNearbyHouse1Title = secondDetailNearbyHouse1Title;
    this.secondDetailNearbyHouse2 = secondDetailNearbyHouse2;
    this.secondDetailNearbyHouse2AvgPrice = secondDetailNearbyHouse2AvgPrice;
    this.secondDetailNearbyHouse2Cover = secondDetailNearbyHouse2Cover;
    this.secondDetailNearbyHouse2Group = secondDetailNearbyHouse2Group;
    this.secondDetailNearbyHouse2Price = secondDetailNearbyHouse2Price;
    this.secondDetailNearbyHouse2Title = secondDetailNearbyHouse2Title;
    this.secondDetailNearbyHouseMore = secondDetailNearbyHouseMore;
    this.secondDetailNearbyHouseTitle = secondDetailNearbyHouseTitle;
    this.secondDetailNearbyPark1 = secondDetailNearbyPark1;
    this.secondDetailNearbyPark1Cover = secondDetailNearbyPark1Cover;
    this.secondDetailNearbyPark1Name = secondDetailNearbyPark1Name;
    this.secondDetailNearbyPark1Price = secondDetailNearbyPark1Price;
    this.secondDetailNearbyPark1Year = secondDetailNearbyPark1Year;
    this.secondDetailNearbyPark2 = secondDetailNearbyPark2;
    this.secondDetailNearbyPark2Cover = secondDetailNearbyPark2Cover;
    this.secondDetailNearbyPark2Name = secondDetailNearbyPark2Name;
    this.secondDetailNearbyPark2Price = secondDetailNearbyPark2Price;
    this.secondDetailNearbyPark2Year = secondDetailNearbyPark2Year;
    this.secondDetailNearbyParkMore = secondDetailNearbyParkMore;
    this.secondDetailPark = secondDetailPark;
    this.secondDetailParkGo = secondDetailParkGo;
    this.secondDetailPrice = secondDetailPrice;
    this.secondDetailPriceRate = secondDetailPriceRate;
    this.secondDetailPriceRateIc = secondDetailPriceRateIc;
    this.secondDetailPriceType = secondDetailPriceType;
    this.secondDetailProfile = secondDetailProfile;
    this.secondDetailRealtor = secondDetailRealtor;
    this.secondDetailReport = secondDetailReport;
    this.secondDetailScrollview = secondDetailScrollview;
    this.secondDetailTags = secondDetailTags;
    this.secondDetailTitle = secondDetailTitle;
    this.secondDetailTrendDown = secondDetailTrendDown;
    this.secondDetailTrendUp = secondDetailTrendUp;
    this.share = share;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the interface's View return type to CoordinatorLayout, so callers can use
   * coordinator-specific methods without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root is neither attached anywhere nor given layout parameters
   * from a parent, so placing it in a hierarchy is left to the caller.
   */
  @NonNull
  public static FragmentSecondHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the inflater still uses the parent to build
   * layout parameters for the root from its XML attributes. Adding the view is left to the caller.
   */
  @NonNull
  public static FragmentSecondHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With true, it would return the parent instead of
    // the layout root, and bind needs the root itself. When attaching is requested, it is done by
    // hand just after.
    View root = inflater.inflate(R.layout.fragment_second_house_detail, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException from addView,
    // so that combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built only after any attach, so the view may already be in the parent when
    // bind runs. bind searches downward from root and does not depend on that.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a CoordinatorLayout with every id
   * below present somewhere under it. findViewById checks the view itself and its descendants. If
   * an id occurs more than once, only the match it returns is bound.
   */
  @NonNull
  public static FragmentSecondHouseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A labeled block used for early exit. Every failed lookup breaks out with id still holding
    // the failing id, while success returns from inside, so reaching the code after the block
    // always means a view was missing. For example, if second_detail_map were absent: the checks
    // from back through second_detail_linechart pass, id becomes R.id.second_detail_map, the break
    // fires, and the message names that id.
    missingId: {
      // Lookups stop at the first missing id. If several are absent, only the earliest in this
      // order is reported, and restoring it may expose the next one on the following run.
      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mark;
      AppCompatImageView mark = rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.second_detail_arrow_down;
      ImageView secondDetailArrowDown = rootView.findViewById(id);
      if (secondDetailArrowDown == null) {
        break missingId;
      }

      id = R.id.second_detail_arrow_up;
      ImageView secondDetailArrowUp = rootView.findViewById(id);
      if (secondDetailArrowUp == null) {
        break missingId;
      }

      id = R.id.second_detail_avatar;
      CircleImageView secondDetailAvatar = rootView.findViewById(id);
      if (secondDetailAvatar == null) {
        break missingId;
      }

      id = R.id.second_detail_budget;
      TextView secondDetailBudget = rootView.findViewById(id);
      if (secondDetailBudget == null) {
        break missingId;
      }

      id = R.id.second_detail_buildarea;
      TextView secondDetailBuildarea = rootView.findViewById(id);
      if (secondDetailBuildarea == null) {
        break missingId;
      }

      id = R.id.second_detail_calculator;
      RelativeLayout secondDetailCalculator = rootView.findViewById(id);
      if (secondDetailCalculator == null) {
        break missingId;
      }

      id = R.id.second_detail_calculator_go;
      ImageView secondDetailCalculatorGo = rootView.findViewById(id);
      if (secondDetailCalculatorGo == null) {
        break missingId;
      }

      id = R.id.second_detail_call;
      RelativeLayout secondDetailCall = rootView.findViewById(id);
      if (secondDetailCall == null) {
        break missingId;
      }

      id = R.id.second_detail_chart_top;
      RelativeLayout secondDetailChartTop = rootView.findViewById(id);
      if (secondDetailChartTop == null) {
        break missingId;
      }

      id = R.id.second_detail_chat;
      RelativeLayout secondDetailChat = rootView.findViewById(id);
      if (secondDetailChat == null) {
        break missingId;
      }

      id = R.id.second_detail_company;
      TextView secondDetailCompany = rootView.findViewById(id);
      if (secondDetailCompany == null) {
        break missingId;
      }

      id = R.id.second_detail_desc;
      TextView secondDetailDesc = rootView.findViewById(id);
      if (secondDetailDesc == null) {
        break missingId;
      }

      id = R.id.second_detail_divider;
      View secondDetailDivider = rootView.findViewById(id);
      if (secondDetailDivider == null) {
        break missingId;
      }

      id = R.id.second_detail_grid;
      GridLayout secondDetailGrid = rootView.findViewById(id);
      if (secondDetailGrid == null) {
        break missingId;
      }

      id = R.id.second_detail_group;
      TextView secondDetailGroup = rootView.findViewById(id);
      if (secondDetailGroup == null) {
        break missingId;
      }

      id = R.id.second_detail_group_item;
      RelativeLayout secondDetailGroupItem = rootView.findViewById(id);
      if (secondDetailGroupItem == null) {
        break missingId;
      }

      id = R.id.second_detail_group_price;
      TextView secondDetailGroupPrice = rootView.findViewById(id);
      if (secondDetailGroupPrice == null) {
        break missingId;
      }

      id = R.id.second_detail_group_price_ic;
      ImageView secondDetailGroupPriceIc = rootView.findViewById(id);
      if (secondDetailGroupPriceIc == null) {
        break missingId;
      }

      id = R.id.second_detail_group_trend;
      TextView secondDetailGroupTrend = rootView.findViewById(id);
      if (secondDetailGroupTrend == null) {
        break missingId;
      }

      id = R.id.second_detail_houseroomtype;
      TextView secondDetailHouseroomtype = rootView.findViewById(id);
      if (secondDetailHouseroomtype == null) {
        break missingId;
      }

      id = R.id.second_detail_img_count;
      TextView secondDetailImgCount = rootView.findViewById(id);
      if (secondDetailImgCount == null) {
        break missingId;
      }

      id = R.id.second_detail_img_pager;
      ViewPager secondDetailImgPager = rootView.findViewById(id);
      if (secondDetailImgPager == null) {
        break missingId;
      }

      id = R.id.second_detail_linechart;
      LineChart secondDetailLinechart = rootView.findViewById(id);
      if (secondDetailLinechart == null) {
        break missingId;
      }

      id = R.id.second_detail_map;
      ImageView secondDetailMap = rootView.findViewById(id);
      if (secondDetailMap == null) {
        break missingId;
      }

      id = R.id.second_detail_map_gouwu;
      RelativeLayout secondDetailMapGouwu = rootView.findViewById(id);
      if (secondDetailMapGouwu == null) {
        break missingId;
      }

      id = R.id.second_detail_map_jiaotong;
      RelativeLayout secondDetailMapJiaotong = rootView.findViewById(id);
      if (secondDetailMapJiaotong == null) {
        break missingId;
      }

      id = R.id.second_detail_map_xuexiao;
      RelativeLayout secondDetailMapXuexiao = rootView.findViewById(id);
      if (secondDetailMapXuexiao == null) {
        break missingId;
      }

      id = R.id.second_detail_map_yiyuan;
      RelativeLayout secondDetailMapYiyuan = rootView.findViewById(id);
      if (secondDetailMapYiyuan == null) {
        break missingId;
      }

      id = R.id.second_detail_name;
      TextView secondDetailName = rootView.findViewById(id);
      if (secondDetailName == null) {
        break missingId;
      }

      // Containers and their children are all looked up from rootView, not from the container.
      // bind would therefore accept a child id placed outside its container.
      id = R.id.second_detail_nearby_house1;
      LinearLayout secondDetailNearbyHouse1 = rootView.findViewById(id);
      if (secondDetailNearbyHouse1 == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house1_avg_price;
      TextView secondDetailNearbyHouse1AvgPrice = rootView.findViewById(id);
      if (secondDetailNearbyHouse1AvgPrice == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house1_cover;
      ImageView secondDetailNearbyHouse1Cover = rootView.findViewById(id);
      if (secondDetailNearbyHouse1Cover == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house1_group;
      TextView secondDetailNearbyHouse1Group = rootView.findViewById(id);
      if (secondDetailNearbyHouse1Group == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house1_price;
      TextView secondDetailNearbyHouse1Price = rootView.findViewById(id);
      if (secondDetailNearbyHouse1Price == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house1_title;
      TextView secondDetailNearbyHouse1Title = rootView.findViewById(id);
      if (secondDetailNearbyHouse1Title == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house2;
      LinearLayout secondDetailNearbyHouse2 = rootView.findViewById(id);
      if (secondDetailNearbyHouse2 == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house2_avg_price;
      TextView secondDetailNearbyHouse2AvgPrice = rootView.findViewById(id);
      if (secondDetailNearbyHouse2AvgPrice == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house2_cover;
      ImageView secondDetailNearbyHouse2Cover = rootView.findViewById(id);
      if (secondDetailNearbyHouse2Cover == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house2_group;
      TextView secondDetailNearbyHouse2Group = rootView.findViewById(id);
      if (secondDetailNearbyHouse2Group == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house2_price;
      TextView secondDetailNearbyHouse2Price = rootView.findViewById(id);
      if (secondDetailNearbyHouse2Price == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house2_title;
      TextView secondDetailNearbyHouse2Title = rootView.findViewById(id);
      if (secondDetailNearbyHouse2Title == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house_more;
      TextView secondDetailNearbyHouseMore = rootView.findViewById(id);
      if (secondDetailNearbyHouseMore == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_house_title;
      TextView secondDetailNearbyHouseTitle = rootView.findViewById(id);
      if (secondDetailNearbyHouseTitle == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_park1;
      LinearLayout secondDetailNearbyPark1 = rootView.findViewById(id);
      if (secondDetailNearbyPark1 == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_park1_cover;
      ImageView secondDetailNearbyPark1Cover = rootView.findViewById(id);
      if (secondDetailNearbyPark1Cover == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_park1_name;
      TextView secondDetailNearbyPark1Name = rootView.findViewById(id);
      if (secondDetailNearbyPark1Name == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_park1_price;
      TextView secondDetailNearbyPark1Price = rootView.findViewById(id);
      if (secondDetailNearbyPark1Price == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_park1_year;
      TextView secondDetailNearbyPark1Year = rootView.findViewById(id);
      if (secondDetailNearbyPark1Year == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_park2;
      LinearLayout secondDetailNearbyPark2 = rootView.findViewById(id);
      if (secondDetailNearbyPark2 == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_park2_cover;
      ImageView secondDetailNearbyPark2Cover = rootView.findViewById(id);
      if (secondDetailNearbyPark2Cover == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_park2_name;
      TextView secondDetailNearbyPark2Name = rootView.findViewById(id);
      if (secondDetailNearbyPark2Name == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_park2_price;
      TextView secondDetailNearbyPark2Price = rootView.findViewById(id);
      if (secondDetailNearbyPark2Price == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_park2_year;
      TextView secondDetailNearbyPark2Year = rootView.findViewById(id);
      if (secondDetailNearbyPark2Year == null) {
        break missingId;
      }

      id = R.id.second_detail_nearby_park_more;
      TextView secondDetailNearbyParkMore = rootView.findViewById(id);
      if (secondDetailNearbyParkMore == null) {
        break missingId;
      }

      id = R.id.second_detail_park;
      TextView secondDetailPark = rootView.findViewById(id);
      if (secondDetailPark == null) {
        break missingId;
      }

      id = R.id.second_detail_park_go;
      ImageView secondDetailParkGo = rootView.findViewById(id);
      if (secondDetailParkGo == null) {
        break missingId;
      }

      id = R.id.second_detail_price;
      TextView secondDetailPrice = rootView.findViewById(id);
      if (secondDetailPrice == null) {
        break missingId;
      }

      id = R.id.second_detail_price_rate;
      TextView secondDetailPriceRate = rootView.findViewById(id);
      if (secondDetailPriceRate == null) {
        break missingId;
      }

      id = R.id.second_detail_price_rate_ic;
      ImageView secondDetailPriceRateIc = rootView.findViewById(id);
      if (secondDetailPriceRateIc == null) {
        break missingId;
      }

      id = R.id.second_detail_price_type;
      TextView secondDetailPriceType = rootView.findViewById(id);
      if (secondDetailPriceType == null) {
        break missingId;
      }

      id = R.id.second_detail_profile;
      RelativeLayout secondDetailProfile = rootView.findViewById(id);
      if (secondDetailProfile == null) {
        break missingId;
      }

      id = R.id.second_detail_realtor;
      LinearLayout secondDetailRealtor = rootView.findViewById(id);
      if (secondDetailRealtor == null) {
        break missingId;
      }

      id = R.id.second_detail_report;
      LinearLayout secondDetailReport = rootView.findViewById(id);
      if (secondDetailReport == null) {
        break missingId;
      }

      id = R.id.second_detail_scrollview;
      NestedScrollView secondDetailScrollview = rootView.findViewById(id);
      if (secondDetailScrollview == null) {
        break missingId;
      }

      id = R.id.second_detail_tags;
      LinearLayout secondDetailTags = rootView.findViewById(id);
      if (secondDetailTags == null) {
        break missingId;
      }

      id = R.id.second_detail_title;
      TextView secondDetailTitle = rootView.findViewById(id);
      if (secondDetailTitle == null) {
        break missingId;
      }

      id = R.id.second_detail_trend_down;
      ImageView secondDetailTrendDown = rootView.findViewById(id);
      if (secondDetailTrendDown == null) {
        break missingId;
      }

      id = R.id.second_detail_trend_up;
      ImageView secondDetailTrendUp = rootView.findViewById(id);
      if (secondDetailTrendUp == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after every lookup has succeeded. A root of
      // another type passes all the id checks and then fails here with a ClassCastException, not
      // the missing-view message.
      return new FragmentSecondHouseDetailBinding((CoordinatorLayout) rootView, back, mark,
          secondDetailArrowDown, secondDetailArrowUp, secondDetailAvatar, secondDetailBudget,
          secondDetailBuildarea, secondDetailCalculator, secondDetailCalculatorGo, secondDetailCall,
          secondDetailChartTop, secondDetailChat, secondDetailCompany, secondDetailDesc,
          secondDetailDivider, secondDetailGrid, secondDetailGroup, secondDetailGroupItem,
          secondDetailGroupPrice, secondDetailGroupPriceIc, secondDetailGroupTrend,
          secondDetailHouseroomtype, secondDetailImgCount, secondDetailImgPager,
          secondDetailLinechart, secondDetailMap, secondDetailMapGouwu, secondDetailMapJiaotong,
          secondDetailMapXuexiao, secondDetailMapYiyuan, secondDetailName,
          secondDetailNearbyHouse1, secondDetailNearbyHouse1AvgPrice, secondDetailNearbyHouse1Cover,
          secondDetailNearbyHouse1Group, secondDetailNearbyHouse1Price,
          secondDetailNearbyHouse1Title, secondDetailNearbyHouse2, secondDetailNearbyHouse2AvgPrice,
          secondDetailNearbyHouse2Cover, secondDetailNearbyHouse2Group,
          secondDetailNearbyHouse2Price, secondDetailNearbyHouse2Title,
          secondDetailNearbyHouseMore, secondDetailNearbyHouseTitle, secondDetailNearbyPark1,
          secondDetailNearbyPark1Cover, secondDetailNearbyPark1Name, secondDetailNearbyPark1Price,
          secondDetailNearbyPark1Year, secondDetailNearbyPark2, secondDetailNearbyPark2Cover,
          secondDetailNearbyPark2Name, secondDetailNearbyPark2Price, secondDetailNearbyPark2Year,
          secondDetailNearbyParkMore, secondDetailPark, secondDetailParkGo, secondDetailPrice,
          secondDetailPriceRate, secondDetailPriceRateIc, secondDetailPriceType,
          secondDetailProfile, secondDetailRealtor, secondDetailReport, secondDetailScrollview,
          secondDetailTags, secondDetailTitle, secondDetailTrendDown, secondDetailTrendUp, share,
          toolbar);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name. The message
    // then shows, for example, second_detail_map instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a partly filled binding. Both
    // inflate overloads pass this exception through unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
