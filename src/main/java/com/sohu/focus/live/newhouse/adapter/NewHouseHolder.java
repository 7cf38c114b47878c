/*
 * Binds one new-house listing row in a recycler list. setData fills the name, price, address,
 * badges, tag chips, cover image and an optional agent strip from a NewHouseModelVO. The views are
 * looked up once in the constructor and reused, so each bind resets visibility, tags and click
 * listeners instead of assuming a fresh row. Tapping the row opens the building detail screen, and
 * tapping the agent strip opens a one-to-one chat. Both taps first send analytics events keyed by
 * the row's adapter position.
 */
package com.sohu.focus.live.newhouse.adapter;

import android.graphics.Color;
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
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.model.IMNewProjectModel;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernel.utils.ImageUrlUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.newhouse.model.NewHouseModelVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

/**
 * @className NewHouseHolder
 * @classAlias 新房
 * @classDescription 列表页holder
 */
public class NewHouseHolder extends BaseViewHolder<NewHouseModelVO> {

    private static final String TAG = "NewHouseHolder";
    private ImageView cover;
    private TextView name;
    private TextView price;
    private TextView address;
    private ImageView gift;
    private ImageView avatar;
    private ImageView living;
    private ImageView playBack;
    private ImageView agentLevel;
    private ViewGroup agentInfo;
    private TextView agentName;
    private ViewGroup tags;

    public NewHouseHolder(ViewGroup parent) {
        super(parent, R.layout.holder_new_house);
        // The view fields must be resolved here, before any setData call, because every bind
        // writes to them directly.
        initViews();
    }

    @Override
    public void setData(final NewHouseModelVO model) {
        // A null model returns before touching any view, so a reused row keeps whatever the
        // previous bind displayed.
        if (model == null) {
            return;
        }
        name.setText(model.getName());

        //处理特殊价格
        showPrice(model.getPrice());

        address.setText(model.getDistrict() + " " + model.getAddress());

        gift.setVisibility(model.hasActivity ? View.VISIBLE : View.GONE);

        // isLive is compared as a number here: any positive value shows the live badge.
        if (model.isLive > 0) {
            living.setVisibility(View.VISIBLE);
        } else {
            living.setVisibility(View.GONE);
        }
        // Playback appears only when total broadcasts exceed the live count. For example,
        // liveTotal 3 with isLive 1 shows it, while liveTotal 1 with isLive 1 hides it.
        if (model.getLiveTotal() > model.isLive) {
            playBack.setVisibility(View.VISIBLE);
        } else {
            playBack.setVisibility(View.GONE);
        }
        showTags(model);

        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(model.getPhotoPath()))
                .placeholder(R.drawable.icon_placeholder_220_165)
                .error(R.drawable.icon_placeholder_220_165)
                .into(cover);

        // The agent strip is hidden explicitly on the else path because a recycled row may still
        // show it from an earlier item.
        if (model.hasAgentInfo()) {
            showAgentInfo(model);
        } else {
            agentInfo.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so it captures this model. The position is read
        // when the click happens, not at bind time, so it reflects later moves.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                umengCountDetail(getAdapterPosition());

                NaviBuildData data = new NaviBuildData();
                data.pid = model.getPid();
                data.projName = model.getName();
                FocusBuildDetailActivity.Companion.naviToBuildDetail(getContext(), data);
            }
        });

    }

    /**
     * Always sends the two generic click events, and positions 0 to 3 add one per-slot event, so
     * only the first four rows are counted individually. A position above 3 returns early, and a
     * negative one falls to default, so only the generic pair is sent.
     */
    private void umengCountDetail(int position) {
        MobclickAgent.onEvent(getContext(), "home_xinfang_feed_loupan_click");
        MobclickAgent.onEvent(getContext(), "page_xinfang");
        if(position > 3) return;

        switch (position) {
            case 0:
                MobclickAgent.onEvent(getContext(), "xinfang_feed1a");
                break;
            case 1:
                MobclickAgent.onEvent(getContext(), "xinfang_feed2a");
                break;
            case 2:
                MobclickAgent.onEvent(getContext(), "xinfang_feed3a");
                break;
            case 3:
                MobclickAgent.onEvent(getContext(), "xinfang_feed4a");
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same scheme as umengCountDetail, with agent-click event names for the first four
     * rows.
     */
    private void umengCountAgent(int position) {
        MobclickAgent.onEvent(getContext(), "home_xinfang_feed_jingjiren_click");
        MobclickAgent.onEvent(getContext(), "page_xinfang");
        if(position > 3) return;

        switch (position) {
            case 0:
                MobclickAgent.onEvent(getContext(), "xinfang_feed1b");
                break;
            case 1:
                MobclickAgent.onEvent(getContext(), "xinfang_feed2b");
                break;
            case 2:
                MobclickAgent.onEvent(getContext(), "xinfang_feed3b");
                break;
            case 3:
                MobclickAgent.onEvent(getContext(), "xinfang_feed4b");
                break;
            default:
                break;
        }
    }

    /**
     * Splits the price text into its digits and its other characters, then styles the digits at
     * 18sp and the rest at 12sp, both red. For example, "8500元/㎡" gives str "8500" and priceUnit
     * "元/㎡", and with no prefix the spans cover 0..4 and 4..7. price must be non-null, since
     * replaceAll is called on it directly.
     */
    private void showPrice(String price) {
        String str = price.replaceAll("[^0-9]", "").trim();

        String priceUnit = price.replaceAll("[0-9]", "").trim();

        // The prefix is added only when the city setting asks for it and at least one digit
        // exists, so a price with no digits is shown as unit text alone.
        String prefix = (LocationManager.INSTANCE.getCurrentCityShowAbout() && str.length() > 0) ? "约" : "";

        SpannableString span = new SpannableString(prefix + str + priceUnit);
        // The span offsets start after the prefix, so the prefix keeps the TextView's default
        // style.
        span.setSpan(new TextAppearanceSpan(getContext(), R.style.text_red_18sp), prefix.length(), prefix.length() + str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextAppearanceSpan(getContext(), R.style.text_red_12sp), prefix.length() + str.length(), prefix.length() + str.length() + priceUnit.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        NewHouseHolder.this.price.setText(span, TextView.BufferType.SPANNABLE);
    }

    /**
     * All chips are removed first because the container is reused across items.
     */
    private void showTags(NewHouseModelVO data) {
        tags.removeAllViews();

        // Only statuses 0, 1 and 2 get a coloured status chip; any other value adds none.
        switch (data.saleStatus) {
            case 0:
                tags.addView(getSaleStatusTag("待售", R.color.sale_status_pre_text, Color.rgb(0xe2, 0xf8, 0xff)));
                break;
            case 1:
                tags.addView(getSaleStatusTag("在售", R.color.sale_status_on_text, Color.rgb(0xe2, 0xff, 0xe6)));
                break;
            case 2:
                tags.addView(getSaleStatusTag("售罄", R.color.sale_status_no_text, Color.rgb(0xed, 0xed, 0xed)));
                break;
            default:
                break;
        }

        // Fewer than five tags are all shown, while five or more are cut to the first two. For
        // example, 4 tags give 4 chips but 6 tags give 2.
        if (data.getTags() != null) {
            if (data.getTags().size() < 5) {
                for (String str : data.getTags()) {
                    View tag = getFeatureTag(str);
                    tags.addView(tag);
                }
            } else {
                for (int i = 0; i < 2; i++) {
                    View tag = getFeatureTag(data.getTags().get(i));
                    tags.addView(tag);
                }
            }
        }
    }

    /**
     * textColorId is a colour resource resolved through ContextCompat, while bgColor is already an
     * ARGB value. Margin and padding are raw pixels, and setTextSize(11) is in sp.
     */
    private View getSaleStatusTag(String title, int textColorId, int bgColor) {
        TextView textView = new TextView(getContext());
        textView.setText(title);
        textView.setTextColor(ContextCompat.getColor(getContext(), textColorId));
        textView.setTextSize(11);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 8, 0);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(10, 5, 10, 5);
        textView.setBackgroundColor(bgColor);
        return textView;
    }

    /**
     * Uses the same chip layout as the status chip, but grey, limited to one line, and built as an
     * AutoHideTextView.
     */
    private View getFeatureTag(String text) {
        AutoHideTextView textView = new AutoHideTextView(getContext());
        textView.setMaxLines(1);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.building_list_item_tag_gray));
        textView.setTextSize(11);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 8, 0);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(10, 5, 10, 5);
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.user_profile_feature_tag_bg));
        return textView;
    }

    /**
     * The strip is made visible first to undo a GONE left by an earlier bind of this row.
     */
    private void showAgentInfo(final NewHouseModelVO model) {
        agentInfo.setVisibility(View.VISIBLE);

        // The avatar URL goes to Glide as given, without the ImageUrlUtil mapping used for the
        // cover.
        Glide.with(getContext())
                .load(model.getAgentAvatar())
                .placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar)
                .into(avatar);

        agentName.setText(model.getAgentName());

        agentInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                umengCountAgent(getAdapterPosition());
                // Opens a one-to-one chat whose peer is the agent's uid and which carries a
                // project card built from this model.
                IMNewProjectModel imModel = new IMNewProjectModel(model);
                IMChatParams params = new IMChatParams.Builder()
                        .conversationType(ConversationType.IM_C2C)
                        .peer(model.getAgentUid())
                        .extraAction(13)
                        .buildCardModel(imModel)
                        .build();
                IMChatActivity.navToChat(getContext(), params);
            }
        });

        showAgentLevel(model.getAgentLevel());
    }

    /**
     * A0/A1, A2/A3 and A4/A5 map to three badge drawables. A non-empty code outside these keeps
     * the badge visible with whatever drawable it already held. An empty or null code hides the
     * badge.
     */
    private void showAgentLevel(String agentLevel) {
        if (StringUtils.isNotEmpty(agentLevel)) {
            this.agentLevel.setVisibility(View.VISIBLE);
            if (agentLevel.equals("A0") || agentLevel.equals("A1")) {
                this.agentLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.broker_level_a1));
            } else if (agentLevel.equals("A2") || agentLevel.equals("A3")) {
                this.agentLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.broker_level_a3));
            } else if (agentLevel.equals("A4") || agentLevel.equals("A5")) {
                this.agentLevel.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.broker_level_a5));
            }
        } else {
            this.agentLevel.setVisibility(View.GONE);
        }
    }

    /**
     * Each $ call finds a child of the inflated holder_new_house layout by id.
     */
    private void initViews() {
        agentInfo = $(R.id.new_house_agent_info);
        tags = $(R.id.new_house_tags);
        cover = $(R.id.new_house_cover);
        gift = $(R.id.new_house_gift_icon);
        avatar = $(R.id.new_house_agent_avatar);
        living = $(R.id.new_house_living);
        playBack = $(R.id.new_house_playback);
        agentLevel = $(R.id.new_house_agent_level);
        name = $(R.id.new_house_name);
        price = $(R.id.new_house_price);
        address = $(R.id.new_house_address);
        agentName = $(R.id.new_house_agent_name);
    }
}
