/*
 * Registers the one login provider route of the "live_service" group. ARouter$$Providers$$app
 * builds an identical meta for the LoginService interface name, so a change to the path, group or
 * class must be made in both files.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sohu.focus.live.router.service.LoginServiceImpl;

import java.util.Map;

public class ARouter$$Group$$live_service implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/live_service/login", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/live_service/login", "live_service", null, -1, Integer.MIN_VALUE));

    }
}
