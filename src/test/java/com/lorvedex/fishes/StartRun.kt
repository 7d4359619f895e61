package com.lorvedex.fishes

import android.content.Intent
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): starts the stand-in server and the app from its launcher
 * activity, then follows -Dsteps, a ';'-separated list of
 *   click:KEY   (KEY: a view's id name, else its text or label)   longclick:KEY   type:KEY=TEXT
 *   back   wait:MS   swipe:KEY   (the pager found by KEY, a ViewPager or ViewPager2, turns to its next page)
 *   drag:KEY=DX   (drags KEY sideways by DX screen pixels; DX "hole": a captcha's piece onto its hole)
 *   open:LINK   (a tapped link: an ACTION_VIEW intent for LINK)   push:JSON   (a tapped push notification with JSON as its extras)
 *   start:CLASS   (starts that registered activity over the shown ones, as the host would; a CLASS not starting
 *               with "com." is looked up under com.lorvedex.fishes.app.ui.activity, e.g. eidtuser.MineGenderAct)
 *   smscode:KEY=PHONE   (types into KEY the last SMS code the server sent to PHONE, as read off the phone)
 * Only the top activity's views that are on screen are seen and touched.
 * -Dphoto=FILE puts a picture in the device's gallery (the capture screen's album button picks it).
 * -Dinstalled=PACKAGE,... puts those apps on the device (com.tencent.mm for WeChat, com.tencent.mobileqq for QQ);
 *   WeChat's sign-in host reaches the stand-in server, as the tests' ShadowWeChatHost sends it there.
 * -Dprogram=earlier runs the earlier program as its own manifest did: MyApplication, then SplashAct.
 * -Dactivity=CLASS starts that registered activity instead, as the host would, with -Dextras=K=V,...
 *   (a value is a string; K:int=, K:long=, K:bool= give other types).
 * After the start and after each step it writes target/run/NN.png and NN.txt (the shown views).
 */
@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["app.request"], shadows = [ShadowWeChatHost::class])
class StartRun {
    @Test
    fun run() {
        val out = File(System.getProperty("run.dir", "target/run"))
        AppDriver().use { driver ->
            System.getProperty("photo")?.let { driver.gallery(File(it).absoluteFile) }
            System.getProperty("installed", "").split(',').filter { it.isNotBlank() }.forEach { driver.installed(it.trim()) }
            driver.launch(startIntent(driver))
            record(driver, out, 0, "start")
            System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
                .forEachIndexed { i, step ->
                    val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
                    when (verb) {
                        "click" -> driver.click(arg)
                        "longclick" -> driver.longClick(arg)
                        "type" -> arg.split('=', limit = 2).let { driver.type(it[0], it.getOrElse(1) { "" }) }
                        "back" -> driver.back()
                        "wait" -> driver.settle(arg.toLong())
                        "swipe" -> driver.swipe(arg)
                        "drag" -> arg.split('=', limit = 2).let { driver.drag(it[0], it.getOrElse(1) { "" }.toFloatOrNull()) }
                        "open" -> driver.open(arg)
                        "push" -> driver.tapPush(arg)
                        "start" -> driver.launch(Intent().setClassName(driver.app, if (arg.startsWith("com.")) arg else "com.lorvedex.fishes.app.ui.activity.$arg"))
                        "smscode" -> arg.split('=', limit = 2).let {
                            driver.type(it[0], driver.server.lastSmsCode(it.getOrElse(1) { "" }) ?: throw AssertionError("no SMS code was sent to ${it.getOrElse(1) { "" }}"))
                        }
                        else -> throw IllegalArgumentException("unknown step $step")
                    }
                    record(driver, out, i + 1, step)
                }
        }
    }

    /** The activity that -Dactivity names with -Dextras, else the program's first one. */
    private fun startIntent(driver: AppDriver): Intent {
        val name = System.getProperty("activity")
            ?: return if (ProgramRunner.earlier) Intent(driver.app, com.lorvedex.fishes.app.ui.activity.SplashAct::class.java)
            else driver.app.packageManager.getLaunchIntentForPackage(driver.app.packageName)!!
        val intent = Intent().setClassName(driver.app, if (name.contains('.')) name else "com.lorvedex.fishes.app.ui.activity.$name")
        System.getProperty("extras", "").split(',').filter { it.contains('=') }.forEach { extra ->
            val (key, value) = extra.split('=', limit = 2)
            when (key.substringAfter(':', "")) {
                "int" -> intent.putExtra(key.substringBefore(':'), value.toInt())
                "long" -> intent.putExtra(key.substringBefore(':'), value.toLong())
                "bool" -> intent.putExtra(key.substringBefore(':'), value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        return intent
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
