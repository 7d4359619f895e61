package com.lorvedex.fishes

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AnalyticsSettings
import app.analytics.UserSession
import app.base.readFileText
import app.comment.parseUserInfo
import classifier.model.getModelFiles
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.ui.activity.CaptureActivity
import com.lorvedex.fishes.ui.activity.HomeActivity
import com.lorvedex.fishes.ui.activity.IdentifyDispatchActivity
import com.lorvedex.fishes.ui.activity.RecogniseActivity
import com.lorvedex.fishes.ui.activity.RecogniseShareActivity
import com.lorvedex.fishes.ui.activity.SpeciesCategoryChangePictureActivity
import com.lorvedex.fishes.ui.activity.SpeciesDetailsActivity
import com.lorvedex.fishes.ui.fragment.DistinguishNotSpeciesFragment
import com.lorvedex.fishes.ui.fragment.RecogniseResultFragment
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.tensorflow.lite.support.label.Category

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecogniseTest {

    /** The server's answer to [path]: a GET, or a form POST of [form]. */
    private fun AppDriver.call(path: String, form: String? = null): JsonObject {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        if (form != null) { c.requestMethod = "POST"; c.doOutput = true; c.outputStream.use { it.write(form.toByteArray()) } }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** Home past consent and guide; with [mobile], signed in first the way the app stores a sign-in. */
    private fun AppDriver.home(mobile: String? = null) {
        app.getSharedPreferences("MyPreferences", 0).edit().putString("Privacy", "true").putString("GUIDE", "OK").commit()
        if (mobile != null) parseUserInfo(call("v2/user/sign", "signType=1&accessToken=$mobile").getAsJsonObject("data"))
            .run { UserSession.setAccessToken(accessToken); UserSession.setUserNo(userno) }
        launch()
        settle(2000)
    }

    /** Home's capture button, the camera allowed on the first time, one shot: the recognition screen. */
    private fun AppDriver.shoot(first: Boolean = true): RecogniseActivity {
        click("action_button")
        if (first) click("Confirm")
        click("w")
        settle(3000)
        return top as RecogniseActivity
    }

    private fun RecogniseActivity.result() =
        supportFragmentManager.fragments.filterIsInstance<RecogniseResultFragment>().single()

    /** The user's atlas at the server. */
    private fun AppDriver.atlas(userno: String) =
        call("v2/user/getUserGatherSpeciesList?pageSize=20&otheruserno=$userno").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }

    /** The shot is classified on the device; its top three labels become cards named from mapping.json, then the ask-for-help card; a card opens its species. */
    @Test
    fun captureAndRecognise() = AppDriver().use { d ->
        d.home()
        val rec = d.shoot()
        val result = rec.result()
        val rows = result.getRecognise().rows
        val taxa = JsonParser.parseString(File(rec.getModelFiles().third).readText()).asJsonObject.getAsJsonArray("data")
            .associate { it.asJsonObject["id"].asString to it.asJsonObject.getAsJsonObject("label") }
        val lang = AnalyticsSettings.currentLanguage().key
        assertEquals(3, rows.size)
        assertEquals(rows.sortedByDescending { it.score }, rows)
        assertEquals(rows.map { taxa[it.label]!![lang].asString }, rows.map { it.name })
        assertTrue(rows.all { it.logoUrl.endsWith("/v2/species/getSpeciesImg?speciesId=" + it.label) })
        assertEquals(rows.size + 1, result.binding.pager.adapter!!.count)
        // The first card is shown; the others wait on the pager's next pages.
        assertTrue(d.dump(), d.find(rows[0].name) is TextView)
        val pager = result.binding.pager
        assertTrue(rows.all { r -> (0 until pager.childCount).any { pager.getChildAt(it).findViewById<TextView>(R.id.x2)?.text == r.name } })
        (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.x2)!!.text == rows[0].name }.findViewById<View>(R.id.N0)!!.performClick()
        d.settle(1500)
        assertEquals(rows[0].label, (d.top as SpeciesDetailsActivity).speciesId)
        // A skipped classification (the screen not resumed) gives the not-species page; retake opens the camera.
        d.back()
        d.settle(1500)
        runBlocking { rec.matchTaxa(null, null) }
        d.settle(100)
        assertTrue(rec.supportFragmentManager.fragments.toString(), rec.supportFragmentManager.fragments.single() is DistinguishNotSpeciesFragment)
        d.click("textView4")
        assertTrue(d.top is CaptureActivity)
    }

    /** Gather and share from a card: the photo's EXIF time and place go up with it, the atlas holds it, the share card shows it. */
    @Test
    fun gatherAndShare() = AppDriver().use { d ->
        d.home("13800000002")
        shadowOf(d.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(d.app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { latitude = 24.5; longitude = 118.25; time = System.currentTimeMillis() })
        val before = System.currentTimeMillis() / 1000 * 1000
        val item = d.shoot().result().getRecognise().rows.first()
        d.click("tab_label")
        d.settle(2000)
        assertTrue(d.dump(), d.top is RecogniseShareActivity)
        assertEquals(item.name, (d.find("x2") as TextView).text.toString())
        assertNotNull((d.find("n4") as ImageView).drawable)
        val gathered = d.atlas("10002").single()
        assertEquals(item.label, gathered["id"].asString)
        assertEquals("24.5,118.25", gathered["addr"].asString)
        assertTrue(gathered["gatherTime"].asLong in before..System.currentTimeMillis())
    }

    /** The last card asks the community: the dispatch screen sends the photo and the text to postIdentify; the feed then leads with the post. */
    @Test
    fun askCommunity() = AppDriver().use { d ->
        d.home("13800000002")
        val result = d.shoot().result()
        result.binding.pager.currentItem = result.getRecognise().rows.size
        d.settle()
        d.click("footer_text")
        val dispatch = d.top as IdentifyDispatchActivity
        dispatch.binding.searchInput.setText("这是什么鱼？")
        dispatch.binding.emptyText.performClick()
        d.settle(2000)
        assertTrue(d.top is RecogniseActivity)
        val post = d.call("v2/identify/getIdentifyPostList?pageSize=20").getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject
        assertEquals("这是什么鱼？", post["title"].asString)
        assertEquals("10002", post.getAsJsonObject("userInfo")["id"].asString)
        assertTrue(post["cover"].asString.isNotEmpty())
    }

    /**
     * The newest complete model directory by version number (10 after 9) is used, not a half-installed
     * newer one, and a file that is not there reads as the default; of the top three labels, those
     * mapping.json lacks and the kingdom and phylum ranks are left out. The species left is gathered
     * already: the change-picture screen asks; cancel ends recognition, confirm uploads.
     */
    @Test
    fun modelLabelsAndGatheredBranch() = AppDriver().use { d ->
        val mapping = ZipInputStream(d.app.assets.open("tfmodel_1.zip")).use { z ->
            generateSequence { z.nextEntry }.first { it.name == "mapping.json" }
            z.readBytes()
        }
        fun model(version: String, complete: Boolean, vararg labels: String) = File(d.app.cacheDir, "tfmodel/$version").run {
            mkdirs()
            File(this, "model.tflite").writeText(labels.joinToString("\n"))
            File(this, "mapping.json").writeBytes(mapping)
            if (complete) File(this, "complete").createNewFile()
        }
        model("9", true, "104", "105", "106")
        model("10", true, "999", "2", "101")
        model("11", false, "104", "105", "106")
        assertEquals("", d.app.readFileText(File(d.app.cacheDir, "tfmodel/11/taxa.json").path))
        d.home("13800000001")
        val rec = d.shoot()
        assertEquals(listOf("101"), rec.result().getRecognise().rows.map { it.label })
        val kept = runBlocking {
            rec.topTaxa(listOf(Category("1", 0.9), Category("101", 0.8), Category("999", 0.7), Category("102", 0.1)))
                .map { rec.matchTaxon(it)?.recogniseSpecies?.speciesId }
        }
        assertEquals(listOf(null, "101"), kept)

        d.click("Collect")
        d.settle(1500)
        val change = d.top as SpeciesCategoryChangePictureActivity
        assertEquals("鲤鱼", change.binding.subtitleText.text.toString())
        change.binding.rightContainer.performClick()
        d.settle(1000)
        assertTrue(d.top is HomeActivity)
        assertEquals(1735650000000L, d.atlas("10001").single()["gatherTime"].asLong)

        val before = System.currentTimeMillis() / 1000 * 1000
        d.shoot(first = false)
        d.click("Collect")
        d.settle(1500)
        (d.top as SpeciesCategoryChangePictureActivity).binding.leftContainer.performClick()
        d.settle(2000)
        assertTrue(d.top is HomeActivity)
        assertTrue(d.atlas("10001").single()["gatherTime"].asLong >= before)
    }
}
