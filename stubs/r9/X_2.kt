// Stand-in for kotlinx.coroutines.Dispatchers under its shortened name r9.X_2, as its callers use
// it: b() = IO (loadScaledCover waits on Glide's blocking get), c() = Main (EdgeToEdgeActivity
// collects window layout info into requestedOrientation; clearGlideCache clears Glide's memory
// cache there, then its disk cache back on the caller's IO), d() = Default (the debug watchdog's
// polling loop).
package r9

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object X_2 {
    fun b(): CoroutineDispatcher = Dispatchers.IO

    fun c(): CoroutineDispatcher = Dispatchers.Main

    fun d(): CoroutineDispatcher = Dispatchers.Default
}
