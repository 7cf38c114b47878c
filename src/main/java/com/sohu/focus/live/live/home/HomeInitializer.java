package com.sohu.focus.live.live.home;

import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.live.videopublish.model.LiveTagListModel;
import com.sohu.focus.live.live.videopublish.request.LiveTagListRequest;
import com.sohu.focus.live.network.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the older home pagers (LiveHomeFragment, main/view/HomeFragment): the hot list
 * first, then one page per live label the server names (LiveTagListRequest). The labels are asked
 * for the first time a pager reads them, so a pager built before they arrive shows the hot page
 * alone and the next one shows every label.
 */
public class HomeInitializer {

    private static final String HOT_TITLE = "热门";

    private static final List<LiveTagListModel.DataBean> labels = new ArrayList<>();

    private static boolean loading;

    public static List<LiveTagListModel.DataBean> getLabels() {
        if (labels.isEmpty() && !loading) {
            loading = true;
            RequestManager.getInstance().execute(new LiveTagListRequest(), new HttpCallback<LiveTagListModel>() {
                @Override
                public void onSuccess(LiveTagListModel model, String msg) {
                    loading = false;
                    if (model.getData() != null) {
                        labels.addAll(model.getData());
                    }
                }

                @Override
                public void onFailure(LiveTagListModel model, String msg) {
                    loading = false;
                }

                @Override
                public void onError(Throwable e) {
                    loading = false;
                }
            });
        }
        return labels;
    }

    /** The hot page's title, then the labels' names. */
    public static String[] getPageTitles() {
        List<LiveTagListModel.DataBean> current = getLabels();
        String[] titles = new String[current.size() + 1];
        titles[0] = HOT_TITLE;
        for (int i = 0; i < current.size(); i++) {
            titles[i + 1] = current.get(i).getName();
        }
        return titles;
    }

    /** The page of the label with this id; the hot page (0) for any other. */
    public static int getPageIndex(int labelId) {
        List<LiveTagListModel.DataBean> current = getLabels();
        for (int i = 0; i < current.size(); i++) {
            if (current.get(i).getId() == labelId) {
                return i + 1;
            }
        }
        return 0;
    }
}
