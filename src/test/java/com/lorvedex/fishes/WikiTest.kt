/*
 * Robolectric UI tests that drive the app through AppDriver from a fresh launch to the wiki tab.
 * They click views by visible text or by resource entry name, let the main looper settle, then
 * assert on the top activity, the latest dialog or the bound views. Every test except
 * pagingEndsOnIsLast begins with toWiki, which seeds the preferences before the launch.
 * speciesDetail first signs in against the FishesServer over HTTP. pagingEndsOnIsLast parses page
 * responses with Gson and checks the paging adapter directly, with no screen.
 */
package com.lorvedex.fishes

import android.view.View
import android.widget.EditText
import app.analytics.AppSettings
import app.analytics.UserSession
import app.binding.openWikiSpecies
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.network.entitys.Wiki
import com.lorvedex.fishes.network.entitys.PageResponseEntity
import app.paging.footer.BasePagingAdapter
import com.lorvedex.fishes.ui.activity.SpeciesDetailsActivity
import com.lorvedex.fishes.ui.activity.WikiCategoryActivity
import com.lorvedex.fishes.ui.activity.WikiSearchActivity
import com.lorvedex.fishes.ui.dialog.WikiListDialog
import com.lorvedex.fishes.ui.dialog.ToxicStateDialog
import com.lorvedex.fishes.ui.dialog.ReferencePriceDialog
import com.lorvedex.fishes.ui.dialog.ScoreRatingDialog
import com.lorvedex.fishes.ui.activity.ShareUriActivity
import com.ixnenor.common.dialog.CommonBindingDialog
import app.databinding.RatingCardBinding
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.FishesServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WikiTest {

    /**
     * Null unless the wiki.shots system property is set, in which case it names the directory that
     * screenshots go into.
     */
    private val shots = System.getProperty("wiki.shots")?.let(::File)

    /**
     * With shots null this does nothing, so screenshots never make a test fail; otherwise it
     * writes name.png into that directory.
     */
    private fun AppDriver.snap(name: String) { shots?.let { shot(File(it, "$name.png")) } }

    /**
     * Clicks a view object directly, for views that have no text or entry name the driver can
     * click by, then settles.
     */
    private fun AppDriver.tap(v: View) { v.performClick(); settle() }

    /** From the start to the wiki tab, the guide skipped through its prefs. */
    private fun AppDriver.toWiki(): AppDriver {
        // commit writes synchronously, so both values are stored before launch starts the app.
        app.getSharedPreferences("MyPreferences", 0).edit().putString("Privacy", "true").putString("GUIDE", "OK").commit()
        launch()
        settle(1500)
        // The driver clicks by name, so the id is turned into its resource entry name first.
        click(app.resources.getResourceEntryName(R.id.O4))
        settle(1500)
        return this
    }

    /** A category card opens its page (mode 0), a member there its species; a one-member category its species; a mode-1 page's member its list. */
    @Test
    fun browseWiki() {
        AppDriver().use { d ->
            d.toWiki()
            d.snap("c6-wiki")
            d.click("鲤形目")
            d.settle(1500)
            // The message is the top activity's class name, so a failure shows which screen opened
            // instead.
            assertTrue(d.top.javaClass.simpleName, d.top is WikiCategoryActivity)
            d.snap("c6-category")
            d.click("鲫属")
            d.settle(1500)
            val detail = d.top as SpeciesDetailsActivity
            assertEquals("102", detail.speciesId)
            assertEquals("鲫鱼", detail.binding.titleText.text.toString())
            // Two backs leave the species page and then the category page, back to the wiki tab.
            d.back(); d.back()
            d.click("鲑形目")
            d.settle(1500)
            // This category opens its species directly, with no category page in between.
            assertEquals("103", (d.top as SpeciesDetailsActivity).speciesId)
            // A category whose page gives mode 1 (childType): a member category opens the list dialog.
            d.back()
            d.click("辐鳍鱼纲")
            d.settle(1500)
            assertTrue(d.top is WikiCategoryActivity)
            d.click("鲤形目")
            d.settle(1500)
            // getLatestDialog returns the dialog shown most recently, so this checks that the
            // member opened the list rather than a page.
            assertTrue(ShadowDialog.getLatestDialog() is WikiListDialog)
            d.click("鲫属")
            d.settle(1500)
            assertEquals("102", (d.top as SpeciesDetailsActivity).speciesId)
        }
    }

    /** Hot words, a search by one of them with its results, the history it leaves, an empty search. */
    @Test
    fun searchWiki() {
        AppDriver().use { d ->
            d.toWiki()
            // The search box is reached through the entry name of its view id.
            d.click(d.app.resources.getResourceEntryName(R.id.first_text))
            d.settle(1500)
            assertTrue(d.top is WikiSearchActivity)
            d.snap("c7-keys")
            d.click("大黄鱼")
            d.settle(1500)
            d.snap("c7-results")
            // Tapping the hot word also searches by it and leaves it in the "wiki" history, stored
            // as a JSON array string.
            assertEquals("[\"大黄鱼\"]", AppSettings.getSearchHistory("wiki"))
            // The search box also shows the word, so the last match that is not an EditText is a
            // result card's text.
            val card = d.findAll("大黄鱼").last { it !is EditText }
            // Walks up the parents from that text view to the first clickable view, the card;
            // first throws if none is clickable.
            d.tap(generateSequence(card) { it.parent as? View }.first { it.isClickable })
            d.settle(1500)
            assertEquals("104", (d.top as SpeciesDetailsActivity).speciesId)
        }
    }

    /** A species' facts, taste, voice, price and toxicity dialogs, collect and rating reaching the server. */
    @Test
    fun speciesDetail() {
        AppDriver().use { d ->
            signIn(d.server)
            d.toWiki()
            d.click("鲀形目")
            d.settle(2000)
            val a = d.top as SpeciesDetailsActivity
            val b = a.binding
            d.snap("c8-detail")
            assertEquals("Takifugu rubripes", b.nameText.text.toString())
            // The server's count before the rating; it must read "10 ratings" once the rating is
            // accepted.
            assertEquals("9 ratings", b.countText.text.toString())
            assertEquals(1, b.listView.adapter!!.itemCount)
            assertTrue(b.chipRow.childCount > 0)
            // With the media volume up, the voice button is selected exactly while the brief plays.
            (a.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager).apply {
                ringerMode = android.media.AudioManager.RINGER_MODE_NORMAL
                // Flags 0 change the volume without showing any system UI.
                setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 5, 0)
            }
            b.mapIcon.performClick()
            // Checked straight after the click, before any settle, while the brief is still
            // playing.
            assertTrue(b.mapIcon.isSelected)
            d.settle(600)
            assertTrue(!b.mapIcon.isSelected)
            d.tap(b.badgeLayer)
            assertTrue(ShadowDialog.getLatestDialog() is ToxicStateDialog)
            d.back()
            d.tap(b.priceLayer)
            assertTrue(ShadowDialog.getLatestDialog() is ReferencePriceDialog)
            d.back()
            // Collect and rate: the server answers, the screen follows.
            d.tap(b.favoriteIcon)
            assertTrue(b.favoriteIcon.isSelected)
            d.tap(b.reviewText)
            val rating = ShadowDialog.getLatestDialog() as ScoreRatingDialog
            // getDeclaredMethod finds getBinding even if it is not public, and isAccessible lets
            // it be invoked from here.
            val rb = CommonBindingDialog::class.java.getDeclaredMethod("getBinding").apply { isAccessible = true }
                .invoke(rating) as RatingCardBinding
            // The rating is set on the bar directly; tapping countView then submits it.
            rb.ratingBar.rating = 4f
            d.snap("c8-rating")
            d.tap(rb.countView)
            d.settle(1000)
            // The closed dialog and the count going from 9 to 10 together show that the server
            // took the rating.
            assertTrue(!rating.isShowing)
            assertEquals("10 ratings", b.countText.text.toString())
            d.tap(b.overlayLayer)
            // The driver's log is the failure message, to show what was started instead.
            assertTrue(d.log.toString(), d.top is ShareUriActivity)
        }
    }

    /** The mode switch of a thumb: species, one-member category, mode 0 page, mode 1 list, an empty category in mode 1. */
    @Test
    fun thumbModeSwitch() {
        AppDriver().use { d ->
            d.toWiki()
            val home = d.top
            // With the fourth value 0, nothing opens: no list dialog is shown and the home
            // activity stays on top.
            home.openWikiSpecies(Wiki.WikiSpeciesThumb("11", "鲤形目", "", 0, 0, 1), 1)
            d.settle()
            // === checks that the same home instance is still on top, not merely one of the same
            // class.
            assertTrue(ShadowDialog.getLatestDialog() !is WikiListDialog && d.top === home)
            home.openWikiSpecies(Wiki.WikiSpeciesThumb("11", "鲤形目", "", 2, 0, 1), 1)
            d.settle(1500)
            val list = ShadowDialog.getLatestDialog()
            assertTrue(list is WikiListDialog)
            d.snap("c6-list")
            assertTrue(d.dump(), d.find("鲫属") != null)
            d.back()
            // A value of 1 opens species 106 directly, as a one-member category does.
            home.openWikiSpecies(Wiki.WikiSpeciesThumb("15", "鲇形目", "", 1, 0, 1), 1)
            d.settle(1500)
            assertEquals("106", (d.top as SpeciesDetailsActivity).speciesId)
            d.back()
            // The same thumb as the list case but with last argument 0 opens the category page
            // instead of the dialog.
            home.openWikiSpecies(Wiki.WikiSpeciesThumb("11", "鲤形目", "", 2, 0, 1), 0)
            d.settle()
            assertTrue(d.top is WikiCategoryActivity)
        }
    }

    /** Paging ends on isLast: the next key is null and the adapter reaches the end of its list. */
    @Test
    fun pagingEndsOnIsLast() {
        val gson = com.google.gson.Gson()
        val type = object : com.google.gson.reflect.TypeToken<PageResponseEntity<String>>() {}.type
        // Only isLast differs between the two responses: 0 means more pages follow, 1 marks the
        // last one.
        val more: PageResponseEntity<String> = gson.fromJson("""{"code":0,"data":{"list":["a"],"isLast":0}}""", type)
        val last: PageResponseEntity<String> = gson.fromJson("""{"code":0,"data":{"list":["b"],"isLast":1}}""", type)
        // A non-last page gives the next key as the current one plus 1 (2 gives 3); a last page
        // gives null.
        assertEquals(3, more.newPage(2))
        assertEquals(null, last.newPage(2))
        val adapter = WikiListDialog.ThumbAdapter(kotlinx.coroutines.MainScope())
        assertTrue(adapter.resolveResult(1, more.newPage(1), more.lastData, false, false).state is BasePagingAdapter.LoadState.Loading)
        // A null next key resolves to EndOfList, while a real key keeps the state at Loading.
        assertTrue(adapter.resolveResult(2, last.newPage(2), last.lastData, false, false).state is BasePagingAdapter.LoadState.EndOfList)
    }

    /** Signs in on the server as a person with a one-tap token and stores the session as the login screen does. */
    private fun signIn(s: FishesServer) {
        // Posts a form body to the sign endpoint; signType=1 passes the phone number as the
        // one-tap access token.
        val c = URL(s.baseUrl() + "v2/user/sign").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("signType=1&accessToken=13800000001".toByteArray()) }
        // Reading inputStream sends the request, and it throws on an error status, failing the
        // test before any session is stored.
        val body = c.inputStream.bufferedReader().readText()
        val data = com.google.gson.JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
        // Stores the returned userno and accessToken, so the app's later requests in this test
        // carry the session.
        UserSession.setUserNo(data.get("userno").asString)
        UserSession.setAccessToken(data.get("accessToken").asString)
    }
}
