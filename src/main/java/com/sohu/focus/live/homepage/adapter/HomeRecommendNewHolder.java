/*
 * Binds one recommended property listing into a recycled list row: setData fills the price, title,
 * district, cover, live and playback badges, broker block and a row of tags, and each bind
 * overwrites what the previous item left behind. The price text is split into digits and
 * non-digits and rendered as HTML. When the broker block is shown, tapping it logs analytics
 * events and opens a one-to-one chat carrying a project card built from the item. showBrokerLevel,
 * getSaleStatusTag and getFeatureTag are helpers called from setData.
 */
package com.sohu.focus.live.homepage.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.model.VO.HomeCommonListVO;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.model.IMNewProjectModel;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views are looked up once in the constructor and reused on every bind, so setData has to set each
 * view's state in both branches of every flag or stale content from an earlier item would show.
 */
public class HomeRecommendNewHolder extends BaseViewHolder<HomeCommonListVO.ListItemVO> {
    private TextView title;
    private ImageView cover;
    private ImageView gift;
    private TextView district;
    private LinearLayout tags;
    private ImageView living;
    private ImageView playback;
    private TextView price;
    private CircleImageView brokerAvatar;
    private TextView brokerName;
    private RelativeLayout brokerInfo;
    private ImageView brokerLevel;

    public HomeRecommendNewHolder(ViewGroup parent) {
        super(parent, R.layout.holder_home_recommend_new);
        title = findView(R.id.home_recommend_new_title);
        cover = findView(R.id.home_recommend_new_cover);
        gift = findView(R.id.home_recommend_new_gift_icon);
        district = findView(R.id.home_recommend_new_district);
        tags = findView(R.id.home_recommend_new_tags);
        living = findView(R.id.home_recommend_new_living);
        playback = findView(R.id.home_recommend_new_playback);
        price = findView(R.id.home_recommend_new_price);
        brokerAvatar = findView(R.id.home_recommend_new_broker_avatar);
        brokerName = findView(R.id.home_recommend_new_broker_name);
        brokerInfo = findView(R.id.home_recommend_new_broker_info);
        brokerLevel = findView(R.id.home_recommend_broker_level);
    }

    @Override
    public void setData(final HomeCommonListVO.ListItemVO data) {
        // A null item or one without pid skips binding entirely, leaving the views as the previous
        // item set them.
        if (data == null || data.pid == null) {
            return;
        }

        gift.setVisibility(data.hasActivity ? View.VISIBLE : View.GONE);
        String priceStr = data.priceDesc;
        // Digits and non-digits are separated across the whole string rather than split at one
        // point: for "12000/sqm" priceValue is "12000" and priceSuffix is "/sqm", and digits
        // scattered through the text are joined into one number.
        String priceValue = priceStr.replaceAll("[^0-9]", "").trim();
        String priceSuffix = priceStr.replaceAll("[0-9]", "").trim();
        String about = "";
        // The prefix is added only when the current city allows it and a numeric price exists, so
        // a price made only of text never gets it.
        if (LocationManager.INSTANCE.getCurrentCityShowAbout() ) {
            about = priceValue.length() > 0? "约": "";
        }

        // With no digits the suffix alone is shown, enlarged once; otherwise the number is
        // enlarged twice while the prefix and suffix stay at normal size.
        if (priceValue.equals("")) {//如果没有价格
            price.setText(Html.fromHtml("<big>" + priceSuffix + "</big></font>"));
        } else {
            price.setText(Html.fromHtml(about + "<big><big>" + priceValue + "</big></big></font>" + priceSuffix));
        }
        title.setText(data.projName + " | " + data.marketingInfo);
        district.setText(data.circle);
        // The same placeholder covers loading and failure, so an empty or broken photo path still
        // leaves an image in the cover slot.
        Glide.with(getContext()).load(data.projPhotoPath).placeholder(R.drawable.icon_placeholder_220_165).error(R.drawable.icon_placeholder_220_165).into(cover);

        if (data.hasLive) {
            living.setVisibility(View.VISIBLE);
        } else {
            living.setVisibility(View.GONE);
        }

        if (data.hasPlayback) {
            playback.setVisibility(View.VISIBLE);
        } else {
            playback.setVisibility(View.GONE);
        }

        // The broker click listener is installed only in this branch; when hasBroker is false the
        // block is hidden, so a listener left from an earlier item can't be reached.
        if (data.hasBroker) {
            brokerInfo.setVisibility(View.VISIBLE);
            String superNameStr = data.userName;
            // Names longer than four characters are cut to four plus an ellipsis: "ABCDEFG"
            // becomes "ABCD...", while a name of exactly four characters is kept whole.
            if (data.userName.length() > 4) {
                superNameStr = data.userName.substring(0, 4) + "...";
            }
            brokerName.setText(superNameStr);

            Glide.with(getContext()).load(data.avatar).placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar).into(brokerAvatar);

            brokerInfo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(getContext(), "home_tuijian_feed_jingjiren_click");
                    // The position is read at click time, so it reflects where the row sits now;
                    // rows at positions 0 to 4 log an extra per-position event, later rows log
                    // only the general one above.
                    switch (getAdapterPosition()) {
                        case 0://埋点编号1B
                            MobclickAgent.onEvent(getContext(), "feed_location1b");
                            break;
                        case 1://埋点编号2B
                            MobclickAgent.onEvent(getContext(), "feed_location2b");
                            break;
                        case 2://埋点编号3B
                            MobclickAgent.onEvent(getContext(), "feed_location3b");
                            break;
                        case 3://埋点编号4B
                            MobclickAgent.onEvent(getContext(), "feed_location4b");
                            break;
                        case 4://埋点编号5B
                            MobclickAgent.onEvent(getContext(), "feed_location5b");
                            break;
                        default:
                            break;
                    }

                    // data is the final parameter captured at bind time, so the project card and
                    // the chat peer always match the item this listener was installed for.
                    IMNewProjectModel h5Params = new IMNewProjectModel(data);

                    IMChatParams chatParams = new IMChatParams.Builder()
                            .conversationType(ConversationType.IM_C2C)
                            .peer(data.uid)
                            .extraAction(13)
                            .buildCardModel(h5Params)
                            .build();
                    IMChatActivity.navToChat(getContext(), chatParams);
                }
            });

        } else {
            brokerInfo.setVisibility(View.GONE);
        }

        // Called whether or not the broker block is shown, so the level badge depends only on
        // levelStr.
        showBrokerLevel(data.levelStr);

        // Cleared first because the row is recycled; without it, tags from earlier items would
        // pile up ahead of this item's tags.
        tags.removeAllViews();
        // At most one sale status tag is added, always before any feature tags; a status code
        // other than 0, 1 or 2 adds none.
        switch (data.saleStatus) {
            case 0:
                tags.addView(getSaleStatusTag("待售", R.color.sale_status_pre_text, Color.rgb(226, 248, 255)));
                break;
            case 1:
                tags.addView(getSaleStatusTag("在售", R.color.sale_status_on_text, Color.rgb(226, 255, 230)));
                break;
            case 2:
                tags.addView(getSaleStatusTag("售罄", R.color.sale_status_no_text, Color.rgb(237, 237, 237)));
                break;
            default:
                break;
        }


        // Lists with fewer than three tags are shown whole and longer ones are cut to their first
        // two, so at most two feature tags appear: a list of 2 shows 2, a list of 5 shows 2, and a
        // null list shows none.
        if (data.proTags != null) {
            if (data.proTags.size() < 3) {
                for (String tag : data.proTags) {
                    tags.addView(getFeatureTag(tag));
                }
            } else {
                for (int i = 0; i < 2; i++) {
                    tags.addView(getFeatureTag(data.proTags.get(i)));
                }
            }
        }

    }

    /**
     * Level codes map in pairs onto three badge images; a blank string hides the badge, and any
     * other non-blank code keeps it visible without changing its current image.
     */
    private void showBrokerLevel(String levelStr) {
        if (StringUtils.isNotBlank(levelStr)) {
            brokerLevel.setVisibility(View.VISIBLE);
            if (levelStr.equals("A0") || levelStr.equals("A1")) {
                brokerLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.broker_level_a1));
            } else if (levelStr.equals("A2") || levelStr.equals("A3")) {
                brokerLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.broker_level_a3));
            } else if (levelStr.equals("A4") || levelStr.equals("A5")) {
                brokerLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.broker_level_a5));
            }
        } else {
            brokerLevel.setVisibility(View.GONE);
        }
    }

    /**
     * textColor is a color resource id resolved here, while backColor is already a packed RGB
     * color, which is why callers pass Color.rgb for it.
     */
    private View getSaleStatusTag(String tag, int textColor, int backColor) {
        TextView tagView = new TextView(getContext());
        tagView.setText(tag);
        tagView.setTextColor(ContextCompat.getColor(getContext(), textColor));
        tagView.setTextSize(11);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margin and padding are in pixels while setTextSize(11) is in scaled pixels, so the tag's
        // spacing does not grow with the user's font scale the way its text does.
        params.setMargins(0, 0, 8, 0);
        tagView.setLayoutParams(params);
        tagView.setGravity(Gravity.CENTER);
        tagView.setPadding(10, 5, 10, 5);
        tagView.setBackgroundColor(backColor);
        return tagView;
    }

    /**
     * Builds a feature tag with the same text size, margins and padding as a sale status tag but
     * fixed gray text on a resource background color, so both kinds line up in the same row.
     */
    private View getFeatureTag(String tag) {
        TextView tagView = new TextView(getContext());
        tagView.setText(tag);
        tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.building_list_item_tag_gray));
        tagView.setTextSize(11);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 8, 0);
        tagView.setLayoutParams(params);
        tagView.setGravity(Gravity.CENTER);
        tagView.setPadding(10, 5, 10, 5);
        tagView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.user_profile_feature_tag_bg));
        return tagView;
    }
}
