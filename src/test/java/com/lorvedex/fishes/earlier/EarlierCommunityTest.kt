package com.lorvedex.fishes.earlier

import android.content.Intent
import android.graphics.Rect
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorvedex.fishes.AppDriver
import com.lorvedex.fishes.app.MyApplication
import com.lorvedex.fishes.app.ui.activity.MessageAct
import com.lorvedex.fishes.app.ui.activity.PostsDetail2Act
import com.lorvedex.fishes.app.ui.activity.PostsDetailAct
import com.lorvedex.fishes.app.ui.activity.report.AddReportNextAct
import com.lorvedex.fishes.app.util.preference.AppCache
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class EarlierCommunityTest {

    /** The earlier program from its start, then [block]. */
    private fun started(block: (AppDriver) -> Unit) = AppDriver().use { d ->
        d.startEarlier()
        block(d)
    }

    /** A listed post opened; signed in from its comment bar, commented, voted on and reported. */
    @Test
    fun postCommentedVotedReported() = started { d ->
        d.click("这条鱼有毒吗？")
        d.await("我来鉴定")
        d.click("comclick")
        d.click("authsdk_checkbox_view")
        d.click("authsdk_login_view")
        d.settle(1500)
        d.type("etText", "Nice fish")
        d.click("rlEmojiKeyboard")
        d.settle(800)
        d.click("\uD83D\uDC1F")
        d.click("tvSend")
        d.await("Nice fish\uD83D\uDC1F")
        d.click("我来鉴定")
        d.type("itemname", "Goldfish")
        d.click("search")
        d.await("sure")
        d.click("sure")
        d.await("Goldfish 1")
        d.click("more")
        d.click("举报帖子")
        d.click("Ad")
        d.click("rightText")
        d.settle(1000)
        val report = d.server.reports().last()
        assertEquals(listOf("403", "2", "" + AppCache.getInstance().userno), listOf(report["relatedId"], report["categoryId"], report["userno"]))
        assertEquals(PostsDetail2Act::class.java, d.top.javaClass)
    }

    /** A push opens the message list; a message opens its post; a post's push opens it; both mark read; a failed refresh ends. */
    @Test
    fun pushOpensMessagesAndPost() = started { d ->
        d.signInBySms("13800000001")
        d.tapPush("""{"type":3}""")
        assertEquals(MessageAct::class.java, d.top.javaClass)
        d.await("评论了你：我也觉得，谢谢")
        assertEquals(3, d.findAll("unread").size)
        d.click("评论了你：我也觉得，谢谢")
        assertEquals(listOf(PostsDetail2Act::class.java, "401"), listOf(d.top.javaClass, d.top.intent.getStringExtra("id")))
        d.await("Goldfish 2")
        d.tapPush("""{"type":4,"postid":"402","msg_id":"401"}""")
        assertEquals("402", d.top.intent.getStringExtra("id"))
        d.await("Large yellow croaker 1")
        d.tapPush("""{"type":3}""")
        d.await("评论了你：我也觉得，谢谢")
        assertEquals(1, d.findAll("unread").size)
        // A pull to refresh that the network fails ends its spinner.
        d.server.stop()
        val swiper = d.find("swiper") as SwipeRefreshLayout
        val r = Rect().also { swiper.getGlobalVisibleRect(it) }
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f))
            swiper.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r.exactCenterX(), r.top + 20f + dy, 0))
        assertTrue(swiper.isRefreshing)
        d.settle(1500)
        assertFalse(swiper.isRefreshing)
    }

    /** A vote moves to the species tapped, tapping it again takes it back; the list's card follows. */
    @Test
    fun voteMovesAndIsTakenBack() = started { d ->
        d.signInBySms("13800000001")
        d.click("钓鱼老王")
        d.await("Goldfish 2")
        d.click("Common carp 1")
        d.await("Common carp 2")
        d.find("Goldfish 1")!!
        d.click("Common carp 2")
        d.await("Common carp 1")
        d.click("back")
        d.await("Goldfish 1")
        d.find("Common carp 1")!!
    }

    /** Sending an empty comment stores none and leaves the input open; a guest is sent to sign in first. */
    @Test
    fun emptyCommentRefused() = started { d ->
        d.click("钓鱼老王")
        d.await("Comment (2)")
        d.click("comclick")
        assertEquals("LoginAuthActivity", d.top.javaClass.simpleName)
        d.back()
        d.signInBySms("13800000001")
        d.click("comclick")
        d.click("tvSend")
        d.settle(1000)
        d.find("tvSend")!!
        d.click("vTop")
        d.back()
        d.click("钓鱼老王")
        d.await("Comment (2)")
    }

    /** The post's menu deletes for its owner and reports for anyone else. */
    @Test
    fun ownerDeletesOthersReport() = started { d ->
        d.signInBySms("13800000001")
        d.click("钓鱼老王")
        d.await("Goldfish 2")
        d.click("more")
        d.find("举报帖子")!!
        d.back()
        d.back()
        d.click("小鱼儿")
        d.await("Large yellow croaker 1")
        d.click("more")
        d.click("删除帖子")
        d.click("Ok")
        d.settle(1500)
        assertEquals("HomeActivity", d.top.javaClass.simpleName)
        assertEquals(null, d.find("小鱼儿"))
        d.find("钓鱼老王")!!
    }

    /** PostsDetailAct, opened from an intent as the host starts it, shows the post and takes a comment. */
    @Test
    fun postsDetailActFromIntent() = started { d ->
        d.signInBySms("13800000001")
        d.launch(Intent(d.app, PostsDetailAct::class.java).putExtra("id", "401"))
        d.await("Goldfish 2")
        d.find("Comment 2")!!
        d.click("comclick")
        d.type("etText", "Carp for sure")
        d.click("tvSend")
        d.await("Comment 3")
        d.find("Carp for sure")!!
        d.type("coment", "Koi maybe")
        d.click("send")
        d.await("Comment 4")
        d.find("Koi maybe")!!
    }

    /** "Other" needs its words before OK sends; then the picked picture is uploaded and the report goes once. */
    @Test
    fun otherReportNeedsWordsAndSendsPicture() = started { d ->
        d.signInBySms("13800000001")
        d.gallery(File(d.app.cacheDir, "seen.png").also { File("src/main/assets/fishImg/cebian_1_1.png").copyTo(it, true) })
        d.click("钓鱼老王")
        d.await("Goldfish 2")
        d.click("more")
        d.click("举报帖子")
        d.click("Other")
        d.click("ivRight")
        assertEquals(listOf(AddReportNextAct::class.java, 0), listOf(d.top.javaClass, d.server.reports().size))
        d.type("etReportContent", "Not a fish")
        d.click("ivPicFive")
        d.click("seen.png")
        d.click("Confirm")
        d.click("ivPicFive")
        d.await("Cover")
        d.click("ivPicBack")
        d.click("ivRight")
        d.settle(2000)
        val report = d.server.reports().single()
        assertEquals(listOf("9", "Not a fish", 1), listOf(report["categoryId"], report["content"], (report["picts"] as List<*>).size))
        assertEquals(PostsDetail2Act::class.java, d.top.javaClass)
    }
}
