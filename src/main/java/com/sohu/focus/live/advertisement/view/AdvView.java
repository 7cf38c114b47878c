package com.sohu.focus.live.advertisement.view;

import com.sohu.focus.live.advertisement.model.AdvModel;

import java.util.List;

/**
 * A screen showing a channel's banner ads: it gets them, or learns there are none.
 */
public interface AdvView {

    void onAdvLoaded(List<AdvModel.AdvData> list);

    void onAdvEmpty();
}
