/*
 * Runnable that subtracts the option-two height and two spacings from the root view's height, then
 * compares the result with the top image plus bottom layout. If space is left over, the app bar
 * gets a listener that declines touches. Otherwise nested scrolling is enabled, and an offset
 * listener caps how far the bar collapses while moving the side images and left spacer with the
 * offset.
 */
package app.pro.planpage.callbacks

import android.view.MotionEvent
import android.view.View
import app.resources3.ResourceUtils
import com.application.zomato.pro.planPage.v1.view.RalteVioFragment
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.R

class PlanPageLayoutTask(private val planPageFragment: RalteVioFragment): Runnable {

    object PassThroughTouchListener: View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return false
        }
    }

    override fun run() {
        // Returns early, attaching no listener, if any of these views or the root view is null.
        val bottomSpacing = planPageFragment.bottomLayout?.height ?: return
        val topImageHeight = planPageFragment.topImage?.height ?: return
        val optionTwoHeight = planPageFragment.optionTwoLayout?.height ?: return
        val padding1 = optionTwoHeight + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) + ResourceUtils.getDimensionPixelSize(
            R.dimen.sushi_spacing_macro
        )
        val space = planPageFragment.view?.height?.minus(padding1) ?: return
        val fixedSpacing = topImageHeight + bottomSpacing
        val spacingRequired = space - fixedSpacing
        if(spacingRequired > 0) {
            planPageFragment.appBarLayout?.setOnTouchListener(PassThroughTouchListener)
        } else {
            planPageFragment.view?.setNestedScrollingEnabled(true)
            // Bitwise complement, i.e. -spacingRequired - 1
            val freedom = spacingRequired.inv()
            // E.g. spacingRequired -100 gives freedom 99, and with a 16px spacing countLimit is
            // 115.
            val countLimit = freedom + planPageFragment.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)

            planPageFragment.appBarLayout?.addOnOffsetChangedListener(object: AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                    val newVal = i.inv()
                    // Past the limit the bar is pushed down by the excess; e.g. offset -130 gives
                    // newVal 129 and a shift of 14.
                    if(newVal > countLimit) {
                        planPageFragment.appBarLayout?.offsetTopAndBottom(newVal - countLimit)
                    } else {
                        planPageFragment.leftImage?.translationY = i.toFloat()
                        planPageFragment.rightImage?.translationY = i.toFloat()
                        planPageFragment.leftSpacer?.translationY = i.toFloat()
                    }
                }

            })
        }
    }
}
