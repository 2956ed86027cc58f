/*
 * Handles a click on the secondary button: when the view model holds a click action for it, the
 * shared navigator routes that action, and otherwise the host activity finishes.
 */
package app.edition.cardsuccess

import android.view.View
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.library.edition.cardsuccess.EditionCardSuccessFragment

class ButtonClickListener(private val fragment: EditionCardSuccessFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The elvis covers the whole chain, so a missing navigator also falls through to finishing
        // the activity.
        fragment.viewModel.secondaryButton?.clickAction?.let { clickAction ->
            EditionDeeplinkRouter.navigator?.let { navigator ->
                fragment.activity?.let {
                    navigator.handleActionItem(it, clickAction)
                }
            }
        } ?: fragment.activity?.finish()
    }
}
