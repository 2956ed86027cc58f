package app.edition.ui

import androidx.lifecycle.Observer
import com.zomato.library.edition.misc.views.EditionGenericBottomSheet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BottomSheetListObserver(private val sheet: EditionGenericBottomSheet) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        // the element type is left open so the list fits the adapter's item type
        val data = it as? List<UniversalRvData>
        // A value that is not a List is ignored. Otherwise the adapter is cleared before the new
        // list is submitted.
        data?.let {
            sheet.adapter.clearItems()
            sheet.adapter.addItems(it)
        }
    }

}
