/*
 * Handles taps on the poller screen's footer button. It reads the action that ContentObserver last
 * stored in the view model and routes it to the edition overlay helper or to the deeplink
 * navigator.
 */
package app.edition.poller.ui

import android.view.View
import app.edition.deeplink.EditionDeeplinkRouter
import app.edition.overlay.EditionOverlayUtils
import com.zomato.library.edition.misc.models.EditionActionItemData
import com.zomato.library.edition.poller.EditionPollerActivity

class ActionClickListener(
    private val activity: EditionPollerActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.viewModel.clickAction?.let {
            // Edition action items go to the overlay helper and every other action type goes to
            // the navigator. Nothing happens when no action is stored or no navigator is set.
            if (it is EditionActionItemData){
                EditionOverlayUtils.handleEditionAction(activity, it)
            }else{
                EditionDeeplinkRouter.navigator?.handleAction(activity, it)
            }
        }
    }
}
