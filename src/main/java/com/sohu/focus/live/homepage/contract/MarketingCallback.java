package com.sohu.focus.live.homepage.contract;

import com.sohu.focus.live.homepage.model.VO.MarketingGroupVO;

import java.util.List;

/**
 * What a home page is told of its marketing groups: the groups, or that the city has none.
 */
public interface MarketingCallback {

    void onGetMarketing(List<MarketingGroupVO> marketingList);

    void onNoMarketing();
}
