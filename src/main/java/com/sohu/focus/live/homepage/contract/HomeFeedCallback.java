package com.sohu.focus.live.homepage.contract;

import com.sohu.focus.live.homepage.model.VO.HomeCommonListVO;

import java.util.ArrayList;

/**
 * What the home page's feed of recommended buildings is told: the first page, each next page (an
 * empty one at the end) or that a page could not be had.
 */
public interface HomeFeedCallback {

    void onGetFirstPageFeeds(ArrayList<HomeCommonListVO.ListItemVO> feedList);

    void onGetMoreFeeds(ArrayList<HomeCommonListVO.ListItemVO> feedList);

    void onGetFeedsError();
}
