/*
 * Binds one live-room item into a grid card. The card shows the host's title, name and avatar, a
 * room title that may wrap around a topic label, a status badge with an audience count, and the
 * cover image. The constructor sizes the square cover and works out, from the screen width, the
 * pixel width a line of title text may use. setData then measures the title one character at a
 * time against that width (getWidth, getTextNum, getTitleLine). From this it decides where to
 * split the title between roomTitle and roomTitle2 and how tall the bottom view must be.
 */
package com.sohu.focus.live.live.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ImageUrlUtil;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

public class HomeLivingRoomViewHolder extends BaseViewHolder<BuildingLiveroom.LiveroomItem> {
    private TextView roomTitle;
    private TextView roomTitle2;
    private TextView roomLabel;
    private TextView hostTitle;
    private TextView num;
    private TextView hostName;
    private TextView liveStatus;
    private CircleImageView avatar;
    private ImageView cover;
    private TextView vodTime;
    private View bottom;

    private int screenWidth;
    /**
     * Pixel width one title line may use. It is computed once in the constructor and shared by
     * getTextNum and getTitleLine.
     */
    private float textWidth;
    /**
     * Width of a single wide character, used as an approximate line height when sizing the bottom
     * view.
     */
    private float textSize;

    public HomeLivingRoomViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_hots_recommend);
        roomTitle = $(R.id.room_title);
        roomTitle2 = $(R.id.room_title2);
        roomLabel = $(R.id.room_label);
        hostTitle = $(R.id.host_title);
        num = $(R.id.living_person_num);
        hostName = $(R.id.host_name);
        liveStatus = $(R.id.living_status);
        avatar = $(R.id.host_avatar);
        cover = $(R.id.living_cover_img);
        vodTime = $(R.id.vod_time);
        bottom = $(R.id.bottom);
        screenWidth = ScreenUtil.getScreenWidth(getContext());

        //动态计算封面宽高
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cover.getLayoutParams();
        // The cover is square: half of what is left of the screen after one small gap. For
        // example, a 1080 px screen and a 20 px gap give 530 px per side.
        params.width = params.height = (screenWidth  - getContext()
                .getResources().getDimensionPixelOffset(R.dimen.margin_little_xx)) / 2;
        cover.setLayoutParams(params);

        // screenWidth / 2 is integer division. From that half column the code takes away two
        // margin_small_xxx paddings and one margin_little_xx gap.
        textWidth = screenWidth / 2 - getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small_xxx) *2 - getContext().getResources().getDimensionPixelOffset(R.dimen.margin_little_xx);
        textSize = roomTitle.getPaint().measureText("高");
    }

    @Override
    public void setData(BuildingLiveroom.LiveroomItem data) {
        // Host views are only updated when a host exists. Otherwise they keep whatever an earlier
        // item bound into this recycled holder.
        if (data.getHost() != null) {
            if (StringUtils.isNotEmpty(data.getHost().getTitle())) {
                hostTitle.setText(data.getHost().getTitle());
                hostTitle.setVisibility(View.VISIBLE);
            } else {
                hostTitle.setVisibility(View.GONE);
            }
            hostName.setText(data.getHost().getNickName());
            //图片加载
            Glide.with(getContext())
                    .load(data.getHost().getAvatar())
                    .placeholder(R.drawable.icon_user_no_avatar)
                    .error(R.drawable.icon_user_no_avatar)
                    .into(avatar);
        }
        LinearLayout.LayoutParams roomTitlelp = (LinearLayout.LayoutParams) roomTitle.getLayoutParams();
        // The label path needs a non-empty tag list whose first entry is non-null and has a name.
        // Only that first tag is shown.
        if (StringUtils.isNotEmpty(data.getTagEntities()) && data.getTagEntities().get(0) != null && StringUtils.isNotEmpty(data.getTagEntities().get(0).getName())) {
            //显示推荐话题
            float v = getWidth(roomLabel, data.getTagEntities().get(0).getName());
            roomLabel.setVisibility(View.VISIBLE);
            roomLabel.setText(data.getTagEntities().get(0).getName());
            String string = data.getTitle();
            roomTitle.setText(string);
            roomTitle2.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty(string)) {
                // The number of title characters that fit beside the label. A result of 0 puts
                // the whole title on the second line.
                int index = getTextNum(roomTitle, v, string);

                String[] split = {"",""};
                if (index >= 0) {
                    // A title longer than what fits is split. The head stays on the first line
                    // next to the label, and the tail goes to roomTitle2.
                    if (string.length() > index) {
                        split[0] = string.substring(0, index);
                        split[1] = string.substring(index, string.length());
                        roomTitle.setText(split[0]);

                        roomTitle2.setVisibility(View.VISIBLE);
                        roomTitle2.setText(split[1]);

                        // Both label branches indent roomTitle by one small gap to clear the
                        // label. The no-label branch sets the margin back to 0, because a recycled
                        // holder keeps its earlier margins.
                        roomTitlelp.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.margin_little_xx);
                        roomTitle.setLayoutParams(roomTitlelp);

                        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                        int num = getTitleLine(roomTitle, split[1]);
                        // The cast applies before the multiply. A textSize of 40.5 gives (int)
                        // 50.5 = 50 px per line, so a tail of two lines makes the bottom view 100
                        // px tall.
                        bottomParams.height = (int) (textSize + 10f) * num;
                        bottom.setLayoutParams(bottomParams);
                    } else {
                        //直接显示一行
                        roomTitlelp.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.margin_little_xx);
                        roomTitle.setLayoutParams(roomTitlelp);

                        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
                        // The whole title fits beside the label, so the extra bottom space is
                        // collapsed.
                        bottomParams.height = 0;
                        bottom.setLayoutParams(bottomParams);

                        roomTitle.setText(string);
                        roomTitle2.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            //不显示推荐话题 全部显示roomTitle
            roomTitlelp.leftMargin = 0;
            roomTitle.setLayoutParams(roomTitlelp);

            RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottom.getLayoutParams();
            bottomParams.height = 0;
            bottom.setLayoutParams(bottomParams);

            roomLabel.setVisibility(View.GONE);
            roomTitle2.setVisibility(View.GONE);
            roomTitle.setText(data.getTitle());
        }

        // A status other than 1 (live) or 4 (replay) leaves n at 0 and does not touch the badge or
        // the duration view.
        long n = 0;
        if (data.getStatus() == 1) {
            liveStatus.setBackground(getContext().getResources().getDrawable(R.drawable.bg_living_status_living));
            liveStatus.setText(getContext().getString(R.string.living_status_living));
            // parseLong with a default of 0 turns a missing or non-numeric count into 0.
            n = NumberUtils.parseLong(data.getCurAudienceCount(), 0L);
            vodTime.setVisibility(View.GONE);
        } else if (data.getStatus() == 4) {
            liveStatus.setBackground(getContext().getResources().getDrawable(R.drawable.bg_living_status_vod));
            liveStatus.setText(getContext().getString(R.string.living_status_vod));
            n = NumberUtils.parseLong(data.getTotalAudienceCount(), 0L);
            vodTime.setVisibility(View.VISIBLE);
            vodTime.setText(TimeUtils.formatDuration(data.getDuration()));
        }
        if(n > 10000){
            // Dividing by 10000 always gives a terminating decimal, so divide without a scale
            // cannot throw. Rounding mode 4 is ROUND_HALF_UP: 123456 becomes 12.3456, rounded to
            // 12.35 and shown as 12.35万人. The float text of 20000 shows as 2.0万人, and exactly
            // 10000 stays on the plain branch.
            BigDecimal b = new BigDecimal(n).divide(new BigDecimal(10000));
            float f = b.setScale(2, 4).floatValue();
            this.num.setText(f + "万人");
        }else{
            this.num.setText(n + "人");
        }

        Glide.with(getContext())
                .load(ImageUrlUtil.getImageUrl(data.getImageUrl()))
                .placeholder(R.drawable.icon_placeholder_373_373)
                .error(R.drawable.icon_placeholder_373_373)
                .into(cover);
    }

    /**
     * Label width is the measured text plus margin_little_xxxx padding on each side.
     */
    private float getWidth(TextView textView, String string) {
        return textView.getPaint().measureText(string) + getContext().getResources().getDimensionPixelOffset(R.dimen.margin_little_xxxx) * 2;
    }

    /**
     * Adds up each character's measured width until the sum reaches the space left after the
     * label, less 10 px of slack. It returns that character's index, so that character starts the
     * second line; if everything fits it returns the full length. Example: with 300 px left and 40
     * px characters, the sum after i = 7 is 320, which is at least 290, so 7 is returned.
     */
    private int getTextNum(TextView textView, float v, String string) {
        char[] chars = string.toCharArray();
        int length = chars.length;
        float total = textWidth - v;
        float len = 0;
        for (int i = 0; i < length; i++) {
            len += textView.getPaint().measureText(chars, i, 1);//逐个字符累加
            if (len >= (total - 10)) {
                return i;
            }
        }
        return string.length();
    }

    /**
     * Counts the lines the tail needs at the full textWidth. It starts at one line and adds one
     * each time the running width reaches textWidth − 10, then resets the sum to 0. The character
     * that crossed the limit is therefore counted in the line just finished.
     */
    private int getTitleLine(TextView textView, String title2) {
        char[] chars2 = title2.toCharArray();
        float len = 0;
        int num = 1;//行数
        for (int i = 0; i < chars2.length; i++) {
            len += textView.getPaint().measureText(chars2, i, 1);
            if (len >= (textWidth -10)) {
                num++;
                len = 0;
            }
        }
        return num;
    }
}
