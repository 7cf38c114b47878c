/*
 * Holds typed references to every view in the fragment_focus_build_detail layout, plus one
 * bindable FocusBuildDetailFragment variable, for the data binding runtime in ViewDataBinding.
 * Callers get an instance only through the static inflate or bind methods. Those pass the layout
 * id to ViewDataBinding, which builds a concrete subtype; that subtype supplies the views to the
 * protected constructor, and the views stay fixed for the life of the binding. The fragment
 * variable is the only mutable state: setFg, implemented by the subtype, writes it and getFg reads
 * it back.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.view.FocusBuildDetailFragment;
import com.sohu.focus.live.building.view.FocusSlideViewPager;
import com.sohu.focus.live.live.player.view.AutoLableLayout;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract, so only a concrete subtype can be built, and only through the constructor below; that
 * subtype also supplies the body of setFg.
 */
public abstract class FragmentFocusBuildDetailBinding extends ViewDataBinding {
  @NonNull
  public final AutoLableLayout autoLabelLayout;

  @NonNull
  public final MaterialButton btnBuildOpen;

  @NonNull
  public final MaterialButton btnComment;

  @NonNull
  public final MaterialButton btnPriceWarn;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final MaterialButton btnSaleStatus;

  @NonNull
  public final MaterialButton btnSignUp;

  @NonNull
  public final View centerLine;

  @NonNull
  public final ConstraintLayout clAgents;

  @NonNull
  public final ConstraintLayout clAround;

  @NonNull
  public final ConstraintLayout clBaseInfo;

  @NonNull
  public final ConstraintLayout clComments;

  @NonNull
  public final ConstraintLayout clDynamics;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clHeaderInfo;

  @NonNull
  public final ConstraintLayout clLayouts;

  @NonNull
  public final ConstraintLayout clLives;

  @NonNull
  public final ConstraintLayout clNews;

  @NonNull
  public final ConstraintLayout clWelfare;

  @NonNull
  public final MagicIndicator headerIndicator;

  @NonNull
  public final FocusSlideViewPager headerVp;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final RoundedImageView ivAroundMap;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivFoldIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llNoNetwork;

  @NonNull
  public final LinearLayout llOpeningInfo;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPriceDesc;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rl400Phone;

  @NonNull
  public final RelativeLayout rlAgent;

  @NonNull
  public final RelativeLayout rlAround;

  @NonNull
  public final RelativeLayout rlBaseInfo;

  @NonNull
  public final RelativeLayout rlComments;

  @NonNull
  public final RelativeLayout rlDynamic;

  @NonNull
  public final RelativeLayout rlKanfang;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlLive;

  @NonNull
  public final RelativeLayout rlNews;

  /**
   * The declared type here is FrameLayout, unlike the RelativeLayout fields around it, so code
   * that casts or changes layout params on it must use the FrameLayout type.
   */
  @NonNull
  public final FrameLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWarn;

  @NonNull
  public final RecyclerView rvAgents;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvDynamics;

  @NonNull
  public final RecyclerView rvLayouts;

  @NonNull
  public final RecyclerView rvLives;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final RecyclerView rvWelfares;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvAgentMore;

  @NonNull
  public final TextView tvAroundMore;

  @NonNull
  public final TextView tvCalculator;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvDynamicMore;

  @NonNull
  public final TextView tvHeaderAlias;

  @NonNull
  public final TextView tvHeaderPrice;

  @NonNull
  public final TextView tvHeaderPriceDesc;

  @NonNull
  public final TextView tvHeaderPriceTag;

  @NonNull
  public final TextView tvHeaderPriceUnit;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvKanfangTime;

  @NonNull
  public final TextView tvKanfangTitle;

  @NonNull
  public final TextView tvLayoutMore;

  @NonNull
  public final TextView tvLivesMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNewsMore;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvPhoneDisplay1;

  @NonNull
  public final TextView tvPhoneDisplay2;

  @NonNull
  public final TextView tvPhoneShow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWelfareTitle;

  /**
   * The last view field, also the last constructor argument; a new view in the layout needs a
   * field, a constructor parameter and an assignment kept in the same order.
   */
  @NonNull
  public final NestedScrollView zoomScrollView;

  /**
   * The only non-final field and the only bindable one; it stays null until setFg is called, so
   * getFg can return null.
   */
  @Bindable
  protected FocusBuildDetailFragment mFg;

  /**
   * The parameter list matches the field list one for one in declaration order, so a view passed
   * in the wrong slot gets the wrong field and the wrong type may fail to compile.
   * _localFieldCount goes only to the super constructor.
   */
  protected FragmentFocusBuildDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoLableLayout autoLabelLayout, MaterialButton btnBuildOpen,
      MaterialButton btnComment, MaterialButton btnPriceWarn, Button btnRefresh,
      MaterialButton btnSaleStatus, MaterialButton btnSignUp, View centerLine,
      ConstraintLayout clAgents, ConstraintLayout clAround, ConstraintLayout clBaseInfo,
      ConstraintLayout clComments, ConstraintLayout clDynamics, ConstraintLayout clHeader,
      ConstraintLayout clHeaderInfo, ConstraintLayout clLayouts, ConstraintLayout clLives,
      ConstraintLayout clNews, ConstraintLayout clWelfare, MagicIndicator headerIndicator,
      FocusSlideViewPager headerVp, ImageView ivAddress, RoundedImageView ivAroundMap,
      ImageView ivBack, ImageView ivCall, ImageView ivFoldIcon, ImageView ivLike,
      ImageView ivLoading, ImageView ivShare, LinearLayout llAddress, LinearLayout llNoNetwork,
      LinearLayout llOpeningInfo, LinearLayout llPhone, LinearLayout llPrice,
      LinearLayout llPriceDesc, LinearLayout llTime, LinearLayout llTitle,
      RelativeLayout rl400Phone, RelativeLayout rlAgent, RelativeLayout rlAround,
      RelativeLayout rlBaseInfo, RelativeLayout rlComments, RelativeLayout rlDynamic,
      RelativeLayout rlKanfang, RelativeLayout rlLayout, RelativeLayout rlLive,
      RelativeLayout rlNews, FrameLayout rlTitle, RelativeLayout rlWarn, RecyclerView rvAgents,
      RecyclerView rvComments, RecyclerView rvDynamics, RecyclerView rvLayouts,
      RecyclerView rvLives, RecyclerView rvNews, RecyclerView rvWelfares, View titleBg,
      TextView tvAgentMore, TextView tvAroundMore, TextView tvCalculator, TextView tvCommentMore,
      TextView tvDetailAddress, TextView tvDynamicMore, TextView tvHeaderAlias,
      TextView tvHeaderPrice, TextView tvHeaderPriceDesc, TextView tvHeaderPriceTag,
      TextView tvHeaderPriceUnit, TextView tvHeaderTitle, TextView tvKanfangTime,
      TextView tvKanfangTitle, TextView tvLayoutMore, TextView tvLivesMore, TextView tvMore,
      TextView tvNewsMore, TextView tvOpenTime, TextView tvPhoneDisplay1, TextView tvPhoneDisplay2,
      TextView tvPhoneShow, TextView tvTitle, TextView tvWelfareTitle,
      NestedScrollView zoomScrollView) {
    // Must run first; it gives ViewDataBinding the binding component, the root view and the local
    // field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so this constructor is the one place each view is assigned; none can be
    // swapped after construction.
    this.autoLabelLayout = autoLabelLayout;
    this.btnBuildOpen = btnBuildOpen;
    this.btnComment = btnComment;
    this.btnPriceWarn = btnPriceWarn;
    this.btnRefresh = btnRefresh;
    this.btnSaleStatus = btnSaleStatus;
    this.btnSignUp = btnSignUp;
    this.centerLine = centerLine;
    this.clAgents = clAgents;
    this.clAround = clAround;
    this.clBaseInfo = clBaseInfo;
    this.clComments = clComments;
    this.clDynamics = clDynamics;
    this.clHeader = clHeader;
    this.clHeaderInfo = clHeaderInfo;
    this.clLayouts = clLayouts;
    this.clLives = clLives;
    this.clNews = clNews;
    this.clWelfare = clWelfare;
    this.headerIndicator = headerIndicator;
    this.headerVp = headerVp;
    this.ivAddress = ivAddress;
    this.ivAroundMap = ivAroundMap;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivFoldIcon = ivFoldIcon;
    this.ivLike = ivLike;
    this.ivLoading = ivLoading;
    this.ivShare = ivShare;
    this.llAddress = llAddress;
    this.llNoNetwork = llNoNetwork;
    this.llOpeningInfo = llOpeningInfo;
    this.llPhone = llPhone;
    this.llPrice = llPrice;
    this.llPriceDesc = llPriceDesc;
    this.llTime = llTime;
    this.llTitle = llTitle;
    this.rl400Phone = rl400Phone;
    this.rlAgent = rlAgent;
    this.rlAround = rlAround;
    this.rlBaseInfo = rlBaseInfo;
    this.rlComments = rlComments;
    this.rlDynamic = rlDynamic;
    this.rlKanfang = rlKanfang;
    this.rlLayout = rlLayout;
    this.rlLive = rlLive;
    this.rlNews = rlNews;
    this.rlTitle = rlTitle;
    this.rlWarn = rlWarn;
    this.rvAgents = rvAgents;
    this.rvComments = rvComments;
    this.rvDynamics = rvDynamics;
    this.rvLayouts = rvLayouts;
    this.rvLives = rvLives;
    this.rvNews = rvNews;
    this.rvWelfares = rvWelfares;
    this.titleBg = titleBg;
    this.tvAgentMore = tvAgentMore;
    this.tvAroundMore = tvAroundMore;
    this.tvCalculator = tvCalculator;
    this.tvCommentMore = tvCommentMore;
    this.tvDetailAddress = tvDetailAddress;
    this.tvDynamicMore = tvDynamicMore;
    this.tvHeaderAlias = tvHeaderAlias;
    this.tvHeaderPrice = tvHeaderPrice;
    this.tvHeaderPriceDesc = tvHeaderPriceDesc;
    this.tvHeaderPriceTag = tvHeaderPriceTag;
    this.tvHeaderPriceUnit = tvHeaderPriceUnit;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvKanfangTime = tvKanfangTime;
    this.tvKanfangTitle = tvKanfangTitle;
    this.tvLayoutMore = tvLayoutMore;
    this.tvLivesMore = tvLivesMore;
    this.tvMore = tvMore;
    this.tvNewsMore = tvNewsMore;
    this.tvOpenTime = tvOpenTime;
    this.tvPhoneDisplay1 = tvPhoneDisplay1;
    this.tvPhoneDisplay2 = tvPhoneDisplay2;
    this.tvPhoneShow = tvPhoneShow;
    this.tvTitle = tvTitle;
    this.tvWelfareTitle = tvWelfareTitle;
    this.zoomScrollView = zoomScrollView;
  }

  /**
   * The subtype decides how the fragment is stored and bound; callers should set it through this
   * method rather than by touching mFg.
   */
  public abstract void setFg(@Nullable FocusBuildDetailFragment fg);

  @Nullable
  public FocusBuildDetailFragment getFg() {
    // Returns whatever setFg last stored, or null before the first call or after setFg(null).
    return mFg;
  }

  /**
   * Entry point for inflating with no parent, using the process-wide default binding component.
   */
  @NonNull
  public static FragmentFocusBuildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which passes a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes the component directly; the non-deprecated overloads supply
   * DataBindingUtil.getDefaultComponent() themselves.
   */
  @NonNull
  @Deprecated
  public static FragmentFocusBuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the layout_ attributes on
    // the layout's root element, and the returned view is not attached anywhere; the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<FragmentFocusBuildDetailBinding>inflateInternal(inflater, R.layout.fragment_focus_build_detail, null, false, component);
  }

  /**
   * Use this overload when the parent is known, for example inside a fragment's onCreateView, so
   * the root's layout params come from that parent.
   */
  @NonNull
  public static FragmentFocusBuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same inflation as below but with the default component; attachToRoot false with a non-null
    // root keeps the parent's layout params without adding the view, which suits fragments because
    // the fragment manager adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated for the same reason as the other component-taking overload; prefer the
   * three-argument form.
   */
  @NonNull
  @Deprecated
  public static FragmentFocusBuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so each overload always inflates fragment_focus_build_detail;
    // with attachToRoot true the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<FragmentFocusBuildDetailBinding>inflateInternal(inflater, R.layout.fragment_focus_build_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view should be the
   * root of fragment_focus_build_detail.
   */
  public static FragmentFocusBuildDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated component-taking form of bind; the one-argument form passes the default component.
   */
  @Deprecated
  public static FragmentFocusBuildDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind takes the component first and the layout id last and returns the base
    // type, so the cast narrows it to this binding; the layout id passed ties the result to this
    // layout.
    return (FragmentFocusBuildDetailBinding)bind(component, view, R.layout.fragment_focus_build_detail);
  }
}
