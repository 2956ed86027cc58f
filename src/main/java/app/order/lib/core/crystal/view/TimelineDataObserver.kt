package app.order.lib.core.crystal.view

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.library.zomato.ordering.crystalrevolutionNew.data.TimelineDataV2

/**
 * The timeline under the toolbar shows only when the response has one; the delay note below it
 * follows, and the header heights are measured again.
 */
class TimelineDataObserver(private val fragment: CrystalFragmentV2) : Observer<TimelineDataV2?> {
    override fun onChanged(value: TimelineDataV2?) {
        val view = fragment.view ?: return
        view.findViewById<ConstraintLayout>(R.id.timeline_container)?.visibility =
            if (value == null) View.GONE else View.VISIBLE
        fragment.updateTimelineVisibility()
        fragment.updateHeader(true)
    }
}
