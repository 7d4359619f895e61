package app.link

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import app.base.BaseApplication
import app.base.getProviderAuthority
import app.comment.openCustomerService
import com.ixnenor.common.utils.getCacheDirectory
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.io.FileOutputStream

/**
 * WeChat: sign-in (the answer arrives in wxapi.WXEntryActivity), sharing to a chat (scene 0) or
 * the timeline (scene 1), and the WeCom customer-service chat.
 */
object ExternalLinkHelper {
    private const val WX_APP_ID = "YOUR_WX_APP_ID"
    private const val WX_APP_SECRET = "YOUR_WX_APP_SECRET"

    val instance: ExternalLinkHelper get() = this

    /** A registered WeChat handle; each caller gets its own. */
    fun createWxApi(): IWXAPI =
        WXAPIFactory.createWXAPI(BaseApplication.getContext(), WX_APP_ID, true).apply { registerApp(WX_APP_ID) }

    /** Asks WeChat for a sign-in code. */
    fun login(): Boolean = createWxApi().sendReq(SendAuth.Req().apply {
        scope = "snsapi_userinfo"
        state = "fishes_${System.currentTimeMillis()}"
    })

    fun startLogin() = login()

    fun openWeixinAuth() = login()

    /** The query of WeChat's code-for-token exchange (getWxAccessToken). */
    fun buildWxTokenParam(code: String): Map<String, Any> = mapOf(
        "appid" to WX_APP_ID,
        "secret" to WX_APP_SECRET,
        "code" to code,
        "grant_type" to "authorization_code"
    )

    /** Shares a link card with [thumb] to a chat (scene 0) or the timeline (1). */
    fun shareWebPage(title: String?, content: String?, url: String?, thumb: Bitmap?, scene: Int): Boolean {
        val message = WXMediaMessage(WXWebpageObject().apply { webpageUrl = url }).apply {
            this.title = title
            description = content
            thumb?.let { setThumbImage(Bitmap.createScaledBitmap(it, 150, 150 * it.height / maxOf(it.width, 1), true)) }
        }
        return send(message, scene, "webpage")
    }

    /** Shares the picture itself to a chat (scene 0) or the timeline (1). */
    fun saveBitmap(bitmap: Bitmap, scene: Int): Boolean =
        send(WXMediaMessage(WXImageObject(bitmap)), scene, "img")

    /** Opens the WeCom customer-service chat [url] of [corpId] in WeChat. */
    fun openWeComChat(context: Context, corpId: String, url: String): Boolean =
        WXAPIFactory.createWXAPI(context, WX_APP_ID).apply { registerApp(WX_APP_ID) }
            .sendReq(WXOpenCustomerServiceChat.Req().apply {
                this.corpId = corpId
                this.url = url
            })

    /** Help goes to the customer-service chat. */
    fun openHelpLink() = BaseApplication.getContext().openCustomerService()

    private fun send(message: WXMediaMessage, scene: Int, type: String) =
        createWxApi().sendReq(SendMessageToWX.Req().apply {
            transaction = "$type${System.currentTimeMillis()}"
            this.message = message
            this.scene = scene
        })
}

/** The system share sheet. */
object ShareHelper {
    /** Shares title, text and link, with [bitmap] attached when there is one. */
    fun share(activity: Activity, title: String?, content: String?, uri: String?, bitmap: Bitmap?) {
        val text = listOfNotNull(title, content, uri).filter { it.isNotEmpty() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
            bitmap?.let { attach(activity, it) }
        }
        activity.startActivity(Intent.createChooser(intent, title))
    }

    /** Shares the picture alone. */
    fun shareTo(activity: Activity, bitmap: Bitmap) {
        val intent = Intent(Intent.ACTION_SEND).apply { attach(activity, bitmap) }
        activity.startActivity(Intent.createChooser(intent, null))
    }

    private fun Intent.attach(context: Context, bitmap: Bitmap) {
        // The images folder of this context's cache root (getImagesDir keeps the first one of the process).
        val file = File(context.getCacheDirectory(), "images/share_${System.currentTimeMillis()}.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getProviderAuthority(), file))
        type = "image/png"
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
