/*
 * Forwards a bottom-button tap to the fragment's interaction listener as the button's clickAction,
 * with no row data; when the fragment has no listener the tap does nothing.
 */
package app.valdalor.binding

import android.view.View
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import q8.b0.a

class ButtonClickListener(
    private val fragment: GenericListingFragment,
    private val buttonData: ButtonData
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.interactionListener?.let { it.onActionClicked(buttonData.clickAction, null) }
    }

}
