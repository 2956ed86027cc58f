package f.b.b.b.poll.legacy

import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.library.edition.poller.legacy.EditionLegacyPollerActivity
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45

/**
 * Handles clicks on the type 45 snippet of the legacy poller screen.
 */
class LegacySnippetClickListener(private val activity: EditionLegacyPollerActivity) : ZImageTextSnippetType45.SnippetInteraction {

    /**
     * Navigates with the snippet's clickAction through the shared deeplink navigator.
     */
    override fun onSnippetClick(itemData: ImageTextSnippetDataType45?) {
        // A finishing or destroyed activity is replaced by null so that no navigation starts from
        // it. Because `or` is not short-circuiting, both flags are always read.
        val activityRef = if(activity.isFinishing or activity.isDestroyed) null else activity

        if (activityRef != null && itemData != null) {
            // A click does nothing when the snippet has no clickAction or no navigator is
            // registered.
            itemData.clickAction?.let {
                EditionDeeplinkRouter.navigator?.handleActionItem(activityRef, it)
            }
        }
    }
}
