// Stand-in for the WeChat OpenSDK's ConstantsAPI: request and response type numbers.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_UNKNOWN = 0;
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_OPEN_CUSTOMER_SERVICE_CHAT = 37;

    private ConstantsAPI() {}
}
