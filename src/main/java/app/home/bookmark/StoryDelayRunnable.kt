package app.home.bookmark

import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/**
 * Posted once per story session after the home list loads: if the first story is still in the
 * state it had then (not opened meanwhile), the story row's first child is rebound so that its
 * ring is drawn afresh for the new session.
 */
class StoryDelayRunnable(
    private val storyData: V2ImageTextSnippetDataType17,
    private val loadingState: ProgressiveImageView.Status?,
    private val fragment: HomeListFragment
) : Runnable {
    override fun run() {
        if (!fragment.isAdded || storyData.loadingState != loadingState) return
        fragment.notifyV2Type17ItemsChanged()
    }
}
