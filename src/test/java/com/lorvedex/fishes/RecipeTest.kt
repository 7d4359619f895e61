package com.lorvedex.fishes

import app.analytics.UserSession
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorvedex.fishes.ui.activity.MenuDetailsActivity
import com.lorvedex.fishes.ui.activity.MenuDetailsDialogActivity
import com.lorvedex.fishes.ui.activity.MenuSearchActivity
import com.lorvedex.fishes.ui.activity.MenusVideoActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecipeTest {
    /** Skips consent and guide, signs in as [mobile] through the server and stores the session as the app does. */
    private fun AppDriver.home(mobile: String? = "13800000002") {
        app.getSharedPreferences("MyPreferences", 0).edit().putString("Privacy", "true").putString("GUIDE", "OK").commit()
        if (mobile != null) {
            val body = FormBody.Builder().add("signType", "1").add("accessToken", mobile).build()
            val json = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v2/user/sign").post(body).build())
                .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject.getAsJsonObject("data") }
            UserSession.setAccessToken(json.get("accessToken").asString)
            UserSession.setUserNo(json.get("userno").asString)
            UserSession.setUserInfo(json.toString())
        }
        launch()
        settle(2000)
    }

    /** Texts shown in the top activity's own window. */
    private fun AppDriver.texts(): List<String> {
        fun walk(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()
        return walk(top.window.decorView).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }
    }

    /** Collect toggle + jumpType: tabs, top card and paged list from the server; collect, uncollect; detail or video. */
    @Test
    fun browseByCategory() {
        AppDriver().use { d ->
            d.home()
            assertTrue(d.texts().containsAll(listOf("家常", "汤羹", "海鲜", "红烧鲤鱼", "红烧鲇鱼", "香煎虹鳟")))
            val collect = d.find("e5")!!
            d.click("e5")
            assertTrue(collect.isSelected)
            Thread.sleep(1100) // the app lets a view act once a second (wall clock)
            d.click("e5")
            assertFalse(collect.isSelected)
            d.click("f5")
            assertTrue(d.top is MenuDetailsActivity)
            d.back()
            d.click("红烧鲇鱼")
            assertTrue(d.top is MenusVideoActivity)
        }
    }

    /** The detail shows materials, steps, species, goods and similar recipes; collect counts up. */
    @Test
    fun recipeDetail() {
        AppDriver().use { d ->
            d.home()
            d.click("f5")
            d.settle(1500)
            assertTrue(d.texts().containsAll(listOf("鲤鱼  1条", "1. 鲤鱼去鳞去内脏，两面划刀。", "鲤鱼", "鲜活鲤鱼", "香煎虹鳟")))
            d.click("i0")
            assertTrue(d.find("i0")!!.isSelected)
        }
    }

    /** The video feed loads the recipe, collects, opens the comments and the recipe sheet. */
    @Test
    fun videoFeed() {
        AppDriver().use { d ->
            d.home()
            d.click("红烧鲇鱼")
            d.settle(1500)
            assertTrue(d.texts().contains("红烧鲇鱼"))
            d.click("f0")
            assertTrue(d.find("f0")!!.isSelected)
            d.click("n0")
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
            d.back()
            d.click("U0")
            assertTrue(d.top is MenuDetailsDialogActivity)
        }
    }

    /** The search keys come from the server; a key lists the matching recipes. */
    @Test
    fun searchRecipes() {
        AppDriver().use { d ->
            d.home()
            d.click("first_text")
            assertTrue(d.top is MenuSearchActivity)
            d.click("红烧")
            d.settle(1500)
            assertTrue(d.texts().toString(), d.texts().containsAll(listOf("红烧鲤鱼", "红烧鲇鱼")))
            assertFalse(d.texts().contains("清蒸大黄鱼"))
        }
    }
}
