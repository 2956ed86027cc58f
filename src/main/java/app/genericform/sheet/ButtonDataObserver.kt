/*
 * Observes button data for the sheet's bottom button, fills in default styling and then binds it
 * to the button.
 */
package app.genericform.sheet

import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import androidx.lifecycle.Observer

class ButtonDataObserver<T>(val sheet: GenericFormBottomSheet) : Observer<T> {
    override fun onChanged(o: T) {
        (o as ButtonData?).apply {
            // A missing size becomes "large" and a missing type becomes "solid", while values
            // already set are kept; a null ButtonData passes through to setButtonData unchanged.
            this?.size = this?.size ?: "large"
            this?.type = this?.type ?: "solid"
        }.also { bd ->
            sheet.view?.findViewById<ZButton>(R.id.bottom_button)!!.setButtonData(bd)
        }
    }
}
