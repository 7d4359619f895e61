// Stand-in for com.facebook.stetho.okhttp3.StethoInterceptor (plain: Stetho's OkHttp network
// inspector, an AAR-only library): passes each request on unchanged and returns its response.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
