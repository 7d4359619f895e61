/*
 * A recognition-failure screen using the fragment_recognise_failure layout. Its only behaviour is
 * a subtitle click that runs an empty block through runIfAllowed.
 */
package com.lorvedex.fishes.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvedex.fishes.app.R
import com.ixnenor.common.utils.runIfAllowed
import app.databinding.TextImageBinding

class RecogniseFailureFragment : RecogniseFragment<TextImageBinding>() {
    override val layoutId: Int get() {
        return R.layout.fragment_recognise_failure
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitleText.setOnClickListener {
            // the click is consumed without further action
            it.runIfAllowed { }
        }
    }
}
