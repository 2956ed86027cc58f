/*
 * Tracks a click on one restaurant card, then passes that card's data (possibly null) to the
 * type-47 snippet's listener. Tracking always runs before the listener call.
 */
package app.ui.kit.lib.organisms.snippets.imagetext.type47

import android.view.View
import app.ui.tracking.events.trackClick
import app.ui.json.holder.JsonHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

class ResCardClickListener(
    val resCard: V2ImageTextSnippetDataType2?,
    val snippet: V2ImageTextSnippetType47View,
    position: Int,
    itemCount: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        JsonHolder.helper?.getTracker()?.trackClick(resCard)
        snippet.listener?.onZV2ImageTextSnippetType47ResCardClick(resCard)
    }
}
