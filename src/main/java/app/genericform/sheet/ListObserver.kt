/*
 * Makes the form's RecyclerView visible and passes each observed item list to the sheet's adapter.
 */
package app.genericform.sheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.views.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.Observer

class ListObserver<T>(val sheet: GenericFormBottomSheet) : Observer<T> {
    override fun onChanged(o: T) {
        (o as List<UniversalRvData>?).run {
            // Setting VISIBLE here undoes the INVISIBLE state that OverlayObserver gives the list
            // for overlay types 1 and 2, so emitting a list brings the form back.
            sheet.view?.findViewById<RecyclerView>(R.id.recycler_view)!!.visibility =
                View.VISIBLE
            sheet.adapter?.setItems(this!!)
        }
    }
}
