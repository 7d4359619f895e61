/*
 * Lazily creates and caches the Retrofit service interfaces, all using HttpClientHelper clients
 * with header injection on. The user, news and ad services use Url.API_URL with the 60-second
 * client. The image service uses Url.IMAGE_URL with the progress client, whose timeouts are
 * doubled. Each service keeps its client until rebuilt, so the helper's offline toast appears only
 * when a service is first built or rebuilt.
 */
package com.lorvedex.fishes.app.network;

import com.lorvedex.fishes.app.network.api.ApiAd;
import com.lorvedex.fishes.app.network.api.ApiImage;
import com.lorvedex.fishes.app.network.api.ApiNews;
import com.lorvedex.fishes.app.network.api.ApiUser;
import com.lorvedex.fishes.app.network.okhttpprogress.ProgressRequestListener;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpUtil {
    private static final String TAG = "FishesApp HttpUtil";
    private static HttpUtil httpUtil;
    private ApiUser apiUser;
    private ApiNews apiNews;
    private ApiAd apiAd;
    private ApiImage apiImage;
    /**
     * The listener the cached apiImage was built with; it is compared by reference to decide
     * whether to rebuild.
     */
    private ProgressRequestListener apiImageListener;

    public static HttpUtil getInstance() {
        if (null == httpUtil) {
            httpUtil = new HttpUtil();
        }
        return httpUtil;
    }

    public ApiUser apiUser() {
        if (null == apiUser) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Url.API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(HttpClientHelper.getInstance().getClient(true))
                    .build();

            apiUser = retrofit.create(ApiUser.class);
        }
        return apiUser;
    }

    public ApiNews apiNews() {
        if (null == apiNews) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Url.API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(HttpClientHelper.getInstance().getClient(true))
                    .build();

            apiNews = retrofit.create(ApiNews.class);
        }
        return apiNews;
    }

    /**
     * Always builds a fresh client and service and replaces the cached one, so later apiNews()
     * calls return this new instance.
     */
    public ApiNews resetApiNews() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Url.API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(HttpClientHelper.getInstance().getClient(true))
                .build();

        apiNews = retrofit.create(ApiNews.class);
        return apiNews;
    }

    public ApiAd apiAd() {
        if (null == apiAd) {
            // The ad API is on the same server as the others.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Url.API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(HttpClientHelper.getInstance().getClient(true))
                    .build();

            apiAd = retrofit.create(ApiAd.class);
        }
        return apiAd;
    }

    public ApiImage apiImage(ProgressRequestListener listener) {
        // Rebuilds when the listener object changes, including null versus non-null; passing the
        // same listener again reuses the cached service and client.
        if (null == apiImage || listener != apiImageListener) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Url.IMAGE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(HttpClientHelper.getInstance().getProgressRequestClient(true, listener))
                    .build();

            apiImage = retrofit.create(ApiImage.class);
            apiImageListener = listener;
        }
        return apiImage;
    }

}
