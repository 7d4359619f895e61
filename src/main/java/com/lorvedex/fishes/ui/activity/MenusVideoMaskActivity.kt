/*
 * Reads the "id" query parameter from the launching intent's data URI, opens the menu video for it
 * inside a lifecycle coroutine, and then finishes itself. A missing URI or parameter gives an
 * empty id.
 */
package com.lorvedex.fishes.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.events.openMenuVideoById
import com.lorvedex.fishes.app.R
import com.lorvedex.fishes.base.BaseActivity
import kotlinx.coroutines.launch

class MenusVideoMaskActivity : BaseActivity() {

    private val uri by lazy {
        intent.data
    }

    private val id by lazy {
        uri?.getQueryParameter("id") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mask
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            openMenuVideoById(id)
            finish()
        }
    }
}
