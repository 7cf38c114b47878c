package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.Gson;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.model.PlayerVideoState;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.player.view.LivePlayerControlFragment;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.view.LivePublisherActivity;
import com.sohu.focus.live.live.publisher.view.PreviewFragment;
import com.sohu.focus.live.live.publisher.view.PublishFragment;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.im.ImTests;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What the live tests share: running the main looper until an answer is in, sending a request and
 * waiting for it, a logged-in viewer in a playing room, an anchor's new room from its preview to its end, a message of
 * the room's group, a view by its text, a list's row.
 */
final class LiveTestSupport {

    /** How a request ended: the model and message on success or server error, else the exception. */
    static final class Answer<T> {
        T model;
        String msg;
        boolean success;
        Throwable error;
    }

    /** The anchor's screen preview() opened, which stop() ends as the system ends a finished screen. */
    private static ActivityController<? extends LivePublisherActivity> publisherScreen;

    private LiveTestSupport() {
    }


    static <T> Answer<T> send(ApiConfig request) throws InterruptedException {
        AtomicReference<Answer<T>> result = new AtomicReference<>();
        RequestManager.getInstance().execute(request, new HttpCallback<T>() {
            @Override
            public void onSuccess(T data, String msg) {
                done(data, msg, true, null);
            }

            @Override
            public void onFailure(T data, String msg) {
                done(data, msg, false, null);
            }

            @Override
            public void onError(Throwable e) {
                done(null, null, false, e);
            }

            private void done(T data, String msg, boolean success, Throwable error) {
                Answer<T> answer = new Answer<>();
                answer.model = data;
                answer.msg = msg;
                answer.success = success;
                answer.error = error;
                result.set(answer);
            }
        });
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    /** The seeded user logged in with his passport cookies and to IM, in the room opened by LiveRoomLauncher, once it plays. */
    static LivePlayerActivity viewerIn(String userId, String roomId) throws InterruptedException {
        ImTests.loginAs(userId);
        new LiveRoomLauncher(RuntimeEnvironment.getApplication()).launch(roomId, PlayerPresenter.PlayerParams.PLAYER_FROM_NORMAL);
        LivePlayerActivity activity = Robolectric.buildActivity(LivePlayerActivity.class, StartTestSupport.nextStarted()).setup().get();
        StartTestSupport.idleUntil(() -> activity.getPlayerParams().playerVideoState == PlayerVideoState.PLAYING);
        return activity;
    }

    /** The room's gift panel, opened by a tap on its gift icon, once its view is there. */
    static DialogFragment giftPanel(LivePlayerActivity activity) throws InterruptedException {
        LivePlayerControlFragment control = (LivePlayerControlFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.live_play_control_layer);
        StartTestSupport.tapOn(activity.findViewById(R.id.play_control_gift));
        DialogFragment[] dialog = new DialogFragment[1];
        StartTestSupport.idleUntil(() -> (dialog[0] = (DialogFragment) control.getChildFragmentManager()
                .findFragmentByTag("live_gift_LiveGiftBottomSheetDialog")) != null && dialog[0].getView() != null);
        return dialog[0];
    }

    /**
     * The anchor 3002 at the preview of a new room, as a building's page opens PublishSettingActivity
     * (naviToPublishSetting with the building), its title typed, in landscape if land (its 横屏).
     */
    static LivePublisherActivity preview(String title, boolean land) throws Exception {
        StartTestSupport.returningUserInBeijing();
        ImTests.loginAs("3002");
        PreferenceHelper.getInstance().putString("preference_live_label", "新房");
        PreferenceHelper.getInstance().putBoolean("preference_key_hd_pusher_notice", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeSearchBuildingData building = new HomeSearchBuildingData();
        building.setProjId("2001");
        building.setProjName("Riverside Garden");
        Intent route = new Intent(RuntimeEnvironment.getApplication(), PublishSettingActivity.class).putExtra(PublishSettingActivity.EXTRA_BUILD, building);
        PublishSettingActivity setting = Robolectric.buildActivity(PublishSettingActivity.class, route).setup().get();
        LinearLayout label = setting.findViewById(R.id.relate_label_layout);
        TextView warn = setting.findViewById(R.id.warn);
        idleUntil(() -> label.getChildCount() > 0 && warn.getText().length() > 0);
        ((EditText) setting.findViewById(R.id.make_room_name)).setText(title);
        if (land) {
            setting.findViewById(R.id.land).performClick();
        }
        setting.findViewById(R.id.start_publish).performClick();

        Intent publish = StartTestSupport.nextStarted();
        @SuppressWarnings("unchecked")
        Class<LivePublisherActivity> screen = (Class<LivePublisherActivity>) Class.forName(publish.getComponent().getClassName());
        publisherScreen = Robolectric.buildActivity(screen, publish).setup();
        LivePublisherActivity publisher = publisherScreen.get();
        idleUntil(() -> publisher.getSupportFragmentManager().findFragmentById(R.id.panel) instanceof PreviewFragment
                && publisher.getSupportFragmentManager().findFragmentById(R.id.panel).getView() != null);
        return publisher;
    }

    /** Starts the live from the preview: the pushing panel once it shows the room living on the server. */
    static PublishFragment start(LivePublisherActivity publisher, String title) throws Exception {
        StartTestSupport.tapOn(publisher.getSupportFragmentManager().findFragmentById(R.id.panel).getView().findViewById(R.id.start_publish));
        idleUntil(() -> publisher.getSupportFragmentManager().findFragmentById(R.id.panel) instanceof PublishFragment);
        PublishFragment panel = (PublishFragment) publisher.getSupportFragmentManager().findFragmentById(R.id.panel);
        TextView roomNum = panel.getView().findViewById(R.id.tvRoomNum);
        idleUntil(() -> living(title) != null && roomNum.getText().toString().endsWith(living(title).path("id").asText()));
        return panel;
    }

    /** The living room of that title on the stand-in server, or null. */
    static ObjectNode living(String title) {
        try {
            return StandInServer.forTests().getStore().select("liverooms", "title", title).stream()
                    .filter(r -> r.path("status").asInt() == 1).findFirst().orElse(null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The pushing panel's toolbox, opened from its icon. */
    static Fragment toolbox(PublishFragment panel) throws InterruptedException {
        StartTestSupport.tapOn(panel.getView().findViewById(R.id.btnPusherToolBox));
        idleUntil(() -> panel.getChildFragmentManager().findFragmentByTag("pusherToolboxDialog") != null
                && panel.getChildFragmentManager().findFragmentByTag("pusherToolboxDialog").getView() != null);
        return panel.getChildFragmentManager().findFragmentByTag("pusherToolboxDialog");
    }

    /**
     * The stop icon asks to end the live; confirmed, the room is a replay on the server. The finished screen
     * is then ended (its bus and IM listeners with it), as the system does.
     */
    static void stop(PublishFragment panel, ObjectNode room) throws InterruptedException {
        LivePublisherActivity publisher = (LivePublisherActivity) panel.requireActivity();
        StartTestSupport.tapOn(panel.getView().findViewById(R.id.ivStopPush));
        StartTestSupport.tapOn(((CommonDialog) publisher.getSupportFragmentManager().findFragmentByTag("LivePublisherActivity")).getRightBtn());
        idleUntil(() -> room.path("status").asInt() != 1 && publisher.isFinishing());
        assertEquals(4, room.path("status").asInt());
        publisherScreen.pause().stop().destroy();
    }

    /** The row of the list at the position, as the list binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row.itemView;
    }

    /** A room message (userAction, content) from sender, as the room's group gives it to the receiver. */
    static void groupMessage(String receiver, String group, String sender, int userAction, String content) {
        MessageInfo info = new MessageInfo();
        info.setUserAction(userAction);
        info.setSessionId(System.currentTimeMillis() + "-android");
        info.setMsgContent(content);
        TIMManager.getInstance().deliverMessage(receiver, TIMConversationType.Group, group, sender,
                new TextMessage(new Gson().toJson(info)).getTIMMessage());
    }
}
