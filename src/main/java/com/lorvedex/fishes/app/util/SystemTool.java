package com.lorvedex.fishes.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorvedex.fishes.app.db.DBUtil;
import com.lorvedex.fishes.app.db.publicDB.dao.CountryCodeDao;
import com.lorvedex.fishes.app.db.publicDB.dao.PublicDaoSession;
import com.lorvedex.fishes.app.db.publicDB.model.CountryCode;

import java.util.List;
import java.util.Locale;

/**
 * 系统相关工具
 */
public class SystemTool {

    /**
     * Asks the media scanner to index the file at path, so the saved picture shows in the gallery.
     */
    public static void scanPhotos(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** 屏幕宽度（像素） */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 屏幕高度（像素） */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Closes the soft keyboard that is open for the activity's focused view. */
    public static void keyboardClose(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }

    /** Closes the soft keyboard that is open for the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        keyboardClose(activity);
    }

    /** Closes the soft keyboard that is open for editText. */
    public static void hideKeyboard(Activity activity, EditText editText) {
        hideKeyboard(editText != null ? editText : activity.getWindow().getDecorView());
    }

    /** Closes the soft keyboard that is open for view's window; nothing for a null view. */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Gives editText the focus and opens the soft keyboard for it. */
    public static void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Measures and lays out a view that is in no window at exactly width x height, so that it can
     * be drawn into a bitmap.
     */
    public static void layoutView(View view, int width, int height) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /** 网络是否可用: whether the device has a connected network. */
    public static boolean getNetOpen(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The app's version name (e.g. "2.4.0"), or "" when it cannot be read. */
    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The country of the SIM card, as a row of the country table; null when unknown. */
    public static CountryCode getSimCountryIso() {
        TelephonyManager tm = (TelephonyManager) Global.CONTEXT.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : countryByIso(tm.getSimCountryIso());
    }

    /** The country of the mobile network the device is on, as a row of the country table; null when unknown. */
    public static CountryCode getNetworkCountryIso() {
        TelephonyManager tm = (TelephonyManager) Global.CONTEXT.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : countryByIso(tm.getNetworkCountryIso());
    }

    /** The country table's row for a two-letter ISO code (its CODE column, in capitals). */
    private static CountryCode countryByIso(String iso) {
        if (StringUtils.isStringNull(iso)) {
            return null;
        }
        PublicDaoSession session = DBUtil.getPublicDaoSession();
        if (session == null) {
            return null;
        }
        try {
            List<CountryCode> list = session.getCountryCodeDao().queryBuilder()
                    .where(CountryCodeDao.Properties.Code.eq(iso.toUpperCase(Locale.ENGLISH))).list();
            return list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /** 默认SIM卡是否为中国: whether the SIM card is from China (country "cn"). */
    public static boolean isChinaSIMDefault(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && "cn".equalsIgnoreCase(tm.getSimCountryIso());
    }

    /** Whether Google Play services are installed on the device. */
    public static boolean supportGoogleServices(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A black-on-white QR code of text, width x height; BitmapUtils draws it. */
    public static Bitmap getQrCodeBitmap(String text, int width, int height) {
        return BitmapUtils.createQRCode(text, width, height);
    }
}
