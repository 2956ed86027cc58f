package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.CartView
import com.library.zomato.ordering.data.GenericBottomSheetData
import q8.r.t

class BottomSheetObserver(val host: CartView) : t<GenericBottomSheetData?> {
    override fun Jm(data: GenericBottomSheetData?) {
        // Null data is ignored, so clearing the value shows no sheet.
        if (data != null)
            host.showBottomSheet(data)
    }
}
