/*
 * Registers three providers under the fully qualified names of the router's own service
 * interfaces, so a by-type lookup of the degrade, path-replace or serialization service returns
 * these implementations. Each meta repeats the path and group of the matching entry in
 * ARouter$$Group$$kernel or ARouter$$Group$$service.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sohu.focus.live.kernel.router.service.DegradeServiceImpl;
import com.sohu.focus.live.kernel.router.service.JsonSerializationService;
import com.sohu.focus.live.kernel.router.service.PathReplaceServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$lib_kernel implements IProviderGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, DegradeServiceImpl.class, "/kernel/degrade", "kernel", null, -1, Integer.MIN_VALUE));
        providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/kernel/replace", "kernel", null, -1, Integer.MIN_VALUE));
        // This entry belongs to the group "service", not "kernel", which matches its path
        // /service/json.
        providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/service/json", "service", null, -1, Integer.MIN_VALUE));
    }
}
