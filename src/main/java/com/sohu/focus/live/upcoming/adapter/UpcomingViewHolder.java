/*
 * Binds one upcoming live room to a list row and lets the user turn a reminder for it on or off.
 * The adapter calls setData for each shown row, which fills the title, time, host name, avatar and
 * host title, styles the remind button from the item's forecast flag, and installs a click
 * handler. A throttled tap either opens login or calls submitRemindToggle. That method reuses the
 * holder's single request object. On success it restyles the button only if the holder is still
 * bound to the same item, then flips the flag on the item.
 */
package com.sohu.focus.live.upcoming.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.building.model.BuildingLiveroom;
import com.sohu.focus.live.building.request.ForecastSwitchRequest;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.upcoming.view.UpcomingLiveRoomActivity;
import com.sohu.focus.live.user.AccountManager;

public class UpcomingViewHolder extends BaseViewHolder<BuildingLiveroom.LiveroomItem> {

    TextView roomTitle;
    TextView upcomingTime;
    TextView remindButton;
    ImageView hostAvatar;
    TextView hostName;
    TextView hostTitle;
    /**
     * One request object per holder. Each toggle refills its status and room id instead of
     * creating a new one.
     */
    ForecastSwitchRequest reminderRequest;
    /**
     * The item most recently passed to setData. The toggle callback compares against it, because a
     * recycled holder may be rebound before the response arrives.
     */
    private BuildingLiveroom.LiveroomItem boundItem;

    public UpcomingViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_incoming);
        roomTitle = $(R.id.room_title);
        upcomingTime = $(R.id.upcoming_time);
        hostName = $(R.id.room_host);
        remindButton = $(R.id.remind);
        hostAvatar = $(R.id.host_avatar);
        hostTitle = $(R.id.host_title);
        reminderRequest = new ForecastSwitchRequest();
    }

    @Override
    public void setData(final BuildingLiveroom.LiveroomItem item) {
        // Recorded first, so a pending toggle response for an earlier item can tell that this row
        // now shows something else.
        boundItem = item;
        roomTitle.setText(item.getTitle());
        upcomingTime.setText(TimeUtils.formatDateTime(item.getScheduledTime()));
        if (StringUtils.isEmpty(item.getHost().getNickName())) {
            hostName.setText(getContext().getString(R.string.default_nick_name));
        } else {
            // Names longer than eight characters are cut to their first seven plus an ellipsis.
            // For example, a twelve-character name becomes seven characters followed by "...",
            // while a name of exactly eight is shown whole.
            if (item.getHost().getNickName().length() > 8) {
                hostName.setText(item.getHost().getNickName().substring(0, 7) + "...");
            } else {
                hostName.setText(item.getHost().getNickName());
            }
        }

        ImageLoader.with(getContext()).placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar)
                .circle()
                .url(item.getHost().getAvatar())
                .into(hostAvatar)
                .display();

        // The host title fills the room_host_title format. When it is empty, the secret string
        // fills the slot. A title over eight characters is cut to its first eight, with no
        // ellipsis.
        if (StringUtils.isEmpty(item.getHost().getTitle())) {
            hostTitle.setText(String.format(getContext().getString(R.string.room_host_title), getContext().getString(R.string.secret)));
        } else {
            if (item.getHost().getTitle().length() > 8) {
                hostTitle.setText(String.format(getContext().getString(R.string.room_host_title), item.getHost().getTitle().substring(0, 8)));
            } else {
                hostTitle.setText(String.format(getContext().getString(R.string.room_host_title), item.getHost().getTitle()));
            }
        }

        // Off gets the orange call-to-action style and on gets the gray already-reminded style.
        // The toggle callback applies the same two styles, so both places must change together.
        if (!item.isForecastOn()) {
            remindButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_orange_background));
            remindButton.setTextColor(getContext().getResources().getColor(R.color.white));
            remindButton.setText(getContext().getString(R.string.remind_me));
        } else {
            remindButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_gray_white_background));
            remindButton.setTextColor(getContext().getResources().getColor(R.color.standard_text_gray));
            remindButton.setText(getContext().getString(R.string.has_reminded));
        }
        // A new listener is set on every bind and captures this call's item, so a recycled row
        // never toggles the item it showed before.
        remindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too fast are dropped. A logged-out user is sent to login and no
                // request is made.
                if (!ClickThrottle.isFastClick()) {
                    if (!AccountManager.INSTANCE.isLogin()) {
                        AccountManager.INSTANCE.startLogin((Context) getContext());
                    } else submitRemindToggle(item);
                }
            }
        });
    }

    /**
     * Asks the server to flip the reminder. The status sent is the opposite of the current flag,
     * so an item with forecast on sends "off". The flag changes only after success, so a failed or
     * errored request leaves both the button and the data as they were.
     */
    private void submitRemindToggle(final BuildingLiveroom.LiveroomItem item) {
        reminderRequest.setStatus(item.isForecastOn() ? "off" : "on");
        reminderRequest.setRoomId(item.getId());
        // The activity's tag is used so that the activity's cancel in onDestroy also drops pending
        // reminder requests.
        reminderRequest.setTag(UpcomingLiveRoomActivity.TAG);
        RequestManager.getInstance().execute(reminderRequest, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result, String msg) {
                // The flag still holds the old state here, so the button shows its opposite.
                if (boundItem != item) {
                    // holder now shows another item; only the data is updated
                } else if (item.isForecastOn()) {
                    remindButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_orange_background));
                    remindButton.setTextColor(getContext().getResources().getColor(R.color.white));
                    remindButton.setText(getContext().getString(R.string.remind_me));
                } else {
                    remindButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_btn_gray_white_background));
                    remindButton.setTextColor(getContext().getResources().getColor(R.color.standard_text_gray));
                    remindButton.setText(getContext().getString(R.string.has_reminded));
                }
                // Flipped after the restyle, even when the holder now shows another item, so the
                // item's data is correct when it is bound again.
                item.setForecastOn(!item.isForecastOn());
            }

            @Override
            public void onFailure(HttpResult result, String msg) {
                // A null result shows no toast, and the button keeps its current style.
                if (result!=null){
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

}
