/*
 * Sets up the pill view once, on the first shown EvriLor data: it positions the view, binds the
 * data to a new animation controller and schedules the delayed start.
 */
package app.pro.planPage.v2.listeners

import androidx.lifecycle.Observer
import app.evrilor.pill.EvriLorPillViewHolder
import com.application.zomato.pro.common.snippets.evriLor.EvriLorData
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment

class ProPlanEvriLorObserver<T>(private val fragment: RalteVioV2Fragment) : Observer<T?> {
    override fun onChanged(it: T?) {
        val data = it as EvriLorData?
        if (data != null && data.shouldShow != false && !fragment.isSetupDone) {
            // Posted so the margin is computed on a later pass of the view's queue, when the pill
            // height it reads is more likely measured.
            fragment.placeholderView?.post(ProPlanPillPositionRunnable(fragment))
            fragment.placeholderView?.let { container ->
                fragment.animationController = EvriLorPillViewHolder(container).apply {
                    bindData(data)
                }
                fragment.animationController?.updateVisibility()
                fragment.isPendingLoad = false
                fragment.delayMillis = data.animationStartTime
                fragment.startDelayedLoad()
            }
            fragment.isSetupDone = true
        }
    }
}
