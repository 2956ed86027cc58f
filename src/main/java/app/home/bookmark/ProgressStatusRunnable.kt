package app.home.bookmark

import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView

/**
 * Posted shortly after the story player opens: the opened story (the first of the resource's
 * (story id, response) pair) leaves its loading state and is shown as seen.
 */
class ProgressStatusRunnable<T>(
    private val fragment: HomeListFragment,
    private val resource: Resource<T>
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val storyId = (resource.data as? Pair<*, *>)?.first as? String
        fragment.updateV2Type17LoadingState(ProgressiveImageView.Status.CLICKED, storyId)
    }
}
