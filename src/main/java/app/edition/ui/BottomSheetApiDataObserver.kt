/*
 * Forwards each EditionAPIData value emitted to this observer into the sheet's view model through
 * setApiData, and skips null or values of any other type.
 */
package app.edition.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.models.EditionAPIData
import com.zomato.library.edition.misc.views.EditionGenericBottomSheet

class BottomSheetApiDataObserver(private val sheet: EditionGenericBottomSheet) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        val data = it as? EditionAPIData
        data?.let {
            sheet.viewModel.setApiData(it)
        }
    }

}
