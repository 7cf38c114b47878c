/*
 * Lists followed communities with the shared paging (houseType 4, FollowedParksDTO) but replaces
 * the recommendation step. The override requests RecommendParksDTO instead, and when its data says
 * the service is coming soon, it reports onNotOpen rather than a list.
 */
package com.sohu.focus.live.me.followed.presenter;

import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.me.followed.model.FollowedParksDTO;
import com.sohu.focus.live.me.followed.model.RecommendParksDTO;
import com.sohu.focus.live.me.followed.request.FollowedHousesRequest;
import com.sohu.focus.live.secondhouse.model.ParkVO;

import java.util.List;

/**
 * The communities the user follows; with none, the city's best-selling ones, or onNotOpen where
 * the city has no second-hand service yet.
 */
public class FollowedParkPresenter extends FollowedListPresenter<FollowedParksDTO, ParkVO> {

    public FollowedParkPresenter() {
        super(4, FollowedParksDTO.class);
    }

    @Override
    protected List<ParkVO> items(FollowedParksDTO model) {
        return model.transform().parks;
    }

    @Override
    protected int count(FollowedParksDTO model) {
        return model.transform().totalCount;
    }

    /**
     * Reads the answer as RecommendParksDTO rather than the presenter's model class, which is why
     * the shared loadRecommend is overridden.
     */
    @Override
    protected void loadRecommend() {
        send(new FollowedHousesRequest(4, 1, true, RecommendParksDTO.class), new HttpCallback<RecommendParksDTO>() {
            @Override
            public void onSuccess(RecommendParksDTO model, String msg) {
                // An answer with no data is dropped silently: neither onError nor a list reaches
                // the view.
                if (view == null || model == null || model.getData() == null) {
                    return;
                }
                if (model.getData().isComingSoon()) {
                    view.onNotOpen();
                } else {
                    view.onGetRecommendDataWhenNoFollowedData(model.transform().getListParks());
                }
            }

            @Override
            public void onFailure(RecommendParksDTO model, String msg) {
                if (view != null) {
                    view.onError();
                }
            }
        });
    }
}
