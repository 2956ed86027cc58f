/*
 * Hands every non-null bottom sheet emitted by an observed LiveData to the cart view. Null
 * emissions are ignored.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.data.GenericBottomSheetData
import androidx.lifecycle.Observer

class BottomSheetObserver(val host: CartView) : Observer<GenericBottomSheetData?> {
    override fun onChanged(data: GenericBottomSheetData?) {
        if (data != null)
            host.showBottomSheet(data)
    }
}
