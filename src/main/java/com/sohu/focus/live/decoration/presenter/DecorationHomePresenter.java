/*
 * Requests the decoration home's banner ads and feed pages for the current city and passes each
 * outcome to an attached DecorationHomeView. Both requests are built by request(), which makes a
 * GET with cityId plus one extra parameter and tags it with TAG so that detachView can cancel
 * whatever is still in flight. Each callback checks view first, because a response can arrive
 * after detach, and results that arrive before attachView are dropped. Feed results go to the
 * first-page or more-pages method according to which entry point started the load.
 */
package com.sohu.focus.live.decoration.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.decoration.contract.DecorationHomeView;
import com.sohu.focus.live.decoration.model.DTO.DecorationHomeAdvDTO;
import com.sohu.focus.live.decoration.model.DTO.DecorationHomeFeedListDTO;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeAdvListItemVO;
import com.sohu.focus.live.decoration.model.VO.DecorationHomeFeedListVO;
import com.sohu.focus.live.decoration.tools.GetHttpResultState;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;

import java.util.ArrayList;

/**
 * Loads the decoration channel's banner ads (an ad channel of the current city) and its feed, a
 * page (from 0) at a time.
 */
public class DecorationHomePresenter {

    private static final String TAG = "DecorationHomePresenter";

    /**
     * Null before attachView and after detachView; callbacks read it when they run, not when the
     * request was sent.
     */
    private DecorationHomeView view;

    public void attachView(DecorationHomeView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        RequestManager.getInstance().cancel(TAG);
    }

    /**
     * The instance initializer adds the parameters while the ApiConfig is being built, and cityId
     * is read at that moment, so a city change affects only later requests.
     */
    private static ApiConfig request(String path, Class<?> model, String key, int value) {
        ApiConfig request = new ApiConfig(ApiConfig.GET, path, model) {
            {
                putParam("cityId", FocusApplication.getInstance().getCurrentCityId());
                putParam(key, value);
            }
        };
        // This shared tag is what RequestManager's cancel in detachView matches.
        request.setTag(TAG);
        return request;
    }

    public void loadHomeAdv(int channelId) {
        RequestManager.getInstance().execute(request("api/decoration/ads", DecorationHomeAdvDTO.class, "channelId", channelId),
                new HttpCallback2<DecorationHomeAdvDTO, ArrayList<DecorationHomeAdvListItemVO>>() {
                    @Override
                    public void onSuccess(ArrayList<DecorationHomeAdvListItemVO> list) {
                        if (view == null) {
                            return;
                        }
                        // A non-empty list goes to the view; anything else is reported as having
                        // no banner data.
                        if (StringUtils.isNotEmpty(list)) {
                            view.dealHomeAdvResult(list);
                        } else {
                            view.dealHomeAdvWithNoData();
                        }
                    }

                    @Override
                    public void onServerError(DecorationHomeAdvDTO data, String msg) {
                        // A server error is handled the same as a network failure: the banner is
                        // reported as having no data.
                        onFailure(null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (view != null) {
                            view.dealHomeAdvWithNoData();
                        }
                    }
                });
    }

    public void loadFirstHomeFeed() {
        // Feed pages are numbered from 0, so the first load always asks for page 0.
        loadFeed(0, true);
    }

    public void loadMoreHomeFeed(int page) {
        loadFeed(page, false);
    }

    /**
     * The callback captures first, so a result is routed by the call that started it even if
     * another load is running at the same time.
     */
    private void loadFeed(int page, boolean first) {
        RequestManager.getInstance().execute(request("api/decoration/feed", DecorationHomeFeedListDTO.class, "page", page),
                new HttpCallback2<DecorationHomeFeedListDTO, DecorationHomeFeedListVO>() {
                    @Override
                    public void onSuccess(DecorationHomeFeedListVO data) {
                        deal(GetHttpResultState.SUCCEED, data);
                    }

                    @Override
                    public void onServerError(DecorationHomeFeedListDTO data, String msg) {
                        // FAILED means the server answered with an error, and ERROR means the
                        // request itself failed; both pass null data.
                        deal(GetHttpResultState.FAILED, null);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        deal(GetHttpResultState.ERROR, null);
                    }

                    private void deal(GetHttpResultState state, DecorationHomeFeedListVO data) {
                        if (view == null) {
                            return;
                        }
                        if (first) {
                            view.dealFirstHomeFeedResult(state, data);
                        } else {
                            view.dealMoreHomeFeedResult(state, data);
                        }
                    }
                });
    }
}
