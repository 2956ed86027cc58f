/*
 * Sends each non-null timeline update to the timeline adapter as a change payload for its first
 * item.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1

class TimelineObserver2<T>(
    private val fragment: CrystalFragmentV2,
) : Observer<T> {
    override fun onChanged(value: T) {
        val timelineData = value as TimelineDataType1?
        if (timelineData != null) {
            // Passing the data as payload lets the adapter rebind position 0 with just this update
            // instead of a full bind.
            fragment.timelineAdapter?.notifyItemChanged(
                0,
                timelineData,
            )
        }
    }
}
