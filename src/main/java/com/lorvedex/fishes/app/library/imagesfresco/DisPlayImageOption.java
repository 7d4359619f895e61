/*
 * Builds resized image request URLs from either a bare storage path or a full http address, and
 * recovers display sizes that are encoded in image file names. getInstance creates the singleton
 * and only then sets the shared isWebp flag from the Android release string. The URL builders read
 * that flag to pick webp or jpg output, and write their choice into the shared ext field before
 * appending it. Every public getImageWH overload and getImageWHNew end in getImageWHNew2, which
 * appends an x-oss-process resize instruction, while getOldImageWH builds the older '@' suffix
 * style. The static size parsers return a two-element array of width then height, with fixed
 * fallbacks.
 */
package com.lorvedex.fishes.app.library.imagesfresco;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lorvedex.fishes.app.library.algorithm.NumberConvert;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DisPlayImageOption {


    /**
     * Created on the first getInstance call, which is also the only place isWebp is assigned.
     */
    static DisPlayImageOption instance;
    static String tag = "DisPlayImageOption";
    /**
     * Stays false, so jpg output is requested, for any URL built before getInstance has run once.
     */
    static boolean isWebp;
    /**
     * Scratch value for the current output suffix; each builder assigns it in every branch before
     * reading it, so the initial value is never appended.
     */
    static String ext = ".webp";

    public static DisPlayImageOption getInstance() {
        if (instance == null) {
            instance = new DisPlayImageOption();
            // Evaluated only while instance is null, so later getInstance calls reuse the cached
            // flag.
            isWebp = iswbmp();
        }
        return instance;
    }

    public String getImageWH(String imageUrl, int width, int height) {

        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrl = imageUrl.trim();
        }

        // Both flags are passed as false, so this form always uses m_fill and never chooses png
        // output.
        return getImageWHNew(imageUrl, width, height, false, false);
    }

    public String getImageWH(String imageUrl, int width, int height, boolean isWrapContent) {

        if (!TextUtils.isEmpty(imageUrl)) {
            imageUrl = imageUrl.trim();
        }

        // Like the three-argument form, but isWrapContent true selects the m_lfit resize mode
        // instead of m_fill; png output is still never chosen.
        return getImageWHNew(imageUrl, width, height, isWrapContent, false);
    }

    public String getImageWHNew(String oriImageUrl, int width, int height, boolean isWrapContent, boolean isPng) {
        String newUrl = getImageWHNew2(oriImageUrl, width, height, isWrapContent, isPng);
        return newUrl;
    }

    /**
     * 拼接规则如下: <br>
     * 图片服务器地址 + 原始路径 + ?x-oss-process=image/resize, + m_fill(或 m_lfit),w_{width},h_{height} + ext(/format,jpg)
     * <br>
     *
     * @param oriImageUrl
     *            原始路径
     * @param width
     *            要缩放到的宽度(像素)
     * @param height
     *            要缩放的高度(像素)
     */
    private String getImageWHNew2(String oriImageUrl, int width, int height, boolean isWrapContent, boolean isPng) {

        // Input that StringUtils.isStringNull rejects yields an empty string instead of a URL.
        if (StringUtils.isStringNull(oriImageUrl)) {
            return "";
        }
        if (!TextUtils.isEmpty(oriImageUrl)) {
            oriImageUrl = oriImageUrl.trim();
        }
        String newUrl = "";
        // Any text containing http anywhere takes the second branch and keeps its own host;
        // everything else is treated as a path under the fixed image host.
        if (!oriImageUrl.contains("http")) {
            Loger.i(tag, "源imageUrl:" + oriImageUrl);
            if (isWebp) {
                ext = "/format,webp";
            } else {
                ext = "/format,jpg";
            }

            // png is kept only when the caller asks for it, iswbmpPng is false and .png occurs
            // after the first character; for example, 'a/b.png' with isPng true on release 4.2
            // ends in /format,png.
            if (isPng && !iswbmpPng()) {

                if (oriImageUrl.indexOf(".png") > 0) {
                    ext = "/format,png";
                }
            }

            String oldUrl = "http://p.images.example/" + oriImageUrl;
            // A path that already has a query gets the parameter added with &, otherwise ? starts
            // the query; for example, 'a/b.jpg' becomes host + 'a/b.jpg?x-oss-process=image'.
            if (oldUrl.indexOf("?") > 0) {
                oldUrl = oldUrl + "&x-oss-process=image";
            } else {
                oldUrl = oldUrl + "?x-oss-process=image";
            }
            // Path 'a/b.jpg', width 200, height 100, isWrapContent false and isWebp true give host
            // + 'a/b.jpg?x-oss-process=image/resize,m_fill,w_200,h_100/format,webp'. With one
            // positive side, the resize uses that side alone; with neither positive, only the
            // format is appended.
            if (width > 0 && height > 0) {
                if (isWrapContent) {
                    newUrl = oldUrl + "/resize,m_lfit,w_" + width + ",h_" + height + ext;
                } else {
                    newUrl = oldUrl + "/resize,m_fill,w_" + width + ",h_" + height + ext;
                }

            } else if (height > 0 && width <= 0) {

                newUrl = oldUrl + "/resize,h_" + height + ext;
            } else if (width > 0 && height <= 0) {

                newUrl = oldUrl + "/resize,w_" + width + ext;
            } else {
                newUrl = oldUrl + ext;
            }
        } else {
            // Full addresses ignore isPng, so they always get webp or jpg.
            if (isWebp) {
                ext = "/format,webp";
            } else {
                ext = "/format,jpg";
            }
            if (oriImageUrl.indexOf("?") > 0) {
                oriImageUrl = oriImageUrl + "&x-oss-process=image";
            } else {
                oriImageUrl = oriImageUrl + "?x-oss-process=image";
            }
            if (width > 0 && height > 0) {
                if (isWrapContent) {
                    newUrl = oriImageUrl + "/resize,m_lfit,w_" + width + ",h_" + height + ext;
                } else {
                    newUrl = oriImageUrl + "/resize,m_fill,w_" + width + ",h_" + height + ext;
                }

            } else if (height > 0 && width <= 0) {

                newUrl = oriImageUrl + "/resize,h_" + height + ext;
            } else if (width > 0 && height <= 0) {

                newUrl = oriImageUrl + "/resize,w_" + width + ext;
            } else {
                newUrl = oriImageUrl + ext;
            }

        }
        Loger.i(tag, "返回URL:" + newUrl);
        return newUrl;
    }

    public String getImageWH(String oriImageUrl, int width, int height, boolean isWrapContent, boolean isPng) {
        // The only public overload that passes isPng through to the builder.
        return getImageWHNew(oriImageUrl, width, height, isWrapContent, isPng);
    }

    /**
     * 拼接规则如下: <br>
     * 图片服务器地址 + 原始路径 + @ + {width} +w_+ {height} +h_1c_+ (isBgPace 为 true 时 0, 否则 1) e + ext <br>
     *
     * @param oriImageUrl
     * @param width
     * @param height
     * @param isBgPace
     */
    private String getOldImageWH(String oriImageUrl, int width, int height, boolean isBgPace, boolean isPng) {

        // Applies the same empty-input and trim rules as getImageWHNew2, then host-specific
        // shortcuts, before building the older '@' suffix format.
        if (StringUtils.isStringNull(oriImageUrl)) {
            return "";
        }
        if (!TextUtils.isEmpty(oriImageUrl)) {
            oriImageUrl = oriImageUrl.trim();
        }

        // Addresses on this host switch to the x-oss-process format, with isBgPace passed in as
        // the isWrapContent flag.
        if (oriImageUrl.contains("bj.p.images.example")) {
            return getImageWHNew2(oriImageUrl, width, height, isBgPace, isPng);
        }
        // GIF addresses are returned unchanged, with no size or format suffix.
        if (oriImageUrl.contains(".gif") || oriImageUrl.contains(".GIF")) {
            return oriImageUrl;
        }
        // Removing these two prefixes turns such addresses into relative paths, so the rewriting
        // branch below places them under the fixed host.
        if (oriImageUrl.contains("http://www.legacy-a.example/")) {
            oriImageUrl = oriImageUrl.replace("http://www.legacy-a.example/", "");
        }
        if (oriImageUrl.contains("http://msg.legacy-b.example/")) {
            oriImageUrl = oriImageUrl.replace("http://msg.legacy-b.example/", "");
        }

        String newUrl = "";
        if (!oriImageUrl.contains("http")) {
            Loger.i(tag, "源imageUrl:" + oriImageUrl);
            if (isWebp) {
                ext = ".webp";
            } else {
                ext = ".jpg";
            }

            if (isPng && !iswbmpPng()) {

                if (oriImageUrl.indexOf(".png") > 0) {
                    ext = ".png";
                }
            }

            // 'img/abc-xyz.jpg' keeps only 'img/abc', which also drops the extension, while
            // 'group1/M00/ab-cd.jpg' becomes 'group1/M00/ab' + '.' + 'jpg'; the group1 case takes
            // the text between the first and second dots of the whole path.
            if (oriImageUrl.contains("-") && oriImageUrl.contains("img/") && !oriImageUrl.contains("o/")) {
                String tempStr = oriImageUrl.split("-")[0];
                oriImageUrl = tempStr;

            } else if (oriImageUrl.contains("-") && oriImageUrl.contains("group1/")) {
                String tempStr = oriImageUrl.split("-")[0];
                tempStr = tempStr + "." + oriImageUrl.split("\\.")[1];
                oriImageUrl = tempStr;
            }

            // mngimg/ is removed before img/ so that the whole prefix goes instead of leaving
            // 'mng'; for example, 'group1/M00/ab.jpg' becomes host + 'group1/ab.jpg'.
            String oldUrl = "http://p.images.example/" + oriImageUrl.replace("mngimg/", "").replace("img/", "")
                    .replace("M00/", "");
            if (width > 0 && height > 0) {
                if (isBgPace) {
                    newUrl = oldUrl + "@" + width + "w_" + height + "h_1c_0e" + ext;
                } else {
                    newUrl = oldUrl + "@" + width + "w_" + height + "h_1c_1e" + ext;
                }

            } else if (height > 0 && width <= 0) {

                newUrl = oldUrl + "@" + height + "h" + ext;
            } else if (width > 0 && height <= 0) {

                newUrl = oldUrl + "@" + width + "w" + ext;
            } else {
                newUrl = oldUrl + "@" + ext;
            }
        } else {
            // Full addresses skip both the png choice and the path rewriting, and get only the '@'
            // suffix.
            if (isWebp) {
                ext = ".webp";
            } else {
                ext = ".jpg";
            }
            if (width > 0 && height > 0) {
                if (isBgPace) {
                    newUrl = oriImageUrl + "@" + width + "w_" + height + "h_1c_0e" + ext;
                } else {
                    newUrl = oriImageUrl + "@" + width + "w_" + height + "h_1c_1e" + ext;
                }

            } else if (height > 0 && width <= 0) {

                newUrl = oriImageUrl + "@" + height + "h" + ext;
            } else if (width > 0 && height <= 0) {

                newUrl = oriImageUrl + "@" + width + "w" + ext;
            } else {
                newUrl = oriImageUrl + "@" + ext;
            }

        }
        Loger.i(tag, "返回URL:" + newUrl);
        return newUrl;
    }

    /**
     * 判断webp图片是否能使用
     */
    public static boolean iswbmp() {
        // Starts true and turns false only when the release has at least two dot-separated parts
        // reading as major 4 and minor at most 3; '4.3' gives false, while '4.4' and a single-part
        // '10' give true.
        boolean iswbmp = true;
        String vString = Build.VERSION.RELEASE;
        String[] vArray = vString.split("\\.");
        Loger.i(tag, "vString:" + vString);
        Loger.i(tag, "vArray[0]:" + vArray[0]);
        try {
            if (vArray != null && vArray.length >= 2
                    && StringUtils.toInt(vArray[0]) == 4
                    && StringUtils.toInt(vArray[1]) <= 3) {
                iswbmp = false;
            }
        } catch (Exception e) {
            // Anything thrown during the check leaves the true default in place.
            e.printStackTrace();
        }

        return iswbmp;
    }

    /**
     * 判断4.3的png图片
     */
    public static boolean iswbmpPng() {
        // True only for two or more parts with major at least 4 and minor at least 3; '4.3' and
        // '4.4' give true, '4.2' and a single-part '12' give false. There is no try block here, so
        // anything thrown propagates.
        boolean iswbmp = false;
        String vString = Build.VERSION.RELEASE;
        String[] vArray = vString.split("\\.");

        if (vArray.length >= 2 && StringUtils.toInt(vArray[0]) >= 4 && StringUtils.toInt(vArray[1]) >= 3) {
            iswbmp = true;
        }

        return iswbmp;
    }

    /**
     * Returns 360 by 480 whenever the name has no match or its decoded value is not exactly two
     * parts.
     */
    public static int[] getOldImageWH(String imgName) {
        int width = 360;
        int height = 480;
        // Captures the run of two or more letters or digits after the last hyphen that is followed
        // by such a run, a dot and more text; 'a-bc-de.jpg' yields 'de'.
        Pattern p = Pattern.compile(".+-([0-9A-Za-z]{2,})\\..+");
        Loger.i(tag, "原图地址为：" + imgName);
        Matcher m = p.matcher(imgName);
        if (m.find()) {
            imgName = m.group(1);
            Loger.i(tag, "截取后的为：" + imgName);
            // The captured text goes through _any_to_10 with 62 and then _10_to_any with 11, and
            // the resulting string is read as width and height separated by the letter a.
            int intAny = NumberConvert._any_to_10(imgName, 62);
            Loger.i(tag, "转换2：" + intAny);
            String msg = NumberConvert._10_to_any(intAny, 11);
            Loger.i(tag, "转换后的为：" + msg);
            if (!StringUtils.isStringNull(msg) && msg.contains("a")) {
                // split drops trailing empty strings, so '300a' gives one part and keeps both
                // defaults, while 'a480' keeps width 360 and sets height 480.
                String[] arr = msg.split("a");
                if (arr != null && arr.length == 2) {
                    // If the width parses but the height throws, the new width stays and the
                    // height keeps its default.
                    try {
                        if (!StringUtils.isStringNull(arr[0])) {
                            width = Integer.parseInt(arr[0]);
                        }
                        if (!StringUtils.isStringNull(arr[1])) {
                            height = Integer.parseInt(arr[1]);
                        }
                    } catch (Exception e) {
                        // 解析失败时保留默认宽高
                    }
                }
                Loger.i(tag, "原大小--width:" + width + "hight:" + height);
            }

        }
        int[] sizes = new int[2];
        sizes[0] = width;
        sizes[1] = height;
        return sizes;
    }

    /**
     * 根据图片地址解析图片大小用于图片缩放
     *
     * @param context
     *            上下文
     */
    public static int[] getChatImageWH(Context context, String imgname) {

        // Uses the same decoding as getOldImageWH, then scales the longer side down to a 214 dp
        // limit while keeping the aspect ratio.
        int width = 360;
        int height = 480;

        Pattern p = Pattern.compile(".+-([0-9A-Za-z]{2,})\\..+");
        Matcher m = p.matcher(imgname);
        /**
         * 如果包含有宽高比大小则如下,否则就用原来的规则
         */
        if (m.find()) {

            imgname = m.group(1);
            Loger.i(tag, "截取后的为：" + imgname);
            int intAny = NumberConvert._any_to_10(imgname, 62);
            String msg = NumberConvert._10_to_any(intAny, 11);
            // A decoded value without an a falls back to 480 by 320; one with an a that does not
            // split into two parts keeps 360 by 480 and is still scaled below.
            if (!StringUtils.isStringNull(msg) && msg.contains("a")) {
                String[] arr = msg.split("a");
                if (arr != null && arr.length == 2) {
                    try {
                        if (!StringUtils.isStringNull(arr[0])) {
                            width = Integer.parseInt(arr[0]);
                        }
                        if (!StringUtils.isStringNull(arr[1])) {
                            height = Integer.parseInt(arr[1]);
                        }
                    } catch (Exception e) {
                        // 解析失败时保留默认宽高
                    }
                }
                Loger.i(tag, "原大小--width:" + width + "hight:" + height);

                int maxH = DensityUtils.dip2px(context, 214.0F);

                // With maxH 600, 1200 by 800 gives factor 2.0, so 600 by 400, while 300 by 200 has
                // factor 0.5 and is left as is. Square sizes take the height branch with the same
                // result.
                if (width > height) {
                    float fWidth = (float) width / maxH;
                    if (fWidth >= 1) {
                        width = maxH;
                        height = Math.round((float) height / fWidth);
                    }
                } else {

                    float fWidth = (float) height / maxH;
                    if (fWidth >= 1) {
                        height = maxH;
                        width = Math.round((float) width / fWidth);
                    }
                }
            } else {
                width = 480;
                height = 320;
            }

        } else {
            /**
             * 文件名含 -w 时按横图处理，否则按竖图处理
             */
            if (imgname.indexOf("-w") != -1) {
                width = 428;
                height = 241;
            } else {
                width = 241;
                height = 428;
            }
        }
        int[] sizes = new int[2];
        sizes[0] = width;
        sizes[1] = height;
        return sizes;
    }

}
