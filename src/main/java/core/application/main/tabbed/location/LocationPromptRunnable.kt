package core.application.main.tabbed.location

import app.actions.api.AnalyticsHelper
import com.application.zomato.tabbed.location.ConsumerLocationFragment
import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Shows the location prompt's tooltip once the snippet has been laid out, and logs the
 * impression. Nothing shows when the fragment has left its activity meanwhile.
 */
class LocationPromptRunnable(
    private val fragment: ConsumerLocationFragment,
    private val prompt: ZomatoLocation.LocationPrompt
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val tooltip = fragment.tooltip ?: return
        if (tooltip.isShowing()) return
        tooltip.show()
        AnalyticsHelper.trackPromptImpression(prompt.type, "", prompt.title?.text.orEmpty())
    }
}
