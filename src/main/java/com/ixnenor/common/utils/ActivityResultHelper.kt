package com.ixnenor.common.utils

import android.app.Dialog
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import app.base.activity
import java.util.concurrent.atomic.AtomicInteger

private val resultKeys = AtomicInteger()

/**
 * Registers [callback] for the results of [contract] started from [owner]: an activity or a
 * fragment registers itself; a dialog (or any other context holder) registers with the activity
 * it sits in, under a key of its own.
 */
fun <I, O> registerForResult(
    owner: Any,
    contract: ActivityResultContract<I, O>,
    callback: ActivityResultCallback<O>
): ActivityResultLauncher<I> = when (owner) {
    is ComponentActivity -> owner.registerForActivityResult(contract, callback)
    is Fragment -> owner.registerForActivityResult(contract, callback)
    else -> {
        val context = if (owner is Dialog) owner.context else owner as Context
        (context.activity as ComponentActivity).activityResultRegistry
            .register("result#${resultKeys.incrementAndGet()}", contract, callback)
    }
}

/** [registerForResult], for callers that name the helper. */
object ActivityResultHelper {
    fun <I, O> register(
        owner: Any,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> = registerForResult(owner, contract, callback)
}
