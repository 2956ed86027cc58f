package app.ui.kit.lib.organisms.snippets.imagetext.type47

import android.view.View
import app.ui.helpers.utils.trackClick
import app.ui.kit.lib.init.UiKitConfig

class TopContainerClickListener(
    val snippet: V2ImageTextSnippetType47View
) : View.OnClickListener {
    /**
     * The data is read at click time, so the most recently bound top container is tracked.
     */
    override fun onClick(v: View?) {
        UiKitConfig.trackingProvider?.getTracker()?.trackClick(snippet.snippetData?.topContainer)
        snippet.listener?.onZV2ImageTextSnippetType47TopContainerClick(snippet.snippetData)
    }
}
