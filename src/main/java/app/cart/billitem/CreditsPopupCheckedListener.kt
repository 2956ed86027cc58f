/*
 * On any check change, whatever the new state, has the holder report the popup of the data given
 * here; a null popup reports nothing.
 */
package app.cart.billitem

import android.widget.CompoundButton
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData

class CreditsPopupCheckedListener(val holder: CreditsViewHolder, val data: CartCreditsData) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        CreditsViewHolder.notifyPopupSelected(holder, data.popupObject)

    }
}
