package app.comment

import android.content.Context
import app.link.ExternalLinkHelper

/**
 * Opens a WeCom customer-service chat from any Context through ExternalLinkHelper.
 */
fun Context.openCustomerService() {
    ExternalLinkHelper.openWeComChat(
        this,
        "YOUR_WECOM_CORP_ID",
        "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
    )
}
