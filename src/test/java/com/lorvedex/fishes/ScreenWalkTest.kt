package com.lorvedex.fishes

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (its own instrumented packages), so that the app's objects that outlive a test in one
// sandbox, such as its settings (app.analytics) and the signed-in user, start new, as on a first launch.
@Config(qualifiers = "w360dp-h740dp-xhdpi", instrumentedPackages = ["app.analytics"])
class ScreenWalkTest {

    /**
     * From the first screen by a finger's touches alone, on a phone of 360 by 740 dp: consent, the guide,
     * each home tab, a row of each list, the sign-in page and the camera; on each screen every control
     * shown has room, lies on the screen and is not covered.
     */
    @Test
    fun walkFromTheStartByTouch() {
        AppDriver().use { d ->
            d.launch()
            val walk = listOf(
                "Agree", "Skip", "红烧鲤鱼", null, "Wiki", "鲤形目", null, "Identify", "这条鱼有毒吗？", null,
                "Mine", "h0", null, "action_button", "Confirm",
            )
            for (key in walk) {
                assertEquals("on ${d.top.javaClass.simpleName}", emptyList<String>(), d.unusable())
                if (key == null) d.back() else d.touch(key)
                d.settle(1500)
            }
            assertEquals("on ${d.top.javaClass.simpleName}", emptyList<String>(), d.unusable())
        }
    }
}
