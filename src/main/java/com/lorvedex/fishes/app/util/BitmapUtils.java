/*
 * Android bitmap helpers that scale, merge and crop images, draw count badges and text labels,
 * build QR codes, save images under the external DCIM/Camera folder, and read or write EXIF GPS
 * and time tags. The aspect-crop methods cut a centred band through BitmapUtil.ImageCrop and pass
 * it to saveExifBitmap(Bitmap, Context, boolean), which reaches the four- or five-argument
 * saveExifBitmap. That method writes a temporary JPEG and then has setExifGPSTag (ExifGPSTagger)
 * write a tagged copy, using the stored location geohash decoded by GeoHash. If tagging fails, it
 * writes the tags into the temporary file itself with setPictureExif. The class keeps no state
 * beyond the log tag and the two size limits used by getImageUrl.
 */
package com.lorvedex.fishes.app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.bean.ImgInfoBean;
import app.analytics.GeoHash;
import com.lorvedex.fishes.app.library.imagesfresco.DisPlayImageOption;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.imaging.ImageReadException;
import org.apache.commons.imaging.ImageWriteException;

public class BitmapUtils {

    /**
     * Upper bounds in pixels for the size that getImageUrl requests. Width is capped at 1000, and
     * 1800 is the height at which the tall-image branch takes over.
     */
    private static final int IMAGE_WIDTH_MAX = 1000;
    private static final int IMAGE_HEIGHT_MAX = 1800;

    /**
     * Log tag shared by every Log and Loger call in this class.
     */
    static String tag = "BitmapUtils";

    /**
     * Passing null is a no-op, and an IOException from close is printed rather than thrown. The
     * save methods call this in finally, after they already closed the stream in try, so the
     * stream is still closed when an exception skips that explicit close.
     */
    static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks DisPlayImageOption for a resized URL that keeps the original width/height ratio. Images
     * shorter than 1800 px get a width of min(screen width, 1000). Taller ones are fitted to a
     * height of 1800 unless that makes them wider than 1000. Example: 2000x1000 on a 1080 screen
     * gives w=1000 and h=1000/2=500. 900x3600 has ratio 0.25, so w=450 and the request is
     * 450x1800. 4000x2000 has ratio 2, so w=3600 exceeds 1000 and the request becomes 1000x500.
     */
    public static String getImageUrl(String path) {
        String result = path;
        int[] imgWh = DisPlayImageOption.getOldImageWH(path);
        float itemRatio = imgWh[0] * 1f / imgWh[1];
        if (imgWh[1] < IMAGE_HEIGHT_MAX) {
            int w = Math.min(Global.screenWidth, IMAGE_WIDTH_MAX);
            result = DisPlayImageOption.getInstance().getImageWH(path, w, (int) (w / itemRatio));
        } else {
            int w = (int) (IMAGE_HEIGHT_MAX * itemRatio);
            if (w > IMAGE_WIDTH_MAX) {
                result = DisPlayImageOption.getInstance().getImageWH(path, IMAGE_WIDTH_MAX, (int) (IMAGE_WIDTH_MAX / itemRatio));
            } else {
                result = DisPlayImageOption.getInstance().getImageWH(path, w, IMAGE_HEIGHT_MAX);
            }
        }
        return result;
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as given, so the bounds are set to the
     * minimum size first. Without them the icon would have empty bounds above the text.
     */
    public static void drawableTop(TextView tv, int resource) {
        Resources res = tv.getContext().getResources();
        Drawable drawable = res.getDrawable(resource);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Returns a copy of bgBitmap with qr drawn at x=0, y=focusH. The output is exactly the
     * background's size, so any part of the QR image past the bottom or right edge is clipped.
     * ARGB_4444 keeps alpha at reduced colour depth.
     */
    public static Bitmap getShareBitmap(Bitmap bgBitmap, Bitmap qr, int focusH) {
        Paint paint = PaintUtils.getInstance().makeTextPaint(Color.WHITE, 12);
        Bitmap image = Bitmap.createBitmap(bgBitmap.getWidth(), bgBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(image);
        canvas.drawBitmap(bgBitmap, 0, 0, paint);
        canvas.drawBitmap(qr, 0, focusH, paint);
        return image;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to DCIM/Camera/<millis>c.jpg, then asks
     * SystemTool.scanPhotos to index it. The path is built before the write, so the same path is
     * returned even when writing throws. Errors are only logged.
     */
    public static String saveExifBitmap(Bitmap mBmp, Context con) {
        Log.i(tag, "bmpW:" + mBmp.getWidth() + "bmpH:" + mBmp.getHeight());

        File newcamera = FileUtils.getInstance().creatFile(Environment.getExternalStorageDirectory() + "/DCIM/Camera", System.currentTimeMillis() + "c.jpg");
        String newcameraPath = newcamera.getPath();
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(newcamera));
            mBmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            Log.i(tag, "------------------------------------>执行了!!!!!!!!!!!!!!!");

            SystemTool.scanPhotos(newcameraPath, con);
        } catch (FileNotFoundException e) {
            Log.i(tag, "生成图片错误0");
            e.printStackTrace();
        } catch (Exception e) {
            Log.i(tag, "生成图片错误1");
            e.printStackTrace();
        } finally {
            closeQuietly(bos);
        }
        Log.i(tag, "newcameraPath：" + newcameraPath);
        return newcameraPath;
    }

    /**
     * Cuts the horizontal band rows top to top+resultH out of bgBitmap, at full width, into a new
     * bitmap of height resultH. The opaque white fill comes first, so rows past the source's
     * bottom edge stay white.
     */
    public static Bitmap getCameraCompleteBitmap(Bitmap bgBitmap, int top, int resultH, Context con) {
        Bitmap image = Bitmap.createBitmap(bgBitmap.getWidth(), resultH, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(image);

        canvas.drawColor(0xffffff);
        canvas.drawARGB(255, 255, 255, 255);
        canvas.drawBitmap(bgBitmap, new Rect(0, top, bgBitmap.getWidth(), top + resultH), new Rect(0, 0, bgBitmap.getWidth(), resultH), PaintUtils.getInstance().makeTextPaint(Color.WHITE, 12));

        return image;
    }

    // 把bm2拼接在bm1下方
    public static Bitmap mergeBitmap(Bitmap bm1, Bitmap bm2) {
        // The result takes bm1's width and pixel config, so any part of a wider bm2 beyond that
        // width is cut off.
        Bitmap bm = Bitmap.createBitmap(bm1.getWidth(), bm1.getHeight() + bm2.getHeight(), bm1.getConfig());
        Canvas canvas = new Canvas(bm);
        canvas.drawBitmap(bm1, new Matrix(), null);
        canvas.drawBitmap(bm2, 0, bm1.getHeight(), null);
        return bm;
    }

    /**
     * Unlike mergeBitmap, the width is the larger of the two inputs, so neither is clipped
     * horizontally. RGB_565 has no alpha channel, so transparency in the inputs cannot carry over.
     */
    public static Bitmap addBitmap(Bitmap first, Bitmap second) {
        int w = Math.max(first.getWidth(), second.getWidth());
        int h = first.getHeight() + second.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, 0, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }

    /**
     * Decodes a raw resource as RGB_565, which needs half the memory of ARGB_8888 but drops alpha.
     * The stream is closed right after decoding. The result is null if the resource cannot be
     * decoded.
     */
    public static Bitmap getBitMap(int defimgid, Context con) {
        Options opt = new Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = con.getResources().openRawResource(defimgid);
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
        closeQuietly(is);
        return bitmap;
    }

    // 缩放图片
    public static Bitmap getRatioBitmap(int defimgid, float f, Context con) {
        // Scales both axes by the same factor f with filtering. Example: a 400x300 resource with
        // f=0.5 becomes 200x150.
        Bitmap bitmap = getBitMap(defimgid, con);
        Matrix matrix = new Matrix(); // 矩阵
        matrix.postScale(f, f); // 长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }

    /**
     * Same scaling as the resource overload, applied to a bitmap that is already decoded.
     */
    public static Bitmap getRatioBitmap(Bitmap bitmap, float f, Context con) {
        Matrix matrix = new Matrix(); // 矩阵
        matrix.postScale(f, f); // 长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }

    /**
     * Instance form of the same uniform scale; it needs a BitmapUtils object.
     */
    public Bitmap getRatioBitmap(Bitmap bitmap, float f) {
        Matrix matrix = new Matrix(); // 矩阵
        matrix.postScale(f, f); // 长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }

    /**
     * Redraws mas into a new ARGB_8888 bitmap of the same size, which gives a mutable full-colour
     * copy whatever the input's config was.
     */
    public static Bitmap getBitmap(Bitmap mas) {
        Bitmap bitmp = Bitmap.createBitmap(mas.getWidth(), mas.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmp);
        canvas.drawBitmap(mas, 0, 0, null);
        return bitmp;
    }

    /**
     * Makes a transparent canvas, paints an opaque rounded rectangle of radius roundPx, then draws
     * the bitmap with SRC_IN. Only source pixels that fall inside the rounded shape survive, and
     * the corners stay transparent. The fill colour matters only through its full alpha.
     */
    public Bitmap toRoundCorner(Bitmap mas, int roundPx) {
        Bitmap output = Bitmap.createBitmap(mas.getWidth(), mas.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, mas.getWidth(), mas.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx2 = roundPx;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx2, roundPx2, paint);
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(mas, rect, rect, paint);
        return output;
    }

    /**
     * Adds a red oval badge showing position to the top-right of the drawable's bitmap. For
     * position 0 the drawable's own bitmap object is returned, with no badge and no copy. Numbers
     * above 99 show as "99+".
     */
    public Bitmap drawableToBitmap(BitmapDrawable drawable, int position, Context con) {
        if (position == 0) {
            return drawable.getBitmap();
        }
        Paint backPaint = PaintUtils.getInstance().makeTextPaint(Color.RED, con.getResources().getDimension(R.dimen.dp_15));
        Paint textPaint = PaintUtils.getInstance().makeTextPaint(Color.WHITE, con.getResources().getDimension(R.dimen.dp_15));
        // The canvas is 20% larger on each axis. The source is drawn unscaled against the
        // bottom-left corner, which leaves the top and right margins free for the badge. Example:
        // a 100x100 icon gives a 120x120 canvas with the icon at rows 20 to 120.
        int resultWidth = (int) (drawable.getBitmap().getWidth() * 1.2f);
        int resultHeight = (int) (drawable.getBitmap().getHeight() * 1.2f);
        Bitmap bitmap = Bitmap.createBitmap(resultWidth, resultHeight, Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0x000000);

        Bitmap src = drawable.getBitmap();
        Rect dstRectSource = new Rect();
        dstRectSource.left = 0;
        dstRectSource.top = 0;
        dstRectSource.right = src.getWidth();
        dstRectSource.bottom = src.getHeight();

        Rect dstRectDes = new Rect();
        dstRectDes.left = 0;
        dstRectDes.top = resultHeight - drawable.getBitmap().getHeight();
        dstRectDes.right = drawable.getBitmap().getWidth();
        dstRectDes.bottom = resultHeight;
        // 修图
        canvas.drawBitmap(src, dstRectSource, dstRectDes, textPaint);

        // The oval spans 55% to 100% of the width and 0 to 40% of the height. For the 120x120
        // canvas that is x 66 to 120 and y 0 to 48.
        RectF backGround = new RectF(bitmap.getWidth() * 0.55f, 0, bitmap.getWidth(), bitmap.getHeight() * 0.4f);
        canvas.drawOval(backGround, backPaint);
        String num = "" + position;
        if (position > 99) {
            num = "99+";
        }

        // Centres the text in the oval. x is half the leftover width plus the oval's left edge,
        // and the baseline y is half the leftover height plus the text height. Example: 20x14 text
        // in the 54x48 oval gives x=17+66=83 and y=17+14=31.
        Rect textRect = PaintUtils.getInstance().getRect(textPaint, num);
        float y = (backGround.height() - textRect.height()) / 2 + textRect.height();
        float x = (backGround.width() - textRect.width()) / 2;
        canvas.drawText(num, x + bitmap.getWidth() * 0.55f, y, textPaint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Same badge as drawableToBitmap, but the bitmap first gets corners of radius point, the
     * canvas grows only 10% in width and keeps its height, and the oval is smaller. Position 0
     * returns the drawable's own bitmap without rounding.
     */
    public Bitmap drawableToBitmap2(BitmapDrawable drawable, int position, Context con, float point) {
        if (position == 0) {
            return drawable.getBitmap();
        }
        Bitmap bitmap1 = GetRoundedCornerBitmap(drawable.getBitmap(), point);
        BitmapDrawable dra = new BitmapDrawable(con.getResources(), bitmap1);
        Paint backPaint = PaintUtils.getInstance().makeTextPaint(Color.RED, con.getResources().getDimension(R.dimen.dp_15));
        Paint textPaint = PaintUtils.getInstance().makeTextPaint(Color.WHITE, con.getResources().getDimension(R.dimen.dp_15));
        Rect bounds = new Rect();
        // The height factor is 1, so dstRectDes.top works out to 0 and the rounded image fills the
        // full height. Example: 100x100 becomes a 110x100 canvas with the oval at x 55 to 110, y 0
        // to 30.
        int resultWidth = (int) (dra.getBitmap().getWidth() * 1.1f);
        int resultHeight = (int) (dra.getBitmap().getHeight() * 1.f);
        Bitmap bitmap = Bitmap.createBitmap(resultWidth, resultHeight, Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0x000000);

        Bitmap src = dra.getBitmap();
        Rect dstRectSource = new Rect();
        dstRectSource.left = 0;
        dstRectSource.top = 0;
        dstRectSource.right = src.getWidth();
        dstRectSource.bottom = src.getHeight();

        Rect dstRectDes = new Rect();
        dstRectDes.left = 0;
        dstRectDes.top = resultHeight - dra.getBitmap().getHeight();
        dstRectDes.right = dra.getBitmap().getWidth();
        dstRectDes.bottom = resultHeight;
        // 修图
        canvas.drawBitmap(src, dstRectSource, dstRectDes, textPaint);

        RectF backGround = new RectF(bitmap.getWidth() * 0.5f, 0, bitmap.getWidth(), bitmap.getHeight() * 0.3f);
        canvas.drawOval(backGround, backPaint);
        String num = "" + position;
        if (position > 99) {
            num = "99+";
        }

        Rect textRect = PaintUtils.getInstance().getRect(textPaint, num);
        float y = (backGround.height() - textRect.height()) / 2 + textRect.height();
        float x = (backGround.width() - textRect.width()) / 2;
        canvas.drawText(num, x + bitmap.getWidth() * 0.5f, y, textPaint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    /**
     * Same SRC_IN rounded-corner masking as toRoundCorner, with the radius given as a float. Any
     * Exception returns the input bitmap itself, so a caller may get back the original object
     * rather than a new one.
     */
    public Bitmap GetRoundedCornerBitmap(Bitmap bitmap, float cornerDips) {
        try {

            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            final float roundPx = cornerDips;
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(Color.BLACK);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
            return output;
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * Returns the coordinates unchanged as {lat, lon}. setPictureExif reads them back by index 0
     * and 1.
     */
    private static double[] toGps(double lat, double lon) {
        Context ct = Global.CONTEXT;
        LatLng latlng = new LatLng(lat, lon);
        double[] gps = {lat, lon};
        return gps;
    }

    /**
     * Builds the EXIF rational text "D/1,M/1,S/1000" from decimal degrees. Seconds are kept to
     * thousandths, and every part is made non-negative because the hemisphere goes in the separate
     * REF tag. Example: 1.2578125 gives 1 degree, 0.2578125*60=15.46875 so 15 minutes, and
     * 0.46875*60*1000=28125, producing "1/1,15/1,28125/1000". For -33.75, -0.75*60=-45 becomes 45,
     * producing "33/1,45/1,0/1000".
     */
    public static String decimalToDMS(double decimalDegree) {
        String retVal;
        double decimal = decimalDegree;
        int degrees = (int) decimalDegree;
        decimal = decimal % 1;
        decimal = decimal * 60;
        double minutes = decimal;
        decimal = decimal % 1;
        decimal = decimal * 60;
        decimal = decimal * 1000;
        double seconds = decimal;
        retVal = String.valueOf(degrees < 0 ? degrees * -1 : degrees);
        retVal += "/1,";
        retVal += String.valueOf((int) minutes < 0 ? (int) minutes * -1 : (int) minutes) + "/1,";
        retVal += String.valueOf((int) seconds < 0 ? (int) seconds * -1 : (int) seconds) + "/1000";
        return retVal;
    }

    /**
     * Edits the file's EXIF in place. GPS position is written only when the file has neither a
     * latitude nor a longitude tag, so an existing location is kept. The GPS time, GPS date and
     * DateTime tags are always set to the current time. An IOException, such as a file that is not
     * a supported image, is only printed.
     */
    public static void setPictureExif(File destImgPathFile, double latitude, double longitude) {
        double[] g = toGps(latitude, longitude);
        latitude = g[0];
        longitude = g[1];
        try {
            ExifInterface exif = new ExifInterface(destImgPathFile.getCanonicalPath());

            double latitude1 = Math.abs(latitude);

            String str1 = Location.convert(latitude1, Location.FORMAT_SECONDS);

            String nowLocationLat = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);

            String nowLocationLon = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);

            if (nowLocationLat == null && nowLocationLon == null) {
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, decimalToDMS(latitude));
                // A value of exactly 0 is tagged S, and below that W, because only strictly
                // positive values count as north or east.
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude > 0 ? "N" : "S");
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, decimalToDMS(longitude));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude > 0 ? "E" : "W");
            }

            Date date = new Date();
            // The GPS time fields come from a GMT calendar and are zero-padded, e.g. "09:05:03".
            // The date strings below use the default time zone.
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            calendar.setTime(date);
            String timeStr = String.format(Locale.US, "%02d:%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
            Loger.i(tag, "原始：" + timeStr);
            SimpleDateFormat format0 = new SimpleDateFormat("yyyy:MM:dd");
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
            String dateStr = format0.format(date);

            exif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, timeStr);
            exif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, dateStr);
            exif.setAttribute(ExifInterface.TAG_DATETIME, format1.format(date));
            Loger.i(tag, "dateStr:" + dateStr + "timeStr:" + timeStr + "----&&&&&&&3" + format1.format(date));

            // saveAttributes rewrites the file. Until it runs, none of the setAttribute calls
            // above reach the disk.
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads size, time and position from EXIF into a new ImgInfoBean. A path that is not a regular
     * file, or any exception while reading or parsing, gives a bean with only the fields set so
     * far. A parse error in the GPS rationals happens before any setter runs, so nothing is set in
     * that case.
     */
    public static ImgInfoBean readImgInfo(String destImgPath) {
        ImgInfoBean result = new ImgInfoBean();
        if (!new File(destImgPath).isFile()) return result;
        try {
            ExifInterface exif = new ExifInterface(destImgPath);

            String imgWidth = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
            String imgHeight = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
            String dateTime = exif.getAttribute(ExifInterface.TAG_DATETIME);
            String GPSLatitude = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String GPSLatitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String GPSLongitude = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String GPSLongitudeRef = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            String gpsTimestamp = exif.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP);
            String GPSDATESTAMP = exif.getAttribute(ExifInterface.TAG_GPS_DATESTAMP);

            double lat = 0;
            double lon = 0;

            // Position is decoded only when all four GPS tags are present. Any REF value other
            // than "N" or "E" makes the coordinate negative.
            if ((GPSLatitude != null) && (GPSLatitudeRef != null) && (GPSLongitude != null) && (GPSLongitudeRef != null)) {
                if (GPSLatitudeRef.equals("N")) {
                    lat = convertToDegree(GPSLatitude);
                } else {
                    lat = 0 - convertToDegree(GPSLatitude);
                }

                if (GPSLongitudeRef.equals("E")) {
                    lon = convertToDegree(GPSLongitude);
                } else {
                    lon = 0 - convertToDegree(GPSLongitude);
                }
            }
            // Missing sizes and the value "0" are both treated as unknown and left unset.
            if (imgWidth != null && !imgWidth.equals("0"))
                result.setImgWidth(imgWidth);
            if (imgHeight != null && !imgHeight.equals("0"))
                result.setImgHeight(imgHeight);
            String dateStr = "";
            if (!TextUtils.isEmpty(GPSDATESTAMP)) {
                GPSDATESTAMP = GPSDATESTAMP.replace(":", "-");
            }
            // DateTime is preferred. Its date part "yyyy:MM:dd" becomes "yyyy-MM-dd" while the
            // time part keeps its colons. Without DateTime, the GPS date, already dashed, is
            // joined to the GPS time. The trim removes the space left over when only one of the
            // two exists.
            if (TextUtils.isEmpty(dateTime)) {
                dateStr = (TextUtils.isEmpty(GPSDATESTAMP) ? "" : GPSDATESTAMP) + " " + (TextUtils.isEmpty(gpsTimestamp) ? "" : gpsTimestamp);
                dateStr = dateStr.trim();
            } else {
                String[] ss = dateTime.split(" ");
                if (ss.length > 0) {
                    dateStr = ss[0].replace(":", "-");
                }
                if (ss.length > 1) {
                    dateStr += (" " + ss[1]);
                }
            }
            if (!TextUtils.isEmpty(dateStr))
                result.setDateTime(dateStr);
            // A coordinate that works out to exactly 0 is treated as absent and not stored, so a
            // reader cannot tell a point on the equator or the prime meridian from no GPS data.
            if (lat != 0)
                result.setLatitude(lat);
            if (lon != 0)
                result.setLongitude(lon);
            Log.i("AddFishActV3_3", "01拍摄时间：" + dateStr + "\n图片宽度：" + imgWidth + "\n图片高度：" + imgHeight + "\n纬度：" + lat + "\n经度：" + lon
                    + "\ngpsTimestamp \n" + gpsTimestamp + " GPSDATESTAMP:\n" + GPSDATESTAMP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses EXIF "D/d,M/m,S/s" rationals into decimal degrees as D + M/60 + S/3600. Example:
     * "1/1,15/1,28125/1000" gives 1 + 0.25 + 0.0078125 = 1.2578125, which reverses decimalToDMS.
     * Fewer than three comma parts or a missing slash throws, and non-numeric text throws
     * NumberFormatException. A zero denominator yields an infinite double rather than an
     * exception.
     */
    private static double convertToDegree(String stringDMS) {
        Double result = 0d;
        String[] DMS = stringDMS.split(",", 3);

        String[] stringD = DMS[0].split("/", 2);
        Double d0 = new Double(stringD[0]);
        Double d1 = new Double(stringD[1]);
        Double D = d0/d1;

        String[] stringM = DMS[1].split("/", 2);
        Double m0 = new Double(stringM[0]);
        Double m1 = new Double(stringM[1]);
        Double M = m0/m1;

        String[] stringS = DMS[2].split("/", 2);
        Double s0 = new Double(stringS[0]);
        Double s1 = new Double(stringS[1]);
        Double S = s0/s1;

        result = new Double(D +M/60+S/3600);
        return result;
    };


    /**
     * 给图片加exif定位信息
     *
     * @param destImgPath 图片地址
     * @param latitude    纬度
     * @param longitude   经度
     * @return 带定位信息的图片地址
     */
    public String saveExifBitmap(String destImgPath, double latitude, double longitude) {
        // First tries to tag the source file in place with setPictureExif, which does nothing if
        // GPS tags already exist. It then reads the file back. If the latitude still reads as 0,
        // it writes a tagged copy to DCIM/Camera/<millis>c.jpg and returns that copy's path.
        // Otherwise the original path is returned.
        String imgPath = destImgPath;

        File file = new File(imgPath);
        String tmpName = System.currentTimeMillis() + "c" + ".jpg";
        String newName = Environment.getExternalStorageDirectory() + "/DCIM/Camera";
        // Only makes sure the DCIM/Camera folder exists. The destination file itself is created
        // later, and only if setExifGPSTag runs.
        File destImgPathFile = creatFile(newName, tmpName);

        setPictureExif(file, latitude, longitude);


        BitmapUtils test = new BitmapUtils();
        ImgInfoBean imgInfo = test.readImgInfo(imgPath);
        if (imgInfo.getLatitude() == 0) {

            try {

                setExifGPSTag(file, destImgPathFile, latitude, longitude);
                imgPath = destImgPathFile.getPath();
            } catch (Exception e) {

                setPictureExif(file, latitude, longitude);
                e.printStackTrace();
            }
        }

        return imgPath;

    }


    /**
     * Creates filePath with mkdirs when it is missing, ignoring the result, and returns a File for
     * fileName inside it. The file itself is not created on disk.
     */
    public static File creatFile(String filePath, String fileName) {
        File destDir = new File(filePath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        destDir = new File(filePath, fileName);
        return destDir;
    }


    /**
     * Same behaviour as creatFile, under the other spelling.
     */
    public static File createFile(String filePath, String fileName) {
        File destDir = new File(filePath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        destDir = new File(filePath, fileName);
        return destDir;
    }

    /**
     * 按720x1280的比例居中截取后保存
     * @param mBmp
     * @param con
     * @param isCopy
     * @return
     */
    public static String saveOpenCv(Bitmap mBmp, Context con, boolean isCopy, String path, boolean isHandle) {
        // Target ratio is 720:1280, computed with integer division. Example: 1080x2340 gives
        // tempH=1080*1280/720=1920. The image is taller, so a 1920-row band starting at row
        // (2340-1920)/2=210 is kept at full width. 1440x1920 has tempH=2560, which is taller than
        // the image, so the width is cut to 1920*720/1280=1080, starting at column 180.
        int bmpw = mBmp.getWidth();
        int bmph = mBmp.getHeight();
        int width = bmpw;
        int tempH = width * 1280 / 720;

        if (bmph > tempH) {//按16:9计算
            int linew = (bmph - (tempH)) / 2;
            Loger.e(tag, "====ImageCrop1:w" + bmpw + "h:" + bmph + "tempH:" + tempH + "linew:" + linew);
            //左上角，截取的宽度
            Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, 0, linew, bmpw, tempH);
            // With isHandle set, the input is recycled once the crop produced a separate bitmap.
            // The caller must not draw or reuse mBmp afterwards.
            if (isHandle && mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                mBmp.recycle();
            }
            String rs = saveExifBitmap(imgageC, con, isCopy);
            if (imgageC != null && !imgageC.isRecycled()) {
                imgageC.isRecycled();
            }
            return rs;
        } else if (bmph == tempH) {
            // An image already at the exact ratio is returned as the given path without being
            // re-encoded. Only with no path is it re-saved, and there the width crop works out to
            // the full width at offset 0.
            if (TextUtils.isEmpty(path)) {
                int tempW = bmph * 720 / 1280;
                int linew = (bmpw - (tempW)) / 2;
                Loger.e(tag, "====ImageCrop2:w" + bmpw + "h:" + bmph + "tempW:" + tempW + "tempH:" + tempH + "linew:" + linew);
                //左上角，截取的宽度
                Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, linew, 0, tempW, bmph);
                if (isHandle && mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                    mBmp.recycle();
                }
                String rs = saveExifBitmap(imgageC, con, isCopy);
                if (imgageC != null && !imgageC.isRecycled()) {
                    imgageC.isRecycled();
                }
                return rs;
            } else {
                return path;
            }
        } else {
            int tempW = bmph * 720 / 1280;
            int linew = (bmpw - (tempW)) / 2;
            Loger.e(tag, "====ImageCrop3:w" + bmpw + "h:" + bmph + "tempW:" + tempW + "tempH:" + tempH + "linew:" + linew);
            //左上角，截取的宽度
            Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, linew, 0, tempW, bmph);
            if (isHandle && mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                mBmp.recycle();
            }
            String rs = saveExifBitmap(imgageC, con, isCopy);
            if (imgageC != null && !imgageC.isRecycled()) {
                imgageC.isRecycled();
            }
            return rs;
        }
    }

    /**
     * Returns a centred crop at ratio w:h instead of saving it. A null input returns null, and w
     * and h must be nonzero or the integer division throws. The input is always recycled when the
     * crop is a different bitmap, so only the returned bitmap stays usable.
     */
    public static Bitmap saveExifBitmaps(Bitmap mBmp, int w, int h) {
        if (mBmp == null)
            return mBmp;
        int bmpw = mBmp.getWidth();
        int bmph = mBmp.getHeight();
        int width = bmpw;
        // tempH is the height that the full width would need at w:h. Taller images are trimmed top
        // and bottom. Otherwise the width is trimmed evenly on both sides to bmph*w/h.
        int tempH = width * h / w;

        if (bmph > tempH) {//按16:9计算
            int linew = (bmph - (tempH)) / 2;
            Loger.e(tag, "====ImageCrop1:w" + bmpw + "h:" + bmph + "tempH:" + tempH + "linew:" + linew);
            //左上角，截取的宽度
            Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, 0, linew, bmpw, tempH);
            if (mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                mBmp.recycle();
            }
            return imgageC;
        } else if (bmph == tempH) {
            int tempW = bmph * w / h;
            int linew = (bmpw - (tempW)) / 2;
            Loger.e(tag, "====ImageCrop2:w" + bmpw + "h:" + bmph + "tempW:" + tempW + "tempH:" + tempH + "linew:" + linew);
            //左上角，截取的宽度
            Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, linew, 0, tempW, bmph);
            if (mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                mBmp.recycle();
            }
            return imgageC;
        } else {
            int tempW = bmph * w / h;
            int linew = (bmpw - (tempW)) / 2;
            Loger.e(tag, "====ImageCrop3:w" + bmpw + "h:" + bmph + "tempW:" + tempW + "tempH:" + tempH + "linew:" + linew);
            //左上角，截取的宽度
            Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, linew, 0, tempW, bmph);
            if (mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                mBmp.recycle();
            }
            return imgageC;
        }
    }

    /**
     * 按w:h的比例居中截取后保存
     * @param mBmp
     * @param con
     * @return
     */
    public static String saveExifBitmap(Bitmap mBmp, Context con, boolean isCopy, int w, int h) {
        // Same centred w:h crop as saveExifBitmaps, after which the crop is saved through
        // saveExifBitmap(Bitmap, Context, boolean) and its path returned. The input is recycled
        // without any flag being checked once the crop is a separate bitmap.
        int bmpw = mBmp.getWidth();
        int bmph = mBmp.getHeight();
        int width = bmpw;
        int tempH = width * h / w;

        if (bmph > tempH) {//按16:9计算
            int linew = (bmph - (tempH)) / 2;
            Loger.e(tag, "====ImageCrop1:w" + bmpw + "h:" + bmph + "tempH:" + tempH + "linew:" + linew);
            //左上角，截取的宽度
            Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, 0, linew, bmpw, tempH);
            if (mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                mBmp.recycle();
            }
            String rs = saveExifBitmap(imgageC, con, isCopy);
            if (imgageC != null && !imgageC.isRecycled()) {
                imgageC.isRecycled();
            }
            return rs;
        } else if (bmph == tempH) {
            int tempW = bmph * w / h;
            int linew = (bmpw - (tempW)) / 2;
            Loger.e(tag, "====ImageCrop2:w" + bmpw + "h:" + bmph + "tempW:" + tempW + "tempH:" + tempH + "linew:" + linew);
            //左上角，截取的宽度
            Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, linew, 0, tempW, bmph);
            if (mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                mBmp.recycle();
            }
            String rs = saveExifBitmap(imgageC, con, isCopy);
            if (imgageC != null && !imgageC.isRecycled()) {
                imgageC.isRecycled();
            }
            return rs;
        } else {
            int tempW = bmph * w / h;
            int linew = (bmpw - (tempW)) / 2;
            Loger.e(tag, "====ImageCrop3:w" + bmpw + "h:" + bmph + "tempW:" + tempW + "tempH:" + tempH + "linew:" + linew);
            //左上角，截取的宽度
            Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, linew, 0, tempW, bmph);
            if (mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                mBmp.recycle();
            }
            String rs = saveExifBitmap(imgageC, con, isCopy);
            if (imgageC != null && !imgageC.isRecycled()) {
                imgageC.isRecycled();
            }
            return rs;
        }
    }

    /**
     * 按w:h的比例居中截取后保存
     * @param mBmp
     * @param con
     * @return
     */
    public static String saveExifBitmap(Bitmap mBmp, Context con, int w, int h, boolean isCopy, String path, boolean isHandle) {
        // Generalises saveOpenCv to any w:h ratio. The input is recycled only when isHandle is
        // set. When isCopy is true, the saved path is also handed to SystemTool.scanPhotos after
        // saving.
        int bmpw = mBmp.getWidth();
        int bmph = mBmp.getHeight();
        int width = bmpw;
        int tempH = width * h / w;

        if (bmph > tempH) {//按16:9计算
            int linew = (bmph - (tempH)) / 2;
            Loger.e(tag, "====ImageCrop1:w" + bmpw + "h:" + bmph + "tempH:" + tempH + "linew:" + linew);
            //左上角，截取的宽度
            Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, 0, linew, bmpw, tempH);
            if (isHandle && mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                mBmp.recycle();
            }
            String rs = saveExifBitmap(imgageC, con, isCopy);
            if (imgageC != null && !imgageC.isRecycled()) {
                imgageC.isRecycled();
            }
            if (isCopy)
                SystemTool.scanPhotos(rs, con);
            return rs;
        } else if (bmph == tempH) {
            // At the exact ratio a non-empty path is returned unchanged. With isCopy it is only
            // scanned, and nothing is cropped or written.
            if (TextUtils.isEmpty(path)) {
                int tempW = bmph * w / h;
                int linew = (bmpw - (tempW)) / 2;
                Loger.e(tag, "====ImageCrop2:w" + bmpw + "h:" + bmph + "tempW:" + tempW + "tempH:" + tempH + "linew:" + linew);
                //左上角，截取的宽度
                Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, linew, 0, tempW, bmph);
                if (isHandle && mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                    mBmp.recycle();
                }
                String rs = saveExifBitmap(imgageC, con, isCopy);
                if (imgageC != null && !imgageC.isRecycled()) {
                    imgageC.isRecycled();
                }
                return rs;
            } else {
                if (isCopy)
                    SystemTool.scanPhotos(path, con);
                return path;
            }

        } else {
            int tempW = bmph * w / h;
            int linew = (bmpw - (tempW)) / 2;
            Loger.e(tag, "====ImageCrop3:w" + bmpw + "h:" + bmph + "tempW:" + tempW + "tempH:" + tempH + "linew:" + linew);
            //左上角，截取的宽度
            Bitmap imgageC = BitmapUtil.ImageCrop(mBmp, linew, 0, tempW, bmph);
            if (isHandle && mBmp != imgageC && mBmp != null && !mBmp.isRecycled()) {
                mBmp.recycle();
            }
            String rs = saveExifBitmap(imgageC, con, isCopy);
            if (imgageC != null && !imgageC.isRecycled()) {
                imgageC.isRecycled();
            }
            if (isCopy)
                SystemTool.scanPhotos(rs, con);
            return rs;
        }
    }

    /**
     * Passes isUpLoad=true, so the saved image always goes through the GPS-tagging step.
     */
    public static String saveExifBitmap(Bitmap mBmp, Context con, boolean isCopy) {
        return saveExifBitmap(mBmp, con, true, isCopy);
    }

    /**
     * Like the three-argument form, but the tagged image is written to destImgPath instead of a
     * new DCIM/Camera name.
     */
    public static String saveExifBitmap(Bitmap mBmp, Context con, boolean isCopy, String destImgPath) {
        return saveExifBitmap(mBmp, con, true, isCopy, destImgPath);
    }

    // 返回目录下最近修改的文件路径
    public static String findFile(File dir) {
        // Only direct entries are compared, and subfolders count as entries too. The result is ""
        // when dir is not a directory, is empty, or cannot be listed. On equal times the first
        // entry in listing order wins. Entries whose lastModified is 0, for example when it cannot
        // be read, are never picked.
        boolean isDir = dir.isDirectory();
        String path = "";
        if (isDir) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                long lastModified = 0;
                for (int i = 0; i < files.length; i++) {
                    if (files[i].lastModified() > lastModified) {
                        lastModified = files[i].lastModified();
                        path = files[i].getAbsolutePath();
                    }
                }
            }
        }
        return path;
    }

    /**
     * Path of the most recently modified entry in the external DCIM/Camera folder, or "" when
     * there is none.
     */
    public static String findPic() {
        return findFile(new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera"));
    }

    /**
     * Two steps. First the bitmap is written as JPEG data to a temporary file named <millis>c.png.
     * When isUpLoad is false that path is returned at once, and the finally still runs. Otherwise
     * a failed write is only logged and control falls through to tagging.
     */
    public static String saveExifBitmap(Bitmap mBmp, Context con, boolean isUpLoad, boolean isCopy) {
        Log.i(tag, "bmpW:" + mBmp.getWidth() + "bmpH:" + mBmp.getHeight());
        File newcamera = FileUtils.getInstance().creatFile(Environment.getExternalStorageDirectory() + "/DCIM/Camera", System.currentTimeMillis() + "c." + "png");
        String newcameraPath = newcamera.getPath();
        String newcameraPath1 = "";
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(newcamera));
            mBmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            Log.i(tag, "------------------------------------>执行了!!!!!!!!!!!!!!!");
            if (!isUpLoad) {
                if (isCopy)
                    SystemTool.scanPhotos(newcameraPath, con);
                return newcameraPath;
            }
        } catch (FileNotFoundException e) {
            Log.i(tag, "生成图片错误0");
            e.printStackTrace();
        } catch (Exception e) {
            Log.i(tag, "生成图片错误1");
            e.printStackTrace();
        } finally {
            closeQuietly(bos);
        }
        Log.i(tag, "newcameraPath：" + newcameraPath);

        // The tagged copy gets its own <millis>c.jpg name. The stored location is a geohash
        // decoded to {lat, lon}; with no stored location, 0,0 is passed. After a successful tag
        // the temporary file is deleted and the copy's canonical path is returned.
        File newcamera1 = FileUtils.getInstance().creatFile(Environment.getExternalStorageDirectory() + "/DCIM/Camera", System.currentTimeMillis() + "c." + "jpg");
        newcameraPath1 = newcamera1.getPath();
        try {
            String location = MyPreferences.getMyLocation();
            if (!StringUtils.isStringNull(location)) {
                double[] latLng = GeoHash.decode(location);
                setExifGPSTag(newcamera, newcamera1, latLng[0], latLng[1]);
            } else {
                setExifGPSTag(newcamera, newcamera1, 0, 0);
            }
            newcameraPath1 = newcamera1.getCanonicalPath();

            ImgInfoBean imgInfo = readImgInfo(newcameraPath1);

            if (newcamera.exists()) {
                Log.i(tag, "--------------删除照片-----------：");
                newcamera.delete();
            }
            Log.i(tag, "newcameraPath2：" + newcameraPath1);
        } catch (Exception e) {
            Log.i(tag, "生成图片错误2");
            String location = MyPreferences.getMyLocation();
            if (!StringUtils.isStringNull(location)) {
                double[] latLng = GeoHash.decode(location);
                setPictureExif(newcamera, latLng[0], latLng[1]);
            } else {
                setPictureExif(newcamera, 0, 0);
            }
            newcameraPath1 = newcameraPath;
            e.printStackTrace();
        }
        if (isCopy)
            SystemTool.scanPhotos(newcameraPath1, con);

        Log.i(tag, "------------------------------------>执行了!!!!!!!!!!!!!!!");
        return newcameraPath1;
    }

    /**
     * Same two-step save as the four-argument form, except the tagged copy goes to the caller's
     * destImgPath. No folder is created for it.
     */
    public static String saveExifBitmap(Bitmap mBmp, Context con, boolean isUpLoad, boolean isCopy, String destImgPath) {
        Log.i(tag, "bmpW:" + mBmp.getWidth() + "bmpH:" + mBmp.getHeight());

        File newcamera = FileUtils.getInstance().creatFile(Environment.getExternalStorageDirectory() + "/DCIM/Camera", System.currentTimeMillis() + "c" + ".png");

        String newcameraPath = newcamera.getPath();
        String newcameraPath1 = "";
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(newcamera));
            mBmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            Log.i(tag, "------------------------------------>执行了!!!!!!!!!!!!!!!");
            if (!isUpLoad) {
                if (isCopy)
                    SystemTool.scanPhotos(newcameraPath, con);
                return newcameraPath;
            }
        } catch (FileNotFoundException e) {
            Log.i(tag, "生成图片错误0");
            e.printStackTrace();
        } catch (Exception e) {
            Log.i(tag, "生成图片错误1");
            e.printStackTrace();
        } finally {
            closeQuietly(bos);
        }
        Log.i(tag, "newcameraPath：" + newcameraPath);

        // The fallback path assigned here is replaced by the canonical path once tagging succeeds,
        // or by the temporary path in the catch.
        File newcamera1 = new File(destImgPath);
        newcameraPath1 = newcamera1.getPath();
        try {
            String location = MyPreferences.getMyLocation();
            if (!StringUtils.isStringNull(location)) {
                double[] latLng = GeoHash.decode(location);
                setExifGPSTag(newcamera, newcamera1, latLng[0], latLng[1]);
            } else {
                setExifGPSTag(newcamera, newcamera1, 0, 0);
            }
            newcameraPath1 = newcamera1.getCanonicalPath();

            ImgInfoBean imgInfo = readImgInfo(newcameraPath1);

            if (newcamera.exists()) {
                Log.i(tag, "--------------删除照片-----------：");
                newcamera.delete();
            }
            Log.i(tag, "newcameraPath2：" + newcameraPath1);
        } catch (Exception e) {
            Log.i(tag, "生成图片错误2");
            String location = MyPreferences.getMyLocation();
            if (!StringUtils.isStringNull(location)) {
                double[] latLng = GeoHash.decode(location);
                setPictureExif(newcamera, latLng[0], latLng[1]);
            } else {
                setPictureExif(newcamera, 0, 0);
            }
            newcameraPath1 = newcameraPath;
            e.printStackTrace();
        }
        if (isCopy)
            SystemTool.scanPhotos(newcameraPath1, con);

        Log.i(tag, "------------------------------------>执行了!!!!!!!!!!!!!!!");
        return newcameraPath1;
    }

    /**
     * The bitmap is 10 px larger than the measured text on each axis. The baseline at
     * bounds.height()-bounds.bottom+10 places the glyph top at y=10, so the text sits flush with
     * the bottom edge. The grey rectangle is drawn 20 px larger than the text, so it overruns the
     * bitmap on the right and bottom.
     */
    public static Bitmap getNameBitmap(String string, float textSize) {
        String bString = "";
        bString += string;
        Paint paint2 = new Paint();
        paint2.setColor(Color.BLACK);
        // 设置paint的颜色。
        paint2.setAntiAlias(true);
        // 设置为抗锯齿模式。
        paint2.setTextSize(textSize);

        Rect bounds = new Rect();
        paint2.getTextBounds(bString, 0, bString.length(), bounds);

        int width = (int) paint2.measureText(bString);

        Bitmap bmp = Bitmap.createBitmap(width + 10, bounds.height() + 10, Config.ARGB_4444);
        //绘制图像
        Canvas canvas = new Canvas(bmp);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, width + 10 * 2, bounds.height() + 10 * 2);
        float roundPx = 15;
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        canvas.drawText(bString, bounds.left + 10, bounds.height() - bounds.bottom + 10, paint2);
        return bmp;
    }

    /**
     * White text on a grey rounded rectangle that matches the bitmap exactly. With 20 px added on
     * each axis and the text placed at offset 10, the same baseline formula leaves a 10 px margin
     * on every side.
     */
    public static Bitmap getMapNameBitmap(String string, float textSize) {
        String bString = "";
        bString += string;
        Paint paint2 = new Paint();
        paint2.setColor(Color.WHITE);
        // 设置paint的颜色。
        paint2.setAntiAlias(true);
        // 设置为抗锯齿模式。
        paint2.setTextSize(textSize);

        Rect bounds = new Rect();
        paint2.getTextBounds(bString, 0, bString.length(), bounds);

        int width = (int) paint2.measureText(bString) + 20;
        Bitmap bmp = Bitmap.createBitmap(width, bounds.height() + 20, Config.ARGB_4444);
        //绘制图像
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, width, bounds.height() + 20);
        float roundPx = 15;
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        canvas.drawText(bString, bounds.left + 10, bounds.height() - bounds.bottom + 10, paint2);
        return bmp;
    }


    /**
     * Delegates to ExifGPSTagger, which reads jpegSource and writes jpegDest, with the current
     * time and 1.0 for each of the three trailing numeric arguments. Its read and write exceptions
     * are passed to the caller, and the save methods use them to fall back to setPictureExif.
     */
    public static void setExifGPSTag(final File jpegSource, File jpegDest, double lat, double lon)
            throws IOException, ImageReadException, ImageWriteException {
        Double speed = 1.0;
        Loger.i(tag, "------setExifGPSTag---");
        Date date = new Date();
        ExifGPSTagger.setExifGPSTag(jpegSource, jpegDest, lat, lon, date, speed, speed, speed);
    }

    /**
     * Two-pass decode. The bounds-only pass returns no bitmap but fills outWidth. The second pass
     * decodes with the computed sample size. Example: a 4000 px wide resource with reqWidth 1080
     * gets sample size round(3.70)=4, so about 1000 px wide. The decoder may round
     * non-power-of-two sizes down.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }


    /**
     * File version of the same two-pass, width-only subsampling. An unreadable path gives null
     * from the final decode.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }


    /**
     * Null or empty text returns null, as does a WriterException from the encoder. The size is
     * passed to the encoder so modules are placed at the final resolution. Error-correction level
     * H and margin 0 are set through the hints.
     */
    public static Bitmap createQRCode(String str, int width, int height) {
        try {
            if (str == null || "".equals(str)) {
                return null;
            }

            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, width, height, hints);

            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            // Rows are filled one after another, so pixel (x, y) sits at index y*width+x. Set
            // modules become opaque black and all other pixels opaque white.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * proportion means width/height. When the image is already wider than that, it is returned
     * untouched and not recycled. Otherwise a centred band of height width/proportion is kept and
     * the source is recycled. Example: 1080x2400 at 0.75 gives 2400*0.75=1800, which is not below
     * 1080, so a band 1440 high is taken starting at row 480.
     */
    public static Bitmap cropBitmapByProportion(Bitmap source, float proportion) {
        int height = source.getHeight();
        int width = source.getWidth();
        if (height * proportion < width) {
            return source;
        }
        Matrix matrix = null;
        Bitmap bitmap = Bitmap.createBitmap(source, 0, (height - (int) (width / proportion)) / 2, width, (int) (width / proportion), matrix, false);
        source.recycle();
        return bitmap;
    }

    /**
     * Only width is considered. Rounding can push the result below reqWidth. Example:
     * 2100/1000=2.1 gives 2, so 1050 px, but 2600/1000=2.6 gives 3, so about 866 px. A width at or
     * under reqWidth gives 1, meaning no subsampling.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        // Raw height and width of image
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (width > reqWidth) {
            inSampleSize = Math.round((float) width / (float) reqWidth);
        }
        return inSampleSize;
    }

    // 读取图片文件的宽高
    public static int[] getBitmapFileWh(String filePath) {
        // A bounds-only decode returns {width, height} without allocating pixels. If the file
        // cannot be decoded, the decoder reports -1 for both values.
        int[] zoomRatio = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        zoomRatio[0] = options.outWidth;
        zoomRatio[1] = options.outHeight;
        return zoomRatio;
    }

    /**
     * 从assets目录中读取图片资源
     *
     * @param context
     * @param fileName
     * @return
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        // Returns null when the asset cannot be opened or its data cannot be decoded. An
        // IOException is only printed.
        Bitmap image = null;
        AssetManager am = context.getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }
}
