// Stand-in for the WeChat OpenSDK's WXAPIFactory (plain). The IWXAPI it makes acts as WeChat
// would: WeChat counts as installed when the package com.tencent.mm is; a request is refused
// unless the app id is registered, its arguments are valid and WeChat is installed; an accepted
// request is answered, as WeChat does, by starting the app's <package>.wxapi.WXEntryActivity
// with the answer (errCode 0; for SendAuth a code derived from the app id, scope, state and a
// running count; a SendMessageToWX.Resp for a share), which handleIntent() hands to the
// IWXAPIEventHandler.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds an IWXAPI that answers inside the app. sendReq succeeds only after a successful
 * registerApp and before detach; it writes the answer to a Bundle and starts WXEntryActivity with
 * it. handleIntent rebuilds that answer by command type and passes it to onResp.
 */
public class WXAPIFactory {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, true);
    }

    /**
     * checkSignature is ignored in this stub, unlike the SDK, which then checks the installed
     * WeChat's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;
        private boolean registered;
        private boolean detached;

        Api(Context context, String appId) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (detached || appId == null || appId.isEmpty()) return false;
            this.appId = appId;
            registered = isWXAppInstalled();
            return registered;
        }

        @Override
        public void unregisterApp() {
            registered = false;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (detached || !registered || req == null || !req.checkArgs() || !isWXAppInstalled()) return false;
            BaseResp resp;
            if (req.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Req auth = (SendAuth.Req) req;
                SendAuth.Resp r = new SendAuth.Resp();
                r.code = digest(appId + "|" + auth.scope + "|" + auth.state + "|" + COUNT.incrementAndGet()).substring(0, 32);
                r.state = auth.state;
                resp = r;
            } else if (req.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                resp = new SendMessageToWX.Resp();
            } else {
                final int type = req.getType();
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
            }
            resp.errCode = BaseResp.ErrCode.ERR_OK;
            resp.transaction = req.transaction;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            Intent intent = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                    .putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey("_wxapi_command_type") || handler == null) return false;
            final int type = extras.getInt("_wxapi_command_type");
            // Only answers are handled here: an intent without an error code returns false, and
            // onReq is never called, unlike the SDK, which also passes WeChat's requests to onReq.
            if (!extras.containsKey("_wxapi_baseresp_errcode")) return false;
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                resp = new SendAuth.Resp(extras);
            } else if (type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                resp = new SendMessageToWX.Resp(extras);
            } else {
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.fromBundle(extras);
            }
            handler.onResp(resp);
            return true;
        }

        @Override
        public void detach() {
            detached = true;
        }
    }

    private static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
