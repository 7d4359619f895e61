package com.lorvedex.fishes.earlier

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.lorvedex.fishes.AppDriver
import com.lorvedex.fishes.app.MyApplication
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper
import com.lorvedex.fishes.app.ui.activity.FishBaikeActivity
import com.lorvedex.fishes.app.ui.activity.FishClassAct
import com.lorvedex.fishes.app.ui.activity.FishDetailAct
import com.lorvedex.fishes.app.ui.activity.FishMulPicAct
import com.lorvedex.fishes.app.ui.activity.FishesDetailsAct
import com.lorvedex.fishes.app.ui.activity.FishesSearchResultAct
import com.lorvedex.fishes.app.ui.activity.NewFishSearchActivity
import com.lorvedex.fishes.app.ui.activity.SpeciesDetailsAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class EarlierWikiTest {

    private fun AppDriver.text(key: String) = (await(key) as TextView).text.toString()
    private fun AppDriver.tap(key: String) = await(key).let { click(key) }
    private fun AppDriver.rows(key: String) = (find(key) as RecyclerView).adapter!!.let { a ->
        (a as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size }
    private val db get() = FishRecognizeDBHelper.getInstance()

    /** Signs the admin (the seeded 13800000003) in by SMS and turns admin mode on in the settings. */
    private fun AppDriver.adminMode() {
        signInBySms("13800000003")
        click("my")
        click("settings")
        click("admin")
        back()
    }

    /** The middle of [pic] as drawn equals the middle of the picture the server answers for its https link. */
    private fun assertShowsServerPicture(pic: SimpleDraweeView) {
        val link = (pic.controller as PipelineDraweeController).uri.toString()
        assertTrue(link, link.startsWith("https://"))
        val served = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(link).build()).execute().body!!.bytes()
            .let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val shown = Bitmap.createBitmap(pic.width, pic.height, Bitmap.Config.ARGB_8888).also { pic.draw(Canvas(it)) }
        val (a, b) = served.getPixel(served.width / 2, served.height / 2) to shown.getPixel(shown.width / 2, shown.height / 2)
        assertTrue("%08x ~ %08x".format(a, b), listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(a) - it(b)) <= 8 })
    }

    /** Classify tab, a label, its species page with the CodeData words and the server's pictures, its label's list and its pictures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun classifyTabOpensSpeciesPageAndPictures() {
        AppDriver().use { d ->
            d.startEarlier()
            d.click("llclassify")
            d.tap("Carps")
            d.tap("Common carp")
            assertTrue(d.top is FishesDetailsAct)
            assertShowsServerPicture(d.find("bigpic") as SimpleDraweeView)
            assertEquals(listOf("Freshwater", "Good", "Non-toxic", "Vulnerable"), listOf("habitats", "taste", "toxicity", "threat").map { d.text(it) })
            d.click("guide_text")
            d.click("#Carps")
            assertTrue(d.top is FishClassAct)
            d.await("Goldfish")
            d.click("back")
            d.click("morepic")
            d.await("labelimage")
            assertEquals(4, d.rows("fishList"))
            d.click("labelimage")
            assertEquals("鱼友 小鱼儿\nCC BY 4.0", d.text("author"))
        }
    }

    /** The classify tab's box searches the server by name; an empty box lists every species. */
    @Test
    fun searchByNameAndWithEmptyBox() {
        AppDriver().use { d ->
            d.startEarlier()
            d.click("llclassify")
            d.click("itemname")
            assertTrue(d.top is FishesSearchResultAct)
            d.type("itemname", "trout")
            d.click("search")
            d.await("Oncorhynchus mykiss")
            assertEquals(1, d.rows("fishList"))
            d.type("itemname", "")
            d.click("search")
            d.await("Silurus asotus")
            assertEquals(6, d.rows("fishList"))
            d.click("Oncorhynchus mykiss")
            assertEquals("Rainbow trout", d.text("fishname"))
        }
    }

    /** A post's species search (SearchSpeciesDialog) queries as it is typed and opens SpeciesDetailsAct. */
    @Test
    fun speciesSearchDialogOpensSpeciesDetails() {
        AppDriver().use { d ->
            d.startEarlier()
            d.signInBySms("13800000001")
            d.click("llHome")
            d.tap("这条鱼有毒吗？")
            d.click("action")
            d.type("itemname", "puffer")
            d.tap("Takifugu rubripes")
            assertTrue(d.top is SpeciesDetailsAct)
            assertEquals("ICUN 3.1Near Threatened", d.text("threat"))
            assertEquals("4.0", d.text("tastelevel"))
        }
    }

    /** The local keyword search and the trait key answer from RecognizeBase.db. */
    @Test
    fun localKeywordSearchAndTraitKey() {
        AppDriver().use { d ->
            d.startEarlier()
            d.launch(Intent(d.app, NewFishSearchActivity::class.java))
            d.type("etSearch", "carp")
            d.click("sosLin")
            assertEquals(listOf("Common carp", "Goldfish", "Grass carp"), d.findAll("fishNameTv").map { (it as TextView).text.toString() })
            d.click("cancelImage")
            d.click("cameraImage")
            d.click("Vulnerable")
            d.click("okBnt")
            assertEquals(listOf("Common carp"), d.findAll("fishNameTv").map { (it as TextView).text.toString() })
            d.click("Common carp")
            assertTrue(d.top is FishDetailAct)
            assertEquals("Cyprinus carpio", d.text("tvLatin"))
        }
    }

    /** An admin (admin mode on) sets habitats, taste and extinction; the page shows the server's new values. */
    @Test
    fun adminEditsAnnotations() {
        AppDriver().use { d ->
            d.startEarlier()
            d.adminMode()
            d.click("llclassify")
            d.tap("Carps")
            d.tap("Common carp")
            d.click("guide_text")
            d.click("habitatstitle")
            d.click("Marine")
            d.click("sure")
            d.settle(1000)
            assertEquals("Marine、Freshwater", d.text("habitats"))
            d.click("tastetitle")
            d.click("Delicious")
            d.click("setExtinctStatus")
            d.click("已灭绝")
            d.settle(1000)
            assertEquals("Delicious", d.text("taste"))
            d.await("Extinct")
        }
    }

    /** Admin mode: pictures are hidden in a batch (UpdatePhotoStatus), then found by that filter; one becomes the cover. */
    @Test
    fun adminManagesPictures() {
        AppDriver().use { d ->
            d.startEarlier()
            d.adminMode()
            d.launch(Intent(d.app, FishMulPicAct::class.java).putExtra("id", 101).putExtra("name", "Common carp"))
            d.await("labelimage")
            d.click("sure")
            d.click("labelimage")
            d.click("display_no")
            d.click("display_no")
            d.settle(1000)
            assertEquals(1, d.rows("fishList"))
            d.longClick("labelimage")
            d.click("setmainpic")
            assertEquals("设置封面成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        }
    }

    /** The food tab shows its recipe pages; its box opens the species search. */
    @Test
    fun foodTabShowsRecipesAndOpensSearch() {
        AppDriver().use { d ->
            d.startEarlier()
            d.click("llsear")
            d.await("今日推荐")
            d.await("北极贝刺身")
            d.click("itemname")
            assertTrue(d.top is FishesSearchResultAct)
        }
    }

    /** The encyclopedia home (no caller) counts the server's species and pictures and lists the local families. */
    @Test
    fun encyclopediaHomeOpensFamilyAndFish() {
        AppDriver().use { d ->
            d.startEarlier()
            d.launch(Intent(d.app, FishBaikeActivity::class.java))
            assertEquals("6 aquatic organisms, 24 pictures", d.text("fishInfo"))
            d.click("Carp family")
            d.click("Common carp")
            assertTrue(d.top is FishDetailAct)
            assertEquals("Cyprinus carpio", d.text("tvLatin"))
            assertEquals("1/4", d.text("figureNum"))
        }
    }

    /** The CodeData lookups: a null key gives "", an unknown one null; summaries join name and text. */
    @Test
    fun codeDataLookups() {
        AppDriver().use { d ->
            d.startEarlier()
            assertEquals("Vulnerable", db.selectThreatByKey("VU"))
            assertEquals("Vulnerable:Faces a high risk of extinction in the wild.", db.selectThreatSummaryByKey("VU"))
            assertEquals("", db.selectThreatByKey(null))
            assertNull(db.selectThreatByKey("XX"))
            assertEquals(listOf("Delicious", "Deadly", "Marine", ""), listOf(db.selectTasteByKey("YUMMY"),
                db.selectToxicityByKey("VICIOUS"), db.selectHabitatByKey("MARINE"), db.selectTasteByKey(null)))
            assertNull(db.selectToxicityByKey("YUMMY"))
            assertEquals(listOf("MARINE", "FRESHWATER", "TERRESTRIAL"), db.selectMessageFromCodeDataAll("HABITAT").map { it.key })
        }
    }

    /** The trait query: shape details by shape type; conditions AND together, with or without a keyword. */
    @Test
    fun traitQuery() {
        AppDriver().use { d ->
            d.startEarlier()
            assertEquals(listOf("12", "22"), db.queryIndexDetail("4"))
            assertEquals(9, db.queryFishByCondition("").size)
            val cond = " and b.water= '4' and b.iucn=7 "
            assertEquals(listOf("Carassius auratus", "Ctenopharyngodon idella", "Micropterus salmoides", "Silurus asotus"),
                db.queryFishByCondition(cond).map { it.latin })
            assertEquals(listOf("Ctenopharyngodon idella"), db.queryFishByConditionAndKeyword(cond, "grass").map { it.latin })
            assertEquals(listOf("Takifugu rubripes"), db.queryFishByCondition(" and b.food_risks ='1'").map { it.latin })
        }
    }

    /** Empty boxes: the post's species search refuses to query; the local search falls back to the area list. */
    @Test
    fun emptySearchBoxes() {
        AppDriver().use { d ->
            d.startEarlier()
            d.signInBySms("13800000001")
            d.click("llHome")
            d.tap("这条鱼有毒吗？")
            d.click("action")
            d.click("search")
            d.settle(1000)
            assertEquals(0, d.rows("fishList"))
            d.launch(Intent(d.app, NewFishSearchActivity::class.java))
            d.type("etSearch", "carp")
            d.click("sosLin")
            d.type("etSearch", "")
            (d.find("etSearch") as EditText).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertEquals(0, d.rows("lvSearchHistory"))
        }
    }

    /** Without admin mode the titles edit nothing and the pictures show no admin bar; the server refuses admin filters. */
    @Test
    fun editingNeedsAdminMode() {
        AppDriver().use { d ->
            d.startEarlier()
            d.signInBySms("13800000003")
            d.launch(Intent(d.app, FishesDetailsAct::class.java).putExtra("id", 101))
            d.click("guide_text")
            d.click("habitatstitle")
            assertTrue(d.top is FishesDetailsAct && org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing != true)
            d.click("morepic")
            assertTrue(d.top is FishMulPicAct)
            assertNull(d.find("adminedit"))
            assertNull(d.find("sure"))
        }
    }
}
