/*
 * Every request is tagged with TAG so that release can cancel any that are still pending. Each
 * callback checks view, because detach or release may have cleared it while the request was
 * running. checkCollectStatus can feed collectBuilding, giving a read-then-toggle sequence for a
 * tap on follow.
 */
package com.sohu.focus.live.live.player.presenter;

import com.sohu.focus.live.building.request.CancelBuildingFollowRequest;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.live.player.callback.PlayerControlCallback;
import com.sohu.focus.live.live.player.request.BuildingConcernRequest;
import com.sohu.focus.live.live.player.request.CallReportRequest;
import com.sohu.focus.live.network.RequestManager;

import java.util.Map;

/**
 * The room's buildings for the controls: whether the user follows one, following or unfollowing
 * it, and the count of calls to the anchor.
 */
public class RoomInfoControlPresenter {

    private static final String TAG = "room_info_control";

    private PlayerControlCallback view;

    public void attach(PlayerControlCallback view) {
        this.view = view;
    }

    public void detach() {
        view = null;
    }

    public void release() {
        view = null;
        RequestManager.getInstance().cancel(TAG);
    }

    /**
     * Reads whether the user follows the building. For a building pushed into the room (fromPush)
     * its card opens with that state; otherwise the user tapped follow, which turns it over.
     */
    public void checkCollectStatus(String pid, boolean fromPush) {
        BuildingConcernRequest request = new BuildingConcernRequest(pid);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult<Map<String, Object>>>() {
            @Override
            public void onSuccess(HttpResult<Map<String, Object>> result, String msg) {
                // String.valueOf makes both a numeric 1 and the string "1" count as followed;
                // missing data, a missing status or any other value counts as not followed.
                Object status = result.getData() == null ? null : result.getData().get("status");
                boolean collected = status != null && "1".equals(String.valueOf(status));
                if (fromPush) {
                    if (view != null) {
                        view.showRecommendBuildingPopupWindow(collected);
                    }
                } else {
                    // For example, status 1 gives collected true, so this call sends collect false
                    // and the building is unfollowed.
                    collectBuilding(pid, !collected);
                }
            }

            // When the request fails, a pushed building still opens its card, shown as not
            // followed; a tap on follow does nothing.
            @Override
            public void onFailure(HttpResult<Map<String, Object>> result, String msg) {
                if (fromPush && view != null) {
                    view.showRecommendBuildingPopupWindow(false);
                }
            }
        });
    }

    /** Follows (collect) or unfollows the building. */
    public void collectBuilding(String pid, boolean collect) {
        CancelBuildingFollowRequest request = new CancelBuildingFollowRequest();
        request.setBuildingId(pid);
        // 1 asks to follow the building and 0 to unfollow it.
        request.setCollectType(collect ? 1 : 0);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result, String msg) {
                if (view != null) {
                    // The second argument tells the view whether the request succeeded; collect is
                    // passed back so the view knows which way the request went.
                    view.refreshBuildCollectionStatus(pid, true, collect);
                }
            }

            @Override
            public void onFailure(HttpResult result, String msg) {
                if (view != null) {
                    view.refreshBuildCollectionStatus(pid, false, collect);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.refreshBuildCollectionStatus(pid, false, collect);
                }
            }
        });
    }

    public void reportCall(String roomId) {
        // The call is sent and then ignored, since the callback overrides nothing and its result
        // goes nowhere.
        CallReportRequest request = new CallReportRequest(roomId);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
        });
    }
}
