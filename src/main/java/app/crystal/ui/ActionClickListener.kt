/*
 * Handles a tap on an action button by first reporting a click to the shared tracker and then
 * handing the action item to the fragment's snippet interaction provider, if it has one; tracking
 * always comes before the action.
 */
package app.crystal.ui

import android.view.View
import app.crystal.snippets.support.CrystalSnippetInteractionProvider
import app.ui.json.holder.JsonHolder
import app.ui.tracking.events.trackClick
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class ActionClickListener constructor(
    val actionItem: ActionItemData,
    val fragment: CrystalFragmentV2,
    buttonData: ButtonData?
) : View.OnClickListener {

    val buttonData: ButtonData?

    init {
        this.buttonData = buttonData
    }

    override fun onClick(v: View?) {
        val trackingData: BaseTrackingData? = buttonData
        // A null buttonData is still tracked; only a non-null one whose disableClickTracking()
        // returns true skips tracking.
        if (trackingData == null || !trackingData.disableClickTracking()) {
            JsonHolder.helper?.getTracker()?.trackClick(this.buttonData)
        }
        val provider: CrystalSnippetInteractionProvider? = fragment.snippetInteractionProvider
        if (provider != null) {
            provider.handleClickAction(actionItem)
        }
    }
}
