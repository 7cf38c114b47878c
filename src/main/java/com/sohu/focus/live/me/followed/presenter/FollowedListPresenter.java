/*
 * Sends one FollowedHousesRequest per page from loadFirstPage or loadMore and reports the answer
 * to the attached FollowedDataView as a first page or as a further page. When the first page's
 * total is 0, it sends a second request for recommendations instead. Subclasses supply the
 * houseType, the model class, and how to read the items and the total from a model. attachView has
 * to come before loading, and detachView drops the view and cancels the pending requests by the
 * presenter's tag.
 */
package com.sohu.focus.live.me.followed.presenter;

import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.me.followed.contract.FollowedDataView;
import com.sohu.focus.live.me.followed.request.FollowedHousesRequest;
import com.sohu.focus.live.network.RequestManager;

import java.util.List;

/**
 * The paging the followed-list presenters share: the first page (or, when nothing is followed,
 * the recommendations), then the next pages, reported to a FollowedDataView. Each kind says how
 * its model gives the items and the total.
 */
public abstract class FollowedListPresenter<D, T> {

    private final int houseType;
    private final Class<D> modelClass;
    /**
     * Every request this presenter sends carries this tag (the runtime subclass's simple name), so
     * detachView can cancel them by it.
     */
    private final String tag = getClass().getSimpleName();
    protected FollowedDataView<T> view;
    /**
     * The last page shown. It changes only on a successful answer, so a failed loadMore asks for
     * the same next page again.
     */
    private int page = 1;

    protected FollowedListPresenter(int houseType, Class<D> modelClass) {
        this.houseType = houseType;
        this.modelClass = modelClass;
    }

    protected abstract List<T> items(D model);

    protected abstract int count(D model);

    public void attachView(FollowedDataView<T> view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        RequestManager.getInstance().cancel(tag);
    }

    public void loadFirstPage() {
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    private void load(final int pageToLoad) {
        send(new FollowedHousesRequest(houseType, pageToLoad, false, modelClass), new HttpCallback<D>() {
            @Override
            public void onSuccess(D model, String msg) {
                // A detached view or an empty model drops the answer without touching page.
                if (view == null || model == null) {
                    return;
                }
                // Example: after page 1, loadMore asks for 2, and this success sets page to 2, so
                // the next loadMore asks for 3.
                page = pageToLoad;
                if (pageToLoad > 1) {
                    view.onGetMoreFollowedData(items(model));
                } else if (count(model) > 0) {
                    view.onGetFirstPageFollowedData(items(model), count(model));
                } else {
                    loadRecommend();
                }
            }

            @Override
            public void onFailure(D model, String msg) {
                if (view != null) {
                    view.onError();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (view != null) {
                    view.onError();
                }
            }
        });
    }

    /**
     * Sends page 1 with recommend set to true. Subclasses may override it, as the park presenter
     * does to read a different model.
     */
    protected void loadRecommend() {
        send(new FollowedHousesRequest(houseType, 1, true, modelClass), new HttpCallback<D>() {
            @Override
            public void onSuccess(D model, String msg) {
                if (view != null && model != null) {
                    view.onGetRecommendDataWhenNoFollowedData(items(model));
                }
            }

            @Override
            public void onFailure(D model, String msg) {
                if (view != null) {
                    view.onError();
                }
            }
        });
    }

    /**
     * Tags the request before executing it so that detachView can cancel it.
     */
    protected <M> void send(FollowedHousesRequest request, HttpCallback<M> callback) {
        request.setTag(tag);
        RequestManager.getInstance().execute(request, callback);
    }
}
