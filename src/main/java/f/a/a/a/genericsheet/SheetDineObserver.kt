/*
 * Applies each emitted payload update to the sheet's adapter as a one-item batch; an update that
 * arrives while there is no adapter is dropped.
 */
package f.a.a.a.genericsheet

import app.ordering.library.common.rv.payloads.PayloadListData as AdapterUpdate
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import androidx.lifecycle.Observer

class SheetDineObserver<T>(private val sheet: GenericBottomSheet) : Observer<T> {
    override fun onChanged(it: T) {
        val data = it as AdapterUpdate
        sheet.adapter?.let { adapter ->
            DineUtils.applyUpdates(listOf(data), adapter)
        }
    }
}
