package com.sohu.focus.live.me.followed.contract;

import java.util.List;

/**
 * What a followed-list presenter reports: the first page with the total, the next pages, the
 * recommendations shown when nothing is followed, a city without the service, and a failure.
 */
public interface FollowedDataView<T> {

    void onGetFirstPageFollowedData(List<T> list, int totalCount);

    void onGetMoreFollowedData(List<T> list);

    void onGetRecommendDataWhenNoFollowedData(List<T> list);

    void onNotOpen();

    void onError();
}
