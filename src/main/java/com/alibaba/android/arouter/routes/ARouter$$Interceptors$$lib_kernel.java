/*
 * Gives the router the single interceptor from this module, KernelInterceptor, keyed by priority
 * 7. Any other interceptor given key 7 would clash with it in this map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.sohu.focus.live.kernel.router.interceptor.KernelInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$lib_kernel implements IInterceptorGroup {
    @Override
    public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
        interceptors.put(7, KernelInterceptor.class);
    }
}
