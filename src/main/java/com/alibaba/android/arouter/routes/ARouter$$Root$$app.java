/*
 * Maps the first path segments "live", "live_service" and "main" to their group classes, so the
 * router loads a group's routes only once a path in that group is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("live", ARouter$$Group$$live.class);
        routes.put("live_service", ARouter$$Group$$live_service.class);
        routes.put("main", ARouter$$Group$$main.class);
    }
}
