/*
 * Ends the app's own process when it is debuggable or being debugged. startDebugGuard hands the
 * Application to the watchdog. The watchdog kills at once if the debuggable flag is set. Otherwise
 * it polls on processScope every 3 seconds until it sees a debugger connection or a non-zero
 * TracerPid, then kills.
 */
package app.events

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Debug
import android.os.Process

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.Locale

import app.base.processScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal fun Application.startDebugGuard() {
    startDebugWatchdog(this)
}

// Kills the process at once for a debuggable app, otherwise as soon as a debugger or tracer shows up.
private fun startDebugWatchdog(app: Application) {
    if (isAppDebuggable(app)) {
        killProcess()
        return
    }
    app.processScope.launch(Dispatchers.Default) {
        var isDebugging: Boolean
        do {
            isDebugging = Debug.isDebuggerConnected()
                    || isDebugBuildStub()
                    || hasTracerPid()

            // The wait follows every check, including the one that detects, so the kill comes
            // about 3 seconds after detection.
            delay(3000L) // check every 3 seconds
        } while (!isDebugging)
        killProcess()
    }
}

private fun killProcess() {
    Process.killProcess(Process.myPid())
}

private fun isDebugBuildStub(): Boolean {
    return false
}

private fun isAppDebuggable(application: Application): Boolean {
    // A failing flag read counts as not debuggable, which leaves the decision to the polling loop.
    return try {
        (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    } catch (_: Exception) {
        false
    }
}

// A non-zero TracerPid in the process status means a tracer is attached.
private fun hasTracerPid(): Boolean {
    val filePath: String = String.format(Locale.US, "/proc/%d/status", Process.myPid())
    val fromFile = File(filePath)
    try {
        BufferedReader(FileReader(fromFile)).use { reader ->
        while (true) {
            val line = reader.readLine() ?: break
            if (line.contains("TracerPid")) {
                val pidLine = line
                // For "TracerPid:\t1234" this gives two parts, and trimming every char up to space
                // leaves 1234. Any other part count is skipped.
                val split = pidLine.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size == 2) {
                    val wantedPID: String = split[1].trim { it <= ' ' }
                    val pid = wantedPID.toInt()
                    if (pid != 0) {
                        return true
                    }
                }
            }
        }
        }
        // An unreadable file or an unparsable number lands in the catch and also reads as no
        // tracer.
        return false
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
