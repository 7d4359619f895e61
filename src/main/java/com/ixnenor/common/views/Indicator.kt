/*
 * Draws a row of page markers: a circle for every page except the current one, which is drawn as a
 * wider rounded bar. The page count and position come from the PageSource in pagerRef, which
 * setUpViewPager fills with a helper around a ViewPager or ViewPager2, and the helper's
 * registerListener hooks the pager so the view is invalidated or laid out again. Sizes and colors
 * are read once from styled attributes in init, and measureWidth sizes the row to the current page
 * count.
 */
package com.ixnenor.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.ixnenor.common.R
import java.util.concurrent.atomic.AtomicReference
import kotlin.properties.Delegates

class Indicator(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : View(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    abstract class PageSource {
        abstract fun getCurrentPage(): Int
        abstract fun getPageCount(): Int
    }

    class ViewPagerHelper(val indicator: Indicator, private val viewPager: ViewPager) : PageSource() {


        fun registerListener() {
            viewPager.b { _, _, _ ->
                indicator.requestLayout()
            }
            viewPager.c(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun b(position: Int) {
                }

                override fun c(position: Int) {
                    indicator.invalidate()
                }
            })
            // Measures again at once, because the measured width depends on the page count read
            // through this helper.
            indicator.requestLayout()
        }

        override fun getCurrentPage(): Int {
            viewPager.adapter
            return viewPager.currentItem
        }

        override fun getPageCount(): Int {
            // With no adapter the count is 0, so onDraw draws the bar and no circles after it.
            return viewPager.adapter?.d() ?: 0
        }
    }

    class ViewPager2Helper(val indicator: Indicator, private val viewPager: ViewPager2) : PageSource() {
        fun registerListener() {
            viewPager.g(object : ViewPager2.OnPageChangeCallback() {
                override fun c(position: Int) {
                    indicator.invalidate()
                }
            })
            indicator.requestLayout()
        }

        override fun getCurrentPage(): Int {
            viewPager.adapter
            return viewPager.currentItem
        }

        override fun getPageCount(): Int {
            return viewPager.adapter?.j() ?: 0
        }
    }

    private val paint: Paint = Paint().also {
        it.isAntiAlias = true
    }

    /**
     * Null until setUpViewPager runs; while null, onDraw draws nothing and measureWidth counts
     * zero pages.
     */
    private val pagerRef: AtomicReference<PageSource?> = AtomicReference(null)

    /**
     * notNull delegates throw if read before assignment, and init sets all six, so every later
     * read is valid.
     */
    private var itemHeight by Delegates.notNull<Int>()
    private var itemWidth by Delegates.notNull<Int>()
    private var itemSelectWidth by Delegates.notNull<Int>()
    private var itemSpace by Delegates.notNull<Int>()

    private var indicatorColor by Delegates.notNull<Int>()
    private var indicatorSelectorColor by Delegates.notNull<Int>()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Indicator, defStyle, defStyle)
        itemHeight =
            typedArray.getDimensionPixelSize(
                R.styleable.Indicator_itemHeight,
                resources.getDimension(R.dimen.indicator_item_height).toInt()
            )
        // Width equals height, so each dot is a circle of diameter itemHeight, and onDraw derives
        // its radius from itemWidth.
        itemWidth = itemHeight
        itemSelectWidth =
            typedArray.getDimensionPixelSize(
                R.styleable.Indicator_itemSelectWidth,
                resources.getDimension(R.dimen.indicator_item_select_width).toInt()
            )
        itemSpace =
            typedArray.getDimensionPixelSize(
                R.styleable.Indicator_itemSpace,
                resources.getDimension(R.dimen.indicator_item_space).toInt()
            )
        indicatorColor =
            typedArray.getColor(R.styleable.Indicator_indicatorColor, 0x7FFEFEFE)
        indicatorSelectorColor =
            typedArray.getColor(R.styleable.Indicator_indicatorSelectorColor, 0xFFFEFEFE.toInt())
        typedArray.recycle()
    }

    private fun measureWidth(widthMeasureSpec: Int): Int {
        var result = 0

        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val specSize = MeasureSpec.getSize(widthMeasureSpec)

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
                // One bar plus one dot-and-gap slot per other page: with no padding,
                // itemSelectWidth 20, itemWidth 8, itemSpace 6 and 5 pages this gives 20 + 4 * 14
                // = 76; zero pages is raised to 1, so the width is then just padding plus the bar.
                result =
                    paddingLeft + paddingRight + itemSelectWidth + (pagerRef.get()?.getPageCount()
                        ?: 0).coerceAtLeast(1).minus(
                        1
                    ) * (itemWidth + itemSpace)
            }
        }
        return result
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        var result = 0

        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        val specSize = MeasureSpec.getSize(heightMeasureSpec)

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            result = if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
                paddingTop + paddingBottom + itemHeight
            } else {
                specSize
            }
        }

        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            measureWidth(widthMeasureSpec),
            measureHeight(heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pagerRef.get()?.let { pager ->
            var itemLeft = paddingLeft.toFloat()
            val itemRadius = itemWidth / 2f
            // Centers sit one radius below the top padding, so the row fills exactly itemHeight.
            val itemCenterY = paddingTop + itemRadius
            val position = pager.getCurrentPage()
            paint.color = indicatorColor
            for (i in 0 until position) {
                // Dots before the current page step by itemWidth + itemSpace from the left
                // padding; with itemWidth 8, itemSpace 6 and position 2 their centers are at 4 and
                // 18.
                canvas.drawCircle(
                    itemLeft + itemRadius + i * (itemWidth + itemSpace),
                    itemCenterY,
                    itemRadius,
                    paint
                )
            }

            paint.color = indicatorSelectorColor
            // The bar starts where the current page's dot would: at position 2 that is 2 * 14 = 28
            // past the left padding, ending at 48 with itemSelectWidth 20.
            itemLeft += position * (itemWidth + itemSpace)
            canvas.drawRoundRect(
                RectF(
                    itemLeft,
                    itemCenterY - itemRadius,
                    itemLeft + itemSelectWidth,
                    itemCenterY + itemRadius
                ),
                itemRadius,
                itemRadius,
                paint
            )


            paint.color = indicatorColor
            for (i in position + 1 until pager.getPageCount()) {
                // Dots after the bar are offset by its width plus one gap, and i - 1 counts the
                // dot slots before them without the bar: for i = 3 the center is 20 + 6 + 4 + 2 *
                // 14 = 58, leaving a 6-pixel gap after the bar's end at 48.
                canvas.drawCircle(
                    paddingLeft + itemSelectWidth + itemSpace + itemRadius + (i - 1) * (itemWidth + itemSpace),
                    itemCenterY,
                    itemRadius,
                    paint
                )
            }
        }
    }

    /**
     * The helper is stored before registerListener runs, so the layout it requests already
     * measures against this pager.
     */
    fun setUpViewPager(viewPager: ViewPager) {
        ViewPagerHelper(this@Indicator, viewPager).also { helper ->
            pagerRef.set(helper)
        }.also { pager ->
            pager.registerListener()
        }
    }

    fun setUpViewPager(viewPager: ViewPager2) {
        ViewPager2Helper(this@Indicator, viewPager).also { helper ->
            pagerRef.set(helper)
        }.also { pager ->
            pager.registerListener()
        }
    }
}
