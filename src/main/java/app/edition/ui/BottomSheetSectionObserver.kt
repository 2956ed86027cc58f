/*
 * Routes form validation results to the sheet's list. A result is applied only when it is an
 * EditionFormValidationModel with a non-null position and the sheet currently has a recycler view.
 * Its error message goes with it to onRecyclerItemChanged.
 */
package app.edition.ui

import androidx.lifecycle.Observer
import edition.ui.model.EditionFormValidationModel
import com.zomato.library.edition.misc.views.EditionGenericBottomSheet

class BottomSheetSectionObserver(private val sheet: EditionGenericBottomSheet) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        val i = it as? EditionFormValidationModel
        i?.let {
            if (it.position != null) {
                val recyclerView = sheet.recyclerView
                if (recyclerView != null) {
                    sheet.onRecyclerItemChanged(it.position, it.errorMessage, recyclerView)
                }
            }
        }
    }

}
