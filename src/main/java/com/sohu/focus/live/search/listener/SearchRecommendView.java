package com.sohu.focus.live.search.listener;

import com.sohu.focus.live.search.model.CommonSuggestDataWrapper;

import java.util.List;

/**
 * A search screen that shows the live rooms RecommendLivingRoomHelper recommends before a keyword is typed.
 */
public interface SearchRecommendView {

    void onGetRecommendLives(List<CommonSuggestDataWrapper> lives);
}
