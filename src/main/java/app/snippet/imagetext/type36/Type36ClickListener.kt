package app.snippet.imagetext.type36

import android.view.View
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.json.holder.JsonHolder
import app.ui.tracking.events.trackClick
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36

/**
 * Tap on one part of an ImageTextType36Item: tracks the click on [trackingData] (the part's own
 * data when it carries tracking, else the whole snippet) and reports [clickAction] with the
 * snippet to the item's interaction.
 */
class Type36ClickListener(
    private val item: ImageTextType36Item,
    private val trackingData: Any?,
    private val clickAction: ActionItemData?,
    private val data: ImageTextSnippetDataType36?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        JsonHolder.helper?.getTracker()?.trackClick(trackingData as? TrackingProvider)
        item.interaction?.onType36ItemClicked(clickAction, data, false)
    }
}
