package com.lorvedex.fishes

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.UserSession
import app.comment.parseUserInfo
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
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.FishesServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommunityTest {
    private val http = OkHttpClient()
    private lateinit var srv: FishesServer

    companion object { private var port = 0 }

    /** ApiClient keeps the first address of the process, so later tests serve that port again. */
    private fun drive(block: (AppDriver) -> Unit): Unit = AppDriver().use { d ->
        srv = if (port == 0 || port == d.server.port()) d.server.also { port = it.port() } else FishesServer.start(port)
        try { block(d) } finally { if (srv !== d.server) srv.stop() }
    }

    private fun call(d: AppDriver, path: String, token: String? = null, vararg form: Pair<String, String>): JsonObject {
        val b = Request.Builder().url(srv.baseUrl() + path)
        if (form.isNotEmpty()) b.post(FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build())
        if (token != null) b.header("Authorization", okhttp3.Credentials.basic(token.substringBefore(':'), token.substringAfter(':') + ":fishes"))
        return http.newCall(b.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Signs [phone] in at the server; answers "userNo:token". */
    private fun token(d: AppDriver, phone: String): String {
        val data = call(d, "v2/user/sign", null, "signType" to "1", "accessToken" to phone).getAsJsonObject("data")
        return data["userno"].asString + ":" + data["accessToken"].asString
    }

    /** The session the app stores after sign-in, for the seeded user of [phone]. */
    private fun signIn(d: AppDriver, phone: String) {
        val data = call(d, "v2/user/sign", null, "signType" to "1", "accessToken" to phone).getAsJsonObject("data")
        val info = parseUserInfo(data)
        UserSession.setAccessToken(info.accessToken)
        UserSession.setUserNo(info.userno)
    }

    private fun home(d: AppDriver, phone: String? = null) {
        d.app.getSharedPreferences("MyPreferences", 0).edit().putString("Privacy", "true").putString("GUIDE", "OK").commit()
        if (phone != null) signIn(d, phone)
        d.launch()
        d.settle(2000)
        d.click(d.app.resources.getResourceEntryName(HomeActivity.TAB_IDENTIFY))
        d.settle(1000)
    }

    private fun openPost(d: AppDriver, title: String, phone: String?): IdentifyDetailsActivity {
        home(d, phone)
        d.click(title)
        d.settle(1000)
        return d.top as IdentifyDetailsActivity
    }

    /** The texts shown by the top activity's own window and its dialogs. */
    private fun texts(d: AppDriver): List<String> = d.roots().filter { it == d.top.window.decorView || it.rootView.layoutParams.let { p -> p is android.view.WindowManager.LayoutParams && p.type != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION } }
        .flatMap { walk(it) }.filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString() }

    private fun walk(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList()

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

    private fun view(o: Any, path: String): View = path.split('.').fold(o) { acc, n -> prop(acc, n) } as View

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
        val file = File(d.app.filesDir, "catch.png")
        file.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val provider = object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
                MatrixCursor(projection).apply {
                    addRow(projection!!.map { if (it == MediaStore.Images.Media.DATA) file.path else if (it == MediaStore.Images.Media.SIZE) file.length() else file.name })
                }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, provider)
        shadowOf(d.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        return file
    }

    /** In the app's file picker: ticks the first picture and confirms. */
    private fun pickFirst(d: AppDriver) {
        val picker = d.top as FilePickerActivity
        val list = view(picker, "binding.list") as RecyclerView
        tap(d, list.getChildAt(1))
        tap(d, view(picker, "binding.confirm"), 1000)
    }

    /** C13 + C14: the feed lists the server's posts newest first with its search hint; the search finds posts by a hot word. */
    @Test
    fun feedAndSearch() {
        drive { d ->
            home(d)
            val titles = texts(d).filter { it.endsWith("？") }
            assertEquals(listOf("这条鱼有毒吗？", "市场买的黄鱼，是野生的吗？", "河边钓到的，这是什么鱼？"), titles)
            d.click("搜索鉴定帖")
            assertTrue(d.top is IdentifySearchActivity)
            d.click("鲫鱼")
            d.settle(1000)
            assertEquals(listOf("河边钓到的，这是什么鱼？"), texts(d).filter { it.endsWith("？") })
        }
    }

    /** C15: one vote per user moves between species, a second tap takes it back; a proposed species gets the vote. */
    @Test
    fun detailVotesAndProposal() {
        drive { d ->
            val detail = openPost(d, "河边钓到的，这是什么鱼？", "13800000001")
            assertTrue(texts(d).containsAll(listOf("钓鱼老王", "鲫鱼 2", "小鱼儿　管理员", "鲤鱼 1")))
            tap(d, row(d, "鲤鱼 1").findViewById(R.id.vote))
            assertTrue(texts(d).containsAll(listOf("鲫鱼 1", "鲤鱼 2")))
            val token = token(d, "13800000001")
            fun mine() = call(d, "v2/identify/getIdentifyPostDetail?postId=401", token).getAsJsonObject("data").getAsJsonArray("identifyList")
                .map { it.asJsonObject }.filter { it["myIdentify"].asInt == 1 }.map { it.getAsJsonObject("speciesInfo")["name"].asString }
            assertEquals(listOf("鲤鱼"), mine())
            d.settle(2500)
            tap(d, row(d, "鲤鱼 2").findViewById(R.id.vote))
            assertEquals(emptyList<String>(), mine())
            val propose = view(detail, "baseBinding.navBar.textView")
            assertTrue(propose.isEnabled)
            tap(d, propose)
            val selection = d.top as IdentifySelectionActivity
            d.click("虹鳟")
            tap(d, view(selection, "binding.emptyLabel"), 1200)
            assertTrue(d.top === detail)
            assertTrue(texts(d).contains("虹鳟 1"))
            assertEquals(listOf("虹鳟"), mine())
            assertFalse(propose.isEnabled)
        }
    }

    /** C15 rule: with five species proposed, the picker stays closed and the limit is told. */
    @Test
    fun fiveSpeciesLimit() {
        drive { d ->
            val species = call(d, "v2/identify/searchSpeciesList?pageSize=5&pageNum=1").getAsJsonObject("data").getAsJsonArray("list")
            species.forEachIndexed { i, s -> call(d, "v2/identify/identifySpecies", token(d, "1390000000$i"), "postId" to "403", "speciesId" to s.asJsonObject["id"].asString) }
            val detail = openPost(d, "这条鱼有毒吗？", "13800000001")
            tap(d, view(detail, "baseBinding.navBar.textView"))
            assertTrue(d.top === detail)
            assertEquals(d.app.getString(R.string.identify_limit, 5), ShadowToast.getTextOfLatestToast())
        }
    }

    /** C16: an empty comment is refused; a comment's picture comes through the app's file picker. */
    @Test
    fun commentsOnPost() {
        drive { d ->
            val file = picture(d)
            val detail = openPost(d, "河边钓到的，这是什么鱼？", "13800000001")
            tap(d, view(detail, "baseBinding.navBar.includedLayout.container"))
            val empty = ShadowDialog.getShownDialogs().last { it is CommentInputDialog<*> }
            tap(d, view(empty, "binding.labelText"), 1000)
            assertEquals(2, call(d, "v2/comment/getCommentList?relatedType=1&relatedId=401").getAsJsonObject("data")["total"].asInt)
            if (!empty.isShowing) tap(d, view(detail, "baseBinding.navBar.includedLayout.container"))
            val input = ShadowDialog.getShownDialogs().last { it is CommentInputDialog<*> && it.isShowing }
            d.type(d.app.resources.getResourceEntryName(view(input, "binding.nameEdit").id), "背鳍有硬刺")
            tap(d, view(input, "binding.badgeImage"), 1000)
            pickFirst(d)
            assertEquals(file.path, view(input, "binding.shapeImage").tag)
        }
    }

    /** C17 + C18: someone else's post offers report; a text-and-image report is refused without a picture. */
    @Test
    fun reportPost() {
        drive { d ->
            picture(d)
            val detail = openPost(d, "市场买的黄鱼，是野生的吗？", "13800000002")
            tap(d, view(detail, "baseBinding.navBar.includedLayout.badge"))
            val share = d.top as ShareUriActivity
            tap(d, view(share, "binding.frameLayer"))
            val report = d.top as ReportActivity
            d.click("内容不实")
            d.type(d.app.resources.getResourceEntryName(R.id.G0), "不是黄鱼")
            val submit = view(report, "viewBinding.titleView")
            tap(d, submit)
            assertEquals(d.app.getString(R.string.report_pick_image), ShadowToast.getTextOfLatestToast())
            assertTrue(srv.reports().isEmpty())
        }
    }

    /** C18: the admin's share sheet deletes a post of another user; it leaves the feed. */
    @Test
    fun adminDeletesPost() {
        drive { d ->
            val detail = openPost(d, "河边钓到的，这是什么鱼？", "13800000003")
            tap(d, view(detail, "baseBinding.navBar.includedLayout.badge"))
            val share = d.top as ShareUriActivity
            assertEquals(d.app.getString(R.string.delete), (view(share, "binding.captionText") as TextView).text.toString())
            tap(d, view(share, "binding.frameLayer"), 1500)
            assertEquals(404, call(d, "v2/identify/getIdentifyPostDetail?postId=401")["code"].asInt)
            assertTrue(d.top is HomeActivity)
            assertFalse(texts(d).contains("河边钓到的，这是什么鱼？"))
        }
    }
}
