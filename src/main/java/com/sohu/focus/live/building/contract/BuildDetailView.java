package com.sohu.focus.live.building.contract;

import com.sohu.focus.live.building.model.BuildHomeInfoModel;
import com.sohu.focus.live.building.model.BuildingActivityModel;

import java.util.ArrayList;

/**
 * What BuildDetailPresenter answers the older building detail's home tab, each part of the
 * building's home info on its own.
 */
public interface BuildDetailView {

    /** The summary, the live room on show and the latest dynamic. */
    void onGetBuildDetail(BuildHomeInfoModel.BuildHomeInfoData infoData);

    /** The house types, the unit diagram and the brokers around. */
    void onGetBuildLayoutInfo(BuildHomeInfoModel.BuildHomeInfoData infoData);

    /** type 1: the comments alone; otherwise the news, comments and hot buildings. */
    void onGetBuildOtherData(BuildHomeInfoModel.BuildHomeInfoData infoData, int type);

    /** The building's activities, when it has any. */
    void onGetBuildingActivityData(ArrayList<BuildingActivityModel.ActivityData> listData);

    void onGetBuild400(String number);

    void onGetBuildError();
}
