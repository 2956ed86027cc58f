/*
 * Handles clicks on the top strip of a type-45 snippet. Unless the top container turns off click
 * tracking, it first records the click with the tracker from JsonHolder.helper. It then passes the
 * snippet view's currently stored data to the view's interaction.
 */
package f.b.a.a.a.a.b.snippet.imagetext.v2type45

import android.view.View
import app.ui.tracking.events.trackClick
import app.ui.json.holder.JsonHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45

class TopContainerClickListener(private val topContainer: V2ImageTextSnippetDataType45.TopContainer,
                                private val snippetView: V2ImageTextSnippetType45View,
                                type: V2ImageTextSnippetDataType45): View.OnClickListener {

    override fun onClick(view: View?) {
        if (!topContainer.disableClickTracking()) {
            JsonHolder.helper?.getTracker()?.trackClick(topContainer)
        }
        // The data is read from the view at click time rather than captured, so it reflects the
        // latest setData.
        snippetView.interaction?.onZV2ImageTextSnippetType45Clicked(snippetView.data)
    }
}
