// Stand-in for the WeChat OpenSDK's WXMediaMessage: a shared message (title, description, a JPEG
// thumbnail) around one media object.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
        boolean checkArgs();
    }

    public final void setThumbImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }

    /** WeChat takes a thumbnail of at most 64 KB, a title of 512 and a description of 1024 chars. */
    final boolean checkArgs() {
        return mediaObject != null && mediaObject.checkArgs()
                && (thumbData == null || thumbData.length <= 65536)
                && (title == null || title.length() <= 512)
                && (description == null || description.length() <= 1024);
    }
}
