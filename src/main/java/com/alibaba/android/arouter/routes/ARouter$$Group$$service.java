/*
 * Adds the /service/json provider route for the JSON serialization service under the group
 * "service", which ARouter$$Root$$lib_kernel maps to this class. ARouter$$Providers$$lib_kernel
 * reuses this path and group for its by-interface entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sohu.focus.live.kernel.router.service.JsonSerializationService;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/service/json", "service", null, -1, Integer.MIN_VALUE));

    }
}
