/*
 * Maps the fully qualified LoginService interface name to the login provider's meta, so the router
 * can find the implementation by type. The meta repeats the /live_service/login path and group
 * from ARouter$$Group$$live_service.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sohu.focus.live.router.service.LoginServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.sohu.focus.live.kernel.router.service.LoginService", RouteMeta.build(RouteType.PROVIDER, LoginServiceImpl.class, "/live_service/login", "live_service", null, -1, Integer.MIN_VALUE));
    }
}
