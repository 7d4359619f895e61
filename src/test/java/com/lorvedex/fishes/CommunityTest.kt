/*
 * Drives the app's community screens end to end under Robolectric against a local FishesServer,
 * and checks each screen against what the server then holds. Every test runs inside drive, which
 * stores the driver's server in srv so that call can reach it over OkHttp. Most tests follow one
 * order: seed or sign in through the HTTP API, launch and settle the app with home or openPost,
 * act on views reached by text, resource entry name or reflective binding paths, then assert on
 * shown texts, dialogs, toasts and the server's records. The helpers share srv and the static
 * ShadowDialog and ShadowToast state.
 */
package com.lorvedex.fishes

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.UserSession
import app.comment.parseUserInfo
import app.databinding.BaseSearchBinding
import app.databinding.SettingsItemBinding
import app.paging.footer.BindingViewHolder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.ui.actiivity.FilePickerActivity
import com.lorvedex.fishes.ui.activity.HomeActivity
import com.lorvedex.fishes.ui.activity.IdentifyDetailsActivity
import com.lorvedex.fishes.ui.activity.IdentifySearchActivity
import com.lorvedex.fishes.ui.activity.IdentifySelectionActivity
import com.lorvedex.fishes.ui.activity.ReportActivity
import com.lorvedex.fishes.ui.activity.ShareUriActivity
import com.lorvedex.fishes.ui.dialog.CommentInputDialog
import com.lorvedex.fishes.ui.dialog.CommentLongClickDialog
import com.lorvedex.fishes.ui.dialog.ReportDialog
import java.io.File
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.FishesServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommunityTest {
    private val POST = "河边钓到的，这是什么鱼？"
    private val http = OkHttpClient()
    private lateinit var srv: FishesServer

    /**
     * srv is assigned before block runs, so call inside the block always targets the current
     * driver's server.
     */
    private fun drive(block: (AppDriver) -> Unit): Unit = AppDriver().use { d -> srv = d.server; block(d) }

    /**
     * A GET unless form pairs are given, in which case the pairs become a POST form body. The
     * response body is parsed as a JSON object, so a non-JSON reply throws. A token such as
     * "10001:abc" becomes Basic credentials with user "10001" and password "abc:fishes".
     */
    private fun call(d: AppDriver, path: String, token: String? = null, vararg form: Pair<String, String>): JsonObject {
        val b = Request.Builder().url(srv.baseUrl() + path)
        if (form.isNotEmpty()) b.post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build())
        if (token != null) b.header("Authorization", okhttp3.Credentials.basic(token.substringBefore(':'), token.substringAfter(':') + ":fishes"))
        return http.newCall(b.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Signs [phone] in at the server; answers "userNo:token". */
    private fun token(d: AppDriver, phone: String): String {
        // Signs in with signType 1 and the phone as the access token; the reply's data carries the
        // user number and the session token.
        val data = call(d, "v2/user/sign", null, "signType" to "1", "accessToken" to phone).getAsJsonObject("data")
        return data["userno"].asString + ":" + data["accessToken"].asString
    }

    /** The session the app stores after sign-in, for the seeded user of [phone]. */
    private fun signIn(d: AppDriver, phone: String) {
        // Parses the same sign-in reply the app would get and stores it in UserSession, so the
        // next launch starts signed in; it has to run before d.launch.
        val data = call(d, "v2/user/sign", null, "signType" to "1", "accessToken" to phone).getAsJsonObject("data")
        val info = parseUserInfo(data)
        UserSession.setAccessToken(info.accessToken)
        UserSession.setUserNo(info.userno)
    }

    /**
     * Presets the Privacy and GUIDE preferences so launch skips consent and guide; commit writes
     * them synchronously before launch. A null tab leaves the app on its launch tab, and the tab
     * is clicked by its resource entry name.
     */
    private fun home(d: AppDriver, phone: String? = null, tab: Int? = HomeActivity.TAB_IDENTIFY) {
        d.app.getSharedPreferences("MyPreferences", 0).edit().putString("Privacy", "true").putString("GUIDE", "OK").commit()
        if (phone != null) signIn(d, phone)
        d.launch()
        d.settle(2000)
        if (tab != null) d.click(d.app.resources.getResourceEntryName(tab))
        d.settle(1000)
    }

    /**
     * Finds the post by its title text on the identify tab; the cast fails if the tap opened any
     * other screen.
     */
    private fun openPost(d: AppDriver, title: String, phone: String?): IdentifyDetailsActivity {
        home(d, phone)
        d.click(title)
        d.settle(1000)
        return d.top as IdentifyDetailsActivity
    }

    /** The texts shown by the top activity's own window and its dialogs. */
    private fun texts(d: AppDriver): List<String> = d.roots().filter { it == d.top.window.decorView || it.rootView.layoutParams.let { p -> p is android.view.WindowManager.LayoutParams && p.type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION } }
        .flatMap { walk(it) }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * Depth-first, parent before children, so a view's texts come before those of its descendants.
     */
    private fun walk(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()

    /**
     * Walks from the runtime class up through superclasses; at each level a no-argument getter
     * such as getBinding for "binding" wins over a field of the same name. Private members are
     * opened with isAccessible; a null value fails on !!, and a name found nowhere raises
     * AssertionError.
     */
    private fun prop(o: Any, name: String): Any {
        var c: Class<*>? = o.javaClass
        val getter = "get" + name.replaceFirstChar { it.uppercase() }
        while (c != null) {
            c.declaredMethods.firstOrNull { it.name == getter && it.parameterCount == 0 }?.let { it.isAccessible = true; return it.invoke(o)!! }
            c.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(o)!! }
            c = c.superclass
        }
        throw AssertionError("no $name on ${o.javaClass}")
    }

    /**
     * "binding.list" resolves prop(o, "binding"), then prop of that result for "list"; the last
     * value must be a View.
     */
    private fun view(o: Any, path: String): View = path.split('.').fold(o) { acc, n -> prop(acc, n) } as View

    /**
     * Asserting performClick's result makes the test fail when the view has no click listener; the
     * settle then lets the click's work finish.
     */
    private fun tap(d: AppDriver, v: View, ms: Long = 1100) {
        assertTrue(v.performClick())
        d.settle(ms)
    }

    /** The species row of the post details that shows [name]. */
    private fun row(d: AppDriver, name: String): ViewGroup =
        d.findAll(name).first { it.id == R.id.species_name }.parent as ViewGroup

    /** The list row that shows [text]. */
    private fun item(d: AppDriver, text: String): View =
        generateSequence(d.findAll(text).first()) { it.parent as? View }.first { it.parent is RecyclerView }

    /** The media store answers with one picture file, as the gallery of a device would. */
    private fun picture(d: AppDriver): File {
        // Kept in the app's own files directory, so each driver starts without it.
        val file = File(d.app.filesDir, "catch.png")
        // A 64 by 48 solid blue PNG, enough to decode as an image when the server serves it back.
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return d.gallery(file)
    }

    /** In the app's file picker: ticks the first picture and confirms. */
    private fun pickFirst(d: AppDriver) {
        val picker = d.top as FilePickerActivity
        // The picker's list is reached through its binding, because the rows carry no text to find
        // them by.
        val list = view(picker, "binding.list") as RecyclerView
        // Taps the list child at index 1, then confirms.
        tap(d, list.getChildAt(1))
        tap(d, view(picker, "binding.confirm"), 1000)
    }

    /**
     * Takes the most recent dialog of the type that is still showing; with none it throws
     * NoSuchElementException.
     */
    private fun shown(type: Class<out Dialog>): Dialog = ShadowDialog.getShownDialogs().last { type.isInstance(it) && it.isShowing }

    /** The comments of post 401, newest first, as the server holds them. */
    private fun comments(d: AppDriver): JsonObject = call(d, "v2/comment/getCommentList?relatedType=1&relatedId=401").getAsJsonObject("data")

    /**
     * The array is in the server's order, which the tests treat as newest first.
     */
    private fun list(d: AppDriver): List<JsonObject> = comments(d).getAsJsonArray("list").map { it.asJsonObject }

    /** The views of the comment row that shows [text]. */
    private fun commentRow(d: AppDriver, text: String): SettingsItemBinding {
        val row = item(d, text)
        // The row's holder must be a BindingViewHolder whose binding is a SettingsItemBinding, or
        // the casts fail.
        return ((row.parent as RecyclerView).getChildViewHolder(row) as BindingViewHolder).binding as SettingsItemBinding
    }

    private fun longPress(d: AppDriver, v: View): Dialog {
        // Asserting the result makes the test fail when nothing consumes the long click.
        assertTrue(v.performLongClick())
        d.settle()
        return shown(CommentLongClickDialog::class.java)
    }

    /** Taps [v] and answers the first activity the app starts from it, before the driver takes it. */
    private fun started(d: AppDriver, v: View): Intent {
        assertTrue(v.performClick())
        // Polls for up to 100 rounds of a main-looper idle plus 50 ms, about five seconds; peek
        // leaves the intent queued.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(d.app).peekNextStartedActivity()?.let { return it }
            Thread.sleep(50)
        }
        // The driver's log goes into the failure message to show what did start.
        throw AssertionError("nothing started: ${d.log}")
    }

    /** The feed lists the server's posts newest first with its search hint; the search finds posts by a hot word. */
    @Test
    fun feedAndSearch() {
        // Titles are picked out as the texts ending in a full-width question mark.
        drive { d ->
            home(d)
            val titles = texts(d).filter { it.endsWith("？") }
            assertEquals(listOf("这条鱼有毒吗？", "市场买的黄鱼，是野生的吗？", "河边钓到的，这是什么鱼？"), titles)
            // Taps the search hint, then a hot word; only the matching post's title should remain.
            d.click("搜索鉴定帖")
            assertTrue(d.top is IdentifySearchActivity)
            d.click("鲫鱼")
            d.settle(1000)
            assertEquals(listOf("河边钓到的，这是什么鱼？"), texts(d).filter { it.endsWith("？") })
        }
    }

    /** One vote per user moves between species, a second tap takes it back; a proposed species gets the vote. */
    @Test
    fun detailVotesAndProposal() {
        // The user signed in here already holds a vote, so the first tap moves it and the counts
        // go from 2 and 1 to 1 and 2.
        drive { d ->
            val detail = openPost(d, POST, "13800000001")
            assertTrue(texts(d).containsAll(listOf("钓鱼老王", "鲫鱼 2", "小鱼儿　管理员", "鲤鱼 1")))
            tap(d, row(d, "鲤鱼 1").findViewById(R.id.vote))
            assertTrue(texts(d).containsAll(listOf("鲫鱼 1", "鲤鱼 2")))
            val token = token(d, "13800000001")
            // The detail is fetched with the user's token so that myIdentify marks that user's own
            // vote.
            fun mine() = call(d, "v2/identify/getIdentifyPostDetail?postId=401", token).getAsJsonObject("data").getAsJsonArray("identifyList")
                .map { it.asJsonObject }.filter { it["myIdentify"].asInt == 1 }.map { it.getAsJsonObject("speciesInfo")["name"].asString }
            assertEquals(listOf("鲤鱼"), mine())
            // Waits 2.5 s before tapping the same vote again.
            d.settle(2500)
            // A second tap on the species already voted for withdraws the vote, so the server
            // lists none as the user's.
            tap(d, row(d, "鲤鱼 2").findViewById(R.id.vote))
            assertEquals(emptyList<String>(), mine())
            val propose = view(detail, "baseBinding.navBar.textView")
            assertTrue(propose.isEnabled)
            tap(d, propose)
            val selection = d.top as IdentifySelectionActivity
            d.click("虹鳟")
            // Taps emptyLabel to confirm the chosen species; the app returns to the same detail
            // instance.
            tap(d, view(selection, "binding.emptyLabel"), 1200)
            assertTrue(d.top === detail)
            assertTrue(texts(d).contains("虹鳟 1"))
            assertEquals(listOf("虹鳟"), mine())
            // After proposing a species, the propose button is disabled.
            assertFalse(propose.isEnabled)
        }
    }

    /** Rule: with five species proposed, the picker stays closed and the limit is told. */
    @Test
    fun fiveSpeciesLimit() {
        drive { d ->
            val species = call(d, "v2/identify/searchSpeciesList?pageSize=5&pageNum=1").getAsJsonObject("data").getAsJsonArray("list")
            // Five different users, one per phone built by appending the index 0 to 4, each
            // propose one of the first five species on post 403.
            species.forEachIndexed { i, s -> call(d, "v2/identify/identifySpecies", token(d, "1390000000$i"), "postId" to "403", "speciesId" to s.asJsonObject["id"].asString) }
            val detail = openPost(d, "这条鱼有毒吗？", "13800000001")
            tap(d, view(detail, "baseBinding.navBar.textView"))
            // The detail stays on top because the picker was never started.
            assertTrue(d.top === detail)
            assertEquals(d.app.getString(R.string.identify_limit, 5), ShadowToast.getTextOfLatestToast())
        }
    }

    /** An empty comment is refused; a comment with a picture from the app's file picker is posted, shown and
     *  served back; it is liked and unliked, answered, and its owner is offered delete. */
    @Test
    fun commentPictureLikeReply() {
        drive { d ->
            picture(d)
            val detail = openPost(d, POST, "13800000001")
            val write = view(detail, "baseBinding.navBar.includedLayout.container")
            tap(d, write)
            val input = shown(CommentInputDialog::class.java)
            // Sending with an empty input leaves the server at two comments and keeps the dialog
            // open.
            tap(d, view(input, "binding.labelText"), 1000)
            assertEquals(2, comments(d)["total"].asInt)
            assertTrue(input.isShowing)
            (view(input, "binding.nameEdit") as EditText).setText("背鳍有硬刺")
            // The picture control opens the app's file picker, which shows the file placed by
            // picture.
            tap(d, view(input, "binding.badgeImage"), 1000)
            pickFirst(d)
            tap(d, view(input, "binding.labelText"), 2000)
            assertFalse(input.isShowing)
            // The newest comment comes first, so it is the one just posted.
            val posted = list(d).first()
            assertEquals("背鳍有硬刺", posted["comment"].asString)
            // The served image URL must answer 200 with bytes that decode as a bitmap.
            http.newCall(Request.Builder().url(posted["img"].asString).build()).execute().use {
                assertEquals(200, it.code)
                assertTrue(BitmapFactory.decodeStream(it.body!!.byteStream()) != null)
            }
            val row = commentRow(d, "背鳍有硬刺")
            assertTrue(row.thumbnail.isShown)
            // The count text rises from the server's two comments to three.
            assertTrue(texts(d).contains(d.app.getString(R.string.comment_count, 3)))
            tap(d, row.badge)
            // A like is read back from the server before the row's selected state and count are
            // checked.
            assertEquals(1, list(d).first()["likeNum"].asInt)
            assertTrue(row.badge.isSelected && row.badge.text.toString() == "1")
            Thread.sleep(1000) // a view acts once a second (wall clock)
            tap(d, row.badge)
            assertEquals(0, list(d).first()["likeNum"].asInt)
            assertFalse(row.badge.isSelected)
            // Tapping the comment row opens an input dialog for a reply.
            tap(d, row.root)
            val reply = shown(CommentInputDialog::class.java)
            (view(reply, "binding.nameEdit") as EditText).setText("鳞片很大")
            tap(d, view(reply, "binding.labelText"), 1500)
            assertFalse(reply.isShowing)
            assertEquals(listOf("鳞片很大"), list(d).first().getAsJsonArray("childComments").map { it.asJsonObject["comment"].asString })
            // A shown reply starts with the replier's name and ends with ": " plus the text.
            assertTrue(texts(d).any { it.startsWith("小鱼儿") && it.endsWith(": 鳞片很大") })
            val options = longPress(d, row.root)
            // The owner sees statusText and not dateText; the next test shows that dateText opens
            // the report dialog.
            assertTrue(view(options, "binding.statusText").visibility == View.VISIBLE && view(options, "binding.dateText").visibility == View.GONE)
        }
    }

    /** Owner-or-admin and ReportDialog: another user's comment offers report, not delete; the report is filed. */
    @Test
    fun commentOfOthersReported() {
        drive { d ->
            openPost(d, POST, "13800000002")
            // The user signed in here does not own this comment, so the options hide statusText.
            val options = longPress(d, commentRow(d, "看背鳍像是鲫鱼").root)
            assertEquals(View.GONE, view(options, "binding.statusText").visibility)
            tap(d, view(options, "binding.dateText"))
            assertFalse(options.isShowing)
            val dialog = shown(ReportDialog::class.java)
            d.click("垃圾广告")
            d.settle(1000)
            assertFalse(dialog.isShowing)
            val filed = srv.reports().single()
            // Compares four fields of the one filed report to the values the server recorded.
            assertEquals(listOf("4", "3", "1", "10002"), listOf("categoryId", "relatedType", "relatedId", "userno").map { filed[it] })
        }
    }

    /** Delete: the admin deletes another user's comment with its replies; it leaves the list. */
    @Test
    fun adminDeletesComment() {
        drive { d ->
            openPost(d, POST, "13800000003")
            val options = longPress(d, commentRow(d, "看背鳍像是鲫鱼").root)
            // statusText deletes; a 1.5 s settle lets the request and the list update finish.
            tap(d, view(options, "binding.statusText"), 1500)
            // The total falls to zero, so replies counted in it are removed along with the
            // comment.
            assertEquals(0, comments(d)["total"].asInt)
            assertFalse(options.isShowing)
            assertFalse(texts(d).contains("看背鳍像是鲫鱼"))
        }
    }

    /** CommentsDialog: a recipe video's comments list the server's first level; "all replies" opens the second level. */
    @Test
    fun commentsDialogLevels() {
        drive { d ->
            val wang = token(d, "13800000002")
            val xiao = token(d, "13800000001")
            // Seeds a first-level comment on recipe 206 as one user and keeps its id as the parent
            // for the replies.
            val top = call(d, "v2/comment/postComment", wang, "relatedType" to "2", "relatedId" to "206", "comment" to "鲇鱼要烫一下")
                .getAsJsonObject("data")["id"].asString
            listOf("回复一", "回复二", "回复三").forEach {
                call(d, "v2/comment/postComment", xiao, "relatedType" to "2", "relatedId" to "206", "comment" to it, "parentId" to top)
            }
            // tab null keeps the home screen on its launch tab, where the recipe is listed.
            home(d, tab = null)
            d.click("红烧鲇鱼")
            d.settle(1500)
            d.click("n0")
            d.settle(1500)
            assertTrue(texts(d).contains("鲇鱼要烫一下"))
            val more = d.findAll(d.app.getString(R.string.show_all_replies, 3)).first() as TextView
            (more.text as Spanned).getSpans(0, more.text.length, ClickableSpan::class.java).single().onClick(more)
            d.settle(1500)
            // The RecyclerView that holds the first reply row is the second-level list.
            val replies = item(d, "@钓鱼老王: 回复一").parent as RecyclerView
            listOf("回复一", "回复二", "回复三").forEachIndexed { i, reply ->
                replies.scrollToPosition(i)
                d.settle()
                assertTrue(texts(d).toString(), texts(d).contains("@钓鱼老王: $reply"))
            }
        }
    }

    /** Someone else's post offers report; a text-and-image report is refused without a picture and
     *  filed with one from the picker. */
    @Test
    fun reportPost() {
        drive { d ->
            picture(d)
            val detail = openPost(d, "市场买的黄鱼，是野生的吗？", "13800000002")
            d.click("Share")
            assertTrue(d.top is ShareUriActivity)
            d.click("Report")
            val report = d.top as ReportActivity
            d.click("内容不实")
            // The description field is found by its resource entry name and typed into.
            d.type(d.app.resources.getResourceEntryName(R.id.G0), "不是黄鱼")
            val submit = view(report, "viewBinding.titleView")
            // Submitting without a picture shows the pick-image toast and files nothing.
            tap(d, submit)
            assertEquals(d.app.getString(R.string.report_pick_image), ShadowToast.getTextOfLatestToast())
            assertTrue(srv.reports().isEmpty())
            // The form's binding is stored as a tag on containerView, not as a property of the
            // report binding.
            val form = view(report, "viewBinding.containerView").getTag(com.ixnenor.common.R.string.tag_view_binding) as BaseSearchBinding
            // The first form row's avatarImage opens the file picker.
            tap(d, form.recyclerView.getChildAt(0).findViewById(R.id.avatarImage))
            pickFirst(d)
            tap(d, submit, 2000)
            val filed = srv.reports().single()
            assertEquals(listOf("2", "1", "402", "不是黄鱼"), listOf("categoryId", "relatedType", "relatedId", "content").map { filed[it] })
            // The one picked file reaches the server as a single picture.
            assertEquals(1, (filed["picts"] as List<*>).size)
            assertTrue(d.top === detail)
        }
    }

    /** The share sheet hands the post's page to the system share; a report of a category with no form is filed. */
    @Test
    fun shareAndReport() {
        drive { d ->
            openPost(d, "市场买的黄鱼，是野生的吗？", "13800000002")
            d.click("Share")
            val share = d.top as ShareUriActivity
            // Taps the share target and catches the chooser before the driver takes it.
            val chooser = started(d, view(share, "binding.groupLayer"))
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            // The shared text ends with the post's web page on the test server.
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(srv.baseUrl() + "h5/identify/402"))
            d.settle()
            d.click("Report")
            d.click("广告营销")
            // This category shows no form, so submitting files the report at once.
            tap(d, view(d.top, "viewBinding.titleView"), 1500)
            assertEquals(listOf("1", "1", "402"), srv.reports().map { r -> listOf("categoryId", "relatedType", "relatedId").map { r[it] } }.single())
            assertTrue(d.top is IdentifyDetailsActivity)
        }
    }

    /** The admin's share sheet deletes a post of another user; it leaves the feed. */
    @Test
    fun adminDeletesPost() {
        drive { d ->
            openPost(d, POST, "13800000003")
            d.click("Share")
            assertTrue(d.top is ShareUriActivity)
            d.click(d.app.getString(R.string.delete))
            d.settle(1500)
            // The 404 is the code field of the JSON reply, not the HTTP status.
            assertEquals(404, call(d, "v2/identify/getIdentifyPostDetail?postId=401")["code"].asInt)
            // After the delete the app leaves the detail for home, where the feed no longer lists
            // the post.
            assertTrue(d.top is HomeActivity)
            assertFalse(texts(d).contains("河边钓到的，这是什么鱼？"))
        }
    }

}
