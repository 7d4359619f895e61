package com.lorvedex.fishes

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import java.io.Closeable
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import server.FishesServer

/**
 * The phone's network for WeChat's OAuth host, which the app names in full (https://api.weixin.qq.com):
 * its requests go to the stand-in server instead, which serves that host's path.
 */
@Implements(className = "app.request.ApiRequest", isInAndroidSdk = false)
class ShadowWeChatHost {
    @RealObject
    private lateinit var real: Any

    @ForType(className = "app.request.ApiRequest")
    interface Original {
        @Direct
        fun newCall(params: Map<String, Any>, fields: Map<String, Any>): okhttp3.Call
    }

    @Implementation
    fun newCall(params: Map<String, Any>, fields: Map<String, Any>): okhttp3.Call {
        val call = reflector(Original::class.java, real).newCall(params, fields)
        val request = call.request()
        if (request.url.host != "api.weixin.qq.com") return call
        val factory = real.javaClass.getDeclaredField("callFactory").apply { isAccessible = true }.get(real) as okhttp3.Call.Factory
        val url = request.url.newBuilder().scheme("http").host("127.0.0.1").port(Integer.getInteger("fishes.port")).build()
        return factory.newCall(request.newBuilder().url(url).build())
    }
}

/**
 * Runs the app as a person would: starts the stand-in server, points the app at it through its
 * own test_ip setting, launches the launcher activity and follows the activities it starts,
 * finishes and answers, with clicks by id or text, typing, back and waiting.
 */
class AppDriver : Closeable {
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int) {
        var resumed = true
    }

    /** The app keeps its first base URL for the whole JVM, so every driver serves on the first one's port. */
    val server: FishesServer = FishesServer.start(Integer.getInteger("fishes.port", 0))
        .also { System.setProperty("fishes.port", it.port().toString()) }
    val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Entry>()
    val log = ArrayList<String>()

    init {
        app.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE).edit()
            .putString("test_ip", server.baseUrl()).commit()
        // One manifest holds both programs: the push callbacks of the one not running are off, as its manifest had none.
        val earlier = app is com.lorvedex.fishes.app.MyApplication
        for ((name, on) in listOf("com.lorvedex.jpush.JPushMessageService" to !earlier, "com.lorvedex.fishes.app.push.MyJPushMessageReceiver" to earlier))
            app.packageManager.setComponentEnabledSetting(ComponentName(app, name),
                if (on) PackageManager.COMPONENT_ENABLED_STATE_DEFAULT else PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
    }

    val top: Activity get() = stack.last().controller.get()

    /** The phone has the app [pkg] (WeChat, QQ) installed. */
    fun installed(pkg: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })

    /** The device's gallery holds [file] alone, readable as a person with the media permission grants it. */
    fun gallery(file: File): File {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
                MatrixCursor(projection).apply {
                    addRow(projection!!.map { if (it == MediaStore.Images.Media.DATA) file.path else if (it == MediaStore.Images.Media.SIZE) file.length() else file.name })
                }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        })
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        return file
    }

    /** Starts [intent] as the host starts an app's activity; by default the launcher activity. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity {
        push(intent, -1)
        settle()
        return top
    }

    private fun push(intent: Intent, requestCode: Int) {
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
            // A person taps Allow: grant them and answer the asking activity.
            val names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
            shadowOf(app).grantPermissions(*names)
            shadowOf(top).receiveResult(intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size)))
            log.add("granted ${names.joinToString()}")
            return
        }
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        if (component == null || component.packageName != app.packageName) {
            log.add("external intent: $intent")
            return
        }
        stack.lastOrNull()?.let { if (it.resumed) { it.controller.pause().stop(); it.resumed = false } }
        val cls = Class.forName(component.className).asSubclass(Activity::class.java)
        stack.add(Entry(Robolectric.buildActivity(cls, Intent(intent).setComponent(component)).setup(), intent, requestCode))
        log.add("started ${cls.simpleName}")
    }

    /** Runs the main looper for about [ms] of clock time, letting background work finish in real time. */
    fun settle(ms: Long = 600) {
        var t = 0L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            pump()
            if (t >= ms) break
            Thread.sleep(25)
            t += 50
        }
    }

    private fun pump() {
        val instrumentation = shadowOf(app)
        while (true) {
            val next = instrumentation.nextStartedActivity ?: break
            val forResult = stack.lastOrNull()?.let { shadowOf(it.controller.get()).nextStartedActivityForResult } // none: all finished
            push(next, forResult?.requestCode ?: -1)
        }
        val finished = stack.filter { it.controller.get().isFinishing }
        for (e in finished) {
            val index = stack.indexOf(e)
            if (e.resumed) e.controller.pause()
            e.controller.stop().destroy()
            stack.remove(e)
            log.add("finished ${e.controller.get().javaClass.simpleName}")
            val parent = stack.getOrNull(index - 1)
            if (parent != null && e.requestCode >= 0) {
                val child = shadowOf(e.controller.get())
                shadowOf(parent.controller.get()).receiveResult(e.intent, child.resultCode, child.resultIntent)
            }
        }
        stack.lastOrNull()?.let { if (!it.resumed) { it.controller.restart().resume(); it.resumed = true } }
    }

    /**
     * The visible window roots of the top activity (its decor view, then its dialogs and popups);
     * the windows of the activities below it are covered, so they are left out.
     */
    fun roots(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = wmg.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = ArrayList(field.get(wmg) as List<View>)
        val below = stack.map { it.controller.get() }.filter { it !== top }.map { it.window.decorView }.toSet()
        return views.filter {
            it.isAttachedToWindow && it.visibility == View.VISIBLE && it !in below &&
                activityOf(it.context).let { a -> a == null || a == top }
        }
    }

    /** Shown and really on the screen: not scrolled or paged out of its parents' bounds. */
    fun onScreen(v: View): Boolean = v.isShown && v.getGlobalVisibleRect(Rect())

    private fun activityOf(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /**
     * Views on screen with id name [key], else with the exact text (or label: content description),
     * else with text containing it; top window first.
     */
    fun findAll(key: String): List<View> {
        val all = roots().reversed().flatMap { walk(it) }.filter { it.isShown }
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        val found = all.filter { id != 0 && it.id == id }
            .ifEmpty { all.filter { it is TextView && it.text.toString() == key || it.contentDescription?.toString() == key } }
            .ifEmpty { all.filter { it is TextView && it.text.toString().contains(key) } }
            .filter { onShownPage(it) }
        if (found.isEmpty() || found.any { onScreen(it) }) return found.filter { onScreen(it) }
        // Out of sight on the page shown: a person scrolls its lists to it first.
        found.forEach { scrollTo(it) }
        settle(100)
        return found.filter { onScreen(it) }.ifEmpty { found.also { log.add("'$key' is below the lists' reach: used out of sight") } }
    }

    /** Not on a page that a pager (ViewPager or ViewPager2) has turned away from. */
    private fun onShownPage(v: View): Boolean = generateSequence(v) { it.parent as? View }.all { a ->
        val p = a.parent
        !(p is androidx.viewpager.widget.ViewPager || p is RecyclerView && p.parent is androidx.viewpager2.widget.ViewPager2) || onScreen(a)
    }

    /** Scrolls each list or scroll view that holds [v] (innermost first) so that [v] comes into its sight. */
    private fun scrollTo(v: View) {
        var p = v.parent
        while (p is View) {
            val box = Rect()
            if ((p is RecyclerView || p is android.widget.ScrollView) && p.getGlobalVisibleRect(box)) {
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                val top = at[1]
                val bottom = top + v.height
                val dy = if (bottom > box.bottom) minOf(bottom - box.bottom, top - box.top) else if (top < box.top) top - box.top else 0
                if (dy != 0) p.scrollBy(0, dy)
            }
            p = p.parent
        }
    }

    fun find(key: String): View? = findAll(key).firstOrNull()

    /** Waits up to [ms] of clock time for a shown view found by [key] (an answer from the server, say). */
    fun await(key: String, ms: Long = 5000): View {
        var t = 0L
        while (true) {
            find(key)?.let { return it }
            if (t >= ms) throw AssertionError("no '$key' on ${top.javaClass.simpleName} after $ms ms:\n${dump()}")
            settle(200)
            t += 200
        }
    }

    private fun walk(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()

    /**
     * Taps the first match: the match itself if it takes clicks, else what a touch at its middle goes to
     * inside the parent that takes its clicks, or that parent, else what a touch at its middle goes to (a
     * layer laid over it, say); a disabled one does nothing.
     */
    fun click(key: String) {
        if (!fingerTap(key)) tapTarget(key, long = false).let { if (!it.isEnabled) log.add("'$key' is disabled") else if (!tapRow(it, key)) it.performClick() }
        settle()
    }

    /** A tap on a list's row (the match or its ancestor) is that list's item click, as a finger gives it. */
    private fun tapRow(list: View, key: String): Boolean {
        if (list !is android.widget.AdapterView<*>) return false
        val row = findAll(key).firstNotNullOfOrNull { m -> generateSequence(m) { it.parent as? View }.firstOrNull { it.parent === list } } ?: return false
        val at = list.getPositionForView(row)
        return list.performItemClick(row, at, list.getItemIdAtPosition(at))
    }

    /**
     * A list's row that no view takes clicks on, nor a layer over it, gets a finger's tap (down and up
     * at its middle), which the list's touch listeners hear.
     */
    private fun fingerTap(key: String): Boolean {
        val m = findAll(key).firstOrNull() ?: return false
        val r = Rect().takeIf { m.getGlobalVisibleRect(it) } ?: return false
        val up = generateSequence(m) { it.parent as? View }
        if (up.any { it.isClickable } || up.none { it is RecyclerView && it.parent !is androidx.viewpager2.widget.ViewPager2 } || touched(m.rootView, r.centerX(), r.centerY(), false) != null) return false
        fingerDownUp(m.rootView, r)
        return true
    }

    /** A finger put down and lifted at the middle of [r] (window coordinates) on the window of [root]. */
    private fun fingerDownUp(root: View, r: Rect) {
        val t = android.os.SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).withIndex()) {
            val e = MotionEvent.obtain(t, t + 60L * i, action, r.exactCenterX(), r.exactCenterY(), 0)
            root.dispatchTouchEvent(e)
            e.recycle()
        }
    }

    /**
     * Taps the first match that a finger reaches, down and up at the middle of its shown part: the touch
     * goes to the match, a view inside it or its parent that takes its clicks. Fails where none is
     * reached (each is covered, off the screen, or takes no touch).
     */
    fun touch(key: String) {
        fun reaches(m: View, r: Rect) = when (val target = touched(m.rootView, r.centerX(), r.centerY(), false)) {
            // No view takes it: a list's row, whose list's touch listeners hear it.
            null -> generateSequence(m) { it.parent as? View }.any { it is RecyclerView }
            // The match, a view inside it, its parent that takes its clicks, or what it lies on (words on a picture).
            else -> generateSequence(target) { it.parent as? View }.any { it === m } || generateSequence(m) { it.parent as? View }.firstOrNull { it.isClickable } === target ||
                walk(m.rootView).let { it.indexOf(target) < it.indexOf(m) }
        }
        val (m, r) = findAll(key).firstNotNullOfOrNull { m -> Rect().takeIf { m.getGlobalVisibleRect(it) && reaches(m, it) }?.let { m to it } }
            ?: throw AssertionError("no touch reaches '$key' on ${top.javaClass.simpleName}:\n${dump()}")
        fingerDownUp(m.rootView, r)
        settle()
    }

    /**
     * The shown controls (views that take clicks, words, pictures) that a person can't use: 0 px wide
     * or tall; with less than half of them in the window where no list, scroll view, pager or
     * scrolling app bar moves them into sight; or, at their middle, under another view that takes the
     * touch or that is drawn over them (a picture, words or a background of a view not theirs).
     */
    fun unusable(): List<String> {
        val faults = ArrayList<String>()
        for (root in roots()) {
            val shown = walk(root).filter { it.isShown }
            val order = shown.withIndex().associate { it.value to it.index }
            val painted = shown.filter { v ->
                v.background.let { it != null && !(it is android.graphics.drawable.ColorDrawable && it.alpha == 0) } ||
                    v is TextView && v.text.isNotBlank() || v is android.widget.ImageView && v.drawable != null
            }
            for ((i, v) in shown.withIndex()) {
                // A list's rows are its controls, not the list (which an empty state may cover).
                val control = v.isClickable && v !is android.widget.AdapterView<*> || v is TextView && v.text.isNotBlank() ||
                    v is android.widget.ImageView && v.drawable != null
                if (!control) continue
                val family = generateSequence(v) { it.parent as? View }.toSet()
                val moves = family.any { it !== v && (it is android.widget.ScrollView || it is android.widget.HorizontalScrollView ||
                    it is RecyclerView || it is android.widget.AbsListView || it is androidx.viewpager.widget.ViewPager ||
                    it is com.google.android.material.appbar.AppBarLayout && it.parent is androidx.coordinatorlayout.widget.CoordinatorLayout) }
                val r = Rect()
                val seen = v.getGlobalVisibleRect(r)
                val x = r.centerX()
                val y = r.centerY()
                if (v.width <= 0 || v.height <= 0) faults.add("0 px: ${describe(v)}")
                else if (moves) continue
                else if (!seen || 2L * r.width() * r.height() < v.width.toLong() * v.height) faults.add("off the screen: ${describe(v)}")
                else {
                    // A layer (a touch area over the views it names) owns those views.
                    val named = (v as? androidx.constraintlayout.widget.ConstraintHelper)?.referencedIds?.toSet().orEmpty()
                    fun mine(u: View) = u in family || generateSequence(u) { it.parent as? View }.any { it === v || it.id in named && it.parent === v.parent }
                    val target = if (v.isClickable && v.isEnabled) touched(root, x, y, false) else null
                    val over = target?.takeIf { !mine(it) }
                        ?: painted.firstOrNull { u -> order.getValue(u) > i && !mine(u) && Rect().let { u.getGlobalVisibleRect(it) && it.contains(x, y) } }
                    if (over != null) faults.add("covered by ${describe(over)}: ${describe(v)}")
                }
            }
        }
        return faults
    }

    private fun describe(v: View): String {
        val name = if (v.id > 0) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.let { " \"${it.text}\"" } ?: ""
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        return "${v.javaClass.simpleName}$name$text at ${at[0]},${at[1]} ${v.width}x${v.height}"
    }

    /** Presses the first match for long, as [click] taps it. */
    fun longClick(key: String) {
        tapTarget(key, long = true).let { if (it.isEnabled) it.performLongClick() else log.add("'$key' is disabled") }
        settle()
    }

    private fun tapTarget(key: String, long: Boolean): View {
        fun takes(v: View) = if (long) v.isLongClickable else v.isClickable
        fun finger(match: View) = Rect().takeIf { match.getGlobalVisibleRect(it) }?.let { touched(match.rootView, it.centerX(), it.centerY(), long) }
        val matches = findAll(key)
        return matches.firstNotNullOfOrNull { match ->
            val parent = generateSequence(match) { it.parent as? View }.firstOrNull { takes(it) } ?: return@firstNotNullOfOrNull null
            // A match that takes no clicks: a layer laid over it inside the parent that does (a sheet's row over its backdrop) gets the tap.
            if (parent === match) match else finger(match)?.takeIf { v -> generateSequence(v) { it.parent as? View }.any { it === parent } } ?: parent
        } ?: matches.firstNotNullOfOrNull { finger(it) }
            ?: throw AssertionError("nothing ${if (long) "long-" else ""}clickable for '$key' on ${top.javaClass.simpleName}:\n${dump()}")
    }

    /**
     * The view that a touch at window point ([x], [y]) goes to: the topmost child under it (by z,
     * then drawing order) that takes it, else the view itself if it is (long-)clickable.
     */
    private fun touched(v: View, x: Int, y: Int, long: Boolean): View? {
        val r = Rect()
        if (!v.isShown || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null
        if (v is ViewGroup) {
            val children = (0 until v.childCount).map { v.getChildAt(it) }.withIndex().sortedBy { it.value.z }.map { it.value }
            for (child in children.asReversed()) touched(child, x, y, long)?.let { return it }
        }
        return v.takeIf { if (long) it.isLongClickable else it.isClickable }
    }

    /**
     * Drags the first match sideways by [dx] screen pixels, a finger put down near its left edge;
     * [dx] null: the captcha's piece onto the hole shown in its picture.
     */
    fun drag(key: String, dx: Float?) {
        val view = find(key) ?: throw AssertionError("no '$key' to drag:\n${dump()}")
        val by = dx ?: run {
            val picture = view.javaClass.getDeclaredField("background").apply { isAccessible = true }.get(view) as Bitmap
            server.lastCaptchaOffset() * view.width.toFloat() / picture.width
        }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + 10f
        val y = at[1] + view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        for ((i, step) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to by / 2, MotionEvent.ACTION_MOVE to by, MotionEvent.ACTION_UP to by).withIndex()) {
            val e = MotionEvent.obtain(t, t + 150L * i, step.first, x + step.second, y, 0)
            view.rootView.dispatchTouchEvent(e)
            e.recycle()
        }
        settle(1500)
    }

    /** Opens [link] as a tapped link would: an ACTION_VIEW intent that the system resolves. */
    fun open(link: String) {
        app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle(1500)
    }

    /** Taps a push notification whose extras are [extras] (JSON): the JPush SDK's notification activity opens, as the system starts it. */
    fun tapPush(extras: String) {
        app.startActivity(Intent().setClassName(app, "cn.jpush.android.service.JNotifyActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("notificationExtras", extras))
        settle(1500)
    }

    /** Turns the pager found by [key] (a ViewPager or ViewPager2) to its next page. */
    fun swipe(key: String) {
        when (val pager = findAll(key).firstOrNull { it is androidx.viewpager.widget.ViewPager || it is androidx.viewpager2.widget.ViewPager2 }) {
            is androidx.viewpager.widget.ViewPager -> pager.currentItem += 1
            is androidx.viewpager2.widget.ViewPager2 -> pager.currentItem += 1
            else -> throw AssertionError("no pager '$key':\n${dump()}")
        }
        settle()
    }

    fun type(key: String, text: String) {
        val v = find(key) as? EditText ?: throw AssertionError("no field '$key':\n${dump()}")
        v.requestFocus()
        v.setText(text)
        settle()
    }

    fun back() {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) dialog.onBackPressed() else top.onBackPressed()
        settle()
    }

    /** One line a shown view: class, id name, text. */
    fun dump(): String = buildString {
        for (root in roots()) dumpView(root, "", this)
    }

    private fun dumpView(v: View, indent: String, out: StringBuilder) {
        if (!onScreen(v)) return
        val name = if (v.id > 0) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.let { " \"" + it.text.toString().replace("\n", "\\n") + "\"" } ?: ""
        val label = v.contentDescription?.takeIf { it.isNotEmpty() && v !is TextView }?.let { " ($it)" } ?: ""
        out.append(indent).append(v.javaClass.simpleName).append(name).append(text).append(label)
            .append(if (v.isClickable) " [clickable]" else "").append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) dumpView(v.getChildAt(i), "$indent  ", out)
    }

    /** Draws the top activity and its dialogs into a PNG. */
    fun shot(file: File) {
        val decor = top.window.decorView
        val roots = roots().sortedBy { it !== decor }
        val w = decor.width.takeIf { it > 0 } ?: 720
        val h = decor.height.takeIf { it > 0 } ?: 1280
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots) {
            if (root != decor) canvas.drawColor(0x66000000)
            val loc = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(loc[0].toFloat(), loc[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    override fun close() {
        for (e in stack.reversed()) runCatching { if (e.resumed) e.controller.pause(); e.controller.stop().destroy() }
        server.stop()
    }
}
