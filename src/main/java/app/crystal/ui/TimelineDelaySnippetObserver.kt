/*
 * Binds the delay snippet above the timeline to the latest data and logs an impression when there
 * is snippet data. It then asks the fragment to recompute timeline visibility.
 */
package app.crystal.ui

import androidx.lifecycle.Observer
import app.ui.tracking.events.trackImpression
import app.ui.json.holder.JsonHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolutionNew.snippets.type1.CrystalSnippetV2Type1
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

class TimelineDelaySnippetObserver(private val fragment: CrystalFragmentV2) : Observer<UniversalRvData?> {

    override fun onChanged(data: UniversalRvData?) {
        // Any value that is not a CrystalSnippetDataType1, including null, becomes null and is
        // passed to setData as is.
        val delaySnippetData = (data as? CrystalSnippetDataType1)
        fragment.requireView().findViewById<CrystalSnippetV2Type1>(R.id.timeline_delay_snippet_title).setData(delaySnippetData)
        // Tracking is skipped when there is no data, no JsonHolder helper or no tracker.
        delaySnippetData?.let { snippetData->
            JsonHolder.helper?.getTracker()?.trackImpression(snippetData)
        }
        // Runs on every change, including null, after the snippet has been bound.
        fragment.updateTimelineVisibility()
    }
}
