package com.mivafen.jiazheng.networkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Request headers for the app's client. The calls carry their own headers (the "Encrypt: true"
 * of the @Encrypt calls comes from @Headers) and the token travels as a parameter, so requests
 * pass through unchanged.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
