package app.genericform.sheet

import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.atom.ZButton
import q8.r.t

/**
 * Enables or disables the bottom button from the emitted Boolean value.
 */
class ButtonEnabledObserver<T>(val sheet: GenericFormBottomSheet) : t<T> {
    override fun Jm(o: T) {
        sheet.view?.findViewById<ZButton>(R.id.bottom_button)!!.isEnabled =
            (o as Boolean)
    }
}
