/*
 * Receives a LinkedME deep link in an activity that never stays on screen. It reads the link
 * properties from the launching intent, picks a target page by the control param "name", parses
 * the JSON in "params" into the matching link model, and routes there through ARouter. Every path
 * ends in finish(). Session params are cleared whenever link properties were present, except when
 * the JSON fails to parse. Unknown names, or a missing name or params, still clear the session and
 * close without navigating.
 */
package com.sohu.focus.live.deeplink;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.microquation.linkedme.android.LinkedME;
import com.microquation.linkedme.android.indexing.LMUniversalObject;
import com.microquation.linkedme.android.util.LinkProperties;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.deeplink.model.LinkEsfModel;
import com.sohu.focus.live.deeplink.model.LinkLiveRoomModel;
import com.sohu.focus.live.deeplink.model.LinkNewHouseModel;
import com.sohu.focus.live.deeplink.model.LinkParkModel;
import com.sohu.focus.live.deeplink.model.LinkProfileModel;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.publisher.model.RoomModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 深度链接相应的界面
 *
 */

public class SchemaActivity extends AppCompatActivity {

    private static final String TAG = "schema_activity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
        LMUniversalObject universalObject = getIntent().getParcelableExtra("lmUniversalObject");

        // Without link properties nothing is routed or cleared; the activity just finishes at the
        // end.
        if (linkProperties != null) {
            Logger.getInstance().info(TAG, "receive deeplink event: channel : " + linkProperties.getChannel() + " , control params : " + linkProperties.getControlParams() + " , link : " + linkProperties.getLMLink());
            HashMap<String, String> params = linkProperties.getControlParams();
            String name = params.get("name");
            String jsonStr = params.get("params");
            // Both the target name and its JSON payload must be non-empty; otherwise control falls
            // through to clearing the session and finishing.
            if (StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(jsonStr)) {
                // Names are matched case-sensitively, so "liveroom" would match no branch and fall
                // through.
                if (name.equals("LiveRoom")) {
                    LinkLiveRoomModel model = StringUtils.fromJson(jsonStr, LinkLiveRoomModel.class);
                    // JSON that cannot be parsed closes the activity without clearing session
                    // params.
                    if (model == null) {
                        finish();
                        return;
                    }
                    PlayerPresenter.PlayerParams playerParams = new PlayerPresenter.PlayerParams();
                    playerParams.roomId = model.id;
                    // from is fixed at 0 for every deep-link launch into the player.
                    playerParams.from = 0;
                    // navigation(this) starts the target from this activity's context before
                    // finish() removes it.
                    ARouter.getInstance().build("/live/live_player").withSerializable("player_params", playerParams).navigation(this);
                    // Clears session params and finishes before returning. HostProfile,
                    // ResoldHouseDetail and CommunityDetail do the same.
                    LinkedME.getInstance().clearSessionParams();
                    finish();
                    return;
                } else if (name.equals("HouseDetail")) {
                    LinkNewHouseModel model = StringUtils.fromJson(jsonStr, LinkNewHouseModel.class);
                    if (model == null) {
                        finish();
                        return;
                    }
                    // No return follows this call, so this branch still clears session params and
                    // finishes. The other matched names do the same before returning.
                    NaviBuildData naviBuildData = new NaviBuildData();
                    naviBuildData.pid = model.id;
                    // The bbs URL is passed empty and the living-list flag false; the title and
                    // share URL come from the link JSON.
                    ARouter.getInstance().build("/main/build_detail").withSerializable("extra_build_info", naviBuildData).withString("extra_build_share_url", model.shareUrl)
                            .withString("extra_build_bbs_url", "").withString("extra_build_title", model.name).withBoolean("build_living_list_empty", false).navigation(this);
                } else if (name.equals("HostProfile")) {
                    LinkProfileModel model = StringUtils.fromJson(jsonStr, LinkProfileModel.class);
                    if (model == null) {
                        finish();
                        return;
                    }
                    RoomModel.Account account = new RoomModel.Account();
                    account.setId(model.id);
                    ARouter.getInstance().build("/main/profile").withSerializable("account", account).navigation(this);
                    LinkedME.getInstance().clearSessionParams();
                    finish();
                    return;
                } else if (name.equals("ResoldHouseDetail")) {
                    LinkEsfModel model = StringUtils.fromJson(jsonStr, LinkEsfModel.class);
                    if (model == null) {
                        finish();
                        return;
                    }
                    // The cast boxes the int id into an Integer so it can travel as a Serializable
                    // extra.
                    ARouter.getInstance().build("/main/esf_detail").withSerializable("second_house_id", (Serializable) model.id).navigation(this);
                    LinkedME.getInstance().clearSessionParams();
                    finish();
                    return;
                } else if (name.equals("CommunityDetail")) {
                    LinkParkModel model = StringUtils.fromJson(jsonStr, LinkParkModel.class);
                    if (model == null) {
                        finish();
                        return;
                    }
                    // Same boxing as for the resold house id.
                    ARouter.getInstance().build("/main/park_detail").withSerializable("second_park_id", (Serializable) model.id).navigation(this);
                    LinkedME.getInstance().clearSessionParams();
                    finish();
                    return;
                }
            }
            // Reached by HouseDetail after navigating, and by any unmatched or incomplete link.
            LinkedME.getInstance().clearSessionParams();
        }

        finish();
    }
}
