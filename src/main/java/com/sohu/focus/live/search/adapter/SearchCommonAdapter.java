/*
 * Feeds a RecyclerView search result list in which each row is a CommonSuggestDataWrapper.
 * getViewType maps the wrapper's numeric type code to an ITEM_TYPE ordinal, and OnCreateViewHolder
 * turns that ordinal back into a holder class. Most result holders extend BaseSearchHolder, which
 * draws the shared category header and dividers and then calls the subclass's setSearchData to
 * fill the row. The search text from setSearchStr and the flags from setCanSearchTypes and
 * setCurSearchType are adapter state that every bind reads. Every click is forwarded to a single
 * OnItemClickListener.
 */
package com.sohu.focus.live.search.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.search.model.CommonSearchModel;
import com.sohu.focus.live.search.model.CommonSuggestDataWrapper;
import com.sohu.focus.live.search.model.SearchMoreData;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.math.BigDecimal;

public class SearchCommonAdapter extends RecyclerArrayAdapter<CommonSuggestDataWrapper> {

  private String searchStr = "";

  private OnItemClickListener onItemClickListener;

  /**
   * Read together with searchTypes in BaseSearchHolder.setData: when searchTypes is true, any
   * nonzero value hides the category headers.
   */
  private int mCurSearchType = 0;

  public SearchCommonAdapter(Context mContext) {
    super(mContext);
    this.mContext = mContext;
  }

  /**
   * Like setCurSearchType, this only takes effect when a row is next bound, so rows already on
   * screen keep their headers until they are rebound.
   */
  public void setCanSearchTypes(boolean searchTypes) {
    this.searchTypes = searchTypes;
  }
  private boolean searchTypes;

  public void setCurSearchType(int searchTypes) {
    this.mCurSearchType = searchTypes;
  }


  /**
   * Holds one listener; each holder checks it for null at click time, so clicks do nothing until a
   * listener is set.
   */
  public void setMyOnItemClickListener(OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  /**
   * Turns the ordinal from getViewType back into a holder. ITEM_UNKNOWN and any unmatched value
   * fall through to the history layout.
   */
  @Override
  public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == ITEM_TYPE.ITEM_HISTORY.ordinal()) {
      return new HistoryHolderView(parent);
    } else if (viewType == ITEM_TYPE.ITEM_BUILD.ordinal()) {
      return new NewHouseHolder(parent);
    } else if (viewType == ITEM_TYPE.ITEM_SECOND_HOUSE.ordinal()) {
      return new SecondHouseHolder(parent);
    } else if(viewType == ITEM_TYPE.ITEM_RENT_HOUSE.ordinal()){
      return new RentHouseHolder(parent);
    } else if(viewType == ITEM_TYPE.ITEM_USER.ordinal()){
      return new UserHolder(parent);
    } else if(viewType == ITEM_TYPE.ITEM_LIVE.ordinal()){
      return new LiveHolder(parent);
    } else if(viewType == ITEM_TYPE.ITEM_NEWS.ordinal()){
      return new NewsHolder(parent);
    } else if(viewType == ITEM_TYPE.ITEM_MINI.ordinal()){
      return new MiniHolder(parent);
    } else if(viewType == ITEM_TYPE.ITEM_MORE.ordinal()){
      return new MoreHolderView(parent);
    }else {
      return new HistoryHolderView(parent);
    }
  }

  /**
   * Codes 0 and 101 to 104 share the new-house row, which later switches on the same code to
   * choose its label; for example, code 102 yields ITEM_BUILD, ordinal 0. Codes -1 and -99 select
   * the history and expand rows, and any code not listed yields ITEM_UNKNOWN.
   */
  @Override
  public int getViewType(int position) {
    CommonSuggestDataWrapper item = getItem(position);
    if (item.getType() == 0 || item.getType() == 101 || item.getType() == 102
        || item.getType() == 103 || item.getType() == 104) {
      return ITEM_TYPE.ITEM_BUILD.ordinal();
    } else if(item.getType() == 3){ // 二手房
      return ITEM_TYPE.ITEM_SECOND_HOUSE.ordinal();
    }else if(item.getType() == 6){  // 租房
      return ITEM_TYPE.ITEM_RENT_HOUSE.ordinal();
    }else if(item.getType() == 1) {
      return ITEM_TYPE.ITEM_USER.ordinal();
    } else if (item.getType() == 2){
      return ITEM_TYPE.ITEM_LIVE.ordinal();
    } else if (item.getType() == 4){
      return ITEM_TYPE.ITEM_NEWS.ordinal();
    } else if(item.getType() == -1){
      return ITEM_TYPE.ITEM_HISTORY.ordinal();
    } else if(item.getType() == 7){
      return ITEM_TYPE.ITEM_MINI.ordinal();
    } else if(item.getType() == -99){
      return ITEM_TYPE.ITEM_MORE.ordinal();
    }else {
      return ITEM_TYPE.ITEM_UNKNOWN.ordinal();
    }
  }

  public void setSearchStr(String searchStr) {
    this.searchStr = searchStr;
  }

  public String getSearchStr() {
    return searchStr;
  }

  @Override
  public int getCount() {
    return super.getCount();
  }

  /**
   * Cuts the text to 15 characters plus an ellipsis before searching, so a 20-character title
   * whose match starts at index 16 is shown cut and without highlight. Only the first occurrence
   * is colored, in opaque red 0xFFFF4D4D. Null input returns null, which TextView.setText shows as
   * empty text.
   */
  private SpannableString getRedString(String str) {
    if(str == null) return null;
    if (str.length() > 15) {
      str = str.substring(0, 15) + "...";
    }
    SpannableString spanStr = new SpannableString(str);
    if (str.contains(searchStr)) {
      ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF4D4D);
      spanStr.setSpan(span, str.indexOf(searchStr), str.indexOf(searchStr) + searchStr.length(),
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    return spanStr;
  }


  /**
   * Receives every row click. onItemClick gets the whole wrapper so the receiver can branch on its
   * type, onMoreClick gets only the type code of the header's row, and onHistoryClear carries no
   * data.
   */
  public interface OnItemClickListener {

    void onItemClick(CommonSuggestDataWrapper data);

    void onMoreClick(int type);
    void onHistoryClear();
  }

  /**
   * The ordinals double as RecyclerView view type ids, so getViewType and OnCreateViewHolder must
   * agree. Both compare ordinal() rather than fixed ints, so adding a constant shifts later
   * ordinals on both sides at once.
   */
  public enum ITEM_TYPE {

    ITEM_BUILD, ITEM_SECOND_HOUSE, ITEM_RENT_HOUSE, ITEM_USER, ITEM_LIVE, ITEM_NEWS,ITEM_MINI, ITEM_MORE, ITEM_HISTORY, ITEM_UNKNOWN
  }

  /**
   * Row for a past search keyword; a title bar holding the clear button appears only at the top of
   * the history group.
   */
  class HistoryHolderView extends BaseViewHolder<CommonSuggestDataWrapper> {

    private TextView histroyKeyWord;
    private RelativeLayout histroyTitleLayout;
    private RelativeLayout contentLayout;
    private ImageView histroyClear;
    private View itemLine;

    HistoryHolderView(ViewGroup parent) {
      super(parent, R.layout.item_search_history_key_word);
      histroyKeyWord = findView(R.id.histroy_key_word);
      histroyTitleLayout = findView(R.id.histroy_title_layout);
      contentLayout = findView(R.id.content_layout);
      histroyClear = findView(R.id.history_clear);
      itemLine = findView(R.id.item_line);
    }

    @Override
    public void setData(CommonSuggestDataWrapper data) {
      // The first history row, or the list's first row, shows the title bar in place of the
      // separator line. Both views are set in each branch because holders are reused.
      if(data.isShowFirst() || getDataPosition() == 0) {
        histroyTitleLayout.setVisibility(View.VISIBLE);
        itemLine.setVisibility(View.GONE);
      }else{
        histroyTitleLayout.setVisibility(View.GONE);
        itemLine.setVisibility(View.VISIBLE);
      }
      histroyKeyWord.setText(data.historyStr);

      // Listeners are reattached on every bind so the click captures the current data rather than
      // what a recycled holder showed before.
      histroyClear.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(onItemClickListener!=null){
            onItemClickListener.onHistoryClear();
          }
        }
      });

      contentLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(onItemClickListener!=null){
            onItemClickListener.onItemClick(data);
          }
        }
      });

    }
  }

  /**
   * Shared frame for result categories: a header with an optional "more" link, thin and wide
   * dividers, and a clickable content area that subclasses fill in setSearchData.
   */
  abstract class BaseSearchHolder extends BaseViewHolder<CommonSuggestDataWrapper> {
    View topLayout;
    View topDivider;
    View topWideDivider;
    TextView topMore;
    View contentLayout;

    BaseSearchHolder(ViewGroup parent, int res) {
      super(parent, res);
      topLayout = findView(R.id.search_top_layout);
      topDivider = findView(R.id.search_top_divider);
      topWideDivider = findView(R.id.search_top_divider_wide);
      topMore = findView(R.id.search_show_more);
      contentLayout = findView(R.id.search_content_layout);
    }

    @Override
    public void setData(final CommonSuggestDataWrapper data) {
      // The header appears at the start of each category or at list position 0. The wide divider
      // separates categories, so it is hidden at position 0 where nothing lies above; a category
      // starting at position 5 shows both the header and the wide divider. Rows inside a category
      // show only the thin divider.
      if (data.isShowFirst() || getDataPosition() == 0) {
        topLayout.setVisibility(View.VISIBLE);
        topDivider.setVisibility(View.GONE);
        if(getDataPosition() == 0){
          topWideDivider.setVisibility(View.GONE);
        }else{
          topWideDivider.setVisibility(View.VISIBLE);
        }

        if(data.isShowMore()) {
          topMore.setVisibility(View.VISIBLE);
        }else{
          topMore.setVisibility(View.GONE);
        }
      } else {
        topLayout.setVisibility(View.GONE);
        topDivider.setVisibility(View.VISIBLE);
        topMore.setVisibility(View.GONE);
      }

      // When type switching is enabled and a nonzero type is selected, headers are hidden whatever
      // the checks above decided.
      if(searchTypes && mCurSearchType != 0){
        topLayout.setVisibility(View.GONE);
      }

      topMore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onItemClickListener != null) {
            onItemClickListener.onMoreClick(data.getType());
          }
        }
      });

      contentLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onItemClickListener != null) {
            onItemClickListener.onItemClick(data);
          }
        }
      });

      // Called last so subclass binding can override header visibility; LiveHolder relies on this
      // to show the header again for hot live rooms.
      setSearchData(data);
    }

    abstract void setSearchData(CommonSuggestDataWrapper data);
  }
  /**
   * Binds miniVideoBean: the cover image, the highlighted title, and tag and project-name lines
   * that collapse when empty.
   */
  class MiniHolder extends BaseSearchHolder {

    private ImageView cover;
    private TextView title;
    private TextView label;
    private TextView build;

    MiniHolder(ViewGroup parent) {
      super(parent, R.layout.holder_search_mini_result);
      cover = findView(R.id.search_result_mini_cover);
      title = findView(R.id.search_result_mini_title);
      label = findView(R.id.search_result_mini_label);
      build = findView(R.id.search_result_mini_build);
    }

    @Override
    void setSearchData(CommonSuggestDataWrapper data) {
      Glide.with(getContext()).load(data.miniVideoBean.getImgUrl()).placeholder(R.drawable.icon_placeholder_373_373).into(cover);
      title.setText(getRedString(data.miniVideoBean.getTitle()));
      if(StringUtils.isNotEmpty(data.miniVideoBean.getTag())){
        label.setVisibility(View.VISIBLE);
        label.setText(data.miniVideoBean.getTag());
      }else{
        label.setVisibility(View.GONE);
      }

      if(StringUtils.isNotEmpty(data.miniVideoBean.getProjName())){
        build.setVisibility(View.VISIBLE);
        build.setText(data.miniVideoBean.getProjName());
      }else{
        build.setVisibility(View.GONE);
      }


    }
  }

  class LiveHolder extends BaseSearchHolder {

    private ImageView liveImg;
    private TextView liveTitle;
    private ImageView icoPlayState;
    private TextView viewer;
    private ImageView playImg;
    private TextView viewerTxt;
    private TextView build_title;

    LiveHolder(ViewGroup parent) {
      super(parent, R.layout.item_search_live);
      liveImg = findView(R.id.live_img);
      liveTitle = findView(R.id.live_title);
      icoPlayState = findView(R.id.ico_play_state);
      viewer = findView(R.id.viewer);
      playImg = findView(R.id.play_icon);
      viewerTxt = findView(R.id.viewer_txt);
      build_title = findView(R.id.build_title);
    }

    @Override
    void setSearchData(CommonSuggestDataWrapper data) {
      // The title is highlighted first. For the first row of a hot room the label reads 热门直播 (hot
      // live) and the header is shown again even if BaseSearchHolder hid it; otherwise the label
      // reads 相关直播 (related live).
      CommonSearchModel.DataBean.LiveroomsBean entity = data.liveroomsBean;
      liveTitle.setText(getRedString(entity.getTitle()));
      if (entity.getIsHotLive() && data.isShowFirst()){
        topLayout.setVisibility(View.VISIBLE);
        build_title.setText("热门直播");
      } else {
        build_title.setText("相关直播");
      }
      long viewerCount;
      // Status 1 counts current viewers and status 4 counts total viewers, each with its own icon.
      // Status 2 gets its own icon and hides all count views. Any other status counts zero without
      // changing the icon. Counts that can't be parsed fall back to 0 through parseLong.
      int state = entity.getStatus();
      if (state == 1) {
        icoPlayState.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_playing));
        viewerCount = NumberUtils.parseLong(entity.getCurAudienceCount(), 0L);
        viewer.setVisibility(View.VISIBLE);
        playImg.setVisibility(View.VISIBLE);
        viewerTxt.setVisibility(View.VISIBLE);
      } else if (state == 4) {
        icoPlayState.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_playback));
        viewerCount = NumberUtils.parseLong(entity.getTotalAudienceCount(), 0L);
        viewer.setVisibility(View.VISIBLE);
        playImg.setVisibility(View.VISIBLE);
        viewerTxt.setVisibility(View.VISIBLE);
      } else if (state == 2) {
        icoPlayState.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_upcoming));
        viewerCount = 0;
        viewer.setVisibility(View.GONE);
        playImg.setVisibility(View.GONE);
        viewerTxt.setVisibility(View.GONE);
      } else {
        viewerCount = 0;
      }
      // A zero count hides the number and its label, for example a live room with no current
      // audience.
      if (viewerCount == 0) {
        viewer.setVisibility(View.GONE);
        viewerTxt.setVisibility(View.GONE);
      }

      // Counts above 10000 are shown in units of 万 with two decimals, rounded half up: 12345
      // becomes 1.2345, then 1.23, shown as 1.23万, while 12000 gives 1.20, whose float prints as
      // 1.2万. Dividing by 10000 always terminates, so divide needs no rounding mode. Exactly 10000
      // stays as plain 10000.
      if (viewerCount > 10000) {
        float count = new BigDecimal(viewerCount).divide(new BigDecimal(10000))
            .setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        viewer.setText(count + "万");
      } else {
        viewer.setText(viewerCount + "");
      }

      Glide.with(getContext()).load(entity.getImageUrl())
          .placeholder(R.drawable.icon_placeholder_373_373)
          .error(R.drawable.icon_placeholder_373_373)
          .into(liveImg);
    }
  }

  class UserHolder extends BaseSearchHolder {
    private TextView userName;
    private ImageView anchorImg;
    private TextView userTitle;
    private TextView userId;

    UserHolder(ViewGroup parent) {
      super(parent, R.layout.item_search_user);
      userName = findView(R.id.nick_name);
      anchorImg = findView(R.id.arch_img);
      userTitle = findView(R.id.user_title);
      userId = findView(R.id.user_id);
    }

    @Override
    void setSearchData(CommonSuggestDataWrapper data) {
      CommonSearchModel.DataBean.UsersBean usersBean = data.usersBean;
      // A wrapper without usersBean returns here and leaves the views as they were last bound.
      if(usersBean == null){
        return;
      }
      userName.setText(getRedString(usersBean.getNickName()));
      if (StringUtils.isNotEmpty(usersBean.getTitle())) {
        userTitle.setVisibility(View.VISIBLE);
        userTitle.setText(usersBean.getTitle());
      } else {
        userTitle.setVisibility(View.GONE);
      }
      // The ID line also goes through getRedString, so a search that matches the numeric id is
      // highlighted there.
      String id = "ID:" + usersBean.getId();
      userId.setText(getRedString(id));
      // An empty avatar URL sets the default image directly, so a reused holder does not keep
      // another user's picture.
      if (StringUtils.isNotEmpty(usersBean.getAvatar())) {
        Glide.with(mContext).load(usersBean.getAvatar())
            .placeholder(R.drawable.icon_user_no_avatar)
            .error(R.drawable.icon_user_no_avatar)
            .into(anchorImg);
      } else {
        anchorImg.setImageDrawable(
            mContext.getResources().getDrawable(R.drawable.icon_user_no_avatar));
      }
    }
  }

  class NewsHolder extends BaseSearchHolder {
    private TextView newsTitle;
    private TextView newsTime;

    NewsHolder(ViewGroup parent) {
      super(parent, R.layout.item_search_news_list);
      newsTitle = findView(R.id.news_title);
      newsTime = findView(R.id.news_time);
    }

    @Override
    void setSearchData(CommonSuggestDataWrapper data) {
      CommonSearchModel.DataBean.NewsBean newsItemsBean = data.newsBean;
      if(newsItemsBean == null){
        return;
      }
      newsTitle.setText(getRedString(newsItemsBean.getNewsTitle()));
      // TimeUtils formats the publish time with the pattern year.month.day.
      newsTime.setText(TimeUtils.format(newsItemsBean.getPublishTime(), "yyyy.MM.dd"));
    }
  }

  class RentHouseHolder extends BaseSearchHolder {
    private TextView buildName;
    private TextView buildAddress;

    RentHouseHolder(ViewGroup parent) {
      super(parent, R.layout.item_search_rent_list);
      buildName = findView(R.id.build_name);
      buildAddress = findView(R.id.build_address);
    }

    @Override
    void setSearchData(CommonSuggestDataWrapper data) {
      // Shows the highlighted project name and the district; the district line is made visible
      // even when the district is empty.
      CommonSearchModel.DataBean.RentBean.RentItemsBean rentItem = data.rentItem;
      if(rentItem == null){
        return;
      }
      buildName.setText(getRedString(rentItem.getProjName()));
      buildAddress.setText(rentItem.getDistrict());
      buildAddress.setVisibility(View.VISIBLE);
    }
  }

  class SecondHouseHolder extends BaseSearchHolder {
    private TextView buildName;
    private TextView buildAddress;

    SecondHouseHolder(ViewGroup parent) {
      super(parent, R.layout.item_search_second_list);
      buildName = findView(R.id.build_name);
      buildAddress = findView(R.id.build_address);
    }

    @Override
    void setSearchData(CommonSuggestDataWrapper data) {
      // Same binding as the rent row, but it reads esfItemsBean.
      CommonSearchModel.DataBean.EsfBean.EsfItemsBean esfItemsBean = data.esfItemsBean;
      buildName.setText(getRedString(esfItemsBean.getProjName()));
      buildAddress.setText(esfItemsBean.getDistrict());
      buildAddress.setVisibility(View.VISIBLE);
    }
  }

  class NewHouseHolder extends BaseSearchHolder {
    private TextView buildName;
    private TextView buildAddress;

    NewHouseHolder(ViewGroup parent) {
      super(parent, R.layout.item_search_newhouse_list);
      buildName = findView(R.id.build_name);
      buildAddress = findView(R.id.build_address);
    }

    @Override
    void setSearchData(CommonSuggestDataWrapper data) {
      // Switches on the same codes that getViewType sent here. Code 0 is a project with an
      // optional district. Codes 101 to 104 append a suffix meaning district or county, business
      // area, subway station or subway line, and hide the address. The suffix counts toward
      // getRedString's 15-character cap, so a long name can lose it to the ellipsis.
      switch (data.getType()) {
        case 0:
          CommonSearchModel.DataBean.BuildingBean.BuildingItemsBean entity = data.buildItemBean;
          if(entity == null){
            return;
          }
          buildName.setText(getRedString(entity.getProjName()));
          if (StringUtils.isNotEmpty(entity.getDistrict())) {
            buildAddress.setText(entity.getDistrict());
            buildAddress.setVisibility(View.VISIBLE);
          } else {
            buildAddress.setVisibility(View.GONE);
          }
          break;
        case 101:
          if (data.buildDistrictItemsBean != null) {
            buildName.setText(
                getRedString(data.buildDistrictItemsBean.getDistrictName() + "（区县）"));
            buildAddress.setVisibility(View.GONE);
          }
          break;
        case 102:
          if (data.buildCircleBean != null) {
            buildName.setText(getRedString(data.buildCircleBean.getCircleName() + "（商圈）"));
            buildAddress.setVisibility(View.GONE);
          }
          break;
        case 103:
          if (data.buildSubwayStationItemBean != null) {
            buildName
                .setText(
                    getRedString(data.buildSubwayStationItemBean.getStationName() + "（地铁站）"));
            buildAddress.setVisibility(View.GONE);
          }
          break;
        case 104:
          if (data.buildSubwayItemBean != null) {
            buildName.setText(getRedString(data.buildSubwayItemBean.getLineName() + "（地铁线）"));
            buildAddress.setVisibility(View.GONE);
          }
          break;
      }
    }
  }

  /**
   * Expand/collapse row driven by SearchMoreData; its click sends the whole wrapper, type -99, to
   * onItemClick.
   */
  class MoreHolderView extends BaseViewHolder<CommonSuggestDataWrapper> {


    private final TextView aboutWhat;
    private final ImageView moreArrow;
    private final View itemLayout;
    private final View more_no_more;
    private final View more_loading;

    MoreHolderView(ViewGroup parent) {
      super(parent, R.layout.item_search_more);
      aboutWhat = findView(R.id.more_about_what);
      moreArrow = findView(R.id.more_arrow);
      itemLayout = findView(R.id.item_layout);
      more_no_more = findView(R.id.more_no_more);
      more_loading = findView(R.id.more_loading);
    }

    @Override
    public void setData(CommonSuggestDataWrapper data) {
      SearchMoreData searchMoreData= data.moreData;
      aboutWhat.setText(searchMoreData.getKeyword());
      aboutWhat.setText(searchMoreData.getKeyword());
      // On each bind the arrow animates to 180 degrees when expanded, or back to 0 when not, over
      // 300 ms.
      moreArrow.animate().rotation(searchMoreData.isExpanded() ? 180.0f : 0).setDuration(300).start();

      // state 1: loading, state 2: no more data
      if (searchMoreData.getState() == 1) {
        more_loading.setVisibility(View.VISIBLE);
        more_no_more.setVisibility(View.INVISIBLE);
      } else if (searchMoreData.getState() == 2) {
        more_loading.setVisibility(View.INVISIBLE);
        more_no_more.setVisibility(View.VISIBLE);
      } else {
        // Other states collapse both indicators with GONE. States 1 and 2 make the unused
        // indicator INVISIBLE so the row keeps its height.
        more_loading.setVisibility(View.GONE);
        more_no_more.setVisibility(View.GONE);
      }

      itemLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if(onItemClickListener != null){
            onItemClickListener.onItemClick(data);
          }
        }
      });
    }
  }
}
