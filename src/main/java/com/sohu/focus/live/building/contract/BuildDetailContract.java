package com.sohu.focus.live.building.contract;

import com.sohu.focus.live.building.model.FocusServiceInfoModel;
import com.sohu.focus.live.building.model.VO.BuildBrokerListItemVO;
import com.sohu.focus.live.building.view.FocusShareDetailBean;

import java.util.ArrayList;

/**
 * What BuildDetailPresenter answers the older building detail screen: whether the user follows the
 * building, its brokers (or, with none, the service account), following it, and its share card.
 */
public interface BuildDetailContract {

    void onCheckConcernStatus(boolean isConcerned);

    void onGetBrokerListSucceed(ArrayList<BuildBrokerListItemVO> brokerList);

    void showFocusServiceInfo(FocusServiceInfoModel.FocusServiceInfoData data);

    /** success: the request went through; collected: the state asked for. */
    void refreshBuildCollectionStatus(boolean success, boolean collected);

    /** The share card, null when it could not be had. */
    void onGetBuildDetailSucceed(FocusShareDetailBean buildShareInfoData);
}
