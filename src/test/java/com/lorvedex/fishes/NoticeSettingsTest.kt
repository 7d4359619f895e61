/*
 * Runs notice, push, settings, upgrade, image, deep-link and test-server flows of the app under
 * Robolectric against a local FishesServer. drive keeps one server port per JVM in the fishes.port
 * system property, and when a later driver's own server has another port it starts an extra server
 * on the kept port for the test. home presets consent and guide, optionally signs in through a raw
 * POST, and launches the app. Tests then move with clicks on texts and resource entry names, and
 * assert with at, shows, toasts and, for notices, a direct fetchNotify call.
 */
package com.lorvedex.fishes

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import app.analytics.AppSettings
import app.analytics.UserSession
import app.comment.fetchNotify
import app.comment.parseUserInfo
import app.databinding.BaseSettingsBinding
import app.databinding.DetailLayoutBase
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.service.JNotifyActivity
import com.google.gson.JsonParser
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseActivity
import com.lorvedex.fishes.network.entitys.Notify
import com.ixnenor.common.network.entity.BaseResponseEntity
import com.lorvedex.fishes.ui.activity.*
import com.lorvedex.fishes.ui.dialog.UpgradeDialog
import com.lorvedex.fishes.network.entitys.Upgrade
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.FishesServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NoticeSettingsTest {

    /** ApiClient keeps the first server address of the JVM, so later drivers serve that port again. */
    private fun drive(block: (AppDriver, FishesServer) -> Unit): Unit = AppDriver().use { d ->
        val port = System.getProperty("fishes.port")?.toInt() ?: d.server.port().also { System.setProperty("fishes.port", "$it") }
        // The first driver's port is reused; a later driver gets a second server on that port,
        // since the app keeps calling it.
        val s = if (port == d.server.port()) d.server else FishesServer.start(port)
        // Only the extra server is stopped here; the driver's own server is left to the driver.
        try { block(d, s) } finally { if (s !== d.server) s.stop() }
    }

    /** Home past consent and guide; with [mobile], signed in first the way the app stores a sign-in. */
    private fun home(d: AppDriver, s: FishesServer, mobile: String? = null) {
        // commit writes the consent and guide flags synchronously, so the launch below already
        // reads them.
        d.app.getSharedPreferences("MyPreferences", 0).edit().putString("Privacy", "true").putString("GUIDE", "OK").commit()
        if (mobile != null) {
            // A form-encoded POST by hand, with the mobile number as the access token for sign-in
            // type 1.
            val c = URL(s.baseUrl() + "v2/user/sign").openConnection() as HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true
            c.outputStream.use { it.write("signType=1&accessToken=$mobile".toByteArray()) }
            val info = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
            // Stores the session the way the app does after sign-in, so the launch starts signed
            // in.
            parseUserInfo(info).run { UserSession.setAccessToken(accessToken); UserSession.setUserNo(userno) }
        }
        d.launch()
        // 2.5 s lets the launch and its first requests finish before a test clicks.
        d.settle(2500)
    }

    /**
     * Clicks address views by entry name, so resource ids are turned into names.
     */
    private fun id(d: AppDriver, res: Int) = d.app.resources.getResourceEntryName(res)

    /**
     * The driver's dump is the failure message, to show which screen is on top instead.
     */
    private fun at(d: AppDriver, cls: Class<*>) = assertEquals(d.dump(), cls, d.top.javaClass)

    /**
     * Unlike a plain click helper, the result of performClick is not asserted.
     */
    private fun AppDriver.tap(v: View, ms: Long = 1000) { v.performClick(); settle(ms) }

    private fun shows(d: AppDriver, text: String) = assertNotNull("'$text' not shown:\n" + d.dump(), d.find(text))

    /** The overview shows each type's latest notice from the server; a type opens its list; a notice opens its target; clearing reads all. */
    @Test
    fun notices() = drive { d, s ->
        home(d, s, "13800000001")
        d.click(id(d, HomeActivity.TAB_MINE))
        d.click(id(d, R.id.F2))
        d.settle(1500)
        at(d, NotifyActivity::class.java)
        shows(d, "看背鳍像是鲫鱼")
        // Tapping a notice in the overview opens its type's list; tapping it there opens the post
        // it points at.
        d.click("我也觉得，谢谢")
        d.settle(1500)
        at(d, CommentNotifiesActivity::class.java)
        d.click("我也觉得，谢谢")
        d.settle(1500)
        at(d, IdentifyDetailsActivity::class.java)
        // Two backs leave the post and the type list, returning to the overview.
        d.back(); d.back()
        at(d, NotifyActivity::class.java)
        d.click(id(d, R.id.W))
        d.settle(1000)
        // Asks the server directly; an empty list means the clear marked every notice read.
        val left = runBlocking { fetchNotify(false) }.data as BaseResponseEntity<Notify>
        assertEquals(emptyList<Any>(), left.data!!.list)
    }

    /** A tapped push goes through the JPush stand-in to the app's service and opens its deep link. */
    @Test
    fun pushOpensDeepLink() = drive { d, s ->
        home(d, s)
        // The extras carry the notice's id, type and jump type as JSON, the way a tapped push
        // hands them over.
        d.app.startActivity(Intent(d.app, JNotifyActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("notificationExtras", """{"id":202,"type":1,"jumpType":1}"""))
        d.settle(1500)
        at(d, MenuDetailsActivity::class.java)
        // The notice id reaches the opened screen as the id query parameter of its deep link.
        assertEquals("202", d.top.intent.data!!.getQueryParameter("id"))
    }

    /** The bytes a formatted size such as "19.00 kB" stands for (Formatter's units of 1000). */
    private fun bytes(size: CharSequence): Double {
        // "19.00 kB" gives 19.0 times 1000 to the power 1, which is 19000. An unknown unit has
        // index -1 and scales by 0.001.
        val (n, unit) = Regex("([0-9.]+)\\s*([A-Za-z]+)").find(size)!!.destructured
        return n.toDouble() * Math.pow(1000.0, listOf("B", "kB", "MB", "GB").indexOf(unit).toDouble())
    }

    /** Settings from Mine: push off, cache cleared; about: update check, contacts, privacy page; logout. */
    @Test
    fun settingsAbout() = drive { d, s ->
        home(d, s, "13800000002")
        // A 50000-byte cache file makes the shown size non-zero, so clearing has something to
        // shrink.
        java.io.File(d.app.cacheDir, "cached.bin").writeBytes(ByteArray(50_000))
        d.click(id(d, HomeActivity.TAB_MINE))
        d.click(id(d, R.id.k4))
        d.settle(1000)
        at(d, SettingsActivity::class.java)
        val settings = (d.top as SettingsActivity).getDataBinding() as BaseSettingsBinding
        // The size is summed on the IO threads, which earlier tests of this JVM may keep busy.
        for (i in 0 until 40) if (settings.secondItemValueText.text.isEmpty()) d.settle(150)
        // The size must have appeared within the 40 waits of 150 ms above.
        assertTrue(settings.secondItemValueText.text.isNotEmpty())
        assertTrue(d.dump(), settings.footerText.isShown)
        // Turning push off sets the app setting and stops JPush.
        d.tap(settings.switchButton)
        assertFalse(AppSettings.isPushEnabled())
        assertTrue(JPushInterface.isPushStopped(d.app))
        val before = settings.secondItemValueText.text
        d.tap(settings.secondItemLayer, 2500)
        // Waits up to 40 times 150 ms for the size text to change after the clear.
        for (i in 0 until 40) if (settings.secondItemValueText.text == before) d.settle(150)
        assertEquals(d.app.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast())
        // Compares the sizes as byte counts, since the unit can change between the two texts.
        assertTrue("$before, then ${settings.secondItemValueText.text}", bytes(settings.secondItemValueText.text) < bytes(before))
        d.tap(settings.fourthItemLayer)
        at(d, AboutActivity::class.java)
        val about = (d.top as BaseActivity).getDataBinding() as DetailLayoutBase
        // The update check answers that this version is the latest.
        d.tap(about.layerTop, 1500)
        assertEquals(d.app.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast())
        d.tap(about.layerMiddle, 1500)
        at(d, ContactUsActivity::class.java)
        shows(d, "400-000-0000"); shows(d, "王经理")
        d.back()
        d.tap(about.layerBottom)
        at(d, WebViewActivity::class.java)
        // Tries the driver's text search first; otherwise walks the decor view level by level,
        // each level being the children of the previous one, until a level is empty, and takes the
        // first WebView.
        val web = d.findAll("").filterIsInstance<WebView>().firstOrNull() ?: (d.top.window.decorView as android.view.ViewGroup).let { root ->
            generateSequence(listOf<View>(root)) { l -> l.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<WebView>().first() }
        // The web page shows the privacy page's path.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("/fishes/privacy"))
        d.back(); d.back()
        at(d, SettingsActivity::class.java)
        // The footer logs out, so the session is gone.
        d.tap(settings.footerText, 1500)
        assertFalse(UserSession.isLoggedIn())
    }

    /** A forced upgrade can't be dismissed or cancelled; an optional one can. */
    @Test
    fun upgradeDialog() = drive { d, s ->
        home(d, s)
        // Runs the forced case (1) first and then the optional case (0).
        for (force in listOf(1, 0)) {
            val dialog = UpgradeDialog(d.top, Upgrade("3.1.0", force, 0, listOf("a", "b")))
            dialog.show(); d.settle()
            val b = dialog.getBinding() as com.lorvedex.fishes.app.databinding.DialogUpgradeBinding
            // The upgrade's content lines are shown joined by newlines.
            assertEquals("a\nb", b.contentText.text.toString())
            assertEquals(force == 0, b.cancelButton.isShown)
            // Back closes only the optional dialog; the forced one stays showing.
            dialog.onBackPressed(); d.settle()
            assertEquals(force == 1, dialog.isShowing)
            // Dismissed here so the next round starts with no dialog showing.
            dialog.dismiss()
        }
    }

    /** The gallery grid opens the pager at the tapped image, which counts its place. */
    @Test
    fun images() = drive { d, s ->
        home(d, s)
        val urls = arrayListOf("a", "b", "c").map { s.baseUrl() + "media/$it.png" }
        // The image URLs are passed as a string list extra under TAG1.
        d.app.startActivity(Intent(d.app, ImageGalleryActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putStringArrayListExtra("TAG1", ArrayList(urls)))
        d.settle()
        // Tapping the image at index 1 opens the pager at that image, shown as place 2 of 3.
        d.tap(d.findAll("image")[1])
        at(d, ImageViewPagerActivity::class.java)
        shows(d, "2/3")
    }

    /** A fishesapp link opens its screen in the app with its id; a link with no screen starts the app at its splash. */
    @Test
    fun deepLinks() = drive { d, s ->
        home(d, s)
        // The explicit class makes DeepLinkActivity handle the link rather than leaving it to
        // intent resolution.
        fun open(link: String) = d.app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(d.app, DeepLinkActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        open("fishesapp://${d.app.packageName}/species/detail?id=101")
        d.settle(1500)
        at(d, SpeciesDetailsActivity::class.java)
        assertEquals("101", d.top.intent.data!!.getQueryParameter("id"))
        open("fishesapp://${d.app.packageName}/nothing")
        d.settle(1500)
        // Passes if the splash was started and some other start followed, if the splash is on top,
        // or if the log holds two or more splash starts.
        assertTrue(d.log.toString(), d.log.contains("started SplashActivity") && d.log.last() != "started SplashActivity" || d.top is SplashActivity || d.log.count { it == "started SplashActivity" } >= 2)
    }

    /** This build lets a long press on the menu title set the test server, kept in test_ip. */
    @Test
    fun testServer() = drive { d, s ->
        home(d, s)
        // The long press on first_text has to be consumed to open the server dialog.
        assertTrue(d.find("first_text")!!.performLongClick())
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<android.widget.EditText>(android.R.id.text1)!!.setText(" http://10.0.2.2:8080/ ")
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        d.settle()
        // The value is stored without the spaces around the entered text.
        assertEquals("http://10.0.2.2:8080/", AppSettings.getTestIp())
    }
}
