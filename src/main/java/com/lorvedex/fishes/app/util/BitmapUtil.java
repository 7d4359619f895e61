/*
 * Loads, resizes, rotates, crops, recolours and saves Android bitmaps for the app, mostly as
 * static helpers that each take and return a Bitmap or a file path. File-based entry points read
 * image bounds first with a bounds-only decode, pick a sample size or scale from the screen size
 * held by DensityUtils and Global.CONTEXT, decode, then transform through Matrix and
 * Bitmap.createBitmap. Several helpers recycle the bitmap they were given, so a caller must switch
 * to the returned bitmap and drop the argument. The save helpers write JPEG or PNG files and
 * return the target path as a string.
 */
package com.lorvedex.fishes.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class BitmapUtil {

    /**
     * Log tag shared by the static helpers that log through Loger and Log.
     */
    static String tag = "BitmapUtil";


    /**
     * @Title: getAlphaBitmap
     * @Description: 调整透明度
     * @param: @param bitmap
     * @param: @param a
     * @param: @return
     * @return: Bitmap
     * @throws
     */
    public static Bitmap getAlphaBitmap(Bitmap bitmap, float a) {
        // The output bitmap has the source's size and config; the source itself is left untouched.
        Bitmap _bitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(_bitmap);
        Paint paint = new Paint();

        // new color matrix than you set alpha value.
        // a is 0.X -> 0.0 to 1.0
        float[] array = {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0,
                a, 0};

        ColorMatrix cm = new ColorMatrix();
        cm.set(array);
        // The matrix keeps red, green and blue as they are and multiplies only the alpha channel
        // by a, so a = 0.5 draws the image at half its opacity.
        paint.setColorFilter(new ColorMatrixColorFilter(array));

        Matrix matrix = new Matrix();
        canvas.drawBitmap(bitmap, matrix, paint);

        return _bitmap;

    }

    /**
     * 左右翻转 type = 0; 上下翻转 type = 1
     *
     * @param bitmap
     * @param type   可以根据自己的需求调整参数
     * @return
     */
    public Bitmap reverseBitmap(Bitmap bitmap, int type) {
        // Only type 0 (mirror left to right) and type 1 (mirror top to bottom) are handled; any
        // other type leaves arr null and the method returns null.
        Bitmap returnBitmap = null;

        float[] arr = null;
        switch (type) {
            case 0:
                arr = new float[]{-1, 0, 0, 0, 1, 0, 0, 0, 1};
                break;
            case 1:
                arr = new float[]{1, 0, 0, 0, -1, 0, 0, 0, 1};
                break;
        }
        if (arr != null) {
            Matrix m = new Matrix();
            m.setValues(arr);
            // A negative scale in the matrix mirrors the image, and createBitmap shifts the result
            // back into positive coordinates, so the output has the source's size.
            returnBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
        }
        return returnBitmap;
    }

    /**
     * @return int[width,height]
     * @Title: getImageWidthHeight
     * @Description: 获取图片的宽、高
     * @param: videoPath
     * @return: int[]
     * @throws
     */
    public static int[] getImageWidthHeight(String videoPath) {
        // 创建一个option对象，用于配置图片加载选项
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置为true表示仅获取图片的尺寸信息，而不加载图片（否则会直接加载整张图片到内存）
        options.inJustDecodeBounds = true;
        // 用options配置，对图片文件进行解码，将结果存入options中
        BitmapFactory.decodeFile(videoPath, options);

        // When the file cannot be decoded, the decoder sets both out fields to -1, so callers get
        // {-1, -1}.
        Loger.e(tag, "===options:" + options.outWidth + ":" + options.outHeight);
        // 查阅options.outWidth字段，获取图片的原始宽度
        // 查阅options.outHeight字段，获取图片的原始高度
        return new int[]{options.outWidth, options.outHeight};

    }


    /**
     * Decodes the file scaled down toward screen width, then rotates by 90 degrees when the
     * image's orientation does not match the screen's orientation.
     */
    public static Bitmap setRotaing(String filePath) {

        int scrw = DensityUtils.getScreenW(Global.CONTEXT);    // 屏幕宽度（像素）
        int scrh = DensityUtils.getScreenH(Global.CONTEXT);    // 屏幕高度（像素）
        int[] wh = getImageWidthHeight(filePath);
        // Integer division gives the sample size: a 4000-pixel-wide photo on a 1080-pixel screen
        // gives 3, while any image narrower than the screen gives 0, which the decoder treats as
        // no subsampling.
        int inSampleSize = wh[0] / scrw;
        Loger.e(tag, "=1===Height:" + wh[1] + "Width:" + wh[0] + "::" + inSampleSize);
        Bitmap map = BitmapFactory.decodeFile(filePath, getBitmapOption(inSampleSize));
        if (map == null) {
            // Falls back to a full-resolution stream decode when the sampled decode yields
            // nothing.
            map = createImg(filePath);
        }
        if (map == null) return null;
        Loger.e(tag, "=2===Height:" + map.getHeight() + "Width:" + map.getWidth() + "::" + scrw);
        if (scrw > scrh) {//表明横屏
            if (map.getWidth() < map.getHeight()) {//旋转
                return rotaingImageView(90, map);
            }
        } else {//竖屏
            if (map.getWidth() > map.getHeight()) {//旋转
                return rotaingImageView(90, map);
            }
        }
        return map;
    }

    /**
     * Only images wider than they are tall are rotated and re-saved; a rotated copy's path is
     * returned, otherwise the input path unchanged.
     */
    public static String getBit(String filePath, Context context) {
        int[] wh = getImageWidthHeight(filePath);
        if (wh[0] > wh[1]) {
            // setRotaing rotates only when the image's orientation differs from the screen's, so
            // on a landscape screen the saved copy can keep its original orientation.
            Bitmap bitmap = setRotaing(filePath, 90);
            BitmapUtils util = new BitmapUtils();
            String path = util.saveExifBitmap(bitmap, context, true);
            // The temporary bitmap is recycled once it is saved, because only its file path leaves
            // this method.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return path;
        } else {
            return filePath;
        }
    }

    /**
     * 旋转图片
     */
    public static Bitmap setRotaing(String filePath, int degree) {

        int scrw = DensityUtils.getScreenW(Global.CONTEXT);    // 屏幕宽度（像素）
        int scrh = DensityUtils.getScreenH(Global.CONTEXT);    // 屏幕高度（像素）
        Loger.e(tag, "=0=屏Width:" + scrw + "屏Height:" + scrh + "::" + filePath);
        int[] wh = getImageWidthHeight(filePath);
        int inSampleSize = wh[0] / scrw;
        Loger.e(tag, "=1===Height:" + wh[1] + "Width:" + wh[0] + "::" + inSampleSize);
        Bitmap map = BitmapFactory.decodeFile(filePath, getBitmapOption(inSampleSize));
        if (map == null) {
            map = createImg(filePath);
        }
        if (map == null) return null;
        Loger.e(tag, "=图片的高度===Height:" + map.getHeight() + "图片的宽度Width:" + map.getWidth() + "::" + scrw);
        if (scrw > scrh) {//表明横屏
            // An angle of 0 would return an unrotated copy, so it is replaced by 90 in both screen
            // orientations.
            if (degree == 0) {
                degree = 90;
            }
            if (map.getWidth() < map.getHeight()) {//旋转
                return rotaingImageView(degree, map);
            }
        } else {//竖屏
            if (degree == 0) {
                degree = 90;
            }
            if (map.getWidth() > map.getHeight()) {//旋转
                return rotaingImageView(degree, map);
            }
        }
        return map;
    }

    /**
     * Fits a bitmap to the screen: images narrower than the screen are stretched to exactly screen
     * size, and wider ones are scaled down if needed and centre-cropped.
     */
    public static Bitmap cutScreen(Bitmap bitmap) {
        int screenHeight = DensityUtils.getScreenH(Global.CONTEXT);
        int screenWidth = DensityUtils.getScreenW(Global.CONTEXT);

        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();
        Bitmap tem;

        // The quotient is 0 only when the bitmap is narrower than the screen, for example 720 /
        // 1080.
        if (bWidth / screenWidth == 0) {
            tem = scaleBitmap(bitmap, screenWidth, screenHeight);
            // scaleBitmap(int, int) has already recycled the source, so the isRecycled check skips
            // a second recycle.
            if (bitmap != tem && !bitmap.isRecycled()) bitmap.recycle();
            Loger.e(tag, "====scaleBitmap" + screenWidth + ":" + screenHeight + ":" + tem.getWidth() + ": " + tem.getHeight());

        } else {
            tem = bitmap;
            // Scaling happens only when the width is at least twice the screen width: 2400 / 1080
            // = 2 scales by 0.45 to 1080 wide, while 1500 / 1080 = 1 goes straight to cropping.
            if (bWidth / screenWidth > 1) {
                tem = scaleBitmap(bitmap, (float) screenWidth / bWidth);
            }
            bWidth = tem.getWidth();
            bHeight = tem.getHeight();


            int x = 0;
            int y = 0;
            if (bWidth > screenWidth) {
                // The crop offset is half the overflow: 1500 wide on a 1080 screen gives x = 210
                // and a crop width of 1080, but an odd overflow such as 1501 gives a width of
                // 1081.
                x = (bWidth - screenWidth) / 2;
            }
            if (bHeight > screenHeight) {
                y = (bHeight - screenHeight) / 2;
            }
            Bitmap bitmap1 = ImageCrop(tem, x, y, bWidth - x * 2, bHeight - y * 2);

            // Both the input and any intermediate scaled bitmap are recycled unless they are the
            // very object that the crop returned.
            if (bitmap != bitmap1 && !bitmap.isRecycled()) bitmap.recycle();
            if (tem != bitmap1 && !tem.isRecycled()) tem.recycle();
            Loger.e(tag, "====ImageCrop" + screenWidth + ":" + screenHeight + ":" + bitmap1.getWidth() + ": " + bitmap1.getHeight());

            tem = bitmap1;

        }

        return tem;
    }

    /**
     * Stretches the bitmap to exactly width by height with independent x and y factors and no
     * filtering, then recycles the source.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {

        if (bitmap == null) return null;

        int h = bitmap.getHeight();
        int w = bitmap.getWidth();

        Matrix matrix = new Matrix();
        matrix.postScale((float) width / w, (float) height / h);// 长和宽放大缩小的比例

        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);


        if (!bitmap.isRecycled()) bitmap.recycle();
        return resizeBmp;
    }


    /**
     * 等比例缩放
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {

        if (bitmap == null) return null;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.preScale(scale, scale);

        // Filtering is on here, unlike the exact-size variant, because this scale keeps the aspect
        // ratio.
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        // createBitmap can hand back the source itself when nothing changes; only a distinct new
        // bitmap lets the source be recycled.
        if (resizeBmp.equals(bitmap)) {
            return resizeBmp;
        } else {
            bitmap.recycle();
            return resizeBmp;
        }
    }


    /*
     * 旋转图片
     * @param angle
     * @param bitmap
     * @return Bitmap
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        // Rotation is about the origin; createBitmap then moves the rotated bounds back to the
        // origin, so a 90-degree turn swaps width and height.
        matrix.postRotate(angle);
        // 创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }


    /**
     * Re-encodes a non-JPEG local file as a JPEG in the thumbnail directory and returns its path.
     */
    public static String toJPG(String url, Context context) {
        Log.e("==", "====转换前：" + url);
        // Only the lowercase suffix "jpg" is checked, so a ".jpeg" file is decoded and re-saved as
        // well.
        if (url.toLowerCase().endsWith("jpg")) {
            return url;
        }
        Bitmap bitmap = getLoacalBitmap(url);
        // A file that fails to decode gives a null bitmap, and saveExifBitmap then returns null.
        String u = saveExifBitmap(bitmap, context);
        Log.e("==", "====转换后：" + u);

        return u;

    }

    /**
     * 剪切图片(矩形)
     *
     * @return Bitmap
     */
    public static Bitmap ImageCrop(Bitmap bitmap, int x, int y, int w, int h) {
        // The rectangle must lie inside the bitmap, or createBitmap throws
        // IllegalArgumentException.
        return Bitmap.createBitmap(bitmap, x, y, w, h, null, false);
    }

    /**
     * @param bitmap
     * @param context
     * @return
     * @Title: saveExifBitmap
     * @Description: 生成缩略图
     */
    public static String saveExifBitmap(Bitmap bitmap, Context context) {
        // A null bitmap gives a null path and creates no file.
        if (bitmap == null) return null;


        Log.i(tag, "bmpW:" + bitmap.getWidth() + "bmpH:" + bitmap.getHeight());
        // A file name built from the current millisecond time plus "c.jpg" keeps successive saves
        // apart within the thumbnail directory.
        File f = FileUtils.getInstance().creatFile(FileUtils.VIDEO_THUMBNAIL, System.currentTimeMillis() + "c.jpg");
        BufferedOutputStream bos;
        // The path is taken before writing and returned even when a write exception was caught, so
        // a returned path does not prove that the file is complete.
        String recordingsThumbnail = f.getPath();
        try {
            bos = new BufferedOutputStream(new FileOutputStream(f));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//质量
            bos.flush();
            bos.close();

            Log.i(tag, "------------------------------------>执行了!!!!!!!!!!!!!!!");

        } catch (FileNotFoundException e) {
            Log.i(tag, "生成图片错误0");
            e.printStackTrace();

        } catch (Exception e) {
            Log.i(tag, "生成图片错误1");
            e.printStackTrace();
        }
        return recordingsThumbnail;
    }

    /**
     * @param bitmap
     * @param t
     * @return
     * @Title: saveExifBitmap
     * @Description: 生成缩略图
     */
    public static String saveExifBitmap(Bitmap bitmap, int t) {
        // Same save as the Context overload, but t is the JPEG quality passed to compress, in the
        // range 0 to 100.
        if (bitmap == null) return null;


        Log.i(tag, "bmpW:" + bitmap.getWidth() + "bmpH:" + bitmap.getHeight());
        File f = FileUtils.getInstance().creatFile(FileUtils.VIDEO_THUMBNAIL, System.currentTimeMillis() + "c.jpg");
        BufferedOutputStream bos;
        String recordingsThumbnail = f.getPath();
        try {
            bos = new BufferedOutputStream(new FileOutputStream(f));
            bitmap.compress(Bitmap.CompressFormat.JPEG, t, bos);//质量
            bos.flush();
            bos.close();

            Log.i(tag, "------------------------------------>执行了!!!!!!!!!!!!!!!");

        } catch (FileNotFoundException e) {
            Log.i(tag, "生成图片错误0");
            e.printStackTrace();

        } catch (Exception e) {
            Log.i(tag, "生成图片错误1");
            e.printStackTrace();
        }
        return recordingsThumbnail;
    }

    /**
     * @param bitmap
     * @param path
     * @return
     * @Title: saveExifBitmap
     * @Description: 生成缩略图
     */
    public static String saveExifBitmap(Bitmap bitmap, String path) {
        // Writes to the exact path given; no parent directory is created here, so a missing
        // directory ends in the FileNotFoundException branch.
        if (bitmap == null) return null;


        Log.i(tag, "bmpW:" + bitmap.getWidth() + "bmpH:" + bitmap.getHeight());
        File f = new File(path);
        BufferedOutputStream bos;
        String recordingsThumbnail = path;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(f));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

            Log.i(tag, "------------------------------------>执行了!!!!!!!!!!!!!!!");

        } catch (FileNotFoundException e) {
            Log.i(tag, "生成图片错误0");
            e.printStackTrace();

        } catch (Exception e) {
            Log.i(tag, "生成图片错误1");
            e.printStackTrace();
        }
        return recordingsThumbnail;
    }


    /**
     * 获取本地的bitmap
     *
     * @param url
     * @return
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Decodes at full resolution through a stream, and yields null when the data is not a
        // decodable image.
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);
            } finally {
                BitmapUtils.closeQuietly(fis);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Reached only when the file cannot be opened; it retries with decodeFile at half
            // resolution (sample size 2).
            return BitmapFactory.decodeFile(url, getBitmapOption(2));
        }
    }

    /**
     * Every decode option built here first asks the VM to run garbage collection and marks the
     * pixels as purgeable.
     */
    private static BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * 自己设置高度宽度
     *
     * @param photoPath
     * @param w
     * @param h
     * @return
     */
    public static Bitmap convertToBitmap(String photoPath, int w, int h) {
        // 获得图片的宽，高

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so no pixel memory is allocated before the
        // sample size is chosen.
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

        BitmapFactory.decodeFile(photoPath, opts);
        int srcWidth = opts.outWidth;
        int srcHeight = opts.outHeight;
        // 缩放比例
        float ratioW;
        float ratioH;

        // 如果宽或者高大于预设宽高，按各自的比例计算采样率
        if (srcWidth <= w && srcHeight <= h) {
            // An image that already fits ends up with a sample size of 0, which the decoder treats
            // as 1.
            ratioW = 0.0f;
            ratioH = 0.0f;
        } else {
            ratioW = (float) srcWidth / w;
            ratioH = (float) srcHeight / h;
        }

        opts.inJustDecodeBounds = false;
        // The larger ratio, truncated, becomes the sample size: 4000x3000 into 800x600 gives
        // ratios 5 and 5, so the sample size is 5.
        opts.inSampleSize = (int) Math.max(ratioW, ratioH);

        Bitmap decoded = BitmapFactory.decodeFile(photoPath, opts);
        WeakReference<Bitmap> weak = new WeakReference<Bitmap>(decoded);

        // The final scale is to exactly w by h, so the aspect ratio is not preserved; a failed
        // decode returns null.
        return decoded != null ? Bitmap.createScaledBitmap(decoded, w, h, true) : null;

    }

    /**
     * Draws background at (x, y) onto a new bitmap that is screen-width wide and half as tall,
     * filled with opaque magenta, then recycles background, so the caller must not reuse it.
     */
    public static Bitmap getBitmap(Context context, Bitmap background, float x,
                                   float y) {
        int wi = DensityUtils.getScreenW(context);
        Bitmap myBitmap = Bitmap.createBitmap(wi, wi / 2, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(myBitmap);

        Paint paint = new Paint();
        canvas.drawARGB(255, 255, 0, 255);
        canvas.drawBitmap(background, x, y, paint);
        background.recycle();

        return myBitmap;
    }

    // 保存图片到系统相册
    private void save(Context c, Bitmap b) {
        // Inserts the bitmap into the system image store under a fixed title and description.
        MediaStore.Images.Media.insertImage(c.getContentResolver(), b, "title",
                "description");
    }

    /**
     * Loads a local file and scales it proportionally to newWidth; the file's bitmap is not
     * recycled afterward.
     */
    public static Bitmap zoomImg(String path, int newWidth) {
        Bitmap bm = getLoacalBitmap(path);
        if (bm != null) {
            Loger.e(tag, "====Height:" + bm.getHeight() + "Width:" + bm.getWidth());
        }

        return bm != null ? zoomImg(bm, newWidth) : null;
    }

    /**
     * Full-resolution stream decode that returns null on any exception or undecodable data.
     */
    public static Bitmap createImg(String path) {
        Bitmap bitmap = null;
        try {
            FileInputStream fis = new FileInputStream(path);
            bitmap = BitmapFactory.decodeStream(fis);
            fis.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap zoomImgH(String path, int newH) {
        Bitmap bm = getLoacalBitmap(path);

        return bm != null ? zoomImgH(bm, newH) : null;
    }

    /**
     * One factor is applied to both axes: 1000x500 scaled to nh = 250 gives 0.5 and a 500x250
     * result.
     */
    public static Bitmap zoomImgH(Bitmap bm, int nh) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 设置想要的大小

        float scaleWH = (float) nh / height;

        // 计算缩放比例
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWH, scaleWH);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);
        return newbm;
    }

    /**
     * Loads the file, then stretches it to newWidth by newHeight, with independent x and y
     * factors.
     */
    public static Bitmap zoomImg(String path, int newWidth, int newHeight) {
        Bitmap bm = getLoacalBitmap(path);

        return bm != null ? zoomImg(bm, newWidth, newHeight) : null;
    }

    /**
     * @param bm        图片
     * @param newWidth  压缩后的宽度
     * @param newHeight 压缩后的高度
     * @return
     * @Description:缩放图片
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);
        return newbm;
    }

    /**
     * Proportional scale by width: 1200x800 with newWidth 600 uses 0.5 on both axes, giving
     * 600x400.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();

        float scaleWH = (float) newWidth / width;

        // 计算缩放比例
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWH, scaleWH);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                true);
        return newbm;
    }

    /**
     * Writes a lossless PNG into path/photoName, creating the directory first when it is missing.
     */
    public static String savePhotoToSDCard(Bitmap photoBitmap, String path,
                                           String photoName) {
        // The empty string is returned unless compress reports success, which includes the case of
        // a null bitmap that leaves an empty file behind.
        String sd = "";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File photoFile = new File(path, photoName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(photoFile);
            if (photoBitmap != null) {
                if (photoBitmap.compress(Bitmap.CompressFormat.PNG, 100,
                        fileOutputStream)) {
                    fileOutputStream.flush();
                    sd = photoFile.toString();
                    System.out.println(sd);
                }
            }
        } catch (FileNotFoundException e) {
            // A failed open or write deletes the partial file, so a failure leaves no file behind.
            photoFile.delete();
            e.printStackTrace();
        } catch (IOException e) {
            photoFile.delete();
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sd;
    }

    /**
     * @return
     * @Title: saveMyBitmap
     * @Description: 保存bitmap到本地相册
     */


    public static String saveMyBitmap(Bitmap bitmap, Context context) {

        // Saves into the Camera folder under DCIM on external storage, named by millisecond time,
        // then passes the new path to SystemTool.scanPhotos.
        File f = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera", System.currentTimeMillis() + ".jpg");
        String recordingsThumbnail = f.getPath();
        f = new File(recordingsThumbnail);
        BufferedOutputStream bos;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(f));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//质量
            bos.flush();
            bos.close();
            SystemTool.scanPhotos(f.toString(), context);
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled whether or not the save succeeded, so callers must not use it
            // after this call.
            bitmap.recycle();
        }
        return recordingsThumbnail;
    }

    public static boolean isImageFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A width of -1 means the decoder could not read an image header, so any readable image,
        // even a tiny one, counts as an image file.
        return options.outWidth != -1;
    }
}
