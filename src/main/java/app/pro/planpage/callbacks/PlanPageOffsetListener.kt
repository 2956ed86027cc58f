/*
 * Drives collapsing-header effects from app bar offset changes. Visible ItemOffsetHolder rows
 * shift by the change since the last call. The bar's collapse is capped at its scroll range minus
 * toolbarMargin. Scroll progress then drives the spacer's fade and the two images' scale and
 * curved path. previousOffset and offsetRef are IntRefs that keep state between calls.
 */
package app.pro.planpage.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.alert.ui.scroll.ItemOffsetHolder
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref

class PlanPageOffsetListener(
    private val planPageFragment: RalteVioFragment,
    private val previousOffset: Ref.IntRef,
    private val toolbarMargin: Int,
    private val offsetRef: Ref.IntRef,
    private val scrollDistance: Float,
    private val startXOffset: Float,
    private val midXOffset: Float,
    private val endXOffset: Float,
    private val startXOffsetB: Float,
    private val midYOffset: Float,
    private val startYOffset: Int,
    private val endXOffsetB: Float,
    private val midYOffsetB: Float,
    private val endXOffsetC: Float,
    private val endYOffset: Float,
    private val midYOffsetC: Float,
    private val endYOffsetB: Int
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        val diff = i - previousOffset.element
        val recycler = planPageFragment.recyclerContainer
        val layoutManager = recycler?.layoutManager as? LinearLayoutManager
        // Without a LinearLayoutManager both indices fall back to 0.
        val firstIndex = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val lastIndex = layoutManager?.findLastVisibleItemPosition() ?: 0
        if (firstIndex <= lastIndex) {
            for (index in firstIndex..lastIndex) {
                val itemHolder = recycler?.findViewHolderForAdapterPosition(index)?.itemView as? ItemOffsetHolder
                // Rows move opposite to the bar; e.g. offset -40 to -50 gives diff -10, applied as
                // +10.
                itemHolder?.applyOffset(0, diff * -1)
            }
        }
        previousOffset.element = i
        val offset = appBarLayout.totalScrollRange - toolbarMargin
        // The limit only grows, set when unset or when a larger positive range appears, and a new
        // layout pass is requested.
        if((offsetRef.element == -1 || offsetRef.element < offset) && offset > 0) {
            offsetRef.element = offset
            appBarLayout.requestLayout()
        }
        // While the limit is still -1, no image effects are applied.
        if(offsetRef.element != -1) {
            val verticalOffset = i*-1
            if(verticalOffset > offsetRef.element) {
                val delta = verticalOffset - offsetRef.element
                appBarLayout.offsetTopAndBottom(delta)
            }
        } else {
            return
        }

        planPageFragment.leftSpacer?.translationY = i.toFloat()

        // Clamped to 0..1 and inverted, value is 1 at offset 0 and 0 after scrollDistance; e.g.
        // -150 over 300 gives 0.5.
        var value = (i*-1).toFloat()/scrollDistance

        if(value > 1f) value = 1f

        if(value < 0f) value = 0f

        value = 1 - value

        // The left image shrinks from 1 to 0.5, the right from 1 to 0.6, and the spacer fades in.
        val scaleFactor = value*0.5f + 0.5f

        val scaleFactorB = value*0.39999998f + 0.6f

        planPageFragment.spacer?.alpha = 1 - value

        // Quadratic Bezier interpolation of the image positions over the scroll progress
        val x = startXOffset*value*value + midXOffset*(2*value)*(1-value) + endXOffset*(1-value)*(1-value)

        val y = startXOffsetB*value*value + midYOffset*(2*value)*(1-value) + startYOffset*(1-value)*(1-value)

        val xB = endXOffsetB*value*value + midYOffsetB*(2*value)*(1-value) + endXOffsetC*(1-value)*(1-value)

        val yB = endYOffset*value*value + midYOffsetC*(2*value)*(1-value) + endYOffsetB*(1-value)*(1-value)

        // Each coordinate starts at its first point at value 1 and reaches its last point at value
        // 0.
        planPageFragment.leftImage?.x = x
        planPageFragment.leftImage?.y = y

        planPageFragment.rightImage?.x = xB
        planPageFragment.rightImage?.y = yB

        planPageFragment.leftImage?.scaleX = scaleFactor
        planPageFragment.leftImage?.scaleY = scaleFactor

        planPageFragment.rightImage?.scaleX = scaleFactorB
        planPageFragment.rightImage?.scaleY = scaleFactorB

    }
}
