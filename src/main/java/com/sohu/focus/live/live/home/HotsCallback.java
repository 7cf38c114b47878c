package com.sohu.focus.live.live.home;

import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;

import java.util.List;

/**
 * What the featured live tab is told of the city's upcoming rooms (UpcomingHeaderHelper): the
 * rooms for its header, or that there are none.
 */
public interface HotsCallback {

    void getLiveUpcomings(List<BuildingLiveroom.LiveroomItem> ups);

    void noLiveUpcoming();
}
