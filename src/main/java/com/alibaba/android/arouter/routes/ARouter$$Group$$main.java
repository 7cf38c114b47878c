/*
 * Loads the fourteen activity routes of the "main" group into the path table through the "main"
 * key that ARouter$$Root$$app points at this class. Each put maps a path to a RouteMeta that names
 * the activity to launch and repeats the path along with the group "main". The entries do not
 * depend on each other, so their order does not matter. A second put with a path already in use
 * would replace the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.lbs.view.CityActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.OneGuideActivity;
import com.sohu.focus.live.main.SplashActivity;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.me.view.ShareQRCodeActivity;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.secondhouse.view.SecondParkDetailActivity;
import com.sohu.focus.live.user.view.LoginNativeActivity;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.zxing.QRScanActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key and the path argument are the same string. If they drift apart, lookups by
        // key still find the entry, but the meta reports a different path.
        atlas.put("/main/build_detail", RouteMeta.build(RouteType.ACTIVITY, FocusBuildDetailActivity.class, "/main/build_detail", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/city", RouteMeta.build(RouteType.ACTIVITY, CityActivity.class, "/main/city", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/esf_detail", RouteMeta.build(RouteType.ACTIVITY, SecondHouseDetailActivity.class, "/main/esf_detail", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/guide", RouteMeta.build(RouteType.ACTIVITY, OneGuideActivity.class, "/main/guide", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/im_chat", RouteMeta.build(RouteType.ACTIVITY, IMChatActivity.class, "/main/im_chat", "main", null, -1, Integer.MIN_VALUE));
        // /main/login starts an activity and is separate from the /live_service/login provider in
        // another group, so both paths can exist together.
        atlas.put("/main/login", RouteMeta.build(RouteType.ACTIVITY, LoginNativeActivity.class, "/main/login", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/park_detail", RouteMeta.build(RouteType.ACTIVITY, SecondParkDetailActivity.class, "/main/park_detail", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/profile", RouteMeta.build(RouteType.ACTIVITY, UserProfileActivity.class, "/main/profile", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/qr_scan", RouteMeta.build(RouteType.ACTIVITY, QRScanActivity.class, "/main/qr_scan", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/search", RouteMeta.build(RouteType.ACTIVITY, FocusSearchActivity.class, "/main/search", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/share_qr", RouteMeta.build(RouteType.ACTIVITY, ShareQRCodeActivity.class, "/main/share_qr", "main", null, -1, Integer.MIN_VALUE));
        atlas.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", null, -1, Integer.MIN_VALUE));
        // The null argument means no parameter field types are recorded for this route, and the
        // same holds for every other entry here.
        atlas.put("/main/web_view", RouteMeta.build(RouteType.ACTIVITY, FocusWebViewActivity.class, "/main/web_view", "main", null, -1, Integer.MIN_VALUE));

    }
}
