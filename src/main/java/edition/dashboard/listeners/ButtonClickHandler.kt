/*
 * Forwards a button tap to the fragment's handleAction with the button's clickAction, or null when
 * buttonData is null, and false as the second argument.
 */
package edition.dashboard.listeners

import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import edition.common.views.button.ButtonActionListener

class ButtonClickHandler(private val fragment: EditionDashboardFragment) : ButtonActionListener{
    override fun onButtonClicked(buttonData: ButtonData?) {
        fragment.handleAction(buttonData?.clickAction, false)
    }
}
