/*
 * Binds each followed new-house project in a RecyclerArrayAdapter list to the item_interest_home
 * row: photo, live badge, play icon, name, district and address, price, sale-status label, up to
 * two property-type tags and the latest moment. OnCreateViewHolder creates one ViewHolder per row,
 * and setData fills the views from one InterestHomeData, resetting the photo, tags and date first
 * so a recycled row keeps none of its previous item's. Taps on the moment row go to the
 * FollowUserListener stored by setMyOnClick. The listener is read at tap time, so it may be set
 * before or after rows are bound.
 */
package com.sohu.focus.live.me.followed.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.me.followed.listener.FollowUserListener;
import com.sohu.focus.live.me.followed.model.MyFollowedNewHouseModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MyFollowedNewHouseAdapter extends RecyclerArrayAdapter<MyFollowedNewHouseModel.InterestHomeData> {

    /**
     * Receives moment-row taps; it stays null until setMyOnClick is called, and taps are ignored
     * while it is null.
     */
    private FollowUserListener myOnClick;

    public MyFollowedNewHouseAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public void setMyOnClick(FollowUserListener myOnClick) {
        this.myOnClick = myOnClick;
    }

    public class ViewHolder extends BaseViewHolder<MyFollowedNewHouseModel.InterestHomeData> {

        private ImageView mInterestHomeImg = findView(R.id.interest_home_img);
        private ImageView mInterestHomeNewLiving = findView(R.id.interest_home_new_living);

        private TextView mInterestHomeTitle = findView(R.id.interest_home_title);
        private LinearLayout mInterestHomeNewTags = findView(R.id.interest_home_new_tags);
        private TextView mInterestHomeDistrict = findView(R.id.interest_home_district);
        private TextView mInterestHomePrice = findView(R.id.interest_home_price);

        private TextView mInterestHomeNewsTitle = findView(R.id.interest_home_news_title);
        private ImageView salestatus = findView(R.id.salestatus);
        private TextView mInterestHomeNewsTime = findView(R.id.interest_home_news_time);
        private RelativeLayout mInterestNewsLayout = findView(R.id.news_layout);

        private RelativeLayout mBuildLayout = findView(R.id.build_layout);
        private ImageView mIcoPlay = findView(R.id.ico_play);

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_interest_home);
        }

        @Override
        public void setData(final MyFollowedNewHouseModel.InterestHomeData data) {
            super.setData(data);
            // Reset to the placeholder first so a recycled row whose new item has no photo URL
            // does not keep the previous item's image.
            mInterestHomeImg.setImageResource(R.drawable.icon_placeholder_373_373);
            if (StringUtils.isNotEmpty(data.getProjPhotoUrl())) {
                Glide.with(MyFollowedNewHouseAdapter.this.mContext)
                        .load(data.getProjPhotoUrl()).placeholder(R.drawable.icon_placeholder_220_165)
                        .error(R.drawable.icon_placeholder_220_165).into(mInterestHomeImg);
            }
            // The live badge depends only on a positive live-room count; the play icon further
            // down uses the separate hasLiveroom flag.
            if (data.getCurrentLiveroomCount() > 0) {
                mInterestHomeNewLiving.setVisibility(View.VISIBLE);
            } else {
                mInterestHomeNewLiving.setVisibility(View.GONE);
            }


            String mTxtPrice = data.getShowPriceDesc();
            // Strips every non-digit. The prefix is added only when the city flag is set and the
            // price text holds at least one digit, so a price text with no digits is shown
            // unchanged.
            String tempvalue = mTxtPrice.replaceAll("[^0-9]", "").trim();
            String show = "";
            boolean isShow = LocationManager.INSTANCE.getCurrentCityShowAbout();
            if (isShow && tempvalue.length() > 0)
                show = "约";


            mInterestHomeTitle.setText(data.getProjName());
            mInterestHomePrice.setText(show + data.getShowPriceDesc());
            // District and address are joined by a single space.
            mInterestHomeDistrict.setText(data.getDistrictName() + " " + data.getProjAddress());

            if (data.isHasLiveroom()) {
                mIcoPlay.setVisibility(View.VISIBLE);
            } else {
                mIcoPlay.setVisibility(View.GONE);
            }

            // Sale status 0, 1 and 2 each pick their own label image; any other value hides the
            // label.
            if (data.getSaleStatus() == 0) {
                salestatus.setVisibility(View.VISIBLE);
                salestatus.setImageResource(R.drawable.interest_house_lab_sale_will);
            } else if (data.getSaleStatus() == 1) {
                salestatus.setVisibility(View.VISIBLE);
                salestatus.setImageResource(R.drawable.interest_house_lab_sale);
            } else if (data.getSaleStatus() == 2) {
                salestatus.setVisibility(View.VISIBLE);
                salestatus.setImageResource(R.drawable.interest_house_lab_sale_ed);
            } else {
                salestatus.setVisibility(View.GONE);
            }
            // Cleared before adding tags because the row is reused; without this, tags from
            // earlier items would pile up.
            mInterestHomeNewTags.removeAllViews();
            if (StringUtils.isNotEmpty(data.getPropertyTypeDesc())) {
                int screenW = ScreenUtil.getScreenWidth(getContext());
                int expandTxtW = 58;
                int priceTxtSize = 16;
                int txtPt = 11;
                // reduce is the screen width less 20dp, 98dp and 58 raw pixels, so screenW -
                // reduce below comes to just those three amounts whatever the screen width.
                int reduce = screenW - ScreenUtil.dpToPx(getContext(), 20.0F) - ScreenUtil.dpToPx(getContext(), 98.0F) - expandTxtW;
                // Price width estimate: 16sp times the count getDigitCount returns for the price
                // text, halved with integer division before conversion; for a count of 5 that is
                // 40sp.
                int priceWidth = ScreenUtil.spToPx(getContext(), priceTxtSize * StringUtils.getDigitCount(data.getShowPriceDesc()) / 2);
                int tagWidth = 0;

                View child = null;
                if (data.getPropertyTypeDesc().size() >= 1) {
                    String tagOne = data.getPropertyTypeDesc().get(0);
                    child= getTagView(tagOne,1);
                    // The first tag is always added when present. Its width is estimated at 11sp
                    // per character, not measured from the rendered view.
                    tagWidth = ScreenUtil.spToPx(getContext(), txtPt * tagOne.length());
                    mInterestHomeNewTags.addView(child);
                }
                // the second tag is shown only if it fits into the remaining width
                int lastWidth = screenW- reduce - priceWidth -tagWidth;
                if (data.getPropertyTypeDesc().size() >= 2) {
                    // Example with both conversions scaling by 3: lastWidth = 60 + 294 + 58 - 120
                    // (price, 40sp) - 66 (two-character tag, 22sp) = 226 and len = 226 / 11 = 20,
                    // so the second tag is added only if it has fewer than 20 characters. A
                    // negative lastWidth gives a negative len and hides it.
                    int len = lastWidth /txtPt;
                    if( len > data.getPropertyTypeDesc().get(1).length() ){
                        View child1 = getTagView(data.getPropertyTypeDesc().get(1),2);
                        mInterestHomeNewTags.addView(child1);
                    }
                }
            }

            // Without a latest moment the whole news row is hidden; with one, the row is shown and
            // its title, icon, tap handler and date are all rebound.
            if (data.getLatestMoment() != null) {
                String text="";
                mInterestNewsLayout.setVisibility(View.VISIBLE);
                // The title wins over the text; if both are empty the row shows an empty title.
                if (StringUtils.isNotEmpty(data.getLatestMoment().getTitle())) {
                    text=data.getLatestMoment().getTitle();
                }else if(StringUtils.isNotEmpty(data.getLatestMoment().getText())){
                    text=data.getLatestMoment().getText();
                }

                mInterestHomeNewsTitle.setText(text);
                // Type 3 gets the live icon on the left; every other type gets the news icon.
                if(data.getLatestMoment().getType()==3){
                    mInterestHomeNewsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_ico_live,0,0,0);
                }else{
                    mInterestHomeNewsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_ico_news,0,0,0);
                }
                // A tap reports the item with action code 1, the same code MyFollowedUserAdapter
                // uses for its moment row.
                mInterestNewsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClick != null)
                            myOnClick.onClickMessageAction(data, 1);
                    }
                });
                // Cleared first so a missing or empty date does not leave the previous item's date
                // showing.
                mInterestHomeNewsTime.setText("");
                if (StringUtils.isNotEmpty(data.getLatestMoment().getTimeDesc())) {
                    // Keeps only the part before the first space and turns dashes into slashes, so
                    // "a-b-c hh" shows as "a/b/c". A leading space makes that part empty, and then
                    // no date is set.
                    String[] str = data.getLatestMoment().getTimeDesc().split(" ");
                    if (StringUtils.isNotEmpty(str[0])) {
                        String s = str[0];
                        mInterestHomeNewsTime.setText(s.replaceAll("-","/"));
                    }
                }
            } else {
                mInterestNewsLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Builds one tag label: a wrap-content TextView with a 15px left margin, centred 11sp
         * text, 10px by 2px padding, the tag background and a blue text colour. The margin and
         * padding are raw pixels, so they look smaller on denser screens.
         */
        private View getTagView(String nodeName, int index) {
            TextView mTagData = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(15, 0, 0, 0);
            mTagData.setLayoutParams(params);
            mTagData.setGravity(Gravity.CENTER);
            mTagData.setTextSize(11);
            mTagData.setPadding(10, 2, 10, 2);
            mTagData.setBackground(getContext().getResources().getDrawable(R.drawable.interest_house_lab_other));
            mTagData.setTextColor(getContext().getResources().getColor(R.color.interest_building_item_tag_blue_txt));
            mTagData.setText(nodeName);
            return mTagData;
        }


    }
}
