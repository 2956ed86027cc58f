/*
 * Tracks a click on the top container's data, then passes the full snippet data to the listener.
 * Both read snippetData at click time, so they see the latest setData.
 */
package app.ui.kit.lib.organisms.snippets.imagetext.type47

import android.view.View
import app.ui.tracking.events.trackClick
import app.ui.json.holder.JsonHolder

class TopContainerClickListener(
    val snippet: V2ImageTextSnippetType47View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        JsonHolder.helper?.getTracker()?.trackClick(snippet.snippetData?.topContainer)
        snippet.listener?.onZV2ImageTextSnippetType47TopContainerClick(snippet.snippetData)
    }
}
