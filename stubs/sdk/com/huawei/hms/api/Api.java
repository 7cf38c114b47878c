// Stand-in for Huawei HMS push 2.x (com.huawei.hms, not served): a service a HuaweiApiClient connects to.
package com.huawei.hms.api;

public class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
