package com.lorvedex.fishes.earlier

import android.content.Intent
import com.lorvedex.fishes.AppDriver
import com.lorvedex.fishes.app.MyApplication
import com.lorvedex.fishes.app.ui.activity.SplashAct
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (its own instrumented packages), so that the app's objects that outlive a test in one
// sandbox, such as its preferences (util.preference) and the signed-in user, start new, as on a first launch.
@Config(application = MyApplication::class, qualifiers = "w360dp-h740dp-xhdpi", instrumentedPackages = ["com.lorvedex.fishes.app.util.preference"])
class EarlierScreenWalkTest {

    private fun AppDriver.usable(screen: String) =
        unusable().let { assertTrue("$screen on ${top.javaClass.simpleName}:\n" + it.joinToString("\n"), it.isEmpty()) }

    /** From the start by a finger alone, each screen near it is usable on a phone of 360 by 740 dp. */
    @Test
    fun screensNearTheStartAreUsable() {
        AppDriver().use { d ->
            d.launch(Intent(d.app, SplashAct::class.java))
            d.usable("consent")
            d.touch("agree")
            d.usable("guide")
            d.swipe("content")
            d.swipe("content")
            d.usable("last guide page")
            d.touch("sure")
            d.await("钓鱼老王")
            d.usable("posts")
            for (tab in listOf("llclassify", "llsear", "my", "llHome")) {
                d.touch(tab)
                d.usable(tab)
            }
            d.touch("llclassify")
            d.touch("Carps")
            d.usable("a group's species")
            d.touch("Common carp")
            d.await("Tap to hear the name")
            d.usable("a species with its speaking hint")
        }
    }
}
