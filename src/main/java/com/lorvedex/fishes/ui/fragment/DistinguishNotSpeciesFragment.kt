/*
 * Shows the page for a result that is not a species and lets the user leave it. A click on the
 * subtitle text is wrapped in runIfAllowed and then closes the hosting recognise activity.
 */
package com.lorvedex.fishes.ui.fragment

import com.ixnenor.common.utils.runIfAllowed
import android.os.Bundle
import android.view.View
import app.databinding.CardListItemBinding
import com.lorvedex.fishes.app.R

class DistinguishNotSpeciesFragment : RecogniseFragment<CardListItemBinding>() {

    override val layoutId: Int get() {
        return R.layout.fragment_distinguish_not_species
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitleText.setOnClickListener {
            it.runIfAllowed { view1 -> dismissPage(this, view1) }
        }
    }

    /**
     * The click lambda passes in the fragment and the clicked view, and only the fragment's host
     * activity is acted on. Its closeActivity step runs first, and the platform finish comes after
     * it.
     */
    private fun dismissPage(thisFrag: DistinguishNotSpeciesFragment, view: View) {
        thisFrag.getRecogniseActivity().closeActivity()
        thisFrag.getRecogniseActivity().finish()
    }
}
