/*
 * Wraps the server calls for fish photo recognition and recognition records. Each call is built on
 * HttpUtil's ApiNews client and reports back through RecogniseFishCallBack. Most methods put their
 * arguments in a map and enqueue an asynchronous call. Only an HTTP 200 reply goes to onSuccess;
 * any other status or transport error is turned into text by ErrorUtil and goes to onFail.
 * recogniseFish first sends the picked image through decodeSampledBitmapFromFile, a 224-pixel
 * centre crop and getBytesByBitmap, then posts it as a multipart part.
 * GetLabelItems_synchronization is the one blocking call; it returns the raw Response, or null
 * when the request throws an IOException.
 */
package com.lorvedex.fishes.app.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.Loger;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpLoadRecogniseFish {

    /**
     * Log tag shared by every Loger call in this class.
     */
    String tag = "FishesApp UpLoadRecogniseFish";

    /**
     * Receives the outcome of each asynchronous request, and exactly one of its two methods is
     * called per request. onSuccess gets the Response with its body still unread, so the receiver
     * is left to read it.
     */
    public interface RecogniseFishCallBack {

        void onSuccess(Response<ResponseBody> response);

        void onFail(String error);
    }

    /**
     * Side length in pixels of the square image sent for recognition, and also the target size
     * passed to calculateInSampleSize.
     */
    private static final int BITMAP_WIDTH_HEIGHT = 224;

    /**
     * 上传图片识别
     */
    public void recogniseFish(LocalMedia path, final RecogniseFishCallBack callBack) {
        // The multipart map is built on the calling thread before enqueue, so the file decode and
        // crop finish before this method returns.
        HttpUtil.getInstance().apiNews().recogniseFish(getRequestBody(path))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only exactly 200 counts as success; other 2xx codes such as 201 or 204
                        // go to onFail together with the error statuses.
                        if (response.code() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFail(ErrorUtil.getErrorStr(response));
                            Loger.i(tag, "--失败--str:" + ErrorUtil.getErrorStr(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        // Reached when the request could not be made, the network failed or the
                        // reply could not be converted; there is no HTTP status here, so the text
                        // comes from the Throwable.
                        callBack.onFail(ErrorUtil.getErrorStr(e));
                        Loger.i(tag, "--失败--onFailure:" + ErrorUtil.getErrorStr(e));
                    }
                });
    }

    /**
     * 获取图片识别物种识别结果的列表
     *
     * @param labelId 标记 id
     * @param limit   单页数量
     * @param offset  偏移量
     */
    public void GetLabelItems(int labelId, int limit, int offset, final RecogniseFishCallBack callBack) {
        // Page size and starting offset are passed through unchanged with no range checks; the map
        // becomes the body of the GetLabelItems request.
        Map<String, Object> map = new HashMap<>();
        map.put("labelid", labelId);
        map.put("limit", limit);
        map.put("offset", offset);
        HttpUtil.getInstance().apiNews().getLabelItems(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Loger.i(tag, "GetLabelItems");
                        if (response.code() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFail(ErrorUtil.getErrorStr(response));
                            Loger.i(tag, "--失败--str:" + ErrorUtil.getErrorStr(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        callBack.onFail(ErrorUtil.getErrorStr(e));
                        Loger.i(tag, "--失败--onFailure:" + ErrorUtil.getErrorStr(e));
                    }
                });
    }

    /**
     * 上传图片信息
     * <p>
     * 传递的内容：labelid、path、photosize、enable、rate
     *
     * @param labelId 需要获取物种的文件夹 id
     * @param path    物种图片路径
     * @param rate    概率识别
     */
    public void uploadRecognise(String labelId,
                                String path,
                                double rate,
                                int enable,
                                String photoSize,
                                final RecogniseFishCallBack callBack) {
        // The five values go into one map sent as the body of UploadRecognise; labelId and
        // photoSize stay strings, while enable and rate keep their numeric types.
        Map<String, Object> map = new HashMap<>();
        map.put("labelid", labelId);
        map.put("path", path);
        map.put("photosize", photoSize);
        map.put("enable", enable);
        map.put("rate", rate);

        HttpUtil.getInstance().apiNews().uploadRecognise(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Loger.i(tag, "uploadRecognise");
                        if (response.code() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFail(ErrorUtil.getErrorStr(response));
                            Loger.i(tag, "--失败--str:" + ErrorUtil.getErrorStr(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        callBack.onFail(ErrorUtil.getErrorStr(e));
                        Loger.i(tag, "--失败--onFailure:" + ErrorUtil.getErrorStr(e));
                    }
                });
    }


    /**
     * 删除图片识别记录
     * <p>
     * 传递的内容：
     * enable : 0,                 // 传 0，标记删除
     * recordIds : [longId, longId, ..., longId]   // 需要删除的所有 recordIds
     *
     * @param recordIds long[]
     */
    public void deleteRecognise(long[] recordIds,
                                final RecogniseFishCallBack callBack) {
        // Deletion uses the same UploadRecognise endpoint as uploadRecognise, with enable set to 0
        // and the whole id array under a single key. An empty array is still sent.
        Map<String, Object> map = new HashMap<>();
        map.put("recordIds", recordIds);
        map.put("enable", 0);

        HttpUtil.getInstance().apiNews().uploadRecognise(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Loger.i(tag, "deleteRecognise");

                        if (response.code() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFail(ErrorUtil.getErrorStr(response));
                            Loger.i(tag, "--失败--str:" + ErrorUtil.getErrorStr(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        callBack.onFail(ErrorUtil.getErrorStr(e));
                        Loger.i(tag, "--失败--onFailure:" + ErrorUtil.getErrorStr(e));
                    }
                });
    }

    /**
     * 获取图片识别物种识别结果的列表
     *
     * @param labelId 标记 id
     * @param limit   单页数量
     * @param offset  偏移量
     */
    public Response<ResponseBody> GetLabelItems_synchronization(int labelId, int limit, int offset) {
        Map<String, Object> map = new HashMap<>();
        map.put("labelid", labelId);
        map.put("limit", limit);
        map.put("offset", offset);
        Call<ResponseBody> call = HttpUtil.getInstance().apiNews().getLabelItems(map);

        // Stays null when execute throws an IOException, which is caught and printed, so callers
        // must check for null before reading the code. A non-200 reply is returned as is and not
        // treated as an error.
        Response<ResponseBody> response = null;
        try {
            // execute blocks the calling thread until the reply arrives, so callers run this
            // method off the Android main thread.
            response = call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 获取图片识别物种识别结果的列表
     *
     * @param labelId  标记 id
     */
    public void GetLabelItems(int labelId, final RecogniseFishCallBack callBack) {
        // Shortcut for the first page: 20 items starting at offset 0.
        GetLabelItems(labelId, 20, 0, callBack);
    }

    /**
     * 通过路径识别图片
     */
    public void recogniseFishByPath(String url, final RecogniseFishCallBack callBack) {
        // The image is already on the server here, so only its URL is sent, as a query parameter,
        // and no bytes are uploaded.
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);

        HttpUtil.getInstance().apiNews().recogniseFishByPath(map)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.code() == 200) {
                            callBack.onSuccess(response);
                        } else {
                            callBack.onFail(ErrorUtil.getErrorStr(response));
                            Loger.i(tag, "--失败--str:" + ErrorUtil.getErrorStr(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        callBack.onFail(ErrorUtil.getErrorStr(e));
                        Loger.i(tag, "--失败--onFailure:" + ErrorUtil.getErrorStr(e));
                    }
                });
    }

    private Map<String, RequestBody> getRequestBody(LocalMedia path) {
        Map<String, RequestBody> map = new HashMap<>();
        // The media's path is opened as a filesystem path, and the file name is reused as the
        // multipart filename below.
        File file = new File(path.getPath());
        Loger.i(tag, "file:" + file.getAbsolutePath());
        Loger.i(tag, "file.getName():" + file.getName());

        Bitmap bitmap1 = decodeSampledBitmapFromFile(file.getAbsolutePath());

        int w = bitmap1.getWidth(), h = bitmap1.getHeight();
        Loger.i(tag, "bitmap.getWidth() : " + w + ", bitmap.getHeight() : " + h);

        // ARGB_8888 takes 4 bytes per pixel, so the output is always 224 x 224 x 4 = 200704 bytes.
        Bitmap bitmap = Bitmap.createBitmap(BITMAP_WIDTH_HEIGHT, BITMAP_WIDTH_HEIGHT, Bitmap.Config.ARGB_8888);

        // 圖片比例 224 * 224
        Canvas canvas = new Canvas(bitmap);
        // An offset stays 0 on any side of 224 pixels or fewer. For a decoded 500x375 image,
        // integer division gives x = (500 - 224) / 2 = 138 and y = (375 - 224) / 2 = 75.
        int x = 0, y = 0;
        if (w > BITMAP_WIDTH_HEIGHT) {   // 寬度：居中裁剪
            x = (w - BITMAP_WIDTH_HEIGHT) / 2;
        }
        if (h > BITMAP_WIDTH_HEIGHT) {  // 高度：居中裁剪
            y = (h - BITMAP_WIDTH_HEIGHT) / 2;
        }

        // Source and destination rectangles are both 224 square, so pixels copy one to one with no
        // scaling, and the centre square of the decoded bitmap fills the output. For the 500x375
        // case the source rectangle is (138, 75, 362, 299).
        canvas.drawBitmap(bitmap1,
                new Rect(x, y, x + BITMAP_WIDTH_HEIGHT, y + BITMAP_WIDTH_HEIGHT),
                new RectF(0, 0, BITMAP_WIDTH_HEIGHT, BITMAP_WIDTH_HEIGHT),
                new Paint());

        byte[] bytes = getBytesByBitmap(bitmap);

        // The bytes are raw pixels, not an encoded JPEG or PNG, and they are labelled with the
        // generic multipart media type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        // Retrofit writes each PartMap key into Content-Disposition as name="key". The embedded
        // quotes therefore make this key name="image", followed by a filename parameter that holds
        // the file's name.
        map.put("image\"; filename=\"" + file.getName(), requestFile);
        return map;
    }

    /**
     * Decodes in two passes so a large photo is never loaded at full size. The first pass fills
     * only outWidth and outHeight; the second decodes at the chosen sample size.
     */
    private Bitmap decodeSampledBitmapFromFile(String path) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // In this mode decodeFile allocates no pixels and returns null, which is why the result of
        // the next call is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, BITMAP_WIDTH_HEIGHT, BITMAP_WIDTH_HEIGHT);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The same options object is reused, so inJustDecodeBounds must be cleared before this
        // call or it would also return no bitmap.
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Per axis, the ratio to the request rounded down, or 1 when that side already fits; the smaller of
     * the two is used.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // If the bounds pass could not read the file, both fields are -1, so both scales stay 1.
        final int width = options.outWidth, height = options.outHeight;
        int widthScale = 1, heightScale = 1;

        // Rounding down and then taking the smaller scale keeps each decoded side at least 224
        // whenever the original side is. A side that already fits leaves its scale at 1, so the
        // image then decodes at full size.
        if (width > reqWidth) {
            widthScale = width / reqWidth;
        }

        if (height > reqHeight) {
            heightScale = height / reqHeight;
        }
        // E.g. 4000x3000: floor(17.86) = 17 and floor(13.39) = 13, min 13; the decoder rounds that
        // down to the power of two 8, giving 500x375.
        return Math.min(widthScale, heightScale);
    }

    // 原始像素数据
    private byte[] getBytesByBitmap(Bitmap bitmap) {
        // getByteCount is row bytes times height, here 896 x 224. copyPixelsToBuffer writes the
        // pixels in the bitmap's in-memory layout, with no header and no dimensions.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        // Returns the entire backing array of the heap buffer allocated above.
        return buffer.array();
    }

}
