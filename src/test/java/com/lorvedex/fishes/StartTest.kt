/*
 * Drives a first launch through AppDriver. One test agrees on the splash, checks that the privacy
 * and guide settings were stored, leaves the guide, taps each home tab to check that only its
 * fragment shows, then presses back twice. The other test refuses consent and checks that the
 * splash ends with no privacy value stored.
 */
package com.lorvedex.fishes

import app.analytics.AppSettings
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.ui.activity.GuideActivity
import com.lorvedex.fishes.ui.activity.HomeActivity
import com.lorvedex.fishes.ui.activity.SplashActivity
import com.lorvedex.fishes.ui.fragment.IdentifyFragment
import com.lorvedex.fishes.ui.fragment.MenuFragment
import com.lorvedex.fishes.ui.fragment.MineFragment
import com.lorvedex.fishes.ui.fragment.WikiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {

    /** Consent, the guide, then home with its four tabs switching on tap, back twice to go back. */
    @Test
    fun firstLaunchConsentGuideHome() {
        AppDriver().use { d ->
            d.launch()
            assertTrue(d.top is SplashActivity)
            d.click("agree")
            // The wait lets the splash move on to the guide before the stored settings and the top
            // activity are checked.
            d.settle(2500)
            assertEquals("true", AppSettings.getPrivacy())
            assertTrue(d.top.javaClass.simpleName, d.top is GuideActivity)
            assertEquals("OK", AppSettings.getGuide())
            // The view is looked up by its id's entry name, because click takes a key string.
            d.click(d.app.resources.getResourceEntryName(R.id.title))
            val home = d.top as HomeActivity
            val tabs = mapOf(
                HomeActivity.TAB_WIKI to WikiFragment::class.java,
                HomeActivity.TAB_IDENTIFY to IdentifyFragment::class.java,
                HomeActivity.TAB_MINE to MineFragment::class.java,
                HomeActivity.TAB_MENU to MenuFragment::class.java,
            )
            for ((tab, fragment) in tabs) {
                d.click(d.app.resources.getResourceEntryName(tab))
                // Only fragments that are added and not hidden count, so a tab that hides the
                // earlier tab's fragment still yields exactly one class.
                val shown = home.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden }
                assertEquals(listOf(fragment), shown.map { it.javaClass })
            }
            // The first back only warns; a second one within 1.5 s goes through (each tab is on the back stack).
            val entries = home.supportFragmentManager.backStackEntryCount
            d.back()
            // The first back must leave home running with the same stack count; the second back
            // passes if it finishes home or pops an entry.
            assertTrue(!home.isFinishing && home.supportFragmentManager.backStackEntryCount == entries)
            d.back()
            assertTrue(home.isFinishing || home.supportFragmentManager.backStackEntryCount < entries)
        }
    }

    /** Refusing consent ends the app and stores nothing. */
    @Test
    fun refusingConsentEnds() {
        AppDriver().use { d ->
            d.launch()
            val splash = d.top
            d.click("Exit")
            assertTrue(splash.isFinishing || splash.isDestroyed)
            // Null shows that no privacy value was written at all.
            assertNull(AppSettings.getPrivacy())
        }
    }
}
