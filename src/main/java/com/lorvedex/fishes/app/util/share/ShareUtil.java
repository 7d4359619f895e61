package com.lorvedex.fishes.app.util.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.FishItemDescBean;
import com.lorvedex.fishes.app.bean.PostsDetailBean;
import com.lorvedex.fishes.app.util.FileUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.sync.SyncUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 分享: opens the share popups for a picture, a fish, a post or the app, and shares to the
 * platform picked in them. A share goes to the platform's own app through the system share
 * (text with the link, and the picture when the share has a local one); when that app is not
 * installed the system lets the user pick one. Once handed over, the share is counted
 * (SyncUtil's shareStatistics and share).
 */
public class ShareUtil {

    private static final String TAG = "ShareUtil";

    public static final String WECHAT = "Wechat";
    public static final String WECHAT_MOMENTS = "WechatMoments";
    public static final String QQ = "QQ";
    public static final String QZONE = "QZone";
    public static final String SINA_WEIBO = "SinaWeibo";
    public static final String FACEBOOK = "Facebook";
    public static final String INSTAGRAM = "Instagram";
    public static final String LINE = "Line";

    /** The platforms of the share row, in their order. */
    public static final String[] PLATFORMS = {WECHAT, WECHAT_MOMENTS, QQ, QZONE, SINA_WEIBO, FACEBOOK, INSTAGRAM, LINE};

    /** The app that takes a platform's shares. */
    static String packageOf(String platform) {
        switch (platform) {
            case WECHAT:
            case WECHAT_MOMENTS:
                return "com.tencent.mm";
            case QQ:
                return "com.tencent.mobileqq";
            case QZONE:
                return "com.qzone";
            case SINA_WEIBO:
                return "com.sina.weibo";
            case FACEBOOK:
                return "com.facebook.katana";
            case INSTAGRAM:
                return "com.instagram.android";
            case LINE:
                return "jp.naver.line.android";
            default:
                return null;
        }
    }

    /** The link a share points at: its own, else the page of its fish or post, else the app's download page. */
    public static String getShareUrl(Share share) {
        if (share == null) {
            return "";
        }
        if (!StringUtils.isStringNull(share.getShareUrl())) {
            return share.getShareUrl();
        }
        ShareType type = share.getShareType();
        if (type != null && !StringUtils.isStringNull(share.getShareId())) {
            switch (type) {
                case fish:
                    return Global.SHAREURL + share.getShareId();
                case stories:
                case stories_c:
                    return Global.SHAREPOSTSURL + share.getShareId();
                default:
                    break;
            }
        }
        if (!StringUtils.isStringNull(share.getContentUrl())) {
            return share.getContentUrl();
        }
        return type == ShareType.app ? Global.SHARE_APP_LINK : "";
    }

    /** Shares share to platform (one of PLATFORMS). */
    public static void share(Context context, String platform, Share share) {
        if (share == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        String url = getShareUrl(share);
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{share.getTitle(), share.getText(), url}) {
            if (!StringUtils.isStringNull(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, share.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        intent.setType("text/plain");
        Uri image = imageUri(context, share.getImageUrl());
        if (image != null) {
            intent.putExtra(Intent.EXTRA_STREAM, image);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        String pkg = packageOf(platform);
        if (pkg != null && isInstalled(context, pkg)) {
            intent.setPackage(pkg);
        } else {
            intent = Intent.createChooser(intent, StringUtils.getString(R.string.General_Share));
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Loger.i(TAG, "no app takes the share to " + platform);
            return;
        }
        // SyncUtil counts the share that the popups leave in SelectSharePopupWindow.sh; the fish card's
        // popup keeps its own, so the share made is put there.
        SelectSharePopupWindow.sh = share;
        SyncUtil.getInstance().shareStatistics(platform);
        SyncUtil.getInstance().share();
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A content address for a local picture, copied to the app's cache so that the receiving app
     * may read it; null for no picture or a web address.
     */
    private static Uri imageUri(Context context, String path) {
        if (StringUtils.isStringNull(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return null;
        }
        File source = new File(path);
        if (!source.isFile()) {
            return null;
        }
        File cache = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File copy = new File(new File(cache, "images"), "share_" + System.currentTimeMillis() + "_" + source.getName());
        copy.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            return null;
        }
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", copy);
    }

    /** Saves bitmap as a picture to share; its path, or null when it could not be written. */
    private static String savePicture(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = FileUtils.getInstance().creatFile(FileUtils.TKING_PICTURES, "share_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static void showAtBottom(SelectSharePopupWindow window, View parent) {
        window.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /** Shares the picture at imagePath, from a popup over parent. */
    public static void gotoShare(Activity activity, String imagePath, View parent) {
        Share share = new Share(ShareType.ImgShare, imagePath);
        showAtBottom(new SelectSharePopupWindow(activity, share), parent);
    }

    /**
     * The share card popup: type 0 a fish (other is its FishItemDescBean), 1 a post (other is its
     * PostsDetailBean), 2 the app. url is the page the share links to.
     */
    public static void gotoShare2(Activity activity, View parent, Object other, String url, int type, boolean twoLine) {
        Share share = new Share();
        share.setOther(other);
        share.setShareUrl(url);
        switch (type) {
            case 0:
                share.setShareType(ShareType.fish);
                if (other instanceof FishItemDescBean && ((FishItemDescBean) other).getData() != null) {
                    FishItemDescBean.FishItemDescData data = ((FishItemDescBean) other).getData();
                    share.setShareId(String.valueOf(data.getId()));
                    share.setTitle(data.getCanonicalName());
                }
                break;
            case 1:
                share.setShareType(ShareType.stories);
                if (other instanceof PostsDetailBean && ((PostsDetailBean) other).getData() != null) {
                    PostsDetailBean.Data data = ((PostsDetailBean) other).getData();
                    share.setShareId(data.getId());
                    share.setTitle(data.getTitle());
                    share.setImageUrl(data.getCover());
                }
                break;
            default:
                share.setShareType(ShareType.app);
                share.setTitle(StringUtils.getString(R.string.public_StartPage_StartFromHere));
                share.setText(StringUtils.getString(R.string.Home_Homepage_AppDesc));
                share.setShareUrl(url != null ? url : Global.SHARE_APP_LINK);
                break;
        }
        SelectSharePopupWindow2 window = new SelectSharePopupWindow2(activity, share, type, twoLine);
        window.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /** Shares a recognised fish's picture with its name, from a popup over the activity. */
    public static void gotoShareImg(Activity activity, String name, Bitmap bitmap) {
        gotoShareImg(activity, name, bitmap, activity.getWindow().getDecorView());
    }

    /** Shares a recognised fish's picture with its name, from a popup over parent. */
    public static void gotoShareImg(Context context, String name, Bitmap bitmap, View parent) {
        Share share = new Share(ShareType.ImgAmountfish, savePicture(bitmap));
        share.setTitle(name);
        showAtBottom(new SelectSharePopupWindow(context, share), parent);
    }

    /** Shares a fish's share card (a picture with its QR code). */
    public static void gotoShareDetailImg(Activity activity, Bitmap bitmap) {
        gotoShare(activity, savePicture(bitmap), activity.getWindow().getDecorView());
    }

    /** Shares a picture of a fish's detail page. */
    public static void gotoShareImgDetail(Activity activity, Bitmap bitmap) {
        gotoShare(activity, savePicture(bitmap), activity.getWindow().getDecorView());
    }

    /** Shares a post (id, linking to url); twoLine adds the report or delete row. */
    public static void gotoSharePosts(Activity activity, String id, String url, View parent, PostsDetailBean data, boolean twoLine) {
        String title = data != null && data.getData() != null ? data.getData().getTitle() : "";
        String cover = data != null && data.getData() != null ? data.getData().getCover() : null;
        Share share = new Share(id, ShareType.stories, title, cover, "");
        share.setShareUrl(url);
        share.setOther(data);
        showAtBottom(new SelectSharePopupWindow(activity, share, twoLine), parent);
    }
}
