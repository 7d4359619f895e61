// Stand-in for Fresco's com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
// (Fresco is AAR-only): a pipeline config builder whose network fetches go through the given OkHttp
// client.
package com.facebook.imagepipeline.backends.okhttp3;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

import okhttp3.OkHttpClient;

public class OkHttpImagePipelineConfigFactory {
    public static ImagePipelineConfig.Builder newBuilder(Context context, OkHttpClient okHttpClient) {
        return ImagePipelineConfig.newBuilder(context).setNetworkFetcher(new OkHttpNetworkFetcher(okHttpClient));
    }
}
