/*
 * Binds a SecondHouseVO to a feed row that shows either a sale or a rental listing (houseType 2),
 * optionally with the listing agent. setData fills the title, price, info line, tags and cover,
 * then either shows the agent block through showAgentInfo or hides it. Each optional view is set
 * visible or gone on every bind because the holder is reused. Tapping the row logs Umeng analytics
 * events through umengCountDetail and opens the detail screen. Tapping the agent block logs
 * through umengCountAgent and opens a one-to-one IM chat carrying a card built from the listing.
 */
package com.sohu.focus.live.secondhouse.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.newsecondhouse.AutoHideTextView;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.model.IMNewProjectModel;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

public class SecondHouseHolder extends BaseViewHolder<SecondHouseVO> {

    private ViewGroup tags;
    private ImageView cover;
    private TextView name_feature;
    private TextView price;
    private TextView info;
    private TextView payType;

    private ViewGroup agentInfo;
    private ImageView agentAvatar;
    private TextView agentName;

    public SecondHouseHolder(ViewGroup parent) {
        super(parent, R.layout.holder_second_house);
        initView();
    }

    @Override
    public void setData(final SecondHouseVO vo) {
        // A null item returns before any view is touched, so the row keeps whatever the previous
        // bind showed.
        if (vo == null) {
            return;
        }
        // The title joins park name and description with " | ".
        name_feature.setText(vo.parkName + " | " + vo.desc);
        showPrice(vo.totalPrice);
        // Only rentals show the pay type. The GONE branch stops a row that last showed a rental
        // from keeping the old pay type.
        if (vo.houseType == 2) {
            payType.setVisibility(View.VISIBLE);
            payType.setText(vo.payType);// 2：租房
        } else {
            payType.setVisibility(View.GONE);
        }
        // Four parts joined by slashes: room, area, orientation and district.
        info.setText(vo.room + "/" + vo.area + "/" + vo.orientation + "/" + vo.district);

        showTags(vo);
        // 房源图
        Glide.with(getContext())
                .load(vo.coverUrl)
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(cover);

        //经纪人
        if (vo.hasAgentInfo()) {
            // The agent block is either filled here or hidden below; the hide is needed because a
            // recycled row may still show the previous item's agent.
            showAgentInfo(vo);
        } else {
            agentInfo.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at tap time, not at bind time, so the analytics
                // event matches where the row sits when clicked.
                umengCountDetail(getAdapterPosition(), vo.houseType);
                SecondHouseDetailActivity.showSecondHouseDetail(getContext(), vo.houseId);
            }
        });
    }

    /**
     * Called once from the constructor; the fields it sets are used by every later bind.
     */
    private void initView() {
        agentInfo = findView(R.id.second_house_agent_info);
        tags = findView(R.id.second_house_tags);

        cover = findView(R.id.second_house_cover);

        agentAvatar = findView(R.id.second_house_agent_avatar);

        name_feature = findView(R.id.second_house_name_feature);
        price = findView(R.id.second_house_price);
        payType = findView( R.id.second_house_payType);
        info = findView(R.id.second_house_info);

        agentName = findView(R.id.second_house_agent_name);
    }

    /**
     * A null list hides the container. Otherwise existing chips are removed first, because the
     * recycled holder still has the previous item's chips, and null or empty names are skipped.
     */
    private void showTags(SecondHouseVO vo) {
        if (null == vo.tags) {
            tags.setVisibility(View.GONE);
        } else {
            tags.setVisibility(View.VISIBLE);
            tags.removeAllViews();
            for (String name : vo.tags) {
                if (name != null && !name.equals("")) {
                    tags.addView(getFeatureTag(name));
                }
            }
        }
    }

    /**
     * Digits anywhere in the string are moved into one leading run styled text_red_18sp, with the
     * remaining characters after it in text_red_12sp. For example, "280万" becomes "280" over [0,3)
     * and "万" over [3,4); with no digits the whole text gets the smaller style.
     */
    private void showPrice(String _totalPrice) {
        String price = _totalPrice.replaceAll("[^0-9]", "").trim();
        String desc = _totalPrice.replaceAll("[0-9]", "").trim();

        final SpannableString spannable = new SpannableString(price + desc);
        spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.text_red_18sp), 0, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TextAppearanceSpan(getContext(), R.style.text_red_12sp), price.length(), spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        this.price.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * Shows the agent block and loads the avatar, using the no-avatar drawable both while loading
     * and on failure. It sets the agent name, and a click logs analytics, then opens a one-to-one
     * chat with vo.agentUid as the peer and an IMNewProjectModel card made from the listing.
     */
    private void showAgentInfo(final SecondHouseVO vo) {
        agentInfo.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(vo.agentAvatar)
                .placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar)
                .into(agentAvatar);
        agentName.setText(vo.agentName);
        agentInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                umengCountAgent(getAdapterPosition(), vo.houseType);
                // The card model is built from the whole listing, so the chat carries the house
                // being viewed.
                IMNewProjectModel model = new IMNewProjectModel(vo);
                IMChatParams params = new IMChatParams.Builder()
                        .conversationType(ConversationType.IM_C2C)
                        .peer(vo.agentUid)
                        .extraAction(14)
                        .buildCardModel(model)
                        .build();
                IMChatActivity.navToChat(getContext(), params);
            }
        });
    }


    /**
     * Builds one single-line AutoHideTextView chip that fills the container's height. Text size 11
     * is in sp, while the 8 right margin and 10/5 padding are pixels.
     */
    private View getFeatureTag(String name) {
        AutoHideTextView featureTag = new AutoHideTextView(getContext());
        featureTag.setMaxLines(1);
        featureTag.setText(name);
        featureTag.setTextColor(ContextCompat.getColor(getContext(), R.color.building_list_item_tag_gray));
        featureTag.setTextSize(11);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 8, 0);
        featureTag.setLayoutParams(lp);
        featureTag.setGravity(Gravity.CENTER);
        featureTag.setPadding(10, 5, 10, 5);
        featureTag.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.user_profile_feature_tag_bg));
        return featureTag;
    }

    /**
     * A rental (houseType 2) logs one event. Any other type logs two general events plus a per-row
     * event only for positions 0, 1 and 2; for example, position 1 also logs "ershoufang_feed2a",
     * while position 5 logs only the two general events.
     */
    private void umengCountDetail(int position, int houseType) {
        if (houseType == 2) {
            //租房
            MobclickAgent.onEvent(getContext(), "zufang_feed_fangyuan_click");
        } else {
            //二手房
            MobclickAgent.onEvent(getContext(), "page_ershoufang");
            MobclickAgent.onEvent(getContext(), "home_ershoufang_feed_fangyuan_click");
            if (!(position > 3)) {
                if (position == 0) {
                    MobclickAgent.onEvent(getContext(), "ershoufang_feed1a");
                } else if (position == 1) {
                    MobclickAgent.onEvent(getContext(), "ershoufang_feed2a");
                } else if (position == 2) {
                    MobclickAgent.onEvent(getContext(), "ershoufang_feed3a");
                }
            }
        }
    }

    /**
     * Mirrors umengCountDetail for agent taps. A rental logs one event; other types log two
     * general events, and positions 0, 1 and 2 also log the matching "b" event, such as
     * "ershoufang_feed3b" for position 2.
     */
    private void umengCountAgent(int position, int houseType) {
        if (houseType == 2) {
            //租房
            MobclickAgent.onEvent(getContext(), "zufang_feed_jingjiren_click");
        } else {
            //二手房
            MobclickAgent.onEvent(getContext(), "home_ershoufang_feed_jingjiren_click");
            MobclickAgent.onEvent(getContext(), "page_ershoufang");
            if (!(position > 3)) {
                if (position == 0) {
                    MobclickAgent.onEvent(getContext(), "ershoufang_feed1b");
                } else if (position == 1) {
                    MobclickAgent.onEvent(getContext(), "ershoufang_feed2b");
                } else if (position == 2) {
                    MobclickAgent.onEvent(getContext(), "ershoufang_feed3b");
                }
            }
        }
    }
}
