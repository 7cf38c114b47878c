/*
 * One presenter serves both the screen and its home tab. attachView is overloaded, one overload
 * per interface, and each callback checks its own reference before calling, so either side may be
 * absent or detached. Most loads go through loadHomeInfo, which fetches the whole home info on
 * each call and hands the data to a per-caller action, so loading the detail, layout and comments
 * separately makes three requests. Home-info errors reach only the home tab; brokers, service info
 * and activities report success only.
 */
package com.sohu.focus.live.building.presenter;

import com.google.gson.Gson;
import com.sohu.focus.live.building.contract.BuildDetailContract;
import com.sohu.focus.live.building.contract.BuildDetailView;
import com.sohu.focus.live.building.model.BuildCollectModel;
import com.sohu.focus.live.building.model.BuildHomeInfoModel;
import com.sohu.focus.live.building.model.BuildingActivityModel;
import com.sohu.focus.live.building.model.DTO.BuildBrokerListDTO;
import com.sohu.focus.live.building.model.FocusServiceInfoModel;
import com.sohu.focus.live.building.model.VO.BuildBrokerListItemVO;
import com.sohu.focus.live.building.request.BuildBrokerListRequest;
import com.sohu.focus.live.building.request.BuildCollectRequest;
import com.sohu.focus.live.building.request.BuildHomeInfoRequest;
import com.sohu.focus.live.building.request.BuildingActivityRequest;
import com.sohu.focus.live.building.request.FocusServiceInfoRequest;
import com.sohu.focus.live.building.view.FocusShareDetailBean;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.request.FocusRequest;
import com.sohu.focus.live.request.FocusResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * The older building detail's loads. Its screen (BuildDetailContract) gets whether the user follows
 * the building, its brokers or the service account, following and the share card; its home tab
 * (BuildDetailView) gets the building's home info part by part, its 400 number and activities.
 * Every request is tagged with the presenter, so destroy() drops what has not answered.
 */
public class BuildDetailPresenter {

    /**
     * Null until attachView(BuildDetailContract) runs and again after detachView; each callback
     * tests it when the answer arrives, not when the request starts.
     */
    private BuildDetailContract contract;
    private BuildDetailView view;

    public void attachView(BuildDetailContract contract) {
        this.contract = contract;
    }

    public void attachView(BuildDetailView view) {
        this.view = view;
    }

    /**
     * Clears both views but leaves requests running; their answers then fall through the null
     * checks. destroy is what stops them.
     */
    public void detachView() {
        contract = null;
        view = null;
    }

    public void destroy() {
        RequestManager.getInstance().cancel(this);
    }

    /**
     * Does the same as destroy; it does not detach the views.
     */
    public void release() {
        destroy();
    }

    /**
     * From one answer, the follow state goes to the screen and the summary plus the 400 number go
     * to the home tab; activities come from a second, separate request.
     */
    public void loadBuildDetail(String pid) {
        loadHomeInfo(pid, data -> {
            if (contract != null) {
                contract.onCheckConcernStatus(data.isConcern());
            }
            if (view != null) {
                view.onGetBuildDetail(data);
                view.onGetBuild400(data.getPhone400());
            }
        });
        // Activities are requested only if the home tab is attached when this runs; attaching it
        // later does not fetch them.
        if (view != null) {
            loadBuildingActivities(pid);
        }
    }

    public void loadBuildLayoutInfo(String pid) {
        loadHomeInfo(pid, data -> {
            if (view != null) {
                view.onGetBuildLayoutInfo(data);
            }
        });
    }

    public void loadBuildOtherData(String pid) {
        // Type 0 is not 1, so the home tab gets the news, comments and hot buildings.
        loadCommentList(pid, 0);
    }

    /**
     * type is passed back unchanged with the data so the home tab knows which part to refresh;
     * each call makes a new home-info request.
     */
    public void loadCommentList(String pid, final int type) {
        loadHomeInfo(pid, data -> {
            if (view != null) {
                view.onGetBuildOtherData(data, type);
            }
        });
    }

    /** The live room on show comes with the summary. */
    public void loadLiveInfo(String pid) {
        // Unlike loadBuildDetail, it updates neither the follow state nor the 400 number, and it
        // loads no activities.
        loadHomeInfo(pid, data -> {
            if (view != null) {
                view.onGetBuildDetail(data);
            }
        });
    }

    /**
     * Sends the building id under the key id, tags the request for destroy, and runs onData only
     * with non-null data; a null model or null data counts as a failure.
     */
    private void loadHomeInfo(String pid, final Action1<BuildHomeInfoModel.BuildHomeInfoData> onData) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", pid);
        BuildHomeInfoRequest request = new BuildHomeInfoRequest();
        request.setParams(params);
        request.setTag(this);
        RequestManager.getInstance().execute(request, new HttpCallback<BuildHomeInfoModel>() {
            @Override
            public void onSuccess(BuildHomeInfoModel model, String msg) {
                if (model != null && model.getData() != null) {
                    onData.call(model.getData());
                } else {
                    // Routing to onFailure makes an empty answer show the same error as a failed
                    // one.
                    onFailure(model, msg);
                }
            }

            @Override
            public void onFailure(BuildHomeInfoModel model, String msg) {
                // Only the home tab hears of errors; the screen gets no call, so its follow state
                // stays as it was.
                if (view != null) {
                    view.onGetBuildError();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Network errors take the same path; the message is passed along, but this error
                // handler does not read it.
                onFailure(null, e.getMessage());
            }
        });
    }

    private void loadBuildingActivities(String pid) {
        BuildingActivityRequest request = new BuildingActivityRequest(pid);
        request.setTag(this);
        RequestManager.getInstance().execute(request, new HttpCallback<BuildingActivityModel>() {
            @Override
            public void onSuccess(BuildingActivityModel model, String msg) {
                // The list is handed on only when StringUtils.isNotEmpty accepts it, so a building
                // with no activities triggers no call.
                if (view != null && StringUtils.isNotEmpty(model.getData())) {
                    view.onGetBuildingActivityData(model.getData());
                }
            }
        });
    }

    public void loadBrokerList(String pid) {
        BuildBrokerListRequest request = new BuildBrokerListRequest(pid);
        request.setTag(this);
        RequestManager.getInstance().execute(request,
                new HttpCallback2<BuildBrokerListDTO, ArrayList<BuildBrokerListItemVO>>() {
                    @Override
                    public void onSuccess(ArrayList<BuildBrokerListItemVO> result) {
                        if (contract != null) {
                            contract.onGetBrokerListSucceed(result);
                        }
                    }
                });
    }

    public void loadFocusService() {
        FocusServiceInfoRequest request = new FocusServiceInfoRequest();
        request.setTag(this);
        RequestManager.getInstance().execute(request, new HttpCallback<FocusServiceInfoModel>() {
            @Override
            public void onSuccess(FocusServiceInfoModel model, String msg) {
                // With no data, showFocusServiceInfo is not called at all.
                if (contract != null && model.getData() != null) {
                    contract.showFocusServiceInfo(model.getData());
                }
            }
        });
    }

    /** collect: follow the building (true) or stop following it. */
    public void toggleCollect(String pid, final boolean collect) {
        BuildCollectRequest request = new BuildCollectRequest();
        request.setPid(pid);
        // operateType 1 asks to follow and 0 to stop.
        request.setOperateType(collect ? 1 : 0);
        request.setTag(this);
        RequestManager.getInstance().execute(request, new HttpCallback<BuildCollectModel>() {
            @Override
            public void onSuccess(BuildCollectModel model, String msg) {
                if (contract != null) {
                    contract.refreshBuildCollectionStatus(true, collect);
                }
            }

            @Override
            public void onFailure(BuildCollectModel model, String msg) {
                if (contract != null) {
                    // On failure the screen gets the state from before the attempt: collect true
                    // failing reports success false and collected false.
                    contract.refreshBuildCollectionStatus(false, !collect);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                onFailure(null, e.getMessage());
            }
        });
    }

    /** The share card, read from the answer's data as BuildingFilterApi.getShareInfo reads it. */
    public void requestShare(String pid) {
        // The only parameter, buildingId, goes in a single-entry immutable map from
        // Collections.singletonMap.
        FocusRequest request = new FocusRequest(ApiConfig.GET, "api/building/share",
                Collections.singletonMap("buildingId", pid));
        request.setTag(this);
        RequestManager.getInstance().execute(request, new HttpCallback<FocusResponse>() {
            @Override
            public void onSuccess(FocusResponse response, String msg) {
                if (contract == null) {
                    return;
                }
                // The data is turned into a JSON tree and read back as FocusShareDetailBean, which
                // maps whatever type getData returns onto the bean; any code other than 200 gives
                // null.
                Gson gson = new Gson();
                contract.onGetBuildDetailSucceed(response.getCode() == 200
                        ? gson.fromJson(gson.toJsonTree(response.getData()), FocusShareDetailBean.class) : null);
            }

            @Override
            public void onFailure(Throwable e) {
                // A network error also answers null, the same as a non-200 code.
                if (contract != null) {
                    contract.onGetBuildDetailSucceed(null);
                }
            }
        });
    }
}
