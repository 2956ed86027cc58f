/*
 * Casts each observed value to a possibly null ErrorType1Data and passes it to the sheet's
 * showCustomError, which does all of the error rendering.
 */
package app.genericform.sheet

import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import androidx.lifecycle.Observer

class ErrorObserver<T>(val sheet: GenericFormBottomSheet) : Observer<T> {
    override fun onChanged(value: T) {
        sheet.showCustomError(value as ErrorType1Data?)
    }
}
