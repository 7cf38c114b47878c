// Stand-in for Huawei HMS push 2.x (com.huawei.hms, not served): the push service a HuaweiApiClient is built with.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;

public class HuaweiPush {
    public static final Api PUSH_API = new Api("HuaweiPush.API");
}
