/*
 * Renders a mixed list of search suggestions, each a BuildingSuggestNewData, and picks each row's
 * layout from the item's numeric type. getViewType turns that type into an ITEM_TYPE ordinal, and
 * OnCreateViewHolder turns the ordinal back into one of seven holder classes, each of which fills
 * its own views in setData. All holders share the adapter's listener, mode and keyword. The
 * keyword drives the red highlighting of matched text, the mode decides whether a section's more
 * entry and an outer title appear, and the listener receives item, more and clear-history clicks.
 * Rows read the keyword and listener when they are bound, so later changes show only in rows bound
 * afterwards.
 */
package com.sohu.focus.live.search.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.search.model.BuildingSuggestNewData;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.search.model.HomeSearchModel;
import com.sohu.focus.live.search.model.OverSeaHouseData;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.math.BigDecimal;

/**
 * 关键字搜索adapter
 *
 * @ClassName KeywordSearchAdapter
 */
public class KeywordSearchAdapter extends RecyclerArrayAdapter<BuildingSuggestNewData> {

    /**
     * Receives every click from the rows; the item and clear-history handlers check it for null
     * before calling it.
     */
    private Listener listener;
    /**
     * Used by AnchorHolder to load avatars and to fetch the default avatar drawable.
     */
    private Context context;
    /**
     * Fixed at construction. Every holder except OverSeaHolder and HistoryHolder compares it with
     * 0 to decide whether its section's more entry may appear, and BuildHolderView also compares
     * it with 102 to move the first row's title into the outer title layout.
     */
    private int mode;
    /**
     * Text looked for in names, titles and IDs and wrapped in a red font tag where found;
     * LiveHolder also uses it to choose its section heading.
     */
    private String keyword = "";

    public KeywordSearchAdapter(Context context, int mode) {
        super(context);
        this.context = context;
        this.mode = mode;
    }

    /**
     * The ordinals serve as RecyclerView view types, so getViewType and OnCreateViewHolder must
     * stay in step. The ordinals of ITEM_ANCHOR (2) and ITEM_NEWS (5) are also passed to
     * onMoreClick, so reordering the constants changes those codes.
     */
    public enum ITEM_TYPE {
        ITEM_BUILD,
        ITEM_SECOND_HOUSE,
        ITEM_ANCHOR,
        ITEM_HISTORY,
        ITEM_LIVE,
        ITEM_NEWS,
        ITEM_OVERSEA,
        ITEM_UNKNOWN
    }

    //所有的点击接口
    public interface Listener {
        /**
         * Called with the whole bound item when its clickable row area is tapped.
         */
        void onItemClick(BuildingSuggestNewData object);

        /**
         * Receives a section code: 1 from BuildHolderView, 2 from AnchorHolder, 3 from LiveHolder,
         * 4 from SecondHouseHolder and 5 from NewsHolder, so each code maps to one holder.
         */
        void onMoreClick(int type);

        /**
         * Raised by the clear control in the history header row.
         */
        void onHistoryClear();
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Checks the view type against each known ordinal in turn.
        if (viewType == (ITEM_TYPE.ITEM_HISTORY.ordinal())) {
            return new HistoryHolder(parent);
        } else if (viewType == (ITEM_TYPE.ITEM_BUILD.ordinal())) {
            return new BuildHolderView(parent);
        } else if (viewType == (ITEM_TYPE.ITEM_SECOND_HOUSE.ordinal())) {
            return new SecondHouseHolder(parent);
        } else if (viewType == (ITEM_TYPE.ITEM_ANCHOR.ordinal())) {
            return new AnchorHolder(parent);
        } else if (viewType == (ITEM_TYPE.ITEM_LIVE.ordinal())) {
            return new LiveHolder(parent);
        } else if (viewType == (ITEM_TYPE.ITEM_NEWS.ordinal())) {
            return new NewsHolder(parent);
        } else if (viewType == (ITEM_TYPE.ITEM_OVERSEA.ordinal())) {
            return new OverSeaHolder(parent);
        }
        // Any other view type, including ITEM_UNKNOWN's ordinal 7, gets a history row, so an item
        // of an unmapped type is drawn by HistoryHolder.
        return new HistoryHolder(parent);
    }

    @Override
    public int getViewType(int position) {
        // Item types map as -1 history, 0 building, 1 anchor, 2 live, 3 second-hand house, 4 news
        // and 5 overseas. The item type and the view type differ: for example, type 3 returns
        // ITEM_SECOND_HOUSE's ordinal 1.
        BuildingSuggestNewData data = getItem(position);
        if (data.getType() == 0) {
            return ITEM_TYPE.ITEM_BUILD.ordinal();
        } else if (data.getType() == 3) {
            return ITEM_TYPE.ITEM_SECOND_HOUSE.ordinal();
        } else if (data.getType() == 1) {
            return ITEM_TYPE.ITEM_ANCHOR.ordinal();
        } else if (data.getType() == 2) {
            return ITEM_TYPE.ITEM_LIVE.ordinal();
        } else if (data.getType() == -1) {
            return ITEM_TYPE.ITEM_HISTORY.ordinal();
        } else if (data.getType() == 4) {
            return ITEM_TYPE.ITEM_NEWS.ordinal();
        } else if (data.getType() == 5) {
            return ITEM_TYPE.ITEM_OVERSEA.ordinal();
        }
        // Any other type, for example 6, returns 7, which OnCreateViewHolder turns into a history
        // row.
        return ITEM_TYPE.ITEM_UNKNOWN.ordinal();
    }

    //不同类型的点击接口
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    //设置上送的keyword
    public void setKeyword(String keywordStr) {
        // Only stored here; rows already on screen keep their old highlighting until they are
        // bound again.
        keyword = keywordStr;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    /**
     * Fills a row from the item's HomeSearchBuildingData: a highlighted project name, the
     * district, an optional more entry and a click on the content area.
     */
    public class BuildHolderView extends BaseViewHolder<BuildingSuggestNewData> {

        private TextView nameText = findView(R.id.build_name);
        private TextView addressText = findView(R.id.build_address);
        private TextView titleText = findView(R.id.build_title);
        private LinearLayout titleLayout = findView(R.id.build_title_layout);
        /**
         * Touched only in mode 102, where it holds the section title of the row at position 0.
         */
        private LinearLayout outerTitleLayout = findView(R.id.title_layout);
        private RelativeLayout contentLayout = findView(R.id.content_layout);
        private RelativeLayout moreLayout = findView(R.id.more_layout);
        private View topLineBg = findView(R.id.first_line_top_bg);


        public BuildHolderView(ViewGroup parent) {
            super(parent, R.layout.item_search_associate_list);
        }

        @Override
        public void setData(final BuildingSuggestNewData data) {
            // The section title shows on position 0 and on any row flagged as first of its group;
            // for example, row 3 with isShowFirst true shows it and row 3 without the flag hides
            // it. The top separator below is hidden only when both conditions hold, so a
            // position-0 row that is not flagged still shows it.
            if (data.isShowFirst() || getDataPosition() == 0) {
                titleLayout.setVisibility(View.VISIBLE);
            } else {
                titleLayout.setVisibility(View.GONE);
            }
            //第一个item上面没有白边
            if (data.isShowFirst() && getDataPosition() == 0) {
                topLineBg.setVisibility(View.GONE);
            } else {
                topLineBg.setVisibility(View.VISIBLE);
            }

            // In mode 102 a flagged row below position 0 uses the inner title and hides the outer
            // one, while position 0 swaps to the outer title. A row that is neither leaves
            // outerTitleLayout as it was.
            if (mode == 102) {
                if (data.isShowFirst() && getDataPosition() != 0) {
                    titleLayout.setVisibility(View.VISIBLE);
                    topLineBg.setVisibility(View.VISIBLE);
                    outerTitleLayout.setVisibility(View.GONE);
                } else
                    //放在outerTitleLayout里显示这个title
                    if (getDataPosition() == 0) {
                        titleLayout.setVisibility(View.GONE);
                        outerTitleLayout.setVisibility(View.VISIBLE);
                    }
            }
            // Reset on every bind because holders are reused for other items; only the mode 0 and
            // isShowMore case below turns it back on.
            moreLayout.setVisibility(View.GONE);
            titleText.setText("相关新房");
            HomeSearchBuildingData buildData = data.getBuildData();
            if (buildData != null) {
                if (StringUtils.isNotEmpty(buildData.getProjName())) {
                    String txt = buildData.getProjName();
                    // Names over 15 characters are cut to 15 plus an ellipsis: an 18-character
                    // name shows its first 15 characters and "...". The keyword is then searched
                    // for in this shortened text.
                    if (txt.length() > 15) {
                        txt = txt.substring(0, 15) + "...";
                    }
                    if (txt.contains(keyword) || txt.equals(keyword)) {
                        //包含输入框的keyword，就高亮
                        String replaceHtml = "<font color='" + "#ff4d4d" + "'>" + keyword + "</font>";
                        // String.replace wraps every occurrence of the keyword, and Html.fromHtml
                        // turns the font tags into colored text.
                        String content = txt.replace(keyword, replaceHtml);
                        nameText.setText(Html.fromHtml(content));
                    } else {
                        // When there is no match, the full project name is set rather than the
                        // shortened txt.
                        nameText.setText(buildData.getProjName());
                    }
                } else {
                    nameText.setText("");
                }
                // An empty district hides the line with GONE, so it takes no space in the row.
                if (StringUtils.isNotEmpty(buildData.getDistrict())) {
                    addressText.setText(buildData.getDistrict());
                    addressText.setVisibility(View.VISIBLE);
                } else {
                    addressText.setVisibility(View.GONE);
                }
                if (mode == 0 && data.isShowMore()) {
                    moreLayout.setVisibility(View.VISIBLE);
                    moreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Code 1 tells onMoreClick that the more entry belongs to this
                            // holder's section.
                            listener.onMoreClick(1);
                        }
                    });
                }
                // This listener is set inside the null check, so binding an item without building
                // data adds no click handler.
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(data);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills a row from the anchor's user data: a highlighted nickname and ID, a title, the avatar,
     * an optional more entry and a row click.
     */
    class AnchorHolder extends BaseViewHolder<BuildingSuggestNewData> {

        private TextView nameText = findView(R.id.nick_name);
        private TextView idText = findView(R.id.anchor_id);
        private ImageView avatarImage = findView(R.id.arch_img);
        private TextView anchorTitleText = findView(R.id.anchor_title);
        private TextView searchTitleText = findView(R.id.anchor_search_title);
        private LinearLayout searchTitleLayout = findView(R.id.anchor_search_title_layout);
        private RelativeLayout anchorLayout = findView(R.id.anchor_layout);
        private RelativeLayout moreLayout = findView(R.id.more_layout);
        private View topLineBg = findView(R.id.first_line_top_bg);


        public AnchorHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_anchor);
        }

        @Override
        public void setData(final BuildingSuggestNewData data) {
            if (data.isShowFirst() || getDataPosition() == 0) {
                searchTitleLayout.setVisibility(View.VISIBLE);
            } else {
                searchTitleLayout.setVisibility(View.GONE);
            }
            //第一个item上面没有白边
            if (data.isShowFirst() && getDataPosition() == 0) {
                topLineBg.setVisibility(View.GONE);
            } else {
                topLineBg.setVisibility(View.VISIBLE);
            }
            moreLayout.setVisibility(View.GONE);
            final HomeSearchModel.HomeSearchUserData buildUserData = data.getBuildUserData();
            if (buildUserData != null) {
                // The heading is set only when user data is present.
                searchTitleText.setText("相关主播");
                {
                    String txt = buildUserData.getNickName();
                    // A missing nickname is treated as empty so the length check and the keyword
                    // search can run.
                    if (txt == null) {
                        txt = "";
                    }
                    // Nicknames use the same 15-character cut as building names.
                    if (txt.length() > 15) {
                        txt = txt.substring(0, 15) + "...";
                    }
                    if (txt.contains(keyword) || txt.equals(keyword)) {
                        //包含输入框的keyword，就高亮
                        String replaceHtml = "<font color='" + "#ff4d4d" + "'>" + keyword + "</font>";
                        String content = txt.replace(keyword, replaceHtml);
                        nameText.setText(Html.fromHtml(content));
                    } else {
                        nameText.setText(txt);
                    }
                }
                {
                    // The prefix is added before matching, so a keyword that matches digits of the
                    // ID highlights them; for example, keyword 12 in ID:3125 colors the 12.
                    String txt = "ID:" + buildUserData.getId();
                    if (txt.contains(keyword) || txt.equals(keyword)) {
                        //包含输入框的keyword，就高亮
                        String replaceHtml = "<font color='" + "#ff4d4d" + "'>" + keyword + "</font>";
                        String content = txt.replace(keyword, replaceHtml);
                        idText.setText(Html.fromHtml(content));
                    } else {
                        idText.setText(txt);
                    }
                }
                anchorTitleText.setText(buildUserData.getTitle());
                // An empty avatar URL skips the loader and sets the default avatar directly. A
                // failed load falls back to the same drawable, and it also serves as the
                // placeholder while loading.
                if (StringUtils.isNotEmpty(buildUserData.getAvatar())) {
                    ImageLoader.with(context).load(buildUserData.getAvatar()).placeholder(R.drawable.icon_user_no_avatar)
                            .error(R.drawable.icon_user_no_avatar).into(avatarImage);
                } else {
                    avatarImage.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_user_no_avatar));
                }

                if (mode == 0 && data.isShowMore()) {
                    moreLayout.setVisibility(View.VISIBLE);
                    moreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes ITEM_ANCHOR's ordinal, 2.
                            listener.onMoreClick(ITEM_TYPE.ITEM_ANCHOR.ordinal());
                        }
                    });
                }
                anchorLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(data);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills a row from a live room: cover image, title, play-state icon, audience count, section
     * heading, an optional more entry and a row click.
     */
    class LiveHolder extends BaseViewHolder<BuildingSuggestNewData> {

        private ImageView coverImage = findView(R.id.live_img);
        private TextView titleText = findView(R.id.live_title);
        private TextView searchTitleText = findView(R.id.live_search_title);
        private LinearLayout searchTitleLayout = findView(R.id.live_search_title_layout);
        private ImageView playStateIcon = findView(R.id.ico_play_state);
        private TextView viewerCountText = findView(R.id.viewer);
        private RelativeLayout contentLayout = findView(R.id.live_layout);
        private RelativeLayout moreLayout = findView(R.id.more_layout);
        private View topLineBg = findView(R.id.first_line_top_bg);
        private ImageView playIcon = findView(R.id.play_icon);
        private TextView viewerLabel = findView(R.id.viewer_txt);

        public LiveHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_live);
        }

        @Override
        public void setData(final BuildingSuggestNewData data) {
            if (data.isShowFirst() || getDataPosition() == 0) {
                searchTitleLayout.setVisibility(View.VISIBLE);
            } else {
                searchTitleLayout.setVisibility(View.GONE);
            }
            // One heading text is used while a keyword is set and another when it is empty.
            if (StringUtils.isNotEmpty(keyword)) {
                searchTitleText.setText("相关直播");
            } else {
                searchTitleText.setText("热门直播");
            }

            final BuildingLiveroom.LiveroomItem data1 = data.getLiveroom();

            if (data.isShowFirst() && getDataPosition() == 0) {
                topLineBg.setVisibility(View.GONE);
            } else {
                topLineBg.setVisibility(View.VISIBLE);
            }

            titleText.setText(data1.getTitle());
            long viewerCount = 0;
            // The status picks the icon and the source of the count. Status 1 shows the current
            // audience, 4 shows the total audience, and 2 hides the count, its label and the play
            // icon. For any other status the count stays 0.
            int status = data1.getStatus();
            if (status == 1) {
                playStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_playing));
                // A count that cannot be parsed becomes 0.
                viewerCount = NumberUtils.parseLong(data1.getCurAudienceCount(), 0L);
                viewerCountText.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.VISIBLE);
                viewerLabel.setVisibility(View.VISIBLE);
            } else if (status == 4) {
                playStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_playback));
                viewerCount = NumberUtils.parseLong(data1.getTotalAudienceCount(), 0L);
                viewerCountText.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.VISIBLE);
                viewerLabel.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                playStateIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ico_upcoming));
                viewerCountText.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
                viewerLabel.setVisibility(View.GONE);
            }

            // Counts above 10000 are shown in units of ten thousand with two decimals: 12345
            // divides to 1.2345, rounds half-up to 1.23 and shows "1.23万", while exactly 10000
            // stays "10000". Dividing by 10000 always gives a terminating decimal, so the exact
            // BigDecimal divide cannot throw. floatValue drops trailing zeros, so 20000 shows
            // "2.0万".
            if (viewerCount > 10000) {
                //保留2位小数
                float count = new BigDecimal(viewerCount).divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                viewerCountText.setText(count + "万");
            } else {
                viewerCountText.setText(viewerCount + "");
            }
            ImageLoader.with(getContext()).load(data1.getImageUrl()).placeholder(R.drawable.logo_default_list_quadrate)
                    .error(R.drawable.logo_default_list_quadrate).into(coverImage);

            // Reset on every bind because holders are reused; only the mode 0 and isShowMore case
            // turns it back on.
            moreLayout.setVisibility(View.GONE);
            if (mode == 0 && data.isShowMore()) {
                moreLayout.setVisibility(View.VISIBLE);
                moreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes section code 3.
                        listener.onMoreClick(3);
                    }
                });
            }

            // Unlike the other holders, this click handler is set without any check on the item's
            // data.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(data);
                    }
                }
            });
        }
    }

    /**
     * Fills a row with a highlighted news title, reusing the build_* view ids in its own layout.
     */
    class NewsHolder extends BaseViewHolder<BuildingSuggestNewData> {

        private TextView titleText = findView(R.id.build_name);
        private TextView searchTitleText = findView(R.id.build_title);
        private LinearLayout titleLayout = findView(R.id.build_title_layout);
        private RelativeLayout contentLayout = findView(R.id.content_layout);
        private RelativeLayout moreLayout = findView(R.id.more_layout);
        private View topLineBg = findView(R.id.first_line_top_bg);


        public NewsHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_news_list);
        }

        @Override
        public void setData(final BuildingSuggestNewData data) {
            // The title and separator rules are the same as in BuildHolderView, without the mode
            // 102 handling.
            if (data.isShowFirst() || getDataPosition() == 0) {
                titleLayout.setVisibility(View.VISIBLE);
            } else {
                titleLayout.setVisibility(View.GONE);
            }
            //第一个item上面没有白边
            if (data.isShowFirst() && getDataPosition() == 0) {
                topLineBg.setVisibility(View.GONE);
            } else {
                topLineBg.setVisibility(View.VISIBLE);
            }
            moreLayout.setVisibility(View.GONE);
            searchTitleText.setText("相关资讯");
            HomeSearchModel.HomeSearchNewsData newsData = data.getNewsData();
            if (newsData != null) {
                if (StringUtils.isNotEmpty(newsData.getNewsTitle())) {
                    {
                        String txt = newsData.getNewsTitle();
                        // News titles are allowed 20 characters before the ellipsis, more than the
                        // 15 used for names.
                        if (txt.length() > 20) {
                            txt = txt.substring(0, 20) + "...";
                        }
                        if (txt.contains(keyword) || txt.equals(keyword)) {
                            //包含输入框的keyword，就高亮
                            String replaceHtml = "<font color='" + "#ff4d4d" + "'>" + keyword + "</font>";
                            String content = txt.replace(keyword, replaceHtml);
                            titleText.setText(Html.fromHtml(content));
                        } else {
                            // When there is no match, the full news title is set rather than the
                            // shortened txt.
                            titleText.setText(newsData.getNewsTitle());
                        }
                    }
                }

                if (mode == 0 && data.isShowMore()) {
                    moreLayout.setVisibility(View.VISIBLE);
                    moreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes ITEM_NEWS's ordinal, 5.
                            listener.onMoreClick(ITEM_TYPE.ITEM_NEWS.ordinal());
                        }
                    });
                }
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(data);
                        }
                    }
                });
            }
        }
    }

    /**
     * Follows the same flow as BuildHolderView without the mode 102 handling; its second line
     * shows a sale count instead of a district.
     */
    class SecondHouseHolder extends BaseViewHolder<BuildingSuggestNewData> {

        private TextView nameText = findView(R.id.build_name);
        private TextView addressText = findView(R.id.build_address);
        private TextView titleText = findView(R.id.build_title);
        private LinearLayout titleLayout = findView(R.id.build_title_layout);
        private RelativeLayout contentLayout = findView(R.id.content_layout);
        private RelativeLayout moreLayout = findView(R.id.more_layout);
        private View topLineBg = findView(R.id.first_line_top_bg);


        public SecondHouseHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_second_list);
        }

        @Override
        public void setData(final BuildingSuggestNewData data) {
            if (data.isShowFirst() || getDataPosition() == 0) {
                titleLayout.setVisibility(View.VISIBLE);
            } else {
                titleLayout.setVisibility(View.GONE);
            }
            //第一个item上面没有白边
            if (data.isShowFirst() && getDataPosition() == 0) {
                topLineBg.setVisibility(View.GONE);
            } else {
                topLineBg.setVisibility(View.VISIBLE);
            }
            moreLayout.setVisibility(View.GONE);
            titleText.setText("相关二手房");
            HomeSearchModel.HomeSearchSecondHouseData secondHouseData = data.getSecondHouseData();
            if (secondHouseData != null) {
                if (StringUtils.isNotEmpty(secondHouseData.getProjName())) {
                    String txt = secondHouseData.getProjName();
                    // Uses the same 15-character cut and keyword highlighting as building names.
                    if (txt.length() > 15) {
                        txt = txt.substring(0, 15) + "...";
                    }
                    if (txt.contains(keyword) || txt.equals(keyword)) {
                        //包含输入框的keyword，就高亮
                        String replaceHtml = "<font color='" + "#ff4d4d" + "'>" + keyword + "</font>";
                        String content = txt.replace(keyword, replaceHtml);
                        nameText.setText(Html.fromHtml(content));
                    } else {
                        nameText.setText(secondHouseData.getProjName());
                    }
                } else {
                    nameText.setText("");
                }
                // A missing or non-numeric sale count shows as 0 followed by the unit character.
                int saleCount = NumberUtils.parseInt(secondHouseData.getSaleCount(), 0);
                addressText.setText(saleCount + "套");
                addressText.setVisibility(View.VISIBLE);
                if (mode == 0 && data.isShowMore()) {
                    moreLayout.setVisibility(View.VISIBLE);
                    moreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes section code 4.
                            listener.onMoreClick(4);
                        }
                    });
                }
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(data);
                        }
                    }
                });
            }
        }
    }

    /**
     * Fills a row from overseas house data: the getMlsNumber value, the address and a row click.
     * It sets no section title, separator or more entry.
     */
    class OverSeaHolder extends BaseViewHolder<BuildingSuggestNewData> {
        private TextView numberText = findView(R.id.number);
        private TextView addressText = findView(R.id.address);
        private LinearLayout liveLayout = findView(R.id.live_layout);

        public OverSeaHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_over_sea);
        }

        @Override
        public void setData(final BuildingSuggestNewData data) {
            OverSeaHouseData overSeaHouseData = data.getOverSeaHouseData();
            // String concatenation turns the number into text for display.
            String number = overSeaHouseData.getMlsNumber() + "";
            if (StringUtils.isNotEmpty(number)) {
                numberText.setText(overSeaHouseData.getMlsNumber() + "");
            }
            if (StringUtils.isNotEmpty(overSeaHouseData.getAddress())) {
                addressText.setText(overSeaHouseData.getAddress());
            } else {
                // Cleared explicitly so a reused row does not keep an earlier address.
                addressText.setText("");
            }
            liveLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(data);
                    }
                }
            });
        }
    }

    /**
     * Fills a row with one past search term. The header holding the clear control shows on
     * position 0 and on any flagged row.
     */
    class HistoryHolder extends BaseViewHolder<BuildingSuggestNewData> {

        private TextView keywordText = findView(R.id.histroy_key_word);
        private RelativeLayout titleLayout = findView(R.id.histroy_title_layout);
        private RelativeLayout contentLayout = findView(R.id.content_layout);
        private TextView clearButton = findView(R.id.histroy_clear);

        public HistoryHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_history_key_word);
        }

        @Override
        public void setData(final BuildingSuggestNewData data) {
            if (data.isShowFirst() || getDataPosition() == 0) {
                titleLayout.setVisibility(View.VISIBLE);
            } else {
                titleLayout.setVisibility(View.GONE);
            }
            keywordText.setText(data.getHistorySearchName());
            // Every history row sets this handler, but the control sits in the header, which only
            // header rows show.
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHistoryClear();
                    }
                }
            });

            // Tapping the term passes the whole item, so the listener can read
            // getHistorySearchName from it.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(data);
                    }
                }
            });
        }
    }

}
