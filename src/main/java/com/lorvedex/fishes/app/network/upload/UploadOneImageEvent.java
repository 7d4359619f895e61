/*
 * Adapts OssManager's callbacks for one media item to UpLoadImage's listeners. On success it
 * stores the returned filename and reports true, on failure it reports false, and progress is
 * passed on as a percentage of bytes sent.
 */
package com.lorvedex.fishes.app.network.upload;

import com.luck.picture.lib.entity.LocalMedia;
import com.lorvedex.fishes.app.network.PublicRetCode;
import com.lorvedex.fishes.app.util.Loger;

class UploadOneImageEvent implements OssManager.OssEvent {
    final UpLoadImage upLoadImage;
    final LocalMedia media;
    final String key;

    UploadOneImageEvent(UpLoadImage upLoadImage, LocalMedia media, String key) {
        this.upLoadImage = upLoadImage;
        this.media = media;
        this.key = key;
    }

    @Override
    public void onSuccess(PublicRetCode retCode) {
        Loger.i(upLoadImage.tag, "-----onSuccess---单张图片------retCode:");
        media.setRetimageUrl(retCode.getFilename());
        // Writes the shared isSuccess field on UpLoadImage, then reads it back for the report.
        upLoadImage.isSuccess = true;

        if (media.getUploadImageListen() != null) {
            ((UpLoadImage.UploadImageListen) media.getUploadImageListen()).retUpLoadOneImage(media, key, upLoadImage.isSuccess);
        } else {
            if (upLoadImage.uploadImageListen != null) {
                upLoadImage.uploadImageListen.retUpLoadOneImage(media, key, upLoadImage.isSuccess);
            }
        }


    }

    @Override
    public void onFailure() {
        Loger.i(upLoadImage.tag, "-----onFailure---单张图片------retCode:");
        upLoadImage.isSuccess = false;

        if (media.getUploadImageListen() != null) {
            ((UpLoadImage.UploadImageListen) media.getUploadImageListen()).retUpLoadOneImage(media, key, upLoadImage.isSuccess);
        } else {
            if (upLoadImage.uploadImageListen != null) {
                upLoadImage.uploadImageListen.retUpLoadOneImage(media, key, upLoadImage.isSuccess);
            }
        }
    }

    @Override
    public void onProgress(long currentNum, long totalNum) {
        // Example: 25 of 200 bytes gives 12.5.
        float percent = ((currentNum * 100f) / totalNum);

        // For progress the instance listener comes first and the media's listener is only a
        // fallback, the reverse of the order used for results.
        if (upLoadImage.uploadImageListen != null) {
            upLoadImage.uploadImageListen.retUpPress(percent);
        } else if (media.getUploadImageListen() != null) {
            ((UpLoadImage.UploadImageListen) media.getUploadImageListen()).retUpPress(percent);
        }

    }
}
