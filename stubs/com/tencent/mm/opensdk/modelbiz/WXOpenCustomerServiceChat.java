// Stand-in for the WeChat OpenSDK's WXOpenCustomerServiceChat: opens a WeCom customer-service
// chat (the company id and the chat's link) in WeChat.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXOpenCustomerServiceChat {
    private WXOpenCustomerServiceChat() {}

    public static class Req extends BaseReq {
        public String corpId;
        public String url;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_OPEN_CUSTOMER_SERVICE_CHAT;
        }

        @Override
        public boolean checkArgs() {
            return corpId != null && !corpId.isEmpty() && url != null && !url.isEmpty();
        }
    }
}
