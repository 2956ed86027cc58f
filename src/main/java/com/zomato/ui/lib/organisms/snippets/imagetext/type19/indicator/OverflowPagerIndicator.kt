package com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.zomato.ui.lib.R

/**
 * A row of dots under a pager, one per page; the current page's dot is dark, the others light.
 * [setupWithViewPager] draws the dots for the pager's adapter and follows its page changes;
 * [resetIndicator] drops the dots and stops following.
 */
class OverflowPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var viewPager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            select(position)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setupWithViewPager(pager: ViewPager) {
        resetIndicator()
        viewPager = pager
        val count = pager.adapter?.count ?: 0
        val size = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        for (i in 0 until count) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            }, LayoutParams(size, size).apply { marginStart = if (i > 0) size else 0 })
        }
        pager.addOnPageChangeListener(pageListener)
        select(pager.currentItem)
    }

    fun resetIndicator() {
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = null
        removeAllViews()
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            val colour = if (i == position) R.color.sushi_grey_800 else R.color.sushi_grey_300
            (getChildAt(i).background as? GradientDrawable)?.setColor(ContextCompat.getColor(context, colour))
        }
    }
}
