package com.lorvedex.fishes

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.analytics.UserSession
import android.widget.CheckBox
import android.widget.TextView
import com.callezo.captcha.widget.CaptchaView
import com.google.gson.JsonParser
import app.databinding.BaseDetailBinding
import app.databinding.BaseListBinding
import app.databinding.ProfileHeaderBinding
import app.databinding.SearchBarBinding2
import com.lorvedex.fishes.ui.activity.AccountManagerActivity
import com.lorvedex.fishes.ui.activity.AccountUnregisterActivity
import com.lorvedex.fishes.ui.activity.BindThirdActivity
import com.lorvedex.fishes.ui.activity.SettingsActivity
import com.lorvedex.fishes.ui.activity.UserInfoEditActivity
import com.lorvedex.fishes.ui.activity.UserNameEditActivity
import com.lorvedex.fishes.app.R
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.lorvedex.fishes.ui.activity.HomeActivity
import com.lorvedex.fishes.ui.activity.LoginOtherActivity
import com.lorvedex.fishes.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountTest {

    private fun home(d: AppDriver): HomeActivity {
        d.app.getSharedPreferences("MyPreferences", 0).edit().putString("Privacy", "true").putString("GUIDE", "OK").commit()
        d.launch()
        d.settle(2500)
        return d.top as HomeActivity
    }

    private fun tap(d: AppDriver, v: View, ms: Long = 1500) {
        v.performClick()
        d.settle(ms)
    }

    private fun mine(d: AppDriver): MineFragment {
        d.click(d.app.resources.getResourceEntryName(HomeActivity.TAB_MINE))
        val home = FishesApplication.instance.findActivityByClass(HomeActivity::class.java)!!
        return home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Drags the slider piece of the shown captcha by [offset] picture pixels. */
    private fun drag(d: AppDriver, offset: Int) {
        val view = d.roots().flatMap { views(it) }.filterIsInstance<CaptchaView>().first()
        val bg = CaptchaView::class.java.getDeclaredField("background").apply { isAccessible = true }.get(view) as android.graphics.Bitmap
        val scale = view.width.toFloat() / bg.width
        val t = SystemClock.uptimeMillis()
        val x = offset * scale
        for ((a, px) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, a, px, 10f, 0))
        d.settle(1500)
    }

    /** The nickname screen's save (the toolbar's secondary layer). */
    private fun save(b: SearchBarBinding2): View = Class.forName("app.events.ViewFactoryKtKt")
        .methods.first { it.name == "findSecondaryLayer" }.invoke(null, b.toolbarInclude) as View

    /** The one-tap page that Mine's login prompt opens (through relogin's broadcast). */
    private fun oneTapPage(d: AppDriver): LoginAuthActivity {
        // Logged out, Mine's lists get a 401, which may already have opened the login.
        val header = mine(d).binding.headerImage
        if (d.top !is LoginAuthActivity) tap(d, header, 2500)
        return d.top as? LoginAuthActivity ?: throw AssertionError(d.log.toString())
    }

    /** From a logged-out Home: the one-tap page's "other ways", then the SMS path signs in [mobile]. */
    private fun smsLogin(d: AppDriver, mobile: String, tick: Boolean = true): LoginOtherActivity {
        oneTapPage(d)
        d.click("title")
        val login = d.top as LoginOtherActivity
        val b = login.getBinding()
        if (tick) tap(d, b.layerGroup, 300)
        b.emailInput.setText(mobile)
        tap(d, b.divider)
        if (tick) drag(d, d.server.lastCaptchaOffset())
        b.passwordInput.setText(d.server.lastSmsCode(mobile) ?: "123456")
        tap(d, b.submitLabel, 2500)
        return login
    }

    /** C19: Mine's prompt opens the one-tap page; ticked and tapped, the server signs the number in and binding a third account is offered. */
    @Test
    fun oneTapLogin() {
        AppDriver().use { d ->
            home(d)
            val page = oneTapPage(d)
            tap(d, views(page.window.decorView).filterIsInstance<CheckBox>().first(), 300)
            tap(d, views(page.window.decorView).first { it is TextView && it.text == d.app.getString(R.string.B0) }, 2500)
            assertTrue(d.top.javaClass.simpleName, d.top is BindThirdActivity)
            assertEquals(UserSession.getUserNo(), JsonParser.parseString(UserSession.getUserInfo()).asJsonObject["userno"].asString)
            assertTrue(!UserSession.getAccessToken().isNullOrEmpty())
        }
    }

    /** C19 + C21: the SMS path signs in; Mine's header then shows the nickname the server holds. */
    @Test
    fun smsLoginThenMine() {
        AppDriver().use { d ->
            home(d)
            smsLogin(d, "13800001111")
            d.back()
            val user = JsonParser.parseString(UserSession.getUserInfo()).asJsonObject
            assertEquals("13800001111", user["alias"].asJsonArray.first { it.asJsonObject["domain"].asString == "mobile" }.asJsonObject["loginname"].asString)
            val mine = (d.top as HomeActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
            d.settle(1500)
            assertEquals(user["nickname"].asString, mine.binding.subtitleText.text.toString())
        }
    }

    /** C22: Mine, edit, nickname: a name is saved by the server; an empty one is refused, a long one cut to the limit. */
    @Test
    fun editNickname() {
        AppDriver().use { d ->
            home(d)
            smsLogin(d, "13800002222")
            d.back()
            val mine = (d.top as HomeActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
            d.settle(1500)
            tap(d, mine.binding.titleText)
            tap(d, ((d.top as UserInfoEditActivity).getDataBinding() as ProfileHeaderBinding).contentLayout)
            val edit = d.top as UserNameEditActivity
            val b = edit.getDataBinding() as SearchBarBinding2
            b.inputField.setText("")
            tap(d, save(b))
            assertTrue(d.top === edit)
            b.inputField.setText("x".repeat(30))
            assertEquals(d.app.resources.getInteger(R.integer.nickname_max_length), b.inputField.text.length)
            b.inputField.setText("Angler")
            tap(d, save(b), 2500)
            assertTrue(edit.isFinishing || edit.isDestroyed)
            assertEquals("Angler", JsonParser.parseString(UserSession.getUserInfo()).asJsonObject["nickname"].asString)
        }
    }

    /** C20: settings, account manager, unregister confirmed: the server drops the account and the app logs out. */
    @Test
    fun unregisterAccount() {
        AppDriver().use { d ->
            home(d)
            smsLogin(d, "13800003333")
            d.back()
            val mine = (d.top as HomeActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
            d.settle(1500)
            tap(d, mine.binding.closeIcon)
            tap(d, (d.top as SettingsActivity).getBinding().firstItemLayer)
            tap(d, ((d.top as AccountManagerActivity).getDataBinding() as BaseDetailBinding).bottomRowLayout)
            tap(d, ((d.top as AccountUnregisterActivity).getDataBinding() as BaseListBinding).hintText)
            d.click(d.app.getString(R.string.unregister_confirm))
            d.settle(2000)
            assertTrue(UserSession.getAccessToken().isNullOrEmpty())
        }
    }

    /** The agreement gate: unticked, no captcha or code is asked for and no sign-in happens; a wrong code is refused. */
    @Test
    fun agreementAndWrongCode() {
        AppDriver().use { d ->
            home(d)
            smsLogin(d, "13800004444", tick = false)
            assertEquals(null, d.server.lastSmsCode("13800004444"))
            assertTrue(d.top is LoginOtherActivity)
            val b = (d.top as LoginOtherActivity).getBinding()
            tap(d, b.layerGroup, 300)
            tap(d, b.divider)
            drag(d, d.server.lastCaptchaOffset())
            val code = d.server.lastSmsCode("13800004444")!!
            b.passwordInput.setText(if (code == "000000") "111111" else "000000")
            tap(d, b.submitLabel, 2500)
            assertTrue(d.top is LoginOtherActivity)
            assertTrue(UserSession.getAccessToken().isNullOrEmpty())
        }
    }

    /** A 401 (a token the server does not know) logs out and opens the login entry. */
    @Test
    fun unauthorizedLogsOutAndAsksLogin() {
        AppDriver().use { d ->
            UserSession.setAccessToken("stale")
            UserSession.setUserNo("1")
            home(d)
            mine(d)
            d.settle(2000)
            assertTrue(UserSession.getAccessToken().isNullOrEmpty())
            assertTrue(d.log.toString(), d.log.contains("started OSSLoginMaskActivity"))
        }
    }
}
