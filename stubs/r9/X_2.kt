// Stand-in for kotlinx.coroutines.Dispatchers under its shortened name r9.X_2: b() = IO,
// c() = Main, d() = Default.
package r9

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object X_2 {
    fun b(): CoroutineDispatcher = Dispatchers.IO

    fun c(): CoroutineDispatcher = Dispatchers.Main

    fun d(): CoroutineDispatcher = Dispatchers.Default
}
