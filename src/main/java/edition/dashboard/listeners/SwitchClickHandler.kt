/*
 * Forwards both a switch click and a switch toggle to the fragment's onSwitchClicked with the same
 * arguments, so the two events behave alike.
 */
package edition.dashboard.listeners

import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import edition.dashboard.snippets.switcher.SwitchListener

class SwitchClickHandler(private val fragment: EditionDashboardFragment) : SwitchListener{
    override fun onSwitchClicked(switchData: EditionSwitchData?, position: Int) {
        // Only an explicit isDisabled of true blocks the call; a null switchData or a null flag
        // still passes through.
        if (switchData?.isDisabled != true) fragment.onSwitchClicked(switchData, position)
    }

    override fun onSwitchToggled(switchData: EditionSwitchData?, position: Int) {
        if (switchData?.isDisabled != true) fragment.onSwitchClicked(switchData, position)
    }
}
