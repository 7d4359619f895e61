/*
 * Builds explicit Intents for the app's screens and starts them, plus small helpers for item
 * spacing, silent-mode checks, window blur and an ownership check. Each open* function pairs a
 * target Activity class with a private put*Extra lambda that writes its arguments under positional
 * keys "TAG1", "TAG2" and so on, in parameter order. startActivity hands both to buildIntent,
 * which either reuses a supplied Intent or creates one for the class, applies the lambda, then
 * adds the clear-top flag for HomeActivity. Receiving activities must read the same keys with the
 * same types.
 */
package app.events

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RenderEffect
import android.graphics.Shader
import android.media.AudioManager
import android.os.Build
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.HomeMenu
import com.lorvedex.fishes.network.entitys.Recognise
import com.lorvedex.fishes.network.entitys.ShareUri
import com.lorvedex.fishes.network.entitys.UserInfo
import com.lorvedex.fishes.relogin
import com.lorvedex.fishes.ui.activity.CaptureActivity
import com.lorvedex.fishes.ui.activity.HomeActivity
import com.lorvedex.fishes.ui.activity.IdentifyDetailsActivity
import com.lorvedex.fishes.ui.activity.IdentifySearchActivity
import com.lorvedex.fishes.ui.activity.ImageViewPagerActivity
import com.lorvedex.fishes.ui.activity.MenuDetailsActivity
import com.lorvedex.fishes.ui.activity.MenuSearchActivity
import com.lorvedex.fishes.ui.activity.MenusVideoActivity
import com.lorvedex.fishes.ui.activity.MineActivity
import com.lorvedex.fishes.ui.activity.OthersActivity
import com.lorvedex.fishes.ui.activity.RecogniseActivity
import com.lorvedex.fishes.ui.activity.RecogniseShareActivity
import com.lorvedex.fishes.ui.activity.ReportActivity
import com.lorvedex.fishes.ui.activity.ShareUriActivity
import com.lorvedex.fishes.ui.activity.SpeciesDetailsActivity
import com.lorvedex.fishes.ui.activity.WebViewActivity
import com.lorvedex.fishes.ui.activity.WikiCategoryActivity
import com.lorvedex.fishes.ui.activity.WikiSearchActivity
import com.ixnenor.common.utils.ToastUtils
import app.decoration.SpaceItemDecoration
import app.analytics.UserInfoParser
import app.analytics.getUrlConfig
import app.analytics.UserSession.getUserNo
import app.analytics.UserSession.isLoggedIn
import app.base.addClearTopFlag

/**
 * Any Number is truncated by toInt before it reaches SpaceItemDecoration, so a dimension of 12.7f
 * gives a spacing of 12.
 */
internal fun Number.createSpaceDecoration() =
    SpaceItemDecoration(toInt())

/**
 * getDimension returns a float pixel value, which createSpaceDecoration then truncates to Int.
 */
internal fun Context.createDimenSpaceDecoration() =
    resources.getDimension(com.ixnenor.common.R.dimen.a).createSpaceDecoration()

internal fun Context.isSilentMode(): Boolean {
    val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Either condition counts as silent: the ringer set to silent, or the music stream at volume
    // 0. Vibrate mode with a nonzero music volume is not silent.
    return audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT || audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
}

/**
 * 根据 [build] 构建 [Intent] 并启动 Activity 。
 */
internal inline fun <T : Activity> Context.startActivity(
    clazz: Class<out T>,
    intent: Intent? = null,
    noinline build: Intent.() -> Unit = Intent::ignoreIntent
) {
    // The Intent is fully built, including extras and flags, before the framework startActivity is
    // called.
    startActivity(buildIntent(this, clazz, intent, build))
}

/**
 * A no-op receiver used as the default build lambda, so callers without extras can leave it out.
 */
internal fun Intent.ignoreIntent() = Unit

/**
 * When an intent is passed in, it is used as is and clazz only decides the clear-top flag;
 * otherwise a new explicit Intent targets clazz.
 */
internal fun <T : Activity> buildIntent(
    context: Context,
    clazz: Class<out T>,
    intent: Intent? = null,
    build: Intent.() -> Unit = { ignoreIntent() }
) = (intent ?: Intent(context, clazz)).apply(build).apply {
    // This runs after build, so the flag is added even if build set other flags; only HomeActivity
    // is in the list.
    if (clazz in arrayOf<Class<*>>(HomeActivity::class.java)) addClearTopFlag()
}

/** [buildIntent] with this context. */
internal fun <T : Activity> Context.buildIntent(clazz: Class<out T>, build: Intent.() -> Unit = { ignoreIntent() }) =
    buildIntent(this, clazz, null, build)

/** [buildIntent] with this context. */
internal fun <T : Activity> Context.createIntent(clazz: Class<out T>, build: Intent.() -> Unit = { ignoreIntent() }) =
    buildIntent(this, clazz, null, build)

/** 识别结果 */
internal fun Context.openIdentifyDetails(
    id: String,
    cp: String? = null,
    des: String? = null,
    japan: String? = null
) = startActivity(
    clazz = IdentifyDetailsActivity::class.java,
    build = putIdentifyExtras(id, cp, des, japan)
)

/**
 * A null cp, des or japan is still written, so the key is present with a null value.
 */
private fun putIdentifyExtras(
    id: String,
    cp: String?,
    des: String?,
    japan: String?
): Intent.() -> Unit = {
    putExtra("TAG1", id)
    putExtra("TAG2", cp)
    putExtra("TAG3", des)
    putExtra("TAG4", japan)
}

internal fun Context.openIdentifySearch(text: CharSequence?) {
    // The search text goes under "TAG1" as a CharSequence extra.
    startActivity(IdentifySearchActivity::class.java, build = putIdentifySearchTextExtra(text))
}

private fun putIdentifySearchTextExtra(text: CharSequence?): Intent.() -> Unit = {
    putExtra("TAG1", text)
}

/**
 * When silent, only the toast is shown and block never runs; in both branches the result is Unit.
 */
internal fun Context.ignoreSilent(block: () -> Unit) = if (isSilentMode()) {
    ToastUtils.showToast(this, R.string.e)
} else {
    block()
}

internal fun Context.openImage(image: String) {
    // A single image becomes a one-element list opened at index 0.
    openImages(listOf(image), 0)
}

internal fun Context.openImages(images: List<String>, index: Int = 0) {
    startActivity(ImageViewPagerActivity::class.java, build = putImagesExtra(images, index))
}

/**
 * putStringArrayListExtra needs an ArrayList, so the list is copied into one.
 */
private fun putImagesExtra(images: List<String>, index: Int): Intent.() -> Unit = {
    putStringArrayListExtra("TAG1", ArrayList(images))
    putExtra("TAG2", index)
}

internal fun Context.openCapture() {
    startActivity(CaptureActivity::class.java)
}

internal fun Context.openMine() {
    startActivity(MineActivity::class.java)
}

internal fun Context.openMenuThumb(item: HomeMenu.MenuThumb, list: List<HomeMenu.MenuThumb>? = null) = item.run {
    // isDetail is checked before isVideo, so a thumb that has both flags opens details. A thumb
    // with neither flag also opens details.
    when {
        isDetail -> openMenuDetails(id)
        isVideo -> {
            if (list.isNullOrEmpty()) {
                openMenuVideoById(id)
            } else {
                // Only video thumbs go into the pager. For list [A video, B detail, C video] and
                // item C, ids is [A, C] and the index is 1. If item is not in the list, indexOf
                // returns -1, which putVideoIdsExtras raises to 0.
                val ids = list.mapNotNull { if (it.isVideo) it.id else null }
                openMenuVideoList(ids, ids.indexOf(id))
            }
        }
        else -> openMenuDetails(id)
    }
}

/**
 * Not logged in leads to relogin. Otherwise the user's own number opens MineActivity, and any
 * other uid opens OthersActivity.
 */
internal fun Context.openUserProfile(uid: String) = if (isLoggedIn()) {
    if (uid == getUserNo()) {
        openMine()
    } else {
        openOthers(uid)
    }
} else {
    relogin()
}

/**
 * When no equals uid, the current activity finishes instead of opening a profile. A null no never
 * matches, so the call goes to openUserProfile.
 */
internal fun Activity.openUserProfileOrFinish(no: String?, uid: String) = when (no) {
    uid -> finish()
    else -> openUserProfile(uid)
}

internal fun Context.openMenuDetails(menuId: String, cp: String? = null, category: String? = null) =
    startActivity(
        clazz = MenuDetailsActivity::class.java,
        build = putMenuDetailsExtras(menuId, cp, category)
    )

private fun putMenuDetailsExtras(
    id: String,
    cp: String?,
    category: String?
): Intent.() -> Unit = {
    putExtra("TAG1", id)
    putExtra("TAG2", cp)
    putExtra("TAG3", category)
}

internal fun Context.openMenuSearch(text: CharSequence?) {
    startActivity(MenuSearchActivity::class.java, build = putSearchTextExtra(text))
}

private fun putSearchTextExtra(text: CharSequence?): Intent.() -> Unit = {
    putExtra("TAG1", text)
}

internal fun Context.openWikiSearch(text: CharSequence?) {
    startActivity(WikiSearchActivity::class.java, build = putWikiSearchTextExtra(text))
}

private fun putWikiSearchTextExtra(text: CharSequence?): Intent.() -> Unit = {
    putExtra("TAG1", text)
}

internal fun Context.openMenuVideoList(
    ids: List<String>,
    index: Int,
    cpId: String? = null,
    cp: String? = null
) {
    startActivity(MenusVideoActivity::class.java, build = putVideoIdsExtras(ids, index, cpId, cp))
}

private fun putVideoIdsExtras(
    ids: List<String>,
    index: Int,
    cpId: String?,
    cp: String?
): Intent.() -> Unit = {
    putExtra("TAG1", ArrayList(ids))
    putExtra("TAG2", index.coerceAtLeast(0))
    putExtra("TAG3", cpId)
    putExtra("TAG4", cp)
}

/**
 * Opens the video pager with just this one id.
 */
internal fun Context.openMenuVideoById(
    id: String,
    cpId: String? = null,
    cp: String? = null
) = openMenuVideoList(listOf(id), index = 0, cpId, cp)

/**
 * Only thumb.id is used; the thumb's other fields are ignored.
 */
internal fun Context.openMenuVideoByThumb(
    thumb: HomeMenu.MenuThumb,
    cpId: String?,
    cp: String?
) = openMenuVideoById(thumb.id, cpId, cp)

internal fun Context.openOthers(uid: String) {
    startActivity(OthersActivity::class.java, build = putUidExtra(uid))
}

private fun putUidExtra(uid: String): Intent.() -> Unit = {
    putExtra("TAG1", uid)
}

internal fun Context.openRecognise(image: String) = startActivity(
    clazz = RecogniseActivity::class.java,
    build = putImageExtra(image)
)

private fun putImageExtra(image: String): Intent.() -> Unit = {
    putExtra("TAG1", image)
}

internal fun Context.openWikiCategory(id: String) = startActivity(
    clazz = WikiCategoryActivity::class.java,
    build = putWikiCategoryIdExtra(id)
)

private fun putWikiCategoryIdExtra(id: String): Intent.() -> Unit = {
    putExtra("TAG1", id)
}

internal fun Context.openSpeciesDetails(id: String) = startActivity(
    clazz = SpeciesDetailsActivity::class.java,
    build = putSpeciesIdExtra(id)
)

private fun putSpeciesIdExtra(id: String): Intent.() -> Unit = {
    putExtra("TAG1", id)
}

/**
 * status is -1 unless the caller passes one.
 */
internal fun Context.openShareUri(shareUri: ShareUri, status: Int = -1) = startActivity(
    clazz = ShareUriActivity::class.java,
    build = putShareUriExtras(shareUri, status)
)

private fun putShareUriExtras(shareUri: ShareUri, status: Int): Intent.() -> Unit = {
    putExtra("TAG1", shareUri)
    putExtra("TAG2", status)
}

internal fun Context.openRecogniseShare(share: Recognise.RecogniseShare) = startActivity(
    clazz = RecogniseShareActivity::class.java,
    build = putRecogniseShareExtra(share)
)

private fun putRecogniseShareExtra(share: Recognise.RecogniseShare): Intent.() -> Unit = {
    putExtra("TAG1", share)
}

internal fun Context.openReport(type: Int, portId: String) = startActivity(
    clazz = ReportActivity::class.java,
    build = putReportExtras(type, portId)
)

/**
 * type goes under "TAG1" and portId under "TAG2", in the order ReportActivity must read them.
 */
private fun putReportExtras(type: Int, portId: String): Intent.() -> Unit = {
    putExtra("TAG1", type)
    putExtra("TAG2", portId)
}

internal fun Context.openWebPage(title: String?, url: String) = startActivity(
    clazz = WebViewActivity::class.java,
    build = putWebExtras(title, url)
)

/**
 * A null title is still stored under "TAG1"; the url goes under "TAG2".
 */
private fun putWebExtras(title: String?, url: String): Intent.() -> Unit = {
    putExtra("TAG1", title)
    putExtra("TAG2", url)
}

/**
 * ******************************* 协议 ************************
 */
internal val privacyUrl
    get() = getUrlConfig().resolveUrl("https://www.lorvedex.com.cn/fishes/privacy")

/**
 * The title comes from a string resource, and privacyUrl is recomputed through getUrlConfig on
 * each read because it is a getter.
 */
internal fun Context.openPrivacyPolicy() = openWebPage(getString(R.string.G0), privacyUrl)

/**
 * Like privacyUrl, this is resolved again on every access, so it reflects the current URL config.
 */
internal val agreementUrl
    get() = getUrlConfig().resolveUrl("https://www.lorvedex.com.cn/fishes/agreement")

internal fun Context.openAgreement() = openWebPage(getString(R.string.p1), agreementUrl)

internal fun Activity.setBlurEnabled(enabled: Boolean) {
    // RenderEffect exists only from API 31 (S); on older versions both enabling and disabling do
    // nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (enabled) {
            // Blurs the whole decor view with radius 10 on both axes, clamping at the edges.
            window.decorView.setRenderEffect(
                RenderEffect.createBlurEffect(
                    10f,
                    10f,
                    Shader.TileMode.CLAMP
                )
            )
        } else {
            // Passing null removes any render effect set before.
            window.decorView.setRenderEffect(null)
        }
    }
}

/**
 * The default info is read from UserInfoParser on each call that omits it. A null info gives
 * false, and a system admin gives true whatever userNo is. Otherwise userNo must equal
 * info.userno, so a null userNo matches only a null userno.
 */
internal fun isOwnerOrAdmin(info: UserInfo? = UserInfoParser.getCurrentUserInfo(), userNo: String?) = info != null && (info.isSystemAdmin() || userNo == info.userno)
