/*
 * Uploads local media to a server and reports results through UploadImageListen callbacks. A batch
 * upload runs on a new thread. It treats items with http paths as already uploaded and sends the
 * rest through OssManager. Shared success and fail counters drive both the progress reports and
 * the single completion report. Single uploads go through Retrofit: voice clips and non-OSS
 * avatars first ask the server by MD5 whether the file is known and then upload synchronously,
 * while other images are enqueued. Each single result goes to the media's own listener when set,
 * otherwise to the instance's.
 */
package com.lorvedex.fishes.app.network.upload;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.network.HttpUtil;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.network.okhttpprogress.ProgressRequestListener;
import com.lorvedex.fishes.app.util.ErrorUtil;
import com.lorvedex.fishes.app.util.FileUtils;
import com.lorvedex.fishes.app.util.Global;
import com.lorvedex.fishes.app.util.Loger;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.SystemTool;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpLoadImage {

    /**
     * Calls can come from worker threads started in this class, so implementations should not
     * assume the main thread.
     */
    public interface UploadImageListen {

        /**
         * success plus fail equals the list size; after a failed upload fail is reported as size
         * minus success.
         */
        void retUpLoadMoreImages(List<LocalMedia> LocalMedias, String key, int success, int fail);


        void retUpLoadOneImage(LocalMedia media, String key, boolean isSuccess);


        /**
         * currentNum is a percentage from 0 to 100, not an item count.
         */
        void retUpPress(float currentNum);
    }

    /**
     * Callbacks on other threads write it, including UploadOneImageEvent. uploadOnePictures2 keeps
     * each upload's result in its own local so concurrent uploads do not share it.
     */
    boolean isSuccess;

    public UpLoadImage(UploadImageListen uploadImageListen) {
        this.uploadImageListen = uploadImageListen;
    }

    /**
     * Used whenever a media item has no listener of its own; it may be null, and every call site
     * checks it.
     */
    UploadImageListen uploadImageListen;

    String tag = "UpLoadImage";


    /**
     * Set by the first failed item of a batch. It stops dispatch of items the loop has not reached
     * yet and suppresses the normal completion report; each batch resets it.
     */
    boolean isFailureReturn = false;

    /**
     * Batch counters shared by the loop thread and the upload callbacks, reset at the start of
     * each batch.
     */
    int success;
    int fail;

    /**
     * Uploads every item in the list and reports progress and one batch result. The return is
     * immediate, because the work runs on a new thread.
     */
    public void uploadMorePictures(final List<LocalMedia> LocalMedias, final String key) {
        // When offline, nothing is uploaded and the calling thread gets a report with zero
        // successes and every item failed.
        if (!SystemTool.getNetOpen(Global.CONTEXT)) {
            if (uploadImageListen != null) {
                uploadImageListen.retUpLoadMoreImages(LocalMedias, key, 0, LocalMedias.size());
            }
            return;
        }
        isFailureReturn = false;
        success = 0;
        fail = 0;

        Loger.i(tag, "--上传图片个数--LocalMedias" + LocalMedias.size());
        // A one-element array lets the anonymous callbacks update the last progress value they
        // reported.
        final float tempAllCurrent[] = new float[1];
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each item is worth 100 units. For example, 4 items give 400.
                int allPross = LocalMedias.size() * 100;
                for (int i = 0; i < LocalMedias.size(); i++) {
                    // An http path is already remote, so it is copied as the returned URL and
                    // counted as a success without uploading.
                    if (LocalMedias.get(i).getPath().startsWith("http")) {
                        LocalMedias.get(i).setRetimageUrl(LocalMedias.get(i).getPath());
                    }
                    // Once a failure has been reported, the items the loop reaches afterwards are
                    // skipped without dispatch.
                    if (!isFailureReturn) {
                        Loger.i(tag, "--i=" + i + LocalMedias.get(i).toString());
                        if (!StringUtils.isStringNull(LocalMedias.get(i).getRetimageUrl()) && LocalMedias.get(i).getPath().startsWith("http")) {
                            success = success + 1;
                            Loger.i(tag, "----------------0-------success:" + success + "-----fail:" + fail);
                            // If a remote item completes the count, the loop thread sends the
                            // completion report itself.
                            if (success + fail == LocalMedias.size()) {
                                //上传完毕
                                if (uploadImageListen != null) {
                                    uploadImageListen.retUpLoadMoreImages(LocalMedias, key, success, fail);
                                }
                            }
                            // Example: with 4 items and 2 successes, 200 / 400 * 100 gives 50.
                            float percent = (success * 100f / (allPross * 1.0f)) * 100f;
                            //上一次成功
                            if (uploadImageListen != null) {
                                uploadImageListen.retUpPress(percent);
                            }
                        } else {
                            Loger.i(tag, "---------上传图片:" + LocalMedias.get(i).getPath());
                            // A final copy of the index, so the callback can write the result back
                            // to the right item.
                            final int finalI = i;

                            //正常上传
                            OssManager.getInstance().multipartUpload(LocalMedias.get(i), new OssManager.OssEvent() {
                                @Override
                                public void onSuccess(PublicRetCode retCode) {
                                    // The server filename is stored on the item, so the list
                                    // passed to the listener carries each uploaded URL.
                                    LocalMedias.get(finalI).setRetimageUrl(retCode.getFilename());
                                    success = success + 1;
                                    Loger.i(tag, "--onSuccess----------success:" + success + "-----fail:" + fail);
                                    float percent = (success * 100f / (allPross * 1.0f)) * 100f;
                                    //上一次成功
                                    if (uploadImageListen != null) {
                                        uploadImageListen.retUpPress(percent);
                                    }
                                    // After a failure the batch has been reported already.
                                    if (success + fail == LocalMedias.size() && !isFailureReturn) {
                                        //上传完毕
                                        if (uploadImageListen != null) {
                                            uploadImageListen.retUpLoadMoreImages(LocalMedias, key, success, fail);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    // Failures are still counted after the batch has been
                                    // reported, but they trigger no further report.
                                    fail = fail + 1;

                                    if (!isFailureReturn) {
                                        Loger.i(tag, "-onFailure------");
                                        //上传失败就不继续上传了
                                        if (uploadImageListen != null) {
                                            // The first failure reports every item not yet
                                            // succeeded as failed; it is the batch's only
                                            // report, and later callbacks only count.
                                            uploadImageListen.retUpLoadMoreImages(LocalMedias, key, success, LocalMedias.size() - success);
                                        }
                                        isFailureReturn = true;
                                    } else {
                                        Loger.i(tag, "-onFailure------success:" + success + "-----fail:" + fail);
                                    }
                                }

                                @Override
                                public void onProgress(long currentNum, long totalNum) {
                                    //上一次成功
                                    float percent = (((success * 100f) + ((currentNum * 1.0f / totalNum * 1.0f) * 100f)) / (allPross * 1.0f)) * 100f;


                                    // Progress is only reported when it moves by at least one
                                    // point from the last reported value.
                                    if (Math.abs(percent - tempAllCurrent[0]) >= 1) {
                                        tempAllCurrent[0] = percent;

                                        if (uploadImageListen != null) {
                                            Loger.i(tag, System.currentTimeMillis() + "-----------更新-----onProgress:" + percent);

                                            uploadImageListen.retUpPress(percent);
                                        }
                                    }

                                }
                            });
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * With no user code and isOss true, only .amr paths take the synchronous branch; all others
     * are enqueued.
     */
    public void uploadOnePictures(final LocalMedia media, final String key) {
        uploadOnePictures(media, key, null, true);
    }

    /**
     * isOss is true, so a non-.amr avatar takes the enqueued upload rather than the MD5 check and
     * avatar endpoint.
     */
    public void uploadUserAvatar(final LocalMedia media, final String key, String userCode) {
        uploadOnePictures(media, key, userCode, true);
    }

    /**
     * Passing isOss false with a non-empty userCode selects the MD5 check followed by the
     * synchronous upload.
     */
    public void uploadChatPictures(final LocalMedia media, final String key, String userCode, boolean isOss) {
        uploadOnePictures(media, key, userCode, isOss);
    }


    /**
     * Runs on a new thread because uploadOnePictures2 can block on synchronous network calls.
     */
    public void uploadOnePictures(final LocalMedia media, final String key, final String userCode, final boolean isOss) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                uploadOnePictures2(media, key, userCode, isOss);
            }
        }).start();
    }


    /**
     * Blocks in the .amr and avatar branch, so callers must run it off the main thread.
     */
    public void uploadOnePictures2(final LocalMedia media, final String key, final String userCode, boolean isOss) {
        boolean isSuccess = false;


        // When offline or given an empty path, it reports failure without sending any request.
        if (!SystemTool.getNetOpen(Global.CONTEXT) || StringUtils.isStringNull(media.getPath())) {
            if (media.getUploadImageListen() != null) {
                ((UploadImageListen) media.getUploadImageListen()).retUpLoadOneImage(media, key, isSuccess);
            } else {
                if (uploadImageListen != null) {
                    uploadImageListen.retUpLoadOneImage(media, key, isSuccess);
                }
            }
            return;
        }

        File file = new File(media.getPath());


        // Voice clips, and user-code uploads with isOss false, take the
        // check-then-synchronous-upload path; everything else is enqueued.
        if (media.getPath().contains(".amr") || (!StringUtils.isStringNull(userCode) && !isOss)) {
            //发送语音和个人头像先检查是否已上传
            checkImages(media);
            // checkImages sets retimageUrl when the server already knows the file's digest, and
            // then the upload is skipped and reported as a success.
            if (!StringUtils.isStringNull(media.getRetimageUrl())) {
                //-0------这张图片已经上传过
                isSuccess = true;
                if (media.getUploadImageListen() != null) {
                    ((UploadImageListen) media.getUploadImageListen()).retUpLoadOneImage(media, key, isSuccess);
                } else {
                    if (uploadImageListen != null) {
                        uploadImageListen.retUpLoadOneImage(media, key, isSuccess);
                    }
                }
                Loger.i(tag, "---已经上传--");
                return;
            }

            Loger.i(tag, "上传用户头像:" + userCode);
            Call<PublicRetCode> Call;
            // A .amr path goes to the chat endpoint even when a userCode is given.
            if (media.getPath().contains(".amr")) {
                Loger.i(tag, "聊天发语音");
                Call = HttpUtil.getInstance().apiImage((ProgressRequestListener) media.getProgressRequestListener()).uploadImagesChat(getRequestBody(media));
            } else {
                Loger.i(tag, "上传头像");
                Call = HttpUtil.getInstance().apiImage((ProgressRequestListener) media.getProgressRequestListener()).uploadImagesUserAvatar(getRequestBody(media), userCode);
            }
            try {
                Response<PublicRetCode> response = Call.execute();
                Loger.i(tag, "上传图片--code:" + response.code());

                // Success needs HTTP 200, a body code of 0 and a non-empty filename; anything else
                // is reported as a failure.
                if (response.code() == 200 && response.body().getCode() == 0 && !StringUtils.isStringNull(response.body().getFilename())) {
                    Loger.i(tag, "上传成功--code:" + response.body().getFilename());
                    //上传成功
                    media.setRetimageUrl(response.body().getFilename());
                    isSuccess = true;
                } else {
                    Loger.i(tag, "上传失败--code:" + ErrorUtil.getErrorStr(response));
                    isSuccess = false;
                }
            } catch (IOException e) {
                // I/O errors are reported to the listener as a failure instead of being thrown.
                e.printStackTrace();
                isSuccess = false;
            }
            if (media.getUploadImageListen() != null) {
                ((UploadImageListen) media.getUploadImageListen()).retUpLoadOneImage(media, key, isSuccess);
            } else {
                if (uploadImageListen != null) {
                    uploadImageListen.retUpLoadOneImage(media, key, isSuccess);
                }
            }
        } else {
            //其他图片直接异步上传
            Loger.i(tag, "其他图片:" + media.getRetimageUrl());

            // The media's progress listener is handed to apiImage, and the result arrives in the
            // callbacks below.
            HttpUtil.getInstance().apiImage((ProgressRequestListener) media.getProgressRequestListener()).uploadImages(getRequestBody(media)).enqueue(new Callback<PublicRetCode>() {
                @Override
                public void onResponse(Call<PublicRetCode> call, Response<PublicRetCode> response) {
                    boolean isSuccess;
                    // Success needs HTTP 200, a body code of 0 and a non-empty filename.
                    if (response.code() == 200 && response.body().getCode() == 0 && !StringUtils.isStringNull(response.body().getFilename())) {
                        Loger.i(tag, "succ=" + response.body().toString());
                        media.setRetimageUrl(response.body().getFilename());
                        isSuccess = true;
                    } else {
                        Loger.i(tag, "faile=" + response.code());
                        isSuccess = false;
                    }

                    if (media.getUploadImageListen() != null) {
                        ((UploadImageListen) media.getUploadImageListen()).retUpLoadOneImage(media, key, isSuccess);
                    } else {
                        if (uploadImageListen != null) {
                            uploadImageListen.retUpLoadOneImage(media, key, isSuccess);
                        }
                    }
                }

                @Override
                public void onFailure(Call<PublicRetCode> call, Throwable t) {
                    // Transport errors give the same false report as a rejected response.
                    Loger.i(tag, "faile=" + t.getMessage());
                    boolean isSuccess = false;

                    if (media.getUploadImageListen() != null) {
                        ((UploadImageListen) media.getUploadImageListen()).retUpLoadOneImage(media, key, isSuccess);
                    } else {
                        if (uploadImageListen != null) {
                            uploadImageListen.retUpLoadOneImage(media, key, isSuccess);
                        }
                    }
                }
            });

        }


    }


    /**
     * Looks up the file's MD5 on the server and sets retimageUrl when the server returns a
     * non-empty value. It runs synchronously and returns the same media object.
     */
    public LocalMedia checkImages(final LocalMedia media) {

        Loger.i(tag, "---LocalMedia:" + media.toString());
        String md5 = "";
        // The digest is cached on the media, so repeat checks skip hashing the file.
        if (!StringUtils.isStringNull(media.getMd5())) {
            md5 = media.getMd5();
        } else {
            md5 = FileUtils.getInstance().getFileMD5(new File(media.getPath()));
            media.setMd5(md5);
        }

        Loger.i(tag, "---0-md5:" + md5);
        //为空时补零
        if (TextUtils.isEmpty(md5)) {
            md5 = "";
            for (int i = 0; i < 32; i++) {
                md5 += "0";
            }

        }

        //长度不够在前面补零
        if (md5.length() < 32) {
            String qian = "";
            for (int j = 0; j < 32 - md5.length(); j++) {
                qian += "0";
            }
            md5 = qian + md5;
        }

        // A digest containing twelve zeros in a row, including the fill above, skips the lookup,
        // and the media comes back unchanged.
        if (!md5.contains("000000000000")) {
            Loger.i(tag, "----md5:" + md5);
            // A null listener means this lookup reports no progress.
            Call<checkBean> Call = HttpUtil.getInstance().apiImage(null).checkImages(md5);
            try {
                Response<checkBean> response = Call.execute();
                if (response.code() == 200) {
                    Map<String, String> stringMap = response.body().getData();
                    Loger.i(tag, "stringMap:" + stringMap.size());
                    // Each non-empty value overwrites the previous one, so the last in map
                    // iteration order wins.
                    for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                        Loger.i(tag, "Key = " + entry.getKey() + ", Value = " + entry.getValue());
                        if (!StringUtils.isStringNull(entry.getValue())) {
                            media.setRetimageUrl(entry.getValue());
                        }
                    }
                }
            } catch (IOException e) {
                // On an error retimageUrl stays as it was, and the caller goes on to upload.
                e.printStackTrace();
            }
        }
        return media;
    }

    /**
     * Builds the single multipart part that each upload endpoint sends.
     */
    private Map<String, RequestBody> getRequestBody(LocalMedia media) {
        Map<String, RequestBody> MapParm = new HashMap<>();
        String filePath = media.getCompressPath();
        // The compressed file is sent when the item has one; otherwise the original path is used.
        if (filePath == null) {
            filePath = media.getPath();
        }
        File file = new File(filePath);
        Loger.i(tag, "file:" + file.getAbsolutePath());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The key carries a filename into the part's Content-Disposition, so the part is named
        // image and carries the media name as its filename.
        MapParm.put("image\"; filename=\"" + media.getName(), requestBody);
        return MapParm;
    }


}
