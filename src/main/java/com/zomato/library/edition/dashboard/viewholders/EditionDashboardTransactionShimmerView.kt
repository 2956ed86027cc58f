/*
 * Builds a loading placeholder entirely in code: six full-width grey bars stacked vertically
 * inside a ShimmerView, all wrapped by this FrameLayout. Every bar has the same height and top
 * gap, and only the last bar also gets a gap below it. The constructor never starts the animation
 * itself; the owner calls startShimmer on the exposed shimmerView, as EditionDashboardShimmer does
 * right after adding this view.
 */
package com.zomato.library.edition.dashboard.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.library.edition.R
import com.zomato.ui.lib.molecules.ShimmerChildView
import com.zomato.ui.lib.molecules.ShimmerView

class EditionDashboardTransactionShimmerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    i: Int = 0): FrameLayout(context, attributeSet, i) {

    @JvmField val shimmerView: ShimmerView
    val container: LinearLayout
    val itemOne: ShimmerChildView
    val itemTwo: ShimmerChildView
    val itemThree: ShimmerChildView
    val itemFour: ShimmerChildView
    val itemFive: ShimmerChildView
    val itemSix: ShimmerChildView

    /**
     * Both spacings are read once at construction as whole pixels: spacingExtra becomes each bar's
     * height and spacingBase the gap around the bars.
     */
    val spacingBase : Int
    val spacingExtra: Int

    init {
        shimmerView = ShimmerView(context)
        container = LinearLayout(context)
        itemOne = ShimmerChildView(context)
        itemTwo = ShimmerChildView(context)
        itemThree = ShimmerChildView(context)
        itemFour = ShimmerChildView(context)
        itemFive = ShimmerChildView(context)
        itemSix = ShimmerChildView(context)

        spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        spacingExtra = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

        container.orientation = LinearLayout.VERTICAL

        addView(shimmerView)
        // Inside this FrameLayout subclass the bare LayoutParams means FrameLayout.LayoutParams,
        // and both the shimmer and the inner list use it; setting params after addView still takes
        // effect because it requests a new layout.
        shimmerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        shimmerView.addView(container)
        container.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        container.addView(itemOne)
        // Total list height is 6 × spacingExtra plus 7 × spacingBase (six top margins and one
        // bottom); for example, 16 px bars with 8 px gaps give 96 + 56 = 152 px.
        itemOne.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, spacingExtra).apply {
            topMargin = spacingBase
        }
        container.addView(itemTwo)
        itemTwo.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, spacingExtra).apply {
            topMargin = spacingBase
        }
        container.addView(itemThree)
        itemThree.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, spacingExtra).apply {
            topMargin = spacingBase
        }
        container.addView(itemFour)
        itemFour.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, spacingExtra).apply {
            topMargin = spacingBase
        }
        container.addView(itemFive)
        itemFive.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, spacingExtra).apply {
            topMargin = spacingBase
        }
        container.addView(itemSix)
        itemSix.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, spacingExtra).apply {
            topMargin = spacingBase
            // Only the last bar gets a bottom margin, so there is space below the list without
            // doubling the gaps between neighbouring bars.
            bottomMargin = spacingBase
        }

    }

}
