package com.lorvedex.fishes.earlier

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.media.ExifInterface
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.lorvedex.fishes.AppDriver
import com.lorvedex.fishes.app.MyApplication
import com.lorvedex.fishes.app.bean.RecogniseFishModel
import com.lorvedex.fishes.app.db.app.helper.DbRecognizeFishRecordHelper
import com.lorvedex.fishes.app.db.app.model.RecognizeFishRecord
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper
import com.lorvedex.fishes.app.network.HttpUtil
import com.lorvedex.fishes.app.network.upload.UpLoadImage
import com.lorvedex.fishes.app.ui.activity.AllRecogniseFishShowAct
import com.lorvedex.fishes.app.ui.activity.CameraCompleteAct
import com.lorvedex.fishes.app.ui.activity.CropAndDistinguishPictureActivity
import com.lorvedex.fishes.app.ui.activity.FishesDetailsAct
import com.lorvedex.fishes.app.ui.activity.HomeActivity
import com.lorvedex.fishes.app.ui.activity.NewMatchFishAct
import com.lorvedex.fishes.app.ui.activity.QrCodeAct
import com.lorvedex.fishes.app.ui.activity.RecognizeActivity
import com.lorvedex.fishes.app.ui.activity.RecognizeFishPicShowAct
import com.lorvedex.fishes.app.ui.presenter.UserInfoPresenter
import com.lorvedex.fishes.app.util.BitmapUtils
import com.lorvedex.fishes.app.util.dateTime.DateUtils
import com.lorvedex.fishes.app.util.preference.AppCache
import com.lorvedex.fishes.app.util.share.ShareUtil
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MyApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class EarlierRecogniseTest {

    /** The app keeps its sign-in and its record database in singletons that outlive a test: each starts and ends signed out, with no records and nothing held before the camera. */
    @Before
    @After
    fun signedOutWithoutRecords() {
        if (AppCache.getInstance().isLogin) AppCache.getInstance().clearLogin()
        DbRecognizeFishRecordHelper.getInstance().deleteAll()
        System.clearProperty("camera")
    }

    /** [picture] written to a file and held in front of the device's camera (the camera stand-in's "camera" setting). */
    private fun AppDriver.held(picture: Bitmap, name: String): File = File(app.cacheDir, name).also { f ->
        f.outputStream().use { picture.compress(if (name.endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 95, it) }
        System.setProperty("camera", f.path)
    }

    /** A fish of [body] colour on blue water. */
    private fun fish(body: Int = 0xffe07a2f.toInt()) = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).also {
        Canvas(it).apply { drawColor(0xff2a6f97.toInt()); drawOval(100f, 150f, 500f, 330f, Paint().apply { color = body }) }
    }

    /** The server's JSON answer to [path] (a GET, or a JSON POST of [body]). */
    private fun AppDriver.call(path: String, body: String? = null): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        if (body != null) { c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json"); c.outputStream.use { it.write(body.toByteArray()) } }
        return c.inputStream.reader().readText()
    }

    private fun records() = DbRecognizeFishRecordHelper.getInstance().loadAllByUserno(AppCache.getInstance().userno)

    /** The home's camera button, a shot of the fish held in front of it: the recognition's hits. */
    private fun AppDriver.shootFish() {
        held(fish(), "fish.jpg")
        click("home_camera")
        click("Shoot")
        await("sure", 8000)
    }

    /** The camera reads a species QR code and opens that species; other text closes the scanner and opens nothing. */
    @Test
    fun scanSpeciesCode() = AppDriver().use { d ->
        d.startEarlier()
        d.held(BitmapUtils.createQRCode("FishesDetailsAct id=102", 400, 400), "qr.png")
        d.click("home_camera")
        d.settle(2500)
        assertEquals(102, (d.top as FishesDetailsAct).intent.getIntExtra("id", 0))
        d.back()
        d.log.clear()
        d.held(BitmapUtils.createQRCode("https://example.org/fish?id=102", 400, 400), "other.png")
        d.click("home_camera")
        d.settle(2500)
        assertTrue(d.top is HomeActivity)
        assertEquals(listOf("started QrCodeAct", "finished QrCodeAct"), d.log.filter { it.startsWith("started") || it.startsWith("finished") })
    }

    /** A picked picture, cropped, uploaded and recognised by the server: its hits shown, the chosen one saved as a record with its details. */
    @Test
    fun pickedPictureRecognisedAndSaved() = AppDriver().use { d ->
        d.startEarlier()
        val picture = d.gallery(d.held(fish(), "pond.jpg"))
        d.click("home_camera")
        d.click("Album")
        d.click(picture.name)
        d.click("Confirm")
        d.click("ok")
        d.await("sure", 8000)
        val hits = ((d.find("fish_select") as RecyclerView).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { (it as RecognizeFishRecord).fishesId }
        d.click("sure")
        val record = records().single()
        val ranked = JsonParser.parseString(d.call("recognise/v3/recogniseFishByPath?url=" + record.img)).asJsonArray.map { it.asJsonObject }
        assertEquals(ranked.take(3).map { it["label"].asLong } + 0L, hits)
        assertEquals(ranked[0]["label"].asLong, record.fishesId)
        assertEquals(ranked[0]["score"].asString, record.rate)
        val name = FishRecognizeDBHelper.getInstance().selecFishBySpecies(record.fishesId.toString()).fishName
        assertEquals(name, record.latin)
        assertTrue(d.dump(), (d.find("name") as TextView).text == name && d.find("sure") == null && d.find("share") != null)
    }

    /**
     * A guest's record goes up with the sign-in's sync and shows under Mine by time, by species and in the
     * collected grid; its page shows, shares and saves its picture; deleting it removes it here and at the server.
     */
    @Test
    fun recordsSyncShowShareDelete() = AppDriver().use { d ->
        d.startEarlier()
        d.shootFish()
        d.click("sure")
        d.click("back")
        d.signInBySms("13800000002")
        val record = records().single()
        assertNotEquals(0L, record.recognizeid)
        d.click("my")
        val groups = { ((d.find("content") as RecyclerView).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data }
        assertEquals(listOf(listOf(record.createtime)), groups().map { g -> (g as List<*>).map { (it as RecognizeFishRecord).createtime } })
        d.click("bys")
        assertEquals(listOf(listOf(record.latin)), groups().map { g -> (g as List<*>).map { (it as RecognizeFishRecord).latin } })
        d.swipe("rvHome")
        assertTrue(d.find(record.latin) != null)
        val model = RecogniseFishModel().apply { name = record.latin; data = mutableListOf(record.img); ids = mutableListOf(record.recognizeid) }
        d.launch(Intent(d.app, RecognizeFishPicShowAct::class.java).putExtra("parames", Gson().toJson(model)))
        d.click("share")
        d.click("WeChat")
        assertTrue(d.log.toString(), d.log.any { it.startsWith("external intent") })
        val camera = File(Environment.getExternalStorageDirectory(), "DCIM/Camera").apply { mkdirs() }
        d.click("ivImage")
        d.longClick("ivImage")
        d.click("Save to album")
        d.settle(1500)
        assertEquals(1, camera.list()!!.size)
        d.back(); d.back()
        d.click("Record")
        d.click(record.latin)
        assertTrue(d.top is AllRecogniseFishShowAct)
        d.click("share")
        d.click("Delete")
        d.click("Ok")
        assertTrue(records().isEmpty() && d.top is HomeActivity)
        val atServer = HttpUtil.getInstance().apiNews().syncRecognise(mapOf<String, Any>("lastSyncTime" to 0L)).execute().body()!!.data
        assertEquals(listOf(record.recognizeid to 1), atServer.map { it.id to it.delflag })
    }

    /** The fish card's share posts its link to the server; the match cards open from an intent and draw their card. */
    @Test
    fun shareAndMatchCards() = AppDriver().use { d ->
        d.startEarlier()
        d.signInBySms("13800000001")
        d.shootFish()
        val id = (((d.find("fish_select") as RecyclerView).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data[0] as RecognizeFishRecord).fishesId
        d.click("share")
        d.click("WeChat")
        assertEquals("https://fishes.example/h5/taxon/$id", d.server.earlierShares().single()["shareUrl"])
        // a story's share is counted as well
        ShareUtil.gotoSharePosts(d.top, "7", "https://fishes.example/h5/post/7", d.top.window.decorView, null, false)
        d.settle()
        d.click("QQ")
        assertEquals(1, d.server.earlierShareCount("stories:7"))
        // the match cards: the user's shot against a species
        val shot = LocalMedia().apply { path = d.held(fish(), "shot.jpg").path }
        ExifInterface(shot.path).apply { setAttribute(ExifInterface.TAG_DATETIME, "2024:05:01 08:30:00"); saveAttributes() }
        d.launch(Intent(d.app, NewMatchFishAct::class.java).putExtra("object", shot).putExtra("fishlatin", "Oncorhynchus mykiss"))
        d.await("ivResult", 6000)
        assertEquals("Rainbow trout ?", (d.find("fishNameTv") as TextView).text)
        d.launch(Intent(d.app, CameraCompleteAct::class.java).putExtra("object", shot).putExtra("type", "matchFish").putExtra("fishlatin", "Oncorhynchus mykiss"))
        assertEquals("by   " + AppCache.getInstance().myInformationData.nickname, (d.find("userName") as TextView).text)
        assertEquals("Rainbow trout", (d.find("fishName") as TextView).text)
        assertEquals(DateUtils.dateLongToStr(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-01 08:30:00")!!.time), (d.find("fishTime") as TextView).text)
        d.click("ok")
        assertTrue(d.top is NewMatchFishAct)
    }

    /** The QR text rule: text naming FishesDetailsAct opens the species whose id stands between its first two '='. */
    @Test
    fun qrTextRule() = AppDriver().use { d ->
        for ((text, id) in listOf("FishesDetailsAct id=7" to 7, "x FishesDetailsAct=12=b" to 12, "id=7" to null, "FishesDetailsAct" to null)) {
            val scanner = d.launch(Intent(d.app, QrCodeAct::class.java)) as QrCodeAct
            d.log.clear()
            scanner.handleDecodeResult(Result(text, null, null, BarcodeFormat.QR_CODE))
            d.settle()
            assertTrue(scanner.isDestroyed)
            assertEquals(id, (d.top as? FishesDetailsAct)?.takeIf { "started FishesDetailsAct" in d.log }?.intent?.getIntExtra("id", 0))
        }
    }

    /** The MD5 check: a picture the server already holds gets its stored address back; another picture gets none. */
    @Test
    fun md5Dedup() = AppDriver().use { d ->
        d.startEarlier()
        val stored = d.held(fish(), "a.jpg")
        val upload = UpLoadImage(null)
        val first = LocalMedia().apply { path = stored.path }
        upload.uploadOnePictures2(first, "k", null, true)
        d.settle(1500)
        assertTrue(first.retimageUrl.startsWith(d.server.secureBaseUrl()))
        assertEquals(first.retimageUrl, upload.checkImages(LocalMedia().apply { path = stored.path }).retimageUrl)
        assertNull(upload.checkImages(LocalMedia().apply { path = d.held(fish(0xff40a040.toInt()), "b.jpg").path }).retimageUrl)
    }

    /** The record grouping: by the time the records were made, by their species' name, with the unidentified apart from the count. */
    @Test
    fun recordGrouping() = AppDriver().use { d ->
        d.startEarlier()
        d.signInBySms("13800000001")
        val now = System.currentTimeMillis()
        fun rec(id: Long, ago: Long) = RecognizeFishRecord().apply { fishesId = id; createtime = now - ago; userno = AppCache.getInstance().userno }
        DbRecognizeFishRecordHelper.getInstance().addList(listOf(rec(101, 0), rec(103, 60_000), rec(101, 5 * 86_400_000L), rec(0, 120_000)))
        var times: List<List<RecognizeFishRecord>> = emptyList()
        var names: List<List<RecognizeFishRecord>> = emptyList()
        var text = ""
        val presenter = UserInfoPresenter(object : UserInfoPresenter.UpDateUI {
            override fun updateFragments(a: List<List<RecognizeFishRecord>>, b: List<List<RecognizeFishRecord>>) { times = a; names = b }
            override fun showDialog() {}
            override fun disDialog() {}
            override fun showToast(t: String, e: String, g: Int) {}
            override fun updateUserImg(u: String?) {}
            override fun updateUserName(n: String) {}
            override fun updateDesText(c: String) { text = c }
        })
        presenter.initData()
        d.settle(1000)
        presenter.initData()
        d.settle(1000)
        val carp = FishRecognizeDBHelper.getInstance().selecFishBySpecies("101").fishName
        assertEquals(listOf(3, 1), times.map { it.size })
        assertEquals(listOf(listOf(carp, carp), listOf(FishRecognizeDBHelper.getInstance().selecFishBySpecies("103").fishName), listOf("未鉴定")),
            names.map { g -> g.map { it.latin } })
        assertEquals(d.app.getString(com.lorvedex.fishes.app.R.string.Mine_Watch_Statistics, 4, 2), text)
    }

    /** The screens nothing starts, opened as the host would: RecognizeActivity saves one record of the picture it is given. */
    @Test
    fun recognizeActivityFromIntent() = AppDriver().use { d ->
        d.startEarlier()
        d.launch(Intent(d.app, RecognizeActivity::class.java).putExtra("IMG_PATH", d.held(fish(), "r.jpg").path))
        d.settle(3000)
        val record = records().single()
        val ranked = JsonParser.parseString(d.call("recognise/v3/recogniseFishByPath?url=" + record.img)).asJsonArray
        assertEquals(ranked[0].asJsonObject["label"].asString, record.latin)
    }

}
