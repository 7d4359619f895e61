package com.lorvedex.fishes.ui.fragment

import android.os.Bundle
import android.view.View
import app.databinding.CardListItemBinding
import com.lorvedex.fishes.app.R
import com.ixnenor.common.utils.safeClick

class DistinguishNotSpeciesFragment : RecogniseFragment<CardListItemBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_distinguish_not_species
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subtitleText.setOnClickListener {
            safeClick(it) { view1 -> dismissPage(this, view1) }
        }
    }

    /**
     * Tapping the subtitle leaves this page by ending recognition first and then finishing the
     * activity, in that order, through the fragment passed in.
     */
    private fun dismissPage(thisFrag: DistinguishNotSpeciesFragment, view: View) {
        thisFrag.recogniseActivity.exitRecognition()
        thisFrag.recogniseActivity.finish()
    }
}
