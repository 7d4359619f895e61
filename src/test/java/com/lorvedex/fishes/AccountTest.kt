package com.lorvedex.fishes

import android.graphics.Bitmap
import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.lorvedex.fishes.ui.actiivity.FilePickerActivity
import com.lorvedex.fishes.ui.activity.BindPhoneActivity
import com.lorvedex.fishes.ui.activity.CategoryCollectionDetailActivity
import com.lorvedex.fishes.ui.activity.ChangeBindingActivity
import com.lorvedex.fishes.ui.activity.MineActivity
import com.lorvedex.fishes.ui.activity.OthersActivity
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import android.view.View
import android.view.ViewGroup
import app.analytics.UserSession
import android.widget.TextView
import com.google.gson.JsonParser
import app.databinding.BaseDetailBinding
import app.databinding.SearchBarBinding2
import com.lorvedex.fishes.ui.activity.AccountManagerActivity
import com.lorvedex.fishes.ui.activity.BindThirdActivity
import com.lorvedex.fishes.ui.activity.UserInfoEditActivity
import com.lorvedex.fishes.ui.activity.UserNameEditActivity
import com.lorvedex.fishes.app.R
import com.mobile.auth.gatewayauth.LoginAuthActivity
import com.lorvedex.fishes.ui.activity.HomeActivity
import com.lorvedex.fishes.ui.activity.LoginOtherActivity
import com.lorvedex.fishes.ui.dialog.LoadingDialog
import com.lorvedex.fishes.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountTest {

    private fun home(d: AppDriver): HomeActivity {
        d.app.getSharedPreferences("MyPreferences", 0).edit().putString("Privacy", "true").putString("GUIDE", "OK").commit()
        d.launch()
        d.settle(2500)
        return d.top as HomeActivity
    }

    /** Signs [mobile] in at the server and stores the session as the app's login code does. */
    private fun signedIn(d: AppDriver, mobile: String): HomeActivity {
        val data = JsonParser.parseString(get(d, "v2/user/sign?signType=1&accessToken=$mobile")).asJsonObject["data"].asJsonObject
        UserSession.setAccessToken(data["accessToken"].asString)
        UserSession.setUserNo(data["userno"].asString)
        UserSession.setUserInfo(data.toString())
        return home(d)
    }

    private fun get(d: AppDriver, path: String): String =
        OkHttpClient().newCall(Request.Builder().url(d.server.baseUrl() + path).build()).execute().use { it.body!!.string() }

    private fun aliases(): Map<String, String> = JsonParser.parseString(UserSession.getUserInfo()).asJsonObject["alias"].asJsonArray
        .associate { it.asJsonObject["domain"].asString to it.asJsonObject["loginname"].asString }

    private fun texts(v: View) = views(v).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    /** The list row under [root] that shows [text]. */
    private fun row(root: View, text: String): View =
        generateSequence(views(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
            ?: throw AssertionError("'$text' not in ${texts(root)}")) { it.parent as? View }.first { it.parent is RecyclerView }

    /** On a phone page (bind, change): types [mobile], asks for a code (solving the captcha) and types the code the server sent. */
    private fun smsCode(d: AppDriver, mobile: String) {
        d.type("S2", mobile)
        tap(d, "Get code")
        d.drag("captchaView", null)
        d.type("d0", d.server.lastSmsCode(mobile)!!)
    }

    private fun tap(d: AppDriver, v: View, ms: Long = 1500) {
        v.performClick()
        d.settle(ms)
    }

    /** Taps the shown [word] (a text or a label) as a person does. */
    private fun tap(d: AppDriver, word: String, ms: Long = 1500) {
        d.click(word)
        d.settle(ms)
    }

    /** The Mine page of Home, which is on top. */
    private fun shownMine(d: AppDriver): MineFragment = (d.top as HomeActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()

    private fun mine(d: AppDriver): MineFragment {
        d.click(d.app.resources.getResourceEntryName(HomeActivity.TAB_MINE))
        val home = FishesApplication.instance.findActivityByClass(HomeActivity::class.java)!!
        return home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The one-tap page that Mine's login prompt opens (through relogin's broadcast). */
    private fun oneTapPage(d: AppDriver): LoginAuthActivity {
        // Logged out, Mine's lists get a 401, which may already have opened the login.
        mine(d)
        if (d.top !is LoginAuthActivity) tap(d, d.app.getString(R.string.h0), 2500)
        return d.top as? LoginAuthActivity ?: throw AssertionError(d.log.toString())
    }

    /** From a logged-out Home: the one-tap page's "other ways", then the SMS path signs in [mobile]. */
    private fun smsLogin(d: AppDriver, mobile: String, tick: Boolean = true): LoginOtherActivity {
        oneTapPage(d)
        d.click("Other ways to sign in")
        val login = d.top as LoginOtherActivity
        if (tick) tap(d, "Agreement check", 300)
        d.type("d0", mobile)
        tap(d, "Get code")
        if (tick) d.drag("captchaView", null)
        d.type("S2", d.server.lastSmsCode(mobile) ?: "123456")
        tap(d, "Sign in", 2500)
        return login
    }

    /** Mine's prompt opens the one-tap page; ticked and tapped, the server signs the number in and binding a third account is offered. */
    @Test
    fun oneTapLogin() {
        AppDriver().use { d ->
            home(d)
            oneTapPage(d)
            tap(d, "authsdk_checkbox_view", 300)
            tap(d, d.app.getString(R.string.B0), 2500)
            assertTrue(d.top.javaClass.simpleName, d.top is BindThirdActivity)
            assertEquals(UserSession.getUserNo(), JsonParser.parseString(UserSession.getUserInfo()).asJsonObject["userno"].asString)
            assertTrue(!UserSession.getAccessToken().isNullOrEmpty())
        }
    }

    /** The SMS path signs in; Mine's header then shows the nickname the server holds. */
    @Test
    fun smsLoginThenMine() {
        AppDriver().use { d ->
            home(d)
            smsLogin(d, "13800001111")
            d.back()
            val user = JsonParser.parseString(UserSession.getUserInfo()).asJsonObject
            assertEquals("13800001111", user["alias"].asJsonArray.first { it.asJsonObject["domain"].asString == "mobile" }.asJsonObject["loginname"].asString)
            val mine = shownMine(d)
            d.settle(1500)
            assertEquals(user["nickname"].asString, mine.binding.subtitleText.text.toString())
        }
    }

    /** Mine, edit, nickname: a name is saved by the server; an empty one is refused, a long one cut to the limit. */
    @Test
    fun editNickname() {
        AppDriver().use { d ->
            home(d)
            smsLogin(d, "13800002222")
            d.back()
            d.settle(1500)
            tap(d, "Edit profile")
            tap(d, "Nickname")
            val edit = d.top as UserNameEditActivity
            val b = edit.getDataBinding() as SearchBarBinding2
            d.type("button2", "")
            tap(d, "Save")
            assertTrue(d.top === edit)
            d.type("button2", "x".repeat(30))
            assertEquals(d.app.resources.getInteger(R.integer.nickname_max_length), b.inputField.text.length)
            d.type("button2", "Angler")
            tap(d, "Save", 2500)
            assertTrue(edit.isFinishing || edit.isDestroyed)
            assertEquals("Angler", JsonParser.parseString(UserSession.getUserInfo()).asJsonObject["nickname"].asString)
        }
    }

    /** Settings, account manager, unregister confirmed: the server drops the account and the app logs out. */
    @Test
    fun unregisterAccount() {
        AppDriver().use { d ->
            home(d)
            smsLogin(d, "13800003333")
            d.back()
            d.settle(1500)
            tap(d, "Settings")
            tap(d, "Account manager")
            tap(d, "Unregister account")
            tap(d, "Unregister")
            d.click("Confirm unregister")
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
            tap(d, "Agreement check", 300)
            tap(d, "Get code")
            d.drag("captchaView", null)
            val code = d.server.lastSmsCode("13800004444")!!
            d.type("S2", if (code == "000000") "111111" else "000000")
            tap(d, "Sign in", 2500)
            assertTrue(d.top is LoginOtherActivity)
            assertFalse(ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing })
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

    /** QQ on the SMS page; the server does not know the QQ account, so a phone is bound; then signed in with both, no third binding offered. */
    @Test
    fun qqLoginBindsPhone() {
        AppDriver().use { d ->
            d.installed("com.tencent.mobileqq")
            home(d)
            oneTapPage(d)
            d.click("Other ways to sign in")
            tap(d, "Agreement check", 300)
            tap(d, "QQ login", 2500)
            d.top as? BindPhoneActivity ?: throw AssertionError(d.log.toString())
            smsCode(d, "13800005555")
            tap(d, "Confirm", 2500)
            assertEquals(setOf("mobile", "qq"), aliases().keys)
            assertEquals("13800005555", aliases()["mobile"])
            assertEquals(UserSession.getUserNo(), JsonParser.parseString(UserSession.getUserInfo()).asJsonObject["userno"].asString)
            assertFalse(d.log.toString(), d.log.contains("started BindThirdActivity"))
            assertTrue(d.top is HomeActivity)
        }
    }

    /** Binding QQ where offered after sign-in; account manager unbinds and binds QQ again, then changes the phone. */
    @Test
    fun bindUnbindAndChangePhone() {
        AppDriver().use { d ->
            d.installed("com.tencent.mobileqq")
            home(d)
            smsLogin(d, "13800006666")
            val third = d.top as BindThirdActivity
            tap(d, "Bind QQ", 2500)
            assertTrue(third.isDestroyed)
            assertTrue("qq" in aliases())
            tap(d, "Settings")
            tap(d, "Account manager")
            val m = (d.top as AccountManagerActivity).getDataBinding() as BaseDetailBinding
            assertEquals("qq用户", m.secondItemValueText.text.toString())
            tap(d, "QQ")
            d.click("secondaryButton")
            d.settle(1500)
            assertEquals("", m.secondItemValueText.text.toString())
            assertFalse("qq" in aliases())
            Thread.sleep(1100) // a view acts at most once a second
            tap(d, "QQ", 2500)
            assertEquals("qq用户", m.secondItemValueText.text.toString())
            tap(d, "Change phone")
            val change = d.top as ChangeBindingActivity
            smsCode(d, "13800007777")
            tap(d, "Confirm", 2500)
            assertTrue(change.isDestroyed)
            assertEquals("13800007777", aliases()["mobile"])
            assertEquals("138****7777", m.topRowValueText.text.toString())
        }
    }

    /** Mine lists my posts, my atlas (detail, then delete by long press) and my collections (recipes, species) with their totals. */
    @Test
    fun mineListsAtlasAndCollections() {
        AppDriver().use { d ->
            signedIn(d, "13800000001")
            val mine = mine(d)
            d.settle(2000)
            assertTrue(texts(mine.requireView()).contains("市场买的黄鱼，是野生的吗？"))
            mine.binding.viewPager.currentItem = 1
            d.settle(1500)
            val atlas = mine.childFragmentManager.fragments.filterIsInstance<MineFragment.CategoryCollectionFragment>().first()
            tap(d, row(atlas.requireView(), "鲤鱼"))
            val detail = d.top as CategoryCollectionDetailActivity
            assertEquals(listOf("鲤鱼", "Cyprinus carpio", "26.07,119.30"), listOf(detail.getBinding().scoreText, detail.getBinding().levelText, detail.getBinding().titleText).map { it.text.toString() })
            d.back()
            val item = row(atlas.requireView(), "鲤鱼")
            item.performLongClick()
            d.settle()
            tap(d, views(item).first { it.id == R.id.title })
            assertFalse(texts(atlas.requireView()).contains("鲤鱼"))
            assertTrue(get(d, "v2/user/getUserGatherSpeciesList?pageSize=20&keywords=&otheruserno=10001").contains("\"list\":[]"))
            mine.binding.viewPager.currentItem = 2
            d.settle(1500)
            val collections = mine.childFragmentManager.fragments.filterIsInstance<MineFragment.CollectionFragment>().first()
            val tabs = listOf(collections.binding.titleView, collections.binding.countView)
            assertTrue(tabs.all { it.text.endsWith("·1") })
            assertTrue(texts(collections.requireView()).contains("红烧鲤鱼"))
            tap(d, tabs[1])
            assertTrue(texts(collections.requireView()).contains("鲤鱼"))
            assertFalse(texts(collections.requireView()).contains("红烧鲤鱼"))
        }
    }

    /** Rule: a post owner's name opens that user's page with their posts; on my own post it opens my own page. */
    @Test
    fun othersPageAndOwnPage() {
        AppDriver().use { d ->
            signedIn(d, "13800000001")
            d.click(d.app.resources.getResourceEntryName(HomeActivity.TAB_IDENTIFY))
            d.settle(1000)
            d.click("河边钓到的，这是什么鱼？")
            d.settle(1000)
            d.click("leading_icon_layer")
            d.settle(2000)
            val others = d.top as? OthersActivity ?: throw AssertionError(d.log.toString())
            assertEquals(listOf("钓鱼老王", "ID：10002"), listOf(others.getBinding().titleText.text.toString(), others.getBinding().counterText.text.toString()))
            assertTrue(texts(others.getBinding().pager).contains("河边钓到的，这是什么鱼？"))
            d.back()
            d.back()
            d.click("市场买的黄鱼，是野生的吗？")
            d.settle(1000)
            d.click("leading_icon_layer")
            d.settle(2000)
            val own = d.top as? MineActivity ?: throw AssertionError(d.log.toString())
            assertEquals("小鱼儿", own.getBinding().subtitleView.text.toString())
        }
    }

    /** Edit, avatar, a picture from the gallery, cropped square: the server keeps the upload and the profile shows it. */
    @Test
    fun avatarFromPickedPicture() {
        AppDriver().use { d ->
            signedIn(d, "13800000001")
            val file = File(d.app.filesDir, "me.png")
            file.outputStream().use { Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            d.gallery(file)
            mine(d)
            d.settle(1500)
            tap(d, "Edit profile")
            val edit = d.top as UserInfoEditActivity
            tap(d, "Change avatar")
            tap(d, "Choose from album")
            assertTrue(d.top is FilePickerActivity)
            tap(d, "image")
            tap(d, "Done")
            d.click("✓")
            d.settle(2500)
            assertTrue(d.top === edit)
            val avatar = JsonParser.parseString(UserSession.getUserInfo()).asJsonObject["avatar"].asString
            assertTrue(avatar, avatar.contains("/uploads/"))
            val image = OkHttpClient().newCall(Request.Builder().url(avatar).build()).execute().use { javax.imageio.ImageIO.read(it.body!!.byteStream()) }
            assertTrue(image.width == image.height && image.width <= 300)
        }
    }

    /** WeChat: the one-tap page's WeChat button; WeChat answers in WXEntryActivity, the server exchanges its code once and, not knowing the account, a phone is asked for. */
    @Test
    @Config(instrumentedPackages = ["app.request"], shadows = [ShadowWeChatHost::class])
    fun wechatLoginAsksPhone() {
        AppDriver().use { d ->
            d.installed("com.tencent.mm")
            home(d)
            oneTapPage(d)
            tap(d, "authsdk_checkbox_view", 300)
            d.click("WeChat login")
            d.settle(2500)
            assertTrue(d.log.toString(), d.log.contains("finished WXEntryActivity"))
            val bind = d.top as? BindPhoneActivity ?: throw AssertionError(d.log.toString())
            assertEquals("wechat", bind.userInfo["domain"].asString)
            assertTrue(UserSession.getAccessToken().isNullOrEmpty())
        }
    }
}
