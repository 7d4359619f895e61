/*
 * Contract that forwards intent creation, result parsing and synchronous results unchanged to a
 * wrapped contract, so subclasses can override only the steps they change.
 */
package app.base

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

abstract class DelegatingActivityResultContract<I, O>(
    val proxy: ActivityResultContract<I, O>
) : ActivityResultContract<I, O>() {

    override fun parseResult(resultCode: Int, intent: Intent?): O {
        return proxy.parseResult(resultCode, intent)
    }

    override fun createIntent(context: Context, input: I): Intent {
        return proxy.createIntent(context, input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: I
    ): ActivityResultContract.SynchronousResult<O>? {
        // A non-null result from the wrapped contract lets the launcher skip starting an activity.
        return proxy.getSynchronousResult(context, input)
    }
}
