package com.lorvedex.fishes.earlier

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Looper
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lorvedex.fishes.AppDriver
import com.lorvedex.fishes.app.MyApplication
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord
import com.lorvedex.fishes.app.ui.activity.CompleteAct
import com.lorvedex.fishes.app.ui.activity.EditPersonalAct
import com.lorvedex.fishes.app.ui.activity.FeedBackAct
import com.lorvedex.fishes.app.ui.activity.HomeActivity
import com.lorvedex.fishes.app.ui.activity.HomeActivity_bak
import com.lorvedex.fishes.app.ui.activity.LoginActV3
import com.lorvedex.fishes.app.ui.activity.SelectLanguageAct
import com.lorvedex.fishes.app.ui.activity.eidtuser.MobileModifyAct
import com.lorvedex.fishes.app.util.preference.AppCache
import com.lorvedex.fishes.app.util.preference.MyPreferences
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Signs [mobile] in by SMS on the earlier program's SMS page (LoginActV3, opened as HomeActivity_bak's
 * login opens it): number, code from the server, sign in. A seeded phone (13800000001..3) comes back
 * signed in; a new one goes on to register its region and profile.
 */
fun AppDriver.signInBySms(mobile: String) {
    launch(Intent(app, LoginActV3::class.java))
    type("etPhoneNumber", mobile)
    click("GetCode")
    settle(1000)
    type("etNumber", server.lastSmsCode(mobile)!!)
    click("register")
    settle(2000)
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class EarlierAccountTest {

    /** The app keeps its sign-in and records in singletons that outlive a test: each starts and ends signed out. */
    @Before
    @After
    fun signedOut() {
        if (AppCache.getInstance().isLogin) AppCache.getInstance().clearLogin()
        DbRecognizeFishRecordHelper.getInstance().deleteAll()
    }

    private fun drive(block: (AppDriver) -> Unit) = AppDriver().use(block)

    private fun AppDriver.photo(): File = gallery(File(app.cacheDir, "me.png").also { f ->
        f.outputStream().use { Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3080c0.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    })

    /** Mine's one-tap sign-in: the box ticked, the button tapped. */
    private fun AppDriver.oneTap() {
        click("my")
        click("login")
        click("authsdk_checkbox_view")
        click("authsdk_login_view")
        settle(2000)
    }

    /** A new phone signs in by SMS, picks its region from the public database and completes its profile with an avatar. */
    @Test
    fun newUserSignsInBySmsAndCompletesProfile() = drive { d ->
        val photo = d.photo()
        d.startEarlier()
        d.launch(Intent(d.app, HomeActivity_bak::class.java))
        d.click("login")
        d.type("etPhoneNumber", "13900000011")
        d.click("GetCode")
        d.settle(1000)
        d.type("etNumber", d.server.lastSmsCode("13900000011")!!)
        d.click("register")
        d.settle(1500)
        d.click("广东")
        d.click("广州")
        assertTrue(d.top is CompleteAct)
        d.click("ivAvator")
        d.click(d.app.getString(R.string.Moments_MomentsHome_SelectFromAlbum2))
        d.click(photo.name)
        d.click("Confirm")
        d.click("✓")
        d.type("nickNameEdt", "Newfish")
        d.click("completeBtn")
        d.settle(2500)
        assertTrue(d.top is HomeActivity)
        val account = d.server.account("13900000011")!!
        assertEquals("Newfish", account["nickname"])
        assertNotNull(account["avatar"])
        d.click("my")
        d.await("Newfish")
    }

    /** The one-tap account edits its name and region (country, province, city), then changes its phone, with the code sent again, and signs in again. */
    @Test
    fun accountEditedAndPhoneChanged() = drive { d ->
        d.startEarlier()
        d.oneTap()
        val userno = AppCache.getInstance().userno.toString()
        d.click("userimg")
        d.click("llState")
        d.type("search", "Chin")
        d.click("China")
        d.click("福建")
        d.click("厦门")
        d.type("etNickname", "Reef")
        d.click("tvFinish")
        d.settle(1500)
        assertTrue(d.top is HomeActivity)
        d.launch(Intent(d.app, EditPersonalAct::class.java))
        assertEquals("Reef", d.server.account(AppCache.getInstance().myInformationData.mobile.removePrefix("86"))!!["nickname"])
        d.click("tvMobile")
        d.click("btnCommit")
        d.type("phoneNumber", "13900000012")
        d.click("btnCommit")
        d.click("tvDialogOk")
        d.settle(1000)
        // Once the countdown ends, the code is sent again from the page's sheet; its answer frees the page.
        val sent = d.server.lastSmsCode("13900000012")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        d.click("tvCounterTip")
        d.click(d.app.getString(R.string.MeProfile_MobileChange_ResendCheckCode))
        d.settle(1000)
        assertNotEquals(sent, d.server.lastSmsCode("13900000012"))
        d.type("vcodePiv", d.server.lastSmsCode("13900000012")!!)
        d.click("regOrLoginTv")
        d.settle(1000)
        assertTrue(d.top is LoginActV3)
        assertFalse(AppCache.getInstance().isLogin)
        assertEquals(userno, d.server.account("13900000012")!!["userno"])
    }

    /** Settings, account security, confirm: the server deletes the account, the app signs out and wipes its records. */
    @Test
    fun accountClosed() = drive { d ->
        d.startEarlier()
        d.oneTap()
        val mobile = AppCache.getInstance().myInformationData.mobile.removePrefix("86")
        val userno = AppCache.getInstance().userno
        DbRecognizeFishRecordHelper.getInstance().add(RecognizeFishRecord().also {
            it.userno = userno; it.recognizeid = 7; it.fishesId = 101; it.createtime = System.currentTimeMillis()
        })
        assertEquals(1, DbRecognizeFishRecordHelper.getInstance().loadAllByUserno(userno).size)
        d.click("settings")
        d.click("Security")
        d.click("Security")
        d.click("sure")
        d.settle(1500)
        assertNull(d.server.account(mobile))
        assertFalse(AppCache.getInstance().isLogin)
        assertTrue(DbRecognizeFishRecordHelper.getInstance().loadAllByUserno(userno).isEmpty())
        assertNull(d.find("Security"))
    }

    /** Settings switches the language, which restarts home in it; the help page comes from the server. */
    @Test
    fun languageSwitchedAndHelpFromServer() = drive { d ->
        d.startEarlier()
        d.click("my")
        d.click("settings")
        d.click("llHelp")
        assertTrue(shadowOf(d.find("web") as WebView).lastLoadedUrl.startsWith(d.server.baseUrl() + "help/angler/help.html"))
        d.back()
        d.click("llSetLanguage")
        d.click("简体中文")
        d.click("rightText")
        d.settle(1500)
        assertTrue(d.top is HomeActivity)
        assertEquals("zh_Hans", MyPreferences.getLanguageApp())
        d.await("大黄鱼 1")
    }

    /** Feedback of a chosen type with a picture, uploaded first, reaches the server. */
    @Test
    fun feedbackWithPictureSent() = drive { d ->
        val photo = d.photo()
        d.startEarlier()
        d.signInBySms("13800000002")
        d.launch(Intent(d.app, FeedBackAct::class.java))
        d.type("etContent", "Crashes on the map")
        d.click("layFeedbackType")
        d.click("Suggest")
        d.click("imageSdv")
        d.click(photo.name)
        d.click("Confirm")
        d.click("rightText")
        d.settle(2000)
        val sent = d.server.feedback().single()
        assertEquals("Crashes on the map", sent["content"])
        assertEquals("3", sent["type"])
        assertEquals(1, (sent["picts"] as List<*>).size)
        d.click(d.app.getString(R.string.public_General_OK))
        assertFalse(d.top is FeedBackAct)
    }

    /** A newer version on the server is offered at start; Download hands its package to DownLoadUtils, which opens the store page. */
    @Test
    fun updateOfferedAtStart() = drive { d ->
        d.server.release("3.1.0")
        d.startEarlier()
        d.await("3.1.0")
        d.click(d.app.getString(R.string.public_General_Download))
        d.settle(1000)
        assertTrue(d.log.any { it.startsWith("external intent") && it.contains("market://details") })
    }

    /** Asked from About with nothing newer: it says the installed version is the latest. */
    @Test
    fun updateCheckWhenNewest() = drive { d ->
        d.startEarlier()
        d.click("my")
        d.click("settings")
        d.click("aboutus")
        d.click("layMyFeature")
        d.settle(1000)
        assertEquals(d.app.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast())
    }

    /** The page takes its country from geoip; a wrong SMS code is refused: the page stays, with the server's error, nobody signed in. */
    @Test
    fun wrongSmsCodeRefused() = drive { d ->
        d.launch(Intent(d.app, LoginActV3::class.java))
        d.await("+86") // the country the server's geoip gives
        d.type("etPhoneNumber", "13800000001")
        d.click("GetCode")
        d.settle(1000)
        d.type("etNumber", if (d.server.lastSmsCode("13800000001") == "000000") "111111" else "000000")
        d.click("register")
        d.settle(1000)
        assertTrue(d.top is LoginActV3)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("400006"))
        assertFalse(AppCache.getInstance().isLogin)
    }

    /** A session the server no longer knows (400019) signs the app out and sends the logout broadcast. */
    @Test
    fun staleSessionLogsOut() = drive { d ->
        d.signInBySms("13800000001")
        var heard = false
        LocalBroadcastManager.getInstance(d.app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { heard = true }
        }, IntentFilter("login.out"))
        AppCache.getInstance().myInformationData.accessToken = "expired"
        d.launch(Intent(d.app, com.lorvedex.fishes.app.ui.activity.SafetyAct::class.java))
        d.click("Security")
        d.click("sure")
        d.settle(1000)
        assertTrue(heard)
        assertFalse(AppCache.getInstance().isLogin)
        assertNotNull(d.server.account("13800000001"))
    }

    /**
     * The language is stored as picked (Taiwan) and as the app loads it (zh_Hant); the change_the_language
     * broadcast restarts HomeActivity_bak in it; the picker shows it checked again.
     */
    @Test
    fun languageStored() = drive { d ->
        val home = d.launch(Intent(d.app, HomeActivity_bak::class.java))
        d.launch(Intent(d.app, SelectLanguageAct::class.java))
        d.click("繁體中文(台灣)")
        d.click("rightText")
        assertTrue(d.top is HomeActivity_bak && d.top !== home)
        assertEquals("zh_Hant_TW", MyPreferences.getSettingLanguage())
        assertEquals("zh_Hant", MyPreferences.getLanguageApp())
        d.launch(Intent(d.app, SelectLanguageAct::class.java))
        val row = d.find("繁體中文(台灣)")!!.parent as android.view.View
        assertTrue(row.findViewById<android.view.View>(R.id.ivCheckMark).isShown)
    }

    /** A phone bound to an account without one (MobileModifyAct for binding): the SMS code confirms it through aliasBinding. */
    @Test
    fun phoneBound() = drive { d ->
        d.signInBySms("13800000003")
        d.launch(Intent(d.app, MobileModifyAct::class.java).putExtra("int", 1))
        d.type("phoneNumber", "13900000013")
        d.click("btnCommit")
        d.click("tvDialogOk")
        d.settle(1000)
        d.click("regOrLoginTv")
        d.settle(1000)
        assertEquals("10003", d.server.account("13900000013")!!["userno"])
    }
}
