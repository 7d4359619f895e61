// Stand-in for the WeChat OpenSDK's WXImageObject: a shared picture, held as its PNG bytes.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;

    public WXImageObject(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        imageData = out.toByteArray();
    }

    /** WeChat takes a picture of at most 25 MB. */
    @Override
    public boolean checkArgs() {
        return imageData != null && imageData.length > 0 && imageData.length <= 25 * 1024 * 1024;
    }
}
