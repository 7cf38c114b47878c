/*
 * Points the group names "kernel" and "service" at their group classes. Each key must equal the
 * group string in the route metas of that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lib_kernel implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        routes.put("kernel", ARouter$$Group$$kernel.class);
        routes.put("service", ARouter$$Group$$service.class);
    }
}
