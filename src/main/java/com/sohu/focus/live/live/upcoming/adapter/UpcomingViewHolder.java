/*
 * Binds one upcoming live room item to a list row: title, formatted scheduled time, host nickname,
 * avatar, host title, and a reminder button whose look follows the item's forecast flag. Tapping
 * the button does nothing when throttled, starts login when the user is signed out, and otherwise
 * sends a toggle request through RemindForecastApi. On success the callback flips the item's flag.
 * It redraws the button only if the holder still shows that item, so a recycled row is not
 * repainted by an older request.
 */
package com.sohu.focus.live.live.upcoming.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.building.api.RemindForecastApi;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.upcoming.view.UpcomingLiveRoomActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.user.AccountManager;

public class UpcomingViewHolder extends BaseViewHolder<BuildingLiveroom.LiveroomItem> {
    TextView roomTitle;
    TextView time;
    TextView name;
    TextView remind;
    ImageView avatar;
    TextView hostTitle;
    /**
     * One API object per holder, reused for every request; its status and room id are overwritten
     * before each call.
     */
    RemindForecastApi api;
    /**
     * Latest item passed to setData; the success callback compares it with its own item by
     * identity.
     */
    private BuildingLiveroom.LiveroomItem boundItem;
    public UpcomingViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_incoming);
        roomTitle = $(R.id.room_title);
        time = $(R.id.upcoming_time);
        name = $(R.id.room_host);
        remind = $(R.id.remind);
        avatar = $(R.id.host_avatar);
        hostTitle = $(R.id.host_title);
        api = new RemindForecastApi();
    }

    @Override
    public void setData(final BuildingLiveroom.LiveroomItem item) {
        // Assigned first on each bind so a pending callback from an earlier bind sees a different
        // item.
        boundItem = item;
        roomTitle.setText(item.getTitle());
        time.setText(TimeUtils.formatTime(item.getScheduledTime()));
        if (StringUtils.isEmpty(item.getHost().getNickName())){
            name.setText(getContext().getString(R.string.default_nick_name));
        } else {
            // Names longer than 8 characters are cut to the first 7 plus "..."; a 10-character
            // name shows 7 characters and the dots, while an 8-character name shows in full.
            if (item.getHost().getNickName().length() > 8) {
                name.setText(item.getHost().getNickName().substring(0,7)  + "...");
            } else {
                name.setText(item.getHost().getNickName());
            }

        }
        Glide.with(getContext())
                .load(item.getHost().getAvatar())
                .placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar)
                .into(avatar);
        if (StringUtils.isEmpty(item.getHost().getTitle())) {
            // An empty title falls back to the "secret" string inside the same host title format.
            hostTitle.setText(String.format(getContext().getString(R.string.room_host_title), getContext().getString(R.string.secret)));
        } else {
            if (item.getHost().getTitle().length() > 8) {
                // Titles over 8 characters keep only their first 8, with no ellipsis.
                hostTitle.setText(String.format(getContext().getString(R.string.room_host_title), item.getHost().getTitle().substring(0, 8) ));
            } else {
                hostTitle.setText(String.format(getContext().getString(R.string.room_host_title), item.getHost().getTitle()));
            }

        }

        // Forecast off draws the orange "remind me" button; forecast on draws the gray "has
        // reminded" one.
        if (!item.isForecastOn()) {
            remind.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_orange_background));
            remind.setTextColor(getContext().getResources().getColor(R.color.white));
            remind.setText(getContext().getString(R.string.remind_me));
        } else {
            remind.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_gray_white_background));
            remind.setTextColor(getContext().getResources().getColor(R.color.standard_text_gray));
            remind.setText(getContext().getString(R.string.has_reminded));
        }
        remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickThrottle drops rapid repeat taps so a burst sends a single toggle.
                if (!ClickThrottle.isFastClick()) {
                    if (!AccountManager.INSTANCE.isLogin()) {
                        AccountManager.INSTANCE.startLogin(getContext());
                    } else {
                        requestApi(item);
                    }
                }
            }
        });

    }

    private void requestApi(final BuildingLiveroom.LiveroomItem item) {
        // Sends the opposite of the current flag: a room whose forecast is on sends "off".
        api.setStatus(item.isForecastOn() ? "off" : "on");
        api.setRoomId(item.getId());
        api.setTag(UpcomingLiveRoomActivity.TAG);
        RequestManager.getInstance().execute(api, new HttpCallback() {

            @Override
            public void onFail(Object result, String apiName) {
                handleFailure((HttpResult) result, apiName);
            }

            @Override
            public void onSuccess(Object result, String apiName) {
                handleSuccess((HttpResult) result, apiName);
            }

            public void handleSuccess(HttpResult result, String apiName) {
                // the request toggled the reminder, so show the opposite of the current state
                if (boundItem != item) {
                    // holder now shows another item; only the data is updated
                } else if (item.isForecastOn()) {
                    remind.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_orange_background));
                    remind.setTextColor(getContext().getResources().getColor(R.color.white));
                    remind.setText(getContext().getString(R.string.remind_me));
                } else {
                    remind.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_gray_white_background));
                    remind.setTextColor(getContext().getResources().getColor(R.color.standard_text_gray));
                    remind.setText(getContext().getString(R.string.has_reminded));
                }
                // The flip comes after the redraw above, which reads the old value; it runs even
                // when the row was rebound, so the list data stays correct.
                item.setForecastOn(!item.isForecastOn());
            }

            public void handleFailure(HttpResult result, String apiName) {
                if (result != null) {
                    // A server message is shown only when a result object is present.
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable result) {

            }
        });
    }
}
