package com.lorvedex.fishes

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.io.Closeable
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import server.FishesServer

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
    }

    val top: Activity get() = stack.last().controller.get()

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

    fun launch(): Activity {
        push(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1)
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
            val forResult = shadowOf(top).nextStartedActivityForResult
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

    /** The visible window roots of the top activity (its decor view, then its dialogs and popups). */
    fun roots(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = wmg.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = ArrayList(field.get(wmg) as List<View>)
        return views.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE && activityOf(it.context).let { a -> a == null || a == top } }
    }

    private fun activityOf(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** Shown views with id name [key], else with the exact text, else with text containing it; top window first. */
    fun findAll(key: String): List<View> {
        val all = roots().reversed().flatMap { walk(it) }.filter { it.isShown }
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        return all.filter { id != 0 && it.id == id }.ifEmpty { all.filter { it is TextView && it.text.toString() == key } }
            .ifEmpty { all.filter { it is TextView && it.text.toString().contains(key) } }
    }

    fun find(key: String): View? = findAll(key).firstOrNull()

    private fun walk(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()

    /** Clicks the first match that is clickable itself or through a parent. */
    fun click(key: String) {
        val target = findAll(key).firstNotNullOfOrNull { match ->
            generateSequence(match) { it.parent as? View }.firstOrNull { it.isClickable }
        } ?: throw AssertionError("nothing clickable for '$key' on ${top.javaClass.simpleName}:\n${dump()}")
        target.performClick()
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
        if (!v.isShown) return
        val name = if (v.id > 0) runCatching { " #" + v.resources.getResourceEntryName(v.id) }.getOrDefault("") else ""
        val text = (v as? TextView)?.let { " \"" + it.text.toString().replace("\n", "\\n") + "\"" } ?: ""
        out.append(indent).append(v.javaClass.simpleName).append(name).append(text)
            .append(if (v.isClickable) " [clickable]" else "").append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) dumpView(v.getChildAt(i), "$indent  ", out)
    }

    /** Draws the top activity and its dialogs into a PNG. */
    fun shot(file: File) {
        val roots = roots()
        val decor = top.window.decorView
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
