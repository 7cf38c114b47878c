/*
 * Registers the degrade and path-replace services as provider routes of the "kernel" group in the
 * atlas map that the router fills when a /kernel path is first looked up. The router reaches this
 * class through the "kernel" entry in ARouter$$Root$$lib_kernel.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sohu.focus.live.kernel.router.service.DegradeServiceImpl;
import com.sohu.focus.live.kernel.router.service.PathReplaceServiceImpl;

import java.util.Map;

public class ARouter$$Group$$kernel implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/kernel/degrade", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/kernel/degrade", "kernel", null, -1, Integer.MIN_VALUE));
        atlas.put("/kernel/replace", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/kernel/replace", "kernel", null, -1, Integer.MIN_VALUE));

    }
}
