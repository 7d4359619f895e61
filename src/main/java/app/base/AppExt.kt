/*
 * Collects extension helpers for an Android app, covering process-wide lifecycle and coroutine
 * scope, view visibility and window insets, activity and intent launching, fragment lookup and
 * display, file and stream reading, animator and inflation suspension, and WebView setup. The
 * functions mostly stand alone, but several chain together. openUriString, openAppMarket and the
 * WebView's custom-scheme handler all end in startActivityOrFallback. The Activity getter for
 * Dialog, View and Fragment all resolve through Context.activity. readFileText passes through
 * readStreamText into readReaderText. Process scope and lifecycle are created lazily once and then
 * shared by every caller.
 */
package app.base

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.get
import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.Annotation
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Z_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.screen.EdgeToEdgeActivity
import com.google.android.material.appbar.AppBarLayout
import com.ixnenor.common.R
import com.ixnenor.common.dialog.CommonDialog
import com.ixnenor.common.utils.CacheDirs
import com.ixnenor.common.utils.ObjectHelper
import com.ixnenor.common.utils.getPackageInfoCompat
import com.ixnenor.common.utils.resolveActivityCompat
import androidx.databinding.ViewDataBinding
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.io.readText
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Created on first access only and then reused, so every later read returns the same scope object.
 */
private val sharedProcessScope: LifecycleCoroutineScope by lazy { createProcessScope() }

private val sharedProcessLifecycle: Lifecycle by lazy { createProcessLifecycle() }

/**
 * 进程范围协程, 可以在单例中使用.
 */
val Application.processScope: LifecycleCoroutineScope get() = sharedProcessScope

/**
 * 进程生命周期, 可以在单例中使用.
 */
val Application.processLifecycle: Lifecycle get() = sharedProcessLifecycle

/**
 * ProcessLifecycleOwner.get() is only reached when the lazy properties above are first read, not
 * when this file loads.
 */
fun createProcessScope(): LifecycleCoroutineScope = ProcessLifecycleOwner.get().lifecycleScope

fun createProcessLifecycle(): Lifecycle = ProcessLifecycleOwner.get().lifecycle

val TextView.maxLength: Int
    get() {
        // Only the first LengthFilter counts when several are set, and -1 means the TextView has
        // no LengthFilter at all.
        return this.filters.filterIsInstance<InputFilter.LengthFilter>()
            .firstOrNull()?.max ?: -1
    }

/**
 * Reading this property hides the view as a side effect; the check avoids reassigning visibility
 * when it is already GONE.
 */
val View.hide: Unit
    get() {
        if (this.visibility != View.GONE) {
            this.visibility = View.GONE
        }
    }

/**
 * Works like hide: reading the property makes the view VISIBLE, and nothing is assigned if it
 * already is.
 */
val View.show: Unit
    get() {
        if (this.visibility != View.VISIBLE) {
            this.visibility = View.VISIBLE
        }
    }

fun isRootVisible(root: View): Boolean {
    // Root insets are null while the view is not attached, and in that case the result is false
    // without calling o.
    val insets = ViewCompat.getRootWindowInsets(root)
    return insets != null && insets.o(WindowInsetsCompat.Type.ime())
}

fun EdgeToEdgeActivity.dispatchIfVisible(root: View) {
    if (isRootVisible(root)) {
        // Only reached when isRootVisible returned true for the same root and IME type mask.
        insetsController.b(WindowInsetsCompat.Type.ime())
    }
}

fun applyWindowInsets(
    root: View,
    views: Array<View>?,
    typeMask: Int = WindowInsetsCompat.Type.systemGestures(),
    extraTypes: Int = WindowInsetsCompat.Type.ime(),
) {
    // One callback object is registered both as the insets listener and as the insets animation
    // callback, so both paths share its state and masks.
    val callback = WindowInsetsCallback(views, typeMask, extraTypes)
    ViewCompat.setOnApplyWindowInsetsListener(root, callback)
    ViewCompat.setWindowInsetsAnimationCallback(root, callback)
}

fun View.getWindowInsets(type: Int): Insets? {
    return ViewCompat.getRootWindowInsets(this)?.f(type)
}

val View.startInset: Int
    get() {
        // Falls back to 0 when there are no root insets, for example before the view is attached.
        return getWindowInsets(WindowInsetsCompat.Type.systemBars())?.b
            ?: 0
    }

/**
 * 需要在 <intent-filter> 添加 <category android:name="{COMPANY}"/>.
 */
internal fun Context.startActivityOrFallback(
    intent: android.content.Intent,
    jump: Boolean,
    fallback: Boolean,
): Boolean {
    // Stays false unless one of the startActivity calls below completes, and it decides whether
    // the fallback step runs.
    var success = false
    // With jump false, the intent is not restricted to this package and only the fallback step can
    // start anything.
    if (jump) {
        intent.setPackage(this.packageName)
        intent.addCategory("fishesapp")
        intent.addNewTaskFlag()
        // The intent is resolved first, so startActivity is only called when an activity in this
        // package accepts the intent with the custom category.
        val resolveInfo = packageManager.resolveActivityCompat(
            intent, PackageManager.MATCH_DEFAULT_ONLY
        )
        if (resolveInfo != null) {
            startActivity(intent)
            success = true
        } else {
            // Reached when no activity in this package declares the category; the second attempt
            // drops the category but keeps the package and the new-task flag.
            Log.e(
                getSimpleClassName(),
                "请注意 , intent 请添加 addCategory(company) , <intent-filter> 添加 <category android:name=\"{COMPANY}\"/> , 否则可能无法正常启动界面!!"
            )
            /**
             * fall back
             */
            intent.removeCategory("fishesapp")
            val resolve = packageManager.resolveActivityCompat(
                intent, PackageManager.MATCH_DEFAULT_ONLY
            )
            if (resolve != null) {
                startActivity(intent)
                success = true
            }
        }
    }

    // The intent is retried with no package, so any app may handle it, and a failed start is
    // caught and reported as false. With jump and fallback both false, nothing starts and the
    // result is false.
    if (!success && fallback) {
        success = try {
            intent.setPackage(null)
            startActivity(intent)
            true
        } catch (ignored: java.lang.Exception) {
            false
        }
    }
    return success
}

internal fun Context.getProviderAuthority(): String {
    // For package "com.example" this gives "com.example.provider".
    return this.packageName + ".provider"
}

fun Context.openUri(
    uri: android.net.Uri,
    jump: Boolean,
    /**
     * 是否 fall back 到 uri(非package),
     */
    fallback: Boolean,
): Boolean {
    // CATEGORY_DEFAULT is added here as well, so the resolve calls in startActivityOrFallback use
    // MATCH_DEFAULT_ONLY against an intent that carries it.
    val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
    intent.addCategory(android.content.Intent.CATEGORY_DEFAULT)
    return startActivityOrFallback(intent, jump, fallback)
}

fun Context.openUriString(
    uri: String,
    jump: Boolean = false,
    fallback: Boolean = false,
): Boolean {
    // Both flags default to false, so a plain call only reports false and starts nothing.
    return openUri(Uri.parse(uri), jump, fallback)
}

fun getMarketUrl(packageName: String): String {
    return "market://details?id=" + packageName
}

fun Context.openAppMarket(packageName: String): Boolean {
    // Uses jump false and fallback true, so it goes straight to the unrestricted start; without a
    // handler the exception is caught and false comes back.
    return openUriString(getMarketUrl(packageName), fallback = true)
}

fun Context.openNotificationSettings() {
    val intent =
        android.content.Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
    // The extra names this app's package, so the settings screen shows this app's notification
    // settings.
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.packageName)
    startActivity(intent)
}

fun Any.getSimpleClassName(): String {
    return this::class.java.simpleName
}

fun AppCompatActivity.findSupportFragment(): androidx.fragment.app.Fragment? {
    return supportFragmentManager.findFirstVisibleFragment()
}

fun androidx.fragment.app.Fragment.findChildFragment(): androidx.fragment.app.Fragment? {
    return C().findFirstVisibleFragment()
}

internal fun FragmentManager.findFirstVisibleFragment(): androidx.fragment.app.Fragment? {
    // Returns the first fragment in z0() order for which v0() is true, or null when none matches.
    for (fragment in z0()) {
        if (fragment.v0()) {
            return fragment
        }
    }
    return null
}

/**
 * The default tag is the fragment class's simple name, so two fragments of the same class get the
 * same tag unless the caller passes one.
 */
fun AppCompatActivity.showFragment(
    fragment: androidx.fragment.app.Fragment,
    id: Int = R.id.a,
    tag: String = fragment::class.java.simpleName,
    isAddBackstack: Boolean = true,
    backstackName: String? = null,
    enter: Int? = null,
    exit: Int? = null
): Boolean {
    // Every argument is passed unchanged to Z_2.a together with the activity's
    // supportFragmentManager, and its Boolean result is returned as is.
    return Z_2.a(supportFragmentManager,
        fragment,
        id,
        tag,
        isAddBackstack,
        backstackName,
        enter,
        exit
    )
}

fun androidx.fragment.app.Fragment.showChildFragment(
    fragment: androidx.fragment.app.Fragment,
    id: Int = R.id.a,
    tag: String = fragment::class.java.simpleName,
    isAddBackstack: Boolean = true,
    backstackName: String? = null,
    enter: Int? = null,
    exit: Int? = null
): Boolean {
    // Same as showFragment, but the manager passed on is the one returned by this fragment's C().
    return Z_2.a(C(),
        fragment,
        id,
        tag,
        isAddBackstack,
        backstackName,
        enter,
        exit
    )
}

fun android.content.Intent.addNewTaskFlag(): android.content.Intent {
    // addFlags returns the same Intent, so calls can be chained; startActivityOrFallback relies on
    // this when it launches from a non-activity context.
    return addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
}

fun android.content.Intent.addClearTopFlag(): android.content.Intent {
    return addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)
}

fun View.getEndInset(): Int {
    // Reads field d of the system-bar insets, where startInset reads field b; it is 0 when there
    // are no root insets.
    return getWindowInsets(WindowInsetsCompat.Type.systemBars())?.d
        ?: 0
}

fun View.getCoordinatorBehavior(): CoordinatorLayout.c_2<*>? {
    // Returns null when the layout params are not CoordinatorLayout.f_2, so views outside a
    // CoordinatorLayout give null.
    return (layoutParams as? CoordinatorLayout.f_2)?.f()
}

fun AppBarLayout.getAppBarBehavior(): AppBarLayout.Behavior? {
    // Null either when there is no coordinator behavior or when the behavior is not an
    // AppBarLayout.Behavior.
    return getCoordinatorBehavior() as? AppBarLayout.Behavior
}

/**
 * 获取文件创建之后写入的内容
 */
// A path that cannot be opened gives defaultReturn, as a failed read does.
fun Context.readFileText(filePath: String, defaultReturn: String = ""): String =
    runCatching { FileInputStream(File(filePath)) }.getOrNull()?.let { readStreamText(it, defaultReturn) } ?: defaultReturn

fun readStreamText(inputStream: InputStream, defaultReturn: String) : String {
    // Decodes with the reader's default charset, which is UTF-8 for Kotlin's reader().
    return readReaderText(inputStream.reader(), defaultReturn)
}

fun readReaderText(inputStreamReader: InputStreamReader, defaultReturn: String): String {
    return try {
        val readText = inputStreamReader.readText()
        // The reader is closed only after the whole text is read; any exception skips the close
        // and returns defaultReturn.
        inputStreamReader.close()
        readText
    } catch (e: Exception) {
        e.printStackTrace()
        defaultReturn
    }
}

fun <T> unwrapValue(value: T?): T? {
    // A null value returns null without calling ObjectHelper.identity.
    return if (value == null) null else ObjectHelper.identity(value)
}

/**
 * Throws when the dialog's context chain holds no Activity, just as Context.activity does.
 */
val Dialog.fragmentActivity: Activity
    get() {
        return context.activity
    }

internal val View.activity: Activity
    get() {
        return context.activity
    }

/**
 * Uses the context from J1() and resolves it through Context.activity, with the same failure when
 * no Activity is found.
 */
val androidx.fragment.app.Fragment.hostActivity: Activity
    get() {
        return J1().activity
    }

public val Number.date: Date
    get() = Date(toLong())

/**
 * Locale.US keeps month names and digits the same on every device locale, and a new
 * SimpleDateFormat is built on each call.
 */
fun Date.formatDate(format: String) : String = SimpleDateFormat(format, Locale.US).format(this)

fun TextView.clearText() { text = "" }

/**
 * 动画结束返回 1, 被取消返回 0.
 */
public suspend fun Animator.awaitEnd(): Int = suspendCancellableCoroutine { continuation ->
    val listener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator?) {}

        override fun onAnimationEnd(animation: Animator?) {
            // Animator.cancel() calls onAnimationCancel and then onAnimationEnd; the isActive
            // check lets the first resume win, so a cancel returns 0 and not 1.
            if (continuation.isActive) {
                continuation.resume(1)
            }
        }

        override fun onAnimationCancel(animation: Animator?) {
            if (continuation.isActive) {
                continuation.resume(0)
            }
        }

        override fun onAnimationRepeat(animation: Animator?) {}
    }

    // The listener is added before start(), so callbacks fired during start() are still seen.
    addListener(listener)

    // Cancelling the coroutine also cancels the animator, and that fires onAnimationCancel on a
    // continuation that is no longer active.
    continuation.invokeOnCancellation {
        cancel()
    }

    // Start happens inside the suspend block, so the caller must not start the animator itself.
    start()
}

/**
 * 移除第一个满足条件的元素
 */
public fun <T> MutableCollection<T>.removeFirstMatching(predicate: (T) -> Boolean): Boolean {
    val iterator = iterator()
    while (iterator.hasNext()) {
        val element = iterator.next()
        if (predicate(element)) {
            // Stops at the first match. remove removes an element equal to the match, and a
            // matching null is reported as false without removing anything.
            return if (element != null) remove(element) else false
        }
    }
    return false
}

fun Context.getPackageInstalled(packageName: String) : Boolean
        = try {
    packageManager.getPackageInfoCompat(packageName, 0)
} catch (e: Exception) {
    null
} != null

public val Context.activity: Activity get() {
    // Walks the baseContext chain of ContextWrappers until it finds an Activity.
    return when(this) {
        is Activity -> {
            unwrapValue(this)!!
        }
        is ContextWrapper -> {
            baseContext.activity
        }
        else -> {
            // Reached for a context that is neither an Activity nor a ContextWrapper; null!!
            // throws here.
            null!!
        }
    }
}

fun ViewGroup.getChildOrNull(index: Int): View? {
    // Returns null for any index at or past childCount, for example index 3 on a group with 3
    // children.
    return if(childCount > index) this.get(index) else null
}

suspend fun Context.inflatedSuspend(layoutResId: Int, parent: ViewGroup? = null): View = suspendCoroutine {
    // The layout is inflated off the main thread, and the coroutine resumes from the finished
    // callback. suspendCoroutine is not cancellable, so the caller waits for inflation even if
    // cancelled.
    androidx.asynclayoutinflater.view.AsyncLayoutInflater(this, androidx.asynclayoutinflater.appcompat.AsyncAppCompatFactory())
        .inflate(layoutResId, parent, object : androidx.asynclayoutinflater.view.AsyncLayoutInflater.OnInflateFinishedListener {
            override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
                it.resume(unwrapValue(view)!!)
            }
        })
}

fun Context.saveBitmapToPictures(bitmap: Bitmap, fileName : String) : File {
    // On API 30 and later the file goes to the public Pictures directory; on API 29 and earlier it
    // goes to the directory from CacheDirs.
    val dir : File = if (Build.VERSION.SDK_INT>29) {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    } else {
        CacheDirs.getCacheDirectory(this)
    }
    dir.mkdirs()
    val file = File(dir, fileName)
    file.deleteOnExit()
    // If the file already exists, createNewFile returns false and the stream below overwrites the
    // old content.
    file.createNewFile()
    val fileOutputStream=FileOutputStream(file)
    // PNG is lossless, so the quality value 100 has no effect on the output.
    bitmap.compress(Bitmap.CompressFormat.PNG,100,fileOutputStream)
    fileOutputStream.apply {
        flush()
        close()
    }
    return file
}

fun forEachAnnotation(text: CharSequence, block: (spannable : SpannableStringBuilder, annotation : Annotation, start : Int, end : Int) -> Unit) : SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(text)
    // All annotation spans are collected once before the loop, so spans that block adds are not
    // visited.
    val annotations: Array<Annotation> = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, Annotation::class.java)
    annotations.forEach {annotation ->
        val start = spannableStringBuilder.getSpanStart(annotation)
        val end = spannableStringBuilder.getSpanEnd(annotation)
        block(spannableStringBuilder, annotation, start, end)
    }
    return spannableStringBuilder
}

/**
 * When no holder exists for the position, block does not run and the adapter's q is called with
 * that position instead. The return value is the holder, or null.
 */
inline fun RecyclerView.findViewHolderAndRun(position: Int, block: (viewHolder: RecyclerView.G_2) -> Unit) : RecyclerView.G_2? {
    val holder = e0(position)
    if (holder != null) {
        block(holder)
    } else {
        adapter?.q(position)
    }
    return holder
}

/**
 * The context comes from the view that p() returns, the same view the click helpers below attach
 * to.
 */
val ViewDataBinding.viewContext: Context get() = this.p().context

fun ViewDataBinding.setOnClick(listener: View.OnClickListener?) : Unit = p().setOnClickListener(listener)

fun ViewDataBinding.setOnLongClick(listener: View.OnLongClickListener?) : Unit = p().setOnLongClickListener(listener)

/**
 * @param onPageStart This function is called when the view page start
 * @param onPageFinished This function is called when the view page finish
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupWebView(layout: FrameLayout? = null, onPageStart: (WebView) -> Unit = WebView::ignorePageStart, onPageFinished: (WebView) -> Unit = WebView::ignorePageFinished) {
    // Settings are applied to this WebView only, before the clients are set.
    settings.apply {
        javaScriptEnabled = true // Support JavaScript
        builtInZoomControls = true
        loadsImagesAutomatically = true
        useWideViewPort = true
        loadWithOverviewMode = true
        defaultZoom = WebSettings.ZoomDensity.CLOSE
        setSupportZoom(false)
        databaseEnabled = true
        domStorageEnabled = true
        allowFileAccess = true
        layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        displayZoomControls = false
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    // With no layout, the current webChromeClient is left as it is.
    layout?.let { layout ->
        webChromeClient = FullscreenChromeClient(this, layout)
    }

    webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            // A null scheme compares unequal here, so the URL is not intercepted; a match goes to
            // openUri with jump and fallback both true, and returning true stops the WebView from
            // loading it.
            if (uri.scheme.equals("fishesapp")) {
                context.openUri(uri, true, true)
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        // The super call runs first, then the caller's hook; by default the hook is the no-op
        // ignorePageStart.
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onPageStart(view)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            onPageFinished(view)
        }
    }
}


/**
 * These no-op functions are the default hooks for setupWebView, so callers can leave out either
 * callback.
 */
fun WebView.ignorePageStart() {}
fun WebView.ignorePageFinished() {}

/**
 * 显示输入法
 */
fun CommonDialog.showInputMethod(root: View) {
    // Focus is requested first, then the posted call to g runs on a later message-loop pass on the
    // root's thread.
    root.requestFocus()
    root.post {
        getWindowHelper().g(WindowInsetsCompat.Type.ime())
    }
}
