/*
 * Shows a two-page onboarding pager and then opens the home screen. onCreate first records the
 * guide in AppSettings, then registers a page callback that keeps two indicator images in step
 * with the current page. It installs GuideAdapter with a shared "next" listener, which is also
 * attached to titleText, and syncs the indicators to the starting page. The listener starts
 * HomeActivity with this activity's extras and then finishes.
 */
package com.lorvedex.fishes.ui.activity

import app.analytics.AppSettings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.hide
import app.base.show
import com.lorvedex.fishes.app.R
import com.ixnenor.common.utils.runIfAllowed
import com.lorvedex.fishes.app.databinding.GuideItemBinding
import app.databinding.GuidePagerBinding
import app.events.buildIntent
import app.paging.footer.BindingViewHolder
import com.lorvedex.fishes.base.BaseActivity

class GuideActivity : BaseActivity() {

    /**
     * Each page is an (image, title, subtitle) triple. The next button is shown only on the last
     * page, and every page gets the same listener.
     */
    class GuideAdapter(private val nextBlock: View.OnClickListener): RecyclerView.Adapter<BindingViewHolder>() {

        private val pages = listOf(
            Triple(
                R.mipmap.guide_image_one,
                R.string.guide_title_one,
                R.string.guide_subtitle_one
            ),
            Triple(
                R.mipmap.guide_image_two,
                R.string.guide_title_two,
                R.string.guide_subtitle_two
            )
        )

        override fun getItemCount(): Int {
            return pages.size
        }

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            bindItem(holder, position)
        }

        private fun bindItem(holder: BindingViewHolder, position: Int) {
            val binding = holder.binding as GuideItemBinding
            val (imageRes, titleRes, subTitleRes) = pages[position]
            binding.image.setImageResource(imageRes)
            binding.title.setText(titleRes)
            binding.subtitle.setText(subTitleRes)
            // With two pages lastIndex is 1, so page 0 hides next and page 1 shows it. show and
            // hide are property reads used for their effect.
            if (pages.lastIndex == position) {
                binding.next.show
            } else {
                binding.next.hide
            }
            // The listener is set on every bind, even while the button is hidden, so a recycled
            // holder always has it.
            binding.next.setOnClickListener(nextBlock)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
            val binding = GuideItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BindingViewHolder(binding)
        }

    }

    private val binding get() = requireViewBinding() as GuidePagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recorded before any interaction, so leaving without tapping next still marks the guide
        // as seen.
        AppSettings.setGuide("OK")

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectIndex(position)
            }
        })
        val nextListener = View.OnClickListener { view -> onNextClick(view) }
        binding.pager.adapter = GuideAdapter(nextListener)
        // titleText runs the same handler, so it goes straight to the home screen from any page.
        binding.titleText.setOnClickListener(nextListener)
        // The indicators are set for the starting page here rather than left to the page callback.
        selectIndex(binding.pager.currentItem)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun getTransitionViews(): Array<View> {
        return emptyArray()
    }

    override fun isSwipeEnabled(): Boolean {
        return true
    }

    private fun onNextClick(view: View) {
        // Read before the click gate so that its extras can be copied into the HomeActivity
        // intent.
        val intent = getIntent()
        view.runIfAllowed {
            startActivity(
                buildIntent(this@GuideActivity, HomeActivity::class.java) {
                    putExtras(intent)
                }
            )
            finish()
        }
    }

    /**
     * Sets every indicator except the given one to normal, then marks that one selected. For
     * example, index 1 resets topImage (range 0 until 1), the range 2 until 2 is empty, and
     * bottomImage becomes selected. An index outside 0..1 throws IndexOutOfBoundsException, which
     * matches the two pages.
     */
    private fun selectIndex(index: Int) {
        val views = listOf(binding.topImage, binding.bottomImage)
        val callback = { view: ImageView -> view.setImageResource(R.drawable.guide_indicator_normal) }
        (0 until index).map { views[it] }.forEach(callback)
        (index + 1 until views.size).map { views[it] }.forEach(callback)
        views[index].setImageResource(R.drawable.guide_indicator_selected)
    }

}
