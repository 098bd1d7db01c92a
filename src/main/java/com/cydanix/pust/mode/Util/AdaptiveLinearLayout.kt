/*
 * Lets a LinearLayout keep minimum and maximum widths and heights, read from XML attributes or set
 * in code. During measurement the incoming specs are first capped by the maximums and the layout
 * measures normally. If the result falls short of a minimum along a dimension that is not EXACTLY,
 * the layout measures a second time with that minimum forced. Each bound setter requests a new
 * layout and redraw, so a change takes effect on the next pass.
 */
package com.cydanix.pust.mode.Util

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.cydanix.pust.R

 class AdaptiveLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {


    /**
     * Bounds are in pixels, and 0 disables a bound: the max cap needs a value above 0, and no
     * measured size is below 0.
     */
    var minWidth = 0
        set(minWidth) {
            field = minWidth
            requestLayoutAndInvalidate()
        }

    var maxWidth = 0
        set(maxWidth) {
            field = maxWidth
            requestLayoutAndInvalidate()
        }

    var minHeight = 0
        set(minHeight) {
            field = minHeight
            requestLayoutAndInvalidate()
        }

    var maxHeight = 0
        set(maxHeight) {
            field = maxHeight
            requestLayoutAndInvalidate()
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveLinearLayout)

        minWidth = typedArray.getDimension(R.styleable.AdaptiveLinearLayout_minWidth, 0f).toInt()
        maxWidth = typedArray.getDimension(R.styleable.AdaptiveLinearLayout_maxWidth, 0f).toInt()

        minHeight = typedArray.getDimension(R.styleable.AdaptiveLinearLayout_minHeight, 0f).toInt()
        maxHeight = typedArray.getDimension(R.styleable.AdaptiveLinearLayout_maxHeight, 0f).toInt()
        // The TypedArray is recycled once all four dimensions are read; each assignment above also
        // runs its setter.
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        widthMeasureSpec = getMaxMeasureSpec(widthMeasureSpec, maxWidth)
        heightMeasureSpec = getMaxMeasureSpec(heightMeasureSpec, maxHeight)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The minimum checks compare against the size the first pass just measured, so they must
        // run after it.
        val minWidthMeasureSpec = getMinWidthMeasureSpec(widthMeasureSpec)
        val minHeightMeasureSpec = getMinHeightMeasureSpec(heightMeasureSpec)
        // Example: AT_MOST 800 with maxWidth 300 becomes AT_MOST 300; if the children measure 50
        // wide and minWidth is 100, the width spec becomes EXACTLY 100 and the layout is measured
        // again.
        if (widthMeasureSpec != minWidthMeasureSpec || heightMeasureSpec != minHeightMeasureSpec) {
            //需要重新测量
            super.onMeasure(minWidthMeasureSpec, minHeightMeasureSpec)
        }

    }

    private fun getMaxMeasureSpec(measureSpec: Int, value: Int): Int {
        var measureSpec = measureSpec
        // A spec is rewritten only when it exceeds the cap or is UNSPECIFIED, whose size carries
        // no limit.
        if (value > 0) {
            val actualSize = MeasureSpec.getSize(measureSpec)
            if (actualSize > value || MeasureSpec.getMode(measureSpec) == MeasureSpec.UNSPECIFIED) {
                // AT_MOST and UNSPECIFIED specs become AT_MOST the cap, so content can still
                // shrink below it. EXACTLY specs above the cap become EXACTLY the cap, e.g.
                // EXACTLY 500 with maxWidth 200 gives EXACTLY 200.
                if (MeasureSpec.getMode(measureSpec) != MeasureSpec.EXACTLY) {
                    measureSpec = MeasureSpec.makeMeasureSpec(value, MeasureSpec.AT_MOST)
                } else {
                    measureSpec = MeasureSpec.makeMeasureSpec(value, MeasureSpec.EXACTLY)
                }
            }
        }

        return measureSpec
    }

    private fun getMinWidthMeasureSpec(widthMeasureSpec: Int): Int {
        var widthMeasureSpec = widthMeasureSpec
        // An EXACTLY spec is left alone even when it is below minWidth, so a parent's exact size,
        // or an EXACTLY cap from getMaxMeasureSpec, wins over the minimum.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            val lastWidth = measuredWidth
            if (lastWidth < minWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY)
            }
        }
        return widthMeasureSpec
    }

    private fun getMinHeightMeasureSpec(heightMeasureSpec: Int): Int {
        var heightMeasureSpec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            val lastHeight = measuredHeight
            if (lastHeight < minHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY)
            }
        }
        return heightMeasureSpec
    }

    private fun requestLayoutAndInvalidate() {
        requestLayout()
        invalidate()
    }
}
