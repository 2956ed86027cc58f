package com.library.zomato.ordering.views.genericbottomsheet

import androidx.recyclerview.widget.RecyclerView

import f.a.a.a.genericsheet.SheetListObserver

// Resizes the sheet unless a bottom button is shown and the host does not ask for a fixed height
class ListLayoutCallback (private val observer: SheetListObserver<*>) : (RecyclerView) -> Unit {

    override fun invoke(rv: RecyclerView) {
        // A context that is not a SheetHost counts as not fixing the height, so any bottom button
        // then skips the resize.
        if ((observer.sheet.context as? GenericBottomSheet.SheetHost)?.shouldFixSheetHeight() != true
                && (observer.sheet.viewModel?.bottomButtonExists == true || observer.sheet.viewModel?.bottomButton2Exists == true)) {
            return
        }
        GenericBottomSheet.postSheetResize(observer.sheet)
    }
}
