/*
 * OkHttp interceptor that steers caching by network reachability: when a ping finds no network the
 * request is rewritten to read only from the cache, and the response's caching headers are
 * replaced so it is kept for 60 seconds online or served up to six hours stale offline.
 * Reachability is checked again after the call, so the two checks can disagree if the network
 * changes mid-request.
 */
package com.mivafen.jiazheng.injector.Moudule.http;

import com.blankj.utilcode.utils.NetworkUtils;
import com.mivafen.HousekeepingFramework.utils.LogUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        LogUtils.d("缓存策略拦截器");

        Request request = chain.request();
        //没网 就只读缓存
        if (!NetworkUtils.isAvailableByPing()) {
            // FORCE_CACHE makes OkHttp answer from the cache without the network; with no usable
            // cached entry it yields a 504 response rather than throwing.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response originalResponse = chain.proceed(request);
        // Checks reachability again instead of reusing the first result, so the header choice
        // reflects the state after the call.
        if (NetworkUtils.isAvailableByPing()) {
            int maxAge = 60;//60s

            originalResponse = originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        } else {
            //Cache-Control 最大时间 设置成6个小时，单位是秒
            int maxStale = 60 * 60 * 6;
            // 60 * 60 * 6 = 21,600 seconds; only-if-cached with max-stale lets a cached copy up to
            // six hours old stand in while offline.
            originalResponse = originalResponse.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    //handle offline cache
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .build();
        }
        return originalResponse;
    }
}
