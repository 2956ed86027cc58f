/*
 * Keeps the adapter's radio items in step with an observed selection and then redraws the list.
 */
package app.genericform.sheet

import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import androidx.lifecycle.Observer

class RadioSelectionObserver<T>(val sheet: GenericFormBottomSheet) : Observer<T> {
    override fun onChanged(o: T) {
        // The observed value is a Pair whose first element is the chosen ZRadioButtonData; the
        // second element is ignored.
        val radioData = (o as Pair<*, *>)
        sheet.adapter?.items?.filterIsInstance<ZRadioButtonData>()?.onEach {
            // An item is selected only when its radioButtonData id equals the chosen one, so every
            // item that shares that id ends up selected.
            it.isSelected =
                (radioData.first as ZRadioButtonData).radioButtonData?.id == it.radioButtonData?.id
        }
        // A full refresh is used because any number of radio rows may have changed.
        sheet.adapter?.notifyDataSetChanged()
    }
}
