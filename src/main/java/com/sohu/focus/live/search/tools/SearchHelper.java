/*
 * Drives the search screens that list suggestions and more of them: every request goes out under
 * one tag, and each one first cancels the last, so only the newest answer reaches the attached
 * SearchMoreView. requestSuggest and requestMore share send, which asks SearchSuggestRequest for
 * page 1 or 2 and flattens the answer with wrap. search takes one of two paths: communities
 * through PlusRequest, or buildings for types 101 and 102 through SearchSuggestRequest. Every
 * success ends in show, which picks the view method, and the inner Callback reports failed answers
 * and errors with the type asked.
 */
package com.sohu.focus.live.search.tools;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.plus.model.PlusBuildSuggestModel;
import com.sohu.focus.live.plus.request.PlusRequest;
import com.sohu.focus.live.search.api.SearchSuggestRequest;
import com.sohu.focus.live.search.contract.SearchMoreView;
import com.sohu.focus.live.search.model.BindSuggestDataWrapper;
import com.sohu.focus.live.search.model.CommonSearchModel;
import com.sohu.focus.live.search.model.CommonSuggestDataWrapper;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.search.model.SearchMoreData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suggestions for the keyword typed on a search screen: requestSuggest lists them by kind (with a
 * "more" row when all kinds are asked), requestMore the next ones, search the buildings to bind
 * (types 101, 102 of the bind dialogs) or the communities of a housing demand.
 */
public class SearchHelper {

    private static final String TAG = "SearchHelper";

    /**
     * Raw type; show passes lists of CommonSuggestDataWrapper or BindSuggestDataWrapper through it
     * alike.
     */
    private SearchMoreView view;

    public void attachView(SearchMoreView view) {
        this.view = view;
    }

    /**
     * Page 1 of the given type; a non-empty answer replaces the list through onShowSearchResults.
     */
    public void requestSuggest(final int type, final String keyword) {
        send(type, keyword, 1, false);
    }

    /**
     * Always type 0, page 2, flagged as more, so results go to onShowMoreResults even when empty.
     */
    public void requestMore(String keyword) {
        send(0, keyword, 2, true);
    }

    /** The buildings to bind for the bind dialogs (101, 102), else the communities a demand form names. */
    public void search(final int type, String keyword) {
        cancelRequest();
        // Any type but the two bind types goes to the communities endpoint.
        if (type != 101 && type != 102) {
            Map<String, String> params = new HashMap<>();
            params.put("cityId", String.valueOf(FocusApplication.getInstance().getCurrentCityId()));
            params.put("keyword", keyword);
            PlusRequest request = new PlusRequest(ApiConfig.GET, "communities", PlusBuildSuggestModel.class, params);
            request.setTag(TAG);
            RequestManager.getInstance().execute(request, new HttpCallback<PlusBuildSuggestModel>() {
                @Override
                public void onSuccess(PlusBuildSuggestModel model, String msg) {
                    // Null data becomes an empty list, which show reports as no result for the
                    // type.
                    show(type, model.getData() != null ? model.getData() : new ArrayList<>(), false);
                }

                @Override
                public void onFailure(PlusBuildSuggestModel model, String msg) {
                    if (view != null) {
                        view.onSearchError(type);
                    }
                }
            });
            return;
        }
        // Asks for type 1, page 1, whatever the bind type; the bind type only reaches the view
        // through show and the error callbacks.
        SearchSuggestRequest request = new SearchSuggestRequest(FocusApplication.getInstance().getCurrentCityId(), 1, keyword, 1);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new Callback(type) {
            @Override
            public void onSuccess(CommonSearchModel model, String msg) {
                List<BindSuggestDataWrapper> results = new ArrayList<>();
                if (model.getData() != null && model.getData().getBuilding() != null && model.getData().getBuilding().getBuildingItems() != null) {
                    for (CommonSearchModel.DataBean.BuildingBean.BuildingItemsBean item : model.getData().getBuilding().getBuildingItems()) {
                        // Each building item is copied field by field into a
                        // HomeSearchBuildingData, which BindSuggestDataWrapper then wraps.
                        HomeSearchBuildingData building = new HomeSearchBuildingData();
                        building.setProjId(item.getProjId());
                        building.setProjName(item.getProjName());
                        building.setDistrict(item.getDistrict());
                        results.add(new BindSuggestDataWrapper(building));
                    }
                }
                show(type, results, false);
            }
        });
    }

    private void send(final int type, final String keyword, int page, final boolean more) {
        cancelRequest();
        SearchSuggestRequest request = new SearchSuggestRequest(FocusApplication.getInstance().getCurrentCityId(), type, keyword, page);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new Callback(type) {
            @Override
            public void onSuccess(CommonSearchModel model, String msg) {
                List<CommonSuggestDataWrapper> results = wrap(model.getData());
                // The more row is appended only on a first-page, all-kinds search with results;
                // type 0 with 4 rows gives 5, while type 1 or an empty answer gets none.
                if (!more && type == 0 && !results.isEmpty()) {
                    SearchMoreData moreData = new SearchMoreData();
                    moreData.setKeyword(keyword);
                    results.add(new CommonSuggestDataWrapper(moreData));
                }
                show(type, results, more);
            }
        });
    }

    /** The suggestions in the order the screens list them, the first of each kind marked. */
    static List<CommonSuggestDataWrapper> wrap(CommonSearchModel.DataBean data) {
        List<CommonSuggestDataWrapper> results = new ArrayList<>();
        if (data == null) {
            return results;
        }
        // Building's place kinds come before its buildings: districts, circles, lines, stations,
        // then building items.
        if (data.getBuilding() != null) {
            add(results, data.getBuilding().getDistrictItems());
            add(results, data.getBuilding().getCircleItems());
            add(results, data.getBuilding().getSubwayItems());
            add(results, data.getBuilding().getSubwayStationItems());
            add(results, data.getBuilding().getBuildingItems());
        }
        add(results, data.getEsf() != null ? data.getEsf().getEsfItems() : null);
        add(results, data.getRent() != null ? data.getRent().getRentItems() : null);
        add(results, data.getLiverooms());
        add(results, data.getNews());
        add(results, data.getMiniVideos());
        add(results, data.getUsers());
        return results;
    }

    private static void add(List<CommonSuggestDataWrapper> results, List<?> items) {
        if (StringUtils.isEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            // Every row gets true as the third argument; only index 0 of each kind gets the first
            // flag, so 2 districts and 3 buildings give true, false, true, false, false.
            results.add(new CommonSuggestDataWrapper(items.get(i), i == 0, true));
        }
    }

    /**
     * Unchecked because the view field is raw and takes lists of either wrapper type.
     */
    @SuppressWarnings("unchecked")
    private void show(int type, List<?> results, boolean more) {
        if (view == null) {
            return;
        }
        // A more page always goes to onShowMoreResults, empty or not; only first pages can report
        // no result.
        if (more) {
            view.onShowMoreResults(results);
        } else if (results.isEmpty()) {
            view.onNoSearchResult(type);
        } else {
            view.onShowSearchResults(results);
        }
    }

    public void cancelRequest() {
        RequestManager.getInstance().cancel(TAG);
    }

    public void detachView() {
        cancelRequest();
        view = null;
    }

    /**
     * A non-static inner class, so it reads the helper's current view field; the type is captured
     * per request so the error report names the type asked.
     */
    private abstract class Callback implements HttpCallback<CommonSearchModel> {

        private final int type;

        Callback(int type) {
            this.type = type;
        }

        @Override
        public void onFailure(CommonSearchModel model, String msg) {
            if (view != null) {
                view.onSearchError(type);
            }
        }

        /**
         * Errors and failed answers look the same to the view: both report onSearchError with the
         * type.
         */
        @Override
        public void onError(Throwable e) {
            if (view != null) {
                view.onSearchError(type);
            }
        }
    }
}
