/*
 * Turns failed network calls into text to show the user: a Retrofit error body or a Throwable's
 * text is parsed as JSON for a numeric code field, and that code is mapped to a message through
 * StringUtils. Certain codes also call MyApplication.logOut(true) as a side effect of the lookup,
 * and a text with no usable code comes back unchanged. error() shows the result as a toast.
 */
package com.lorvedex.fishes.app.util;

import com.lorvedex.fishes.app.MyApplication;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.system.ToastHelper;

import java.io.IOException;

import retrofit2.Response;

public class ErrorUtil {

    static String tag = "ErrorUtil";

    /**
     * A code that getErrorStringContent maps to the generic network-error message rather than a
     * per-code string.
     */
    public static int IMCounectServiceError = 888888;
    /**
     * Returned when no error body can be read; it has the same "{code:N}" shape that getErrorCode
     * parses.
     */
    static String defaultError = "{code:10000000}";

    public static void error(String em) {
        ToastHelper.getInstance().showToast(getErrorStringContent(em), 1);
    }

    public static String getErrorStr(Response response) {

        if (response.errorBody() != null) {
            try {
                // The body can be read through string() only once, so this method and getErrorLong
                // should not both be called on the same response.
                String e = response.errorBody().string();

                if (!StringUtils.isStringNull(e)) {
                    return getErrorStringContent(e);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return defaultError;
    }

    public static long getErrorLong(Response response) {

        if (response.errorBody() != null) {
            try {
                String e = response.errorBody().string();
                if (!StringUtils.isStringNull(e)) {
                    return getErrorCode(e);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return -1;
    }

    public static String getErrorStr(Throwable e) {
        // toString() puts the exception class name first, which lets getErrorStringContent spot
        // UnknownHostException by name.
        if (e == null || StringUtils.isStringNull(e.toString())) {
            return defaultError;
        }
        return getErrorStringContent(e.toString());
    }

    public static String getCode(long errorCode) {
        return "{code:" + errorCode + "}";
    }

    public static String getErrorStringContent(String e) {

        // This check runs before JSON parsing, because an exception's text is not JSON and would
        // otherwise yield no code.
        if (e.contains("UnknownHostException")) {
            return StringUtils.getString(R.string.public_SysTip_NetError);
        }
        long codeId = getErrorCode(e);

        if (codeId > 0) {
            if (codeId == 403105) {
                // These logout codes still go on to the message lookup, so the user sees a message
                // as well as being logged out.
                MyApplication.logOut(true);
            } else if (codeId == 401000 || codeId == 400019) {
                MyApplication.logOut(true);
            }
            if (codeId == IMCounectServiceError) {
                return StringUtils.getString(R.string.public_SysTip_NetError);
            }

            // Only positive codes reach this lookup, using the code's decimal text; an empty
            // result falls through to returning the raw input.
            String codeStr = StringUtils.getFishTypeRes(codeId + "", "error_code");
            Loger.i("ErrorUtil", "codeId:" + codeId + "---Codestr:" + codeStr);
            if (!StringUtils.isStringNull(codeStr)) {
                return codeStr;
            }
        }


        return e;
    }

    /**
     * 获取code
     */
    public static long getErrorCode(String e) {
        try {
            Loger.i(tag, "--getErrorCode-string:" + e);
            // Any parse failure returns -1; JSON without a code field leaves the long at 0, so for
            // example "{code:10041003}" gives 10041003 while "{}" gives 0, and the caller's codeId
            // > 0 test rejects both 0 and -1.
            Code code = (Code) JsonParserHelper.getInstance().gsonObj(e, Code.class);
            if (code != null) {
                return code.getCode();
            }
        } catch (Exception e1) {
            return -1;
        }
        return -1;
    }

    public static class Code {

        /**
         * {"code":10041003}
         */
        long code;

        public long getCode() {
            return code;
        }

        public void setCode(long code) {
            this.code = code;
        }
    }

}
