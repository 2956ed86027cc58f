/*
 * Copies each observed Boolean onto the bottom button's enabled state: true enables the button and
 * false disables it, without touching its data.
 */
package app.genericform.sheet

import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.atom.ZButton
import androidx.lifecycle.Observer

class ButtonEnabledObserver<T>(val sheet: GenericFormBottomSheet) : Observer<T> {
    override fun onChanged(o: T) {
        sheet.view?.findViewById<ZButton>(R.id.bottom_button)!!.isEnabled =
            (o as Boolean)
    }
}
