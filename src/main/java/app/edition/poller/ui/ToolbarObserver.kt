/*
 * Rebinds the toolbar for each poll result and runs the result's next action, if there is one,
 * through the deeplink navigator.
 */
package app.edition.poller.ui

import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.library.edition.poller.EditionPollerActivity
import androidx.lifecycle.Observer
import app.edition.deeplink.EditionDeeplinkRouter

class ToolbarObserver<T>(
    private val activity: EditionPollerActivity
) : Observer<T> {

    override fun onChanged(data: T) {
        // A null result is ignored, leaving the toolbar and navigation untouched.
        val pollerData = data as EditionPollerResponse? ?: return

        activity.toolbar?.bind(ZEditionToolbarModel.fromEditionToolbarModel(pollerData.toolbarModel), activity)
        // The next action fires for every emitted result that carries one, so a later result that
        // repeats the action runs it again.
        pollerData.nextActionItem?.let {
            EditionDeeplinkRouter.navigator?.handleAction(activity, it)
        }
    }
}
