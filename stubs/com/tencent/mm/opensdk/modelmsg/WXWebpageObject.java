// Stand-in for the WeChat OpenSDK's WXWebpageObject: a shared link.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject() {
    }

    /** WeChat takes a link of at most 10 KB. */
    @Override
    public boolean checkArgs() {
        return webpageUrl != null && !webpageUrl.isEmpty() && webpageUrl.length() <= 10240;
    }
}
