/*
 * Shows the recycler view and loads each emitted list into the adapter. Once item animations
 * settle, it runs a layout callback built from this observer.
 */
package f.a.a.a.genericsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.views.genericbottomsheet.ListLayoutCallback
import com.zomato.ui.atomiclib.utils.runAfterAnimations
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class SheetListObserver<T>(val sheet: GenericBottomSheet) : Observer<T> {
    override fun onChanged(it: T) {
        val data = it as List<UniversalRvData>
        sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
        // The view is made visible before the items are set, so with no adapter the list is
        // dropped but the view still shows.
        sheet.adapter?.setItems(data)
        sheet.requireView().findViewById<RecyclerView>(R.id.recycler_view).runAfterAnimations(ListLayoutCallback(this@SheetListObserver))
    }
}
