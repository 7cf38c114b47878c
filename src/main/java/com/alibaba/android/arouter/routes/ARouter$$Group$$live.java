/*
 * Fills the router's path table with the four activity routes of the "live" group, each keyed by
 * its full path and naming the activity class to start. The router finds this class through the
 * "live" key set by ARouter$$Root$$app, so every path here must begin with /live and carry "live"
 * as its group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.payment.authentication.view.PublisherRapidCertificationActivity;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Like every route in these tables, each entry has no parameter-type map, priority -1 and
        // the extra value Integer.MIN_VALUE.
        atlas.put("/live/fore_show", RouteMeta.build(RouteType.ACTIVITY, ForeshowPorActivity.class, "/live/fore_show", "live", null, -1, Integer.MIN_VALUE));
        atlas.put("/live/live_player", RouteMeta.build(RouteType.ACTIVITY, LivePlayerActivity.class, "/live/live_player", "live", null, -1, Integer.MIN_VALUE));
        atlas.put("/live/publish_setting", RouteMeta.build(RouteType.ACTIVITY, PublishSettingActivity.class, "/live/publish_setting", "live", null, -1, Integer.MIN_VALUE));
        atlas.put("/live/rapid_certify", RouteMeta.build(RouteType.ACTIVITY, PublisherRapidCertificationActivity.class, "/live/rapid_certify", "live", null, -1, Integer.MIN_VALUE));

    }
}
