package com.lorvedex.fishes

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): starts the stand-in server and the app from its launcher
 * activity, then follows -Dsteps, a ';'-separated list of
 *   click:KEY   (KEY: a view's id name, else its text)   type:KEY=TEXT   back   wait:MS
 *   swipe:KEY   (the pager found by KEY turns to its next page)
 * -Dphoto=FILE puts a picture in the device's gallery (the capture screen's album button picks it).
 * After the start and after each step it writes target/run/NN.png and NN.txt (the shown views).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRun {
    @Test
    fun run() {
        val out = File(System.getProperty("run.dir", "target/run"))
        AppDriver().use { driver ->
            System.getProperty("photo")?.let { driver.gallery(File(it).absoluteFile) }
            driver.launch()
            record(driver, out, 0, "start")
            System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
                .forEachIndexed { i, step ->
                    val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
                    when (verb) {
                        "click" -> driver.click(arg)
                        "type" -> arg.split('=', limit = 2).let { driver.type(it[0], it.getOrElse(1) { "" }) }
                        "back" -> driver.back()
                        "wait" -> driver.settle(arg.toLong())
                        "swipe" -> (driver.find(arg) as androidx.viewpager.widget.ViewPager).run { currentItem += 1 }.also { driver.settle() }
                        else -> throw IllegalArgumentException("unknown step $step")
                    }
                    record(driver, out, i + 1, step)
                }
        }
    }

    private fun record(driver: AppDriver, out: File, n: Int, step: String) {
        val name = "%02d".format(n)
        val dump = driver.dump()
        out.mkdirs()
        File(out, "$name.txt").writeText("step: $step\nactivity: ${driver.top.javaClass.name}\n$dump")
        driver.shot(File(out, "$name.png"))
        println("STEP $name $step -> ${driver.top.javaClass.simpleName} (${driver.log.joinToString()})")
        driver.log.clear()
        print(dump.lines().joinToString("\n") { "  $it" })
        println()
    }
}
