/*
 * Layout work for ImagePreviewFragment, posted to a view so it runs after the first layout pass.
 * CLOSE sets the pager to screen width and to display height minus the close icon's measured
 * height. With a 2000 px display and a 120 px icon, the pager is 1880 px tall. IMAGE_PAGER moves
 * the pager to the fragment's currentIndex without animation.
 */
package com.zomato.chatsdk.activities.fragments

import androidx.viewpager2.widget.ViewPager2
import com.zomato.chatsdk.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.utils.getScreenWidth

class PreviewLayoutRunnable(private val type: TYPE, private val target: Any) : Runnable {
    companion object {
        enum class TYPE { CLOSE, IMAGE_PAGER }
    }

    override fun run() {
        // The target must be an ImagePreviewFragment; any other object makes this cast throw
        // ClassCastException.
        val fragment = target as ImagePreviewFragment
        when (type) {
            // Fit the pager to the screen, leaving room for the close icon
            TYPE.CLOSE -> fragment.context?.let { context ->
                fragment.view?.findViewById<ViewPager2>(R.id.view_pager)?.layoutParams?.width =
                    context.getScreenWidth()
                fragment.view?.findViewById<ViewPager2>(R.id.view_pager)?.layoutParams?.height =
                    context.resources.displayMetrics.heightPixels - (fragment.requireView()
                        .findViewById<ZIconFontTextView>(R.id.close_icon).measuredHeight)
                fragment.view?.findViewById<ViewPager2>(R.id.view_pager)?.requestLayout()
            }
            TYPE.IMAGE_PAGER -> {
                fragment.view?.findViewById<ViewPager2>(R.id.view_pager)?.setCurrentItem(
                    fragment.currentIndex, false
                )
            }
        }
    }
}
