package com.lorvedex.fishes.app.network;

import android.content.Context;

import com.lorvedex.fishes.app.util.Global;

/**
 * Base addresses of the server. They come from the "test_ip" setting of the "MyPreferences" file,
 * read once when this class is first used (MyApplication has set Global.CONTEXT by then), and
 * always end in "/" because the API paths are relative to them. With the setting missing they are
 * empty, and a request built on them fails.
 */
public class Url {

    /** The API (ApiNews, ApiUser). */
    public static final String API_URL = base();

    /** The address of a normal build: this build has only the one from the setting. */
    public static final String API_URL_NOR = API_URL;

    /** The image upload API (ApiImage). */
    public static final String IMAGE_URL = API_URL;

    /** The web pages (help, edition notes). */
    public static final String NOTE_URL = API_URL;

    private static String base() {
        Context context = Global.CONTEXT;
        String ip = context == null ? null
                : context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).getString("test_ip", null);
        if (ip == null || ip.isEmpty()) {
            return "";
        }
        return ip.endsWith("/") ? ip : ip + "/";
    }
}
