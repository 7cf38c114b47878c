/*
 * Binds one decoration feed item into a card: the image through Glide, a type icon, the title, a
 * name cut to 15 characters, the case count, and a button whose label depends on the feed type.
 * Tapping the button sends an analytics event and opens a web page, both chosen by the same feed
 * type in dealFreeJumpEvent. setData and dealFreeJumpEvent branch on feedType separately, so a new
 * type needs handling in both.
 */
package com.sohu.focus.live.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.decoration.model.DecorationHomeFeedType;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeFeedListVO;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 装修首页的Feed流ViewHolder
 *
 */
public class DecorationHomeFeedViewHolder extends BaseViewHolder<DecorationHomeFeedListVO.DecorationHomeFeedItemVO> {

    private ImageView mFeedImg;
    private ImageView mFeedTypeIconIV; // 分类图标
    private TextView mFeedTitleTV;
    private TextView mFeedNameTV;
    private TextView mFeedCaseNumTV;
    private TextView mFeedButtonTV; // 特殊栏目的按钮，在日记下会隐藏

    public DecorationHomeFeedViewHolder(ViewGroup parent) {
        super(parent, R.layout.decoration_item_home_feed);
        mFeedImg = findView(R.id.decoration_home_feed_img);
        mFeedTypeIconIV = findView(R.id.decoration_home_feed_type_img);
        mFeedTitleTV = findView(R.id.decoration_home_feed_title);
        mFeedNameTV = findView(R.id.decoration_home_feed_name);
        mFeedCaseNumTV = findView(R.id.decoration_home_feed_case_num);
        mFeedButtonTV = findView(R.id.decoration_home_feed_button);
    }

    @Override
    public void setData(final DecorationHomeFeedListVO.DecorationHomeFeedItemVO item) {
        // A null item leaves the recycled views showing whatever was bound before.
        if (item == null) {
            return;
        }

        Glide.with(getContext())
                .load(item.imgUrl)
                .placeholder(R.drawable.icon_placeholder_750_360)
                .error(R.drawable.icon_placeholder_750_360)
                .into(mFeedImg);

        // -1 means no icon; DIARY still gets one, but a type matching none of the branches hides
        // the icon view.
        int feedTypeIconImgId = -1;
        // An empty label means no button, which applies to DIARY and to any unmatched type.
        String freeJumpString = ""; // 免费按钮
        if (item.feedType == DecorationHomeFeedType.ARTICLE) {
            feedTypeIconImgId = R.drawable.decoration_icon_feed_article;
            freeJumpString = "免费设计";
        } else if (item.feedType == DecorationHomeFeedType.DESIGN) {
            feedTypeIconImgId = R.drawable.decoration_icon_feed_design;
            freeJumpString = "免费设计";
        } else if (item.feedType == DecorationHomeFeedType.DIARY) {
            feedTypeIconImgId = R.drawable.decoration_icon_feed_diary;
            freeJumpString = "";
        } else if (item.feedType == DecorationHomeFeedType.CASE) {
            feedTypeIconImgId = R.drawable.decoration_icon_feed_case;
            freeJumpString = "免费量房";
        }

        // Visibility is set on both paths because holders are recycled and may still show the
        // previous item's state.
        if (feedTypeIconImgId != -1) {
            mFeedTypeIconIV.setImageResource(feedTypeIconImgId);
            mFeedTypeIconIV.setVisibility(View.VISIBLE);
        } else {
            mFeedTypeIconIV.setVisibility(View.GONE);
        }

        mFeedTitleTV.setText(item.title);

        // 过长则截断并显示"..."
        if (item.name.length() > 15) {
            mFeedNameTV.setText(item.name.substring(0, 15) + "...");
        } else {
            mFeedNameTV.setText(item.name);
        }

        mFeedCaseNumTV.setText(item.caseNum);

        // 处理 免费跳转按钮
        if (StringUtils.isNotEmpty(freeJumpString)) {
            mFeedButtonTV.setText(freeJumpString);
            // The listener is replaced on every bind so that it captures the current item, not one
            // from an earlier binding.
            mFeedButtonTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealFreeJumpEvent(item);
                }
            });
            mFeedButtonTV.setVisibility(View.VISIBLE);
        } else {
            // Hiding the view leaves its old listener attached, but a hidden view cannot be
            // tapped.
            mFeedButtonTV.setVisibility(View.GONE);
        }
    }

    /**
     * Reached only from the button, which setData shows for ARTICLE, DESIGN and CASE; each of
     * these sets both an event id and a URL below.
     */
    private void dealFreeJumpEvent(DecorationHomeFeedListVO.DecorationHomeFeedItemVO feedItemModel) {
        String feedFreeMBIItemId = "";
        String feedFreeJumpURL = "";
        if (feedItemModel.feedType == DecorationHomeFeedType.ARTICLE) {
            feedFreeMBIItemId = "jiajuzhuangxiu_feed1b";
            feedFreeJumpURL = "https://home.example/decoration/iwantdec.html?expertId=EXPERT_ID&roleId=21";
        } else if (feedItemModel.feedType == DecorationHomeFeedType.DESIGN) {
            feedFreeMBIItemId = "jiajuzhuangxiu_feed2b";
            feedFreeJumpURL = "https://home.example/decoration/iwantdec.html";
        } else if (feedItemModel.feedType == DecorationHomeFeedType.CASE) {
            feedFreeMBIItemId = "jiajuzhuangxiu_feed3b";
            feedFreeJumpURL = "https://home.example/decoration/iwantdec.html?expertId=EXPERT_ID&roleId=21";
        }

        if (!feedFreeMBIItemId.isEmpty()) {
            // The analytics event is sent before navigation, so it is recorded even if the web
            // page then fails to load.
            MobclickAgent.onEvent(getContext(), feedFreeMBIItemId);
        }

        // Only the URL is set, so the opened page gets no title or share info.
        WebViewParams webViewParams = new WebViewParams.Builder()
                .url(feedFreeJumpURL)
                .build();

        FocusWebViewActivity.naviToWebView(getContext(), webViewParams);
    }
}
