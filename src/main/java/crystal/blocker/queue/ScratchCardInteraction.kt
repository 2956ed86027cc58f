/*
 * Forwards intro-animation events for the current scratch-card blocker to the helper's
 * interaction.
 */
package crystal.blocker.queue

import app.auth.social.trackCardClick
import app.tracking.analytics.AnalyticsTracker
import app.ui.rating.ScratchCardIntroView
import com.library.zomato.ordering.crystalrevolutionNew.helper.blocker.ScratchCardBlockerItemHelperImpl

class ScratchCardInteraction(val helper: ScratchCardBlockerItemHelperImpl) :
    ScratchCardIntroView.ScratchCardInteraction {
    /**
     * Scrolls to the new snippet, and addSnippets then completes the blocker.
     */
    override fun onAnimationEnd() {
        helper.interaction.addSnippets(
            helper.blockerData?.snippetResponseData,
            helper.blockerData?.snippetId, 0, true
        )
    }

    override fun onHide() {
        // Clears the helper state set by the processing task.
        helper.reset()
    }

    /**
     * Looks up the snippet once for tracking and again for the refresh at index 0.
     */
    override fun onCardClick() {
        AnalyticsTracker.trackCardClick(
            helper.findSnippet(),
            mapOf("var8" to "animation")
        )

        // as we are already on that position, updating it without extra scrolling
        helper.interaction.refreshSnippet(helper.findSnippet(), 0)
    }
}
