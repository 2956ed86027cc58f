package app.search.listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.searchv14.SearchV14BottomSheetFragment
import com.zomato.ui.android.utils.ViewUtils

class BottomSheetResizer(
    private val bottomSheetFragment: SearchV14BottomSheetFragment,
    private val height: Int,
    private val expandFully: Boolean
) : Runnable {
    override fun run() {
        // Does nothing if the fragment has no view yet.
        bottomSheetFragment.view?.let { mView ->
            // Apply the requested height as the sheet's peek height and view height
            var newHeight = height
            // Example: on a 2000px screen maxHeight is 1900; a 2100 request, or any request with
            // expandFully, becomes 1900, while 1200 stays 1200.
            val maxHeight = (ViewUtils.getScreenHeight() * 0.95).toInt()

            // keep the requested height unless it exceeds maxHeight or we need to expand fully,
            // in which case use 95% of the screen height
            if (newHeight > maxHeight || expandFully) {
                newHeight = maxHeight
            }
            val parent = mView.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            behavior?.peekHeight = newHeight
            ViewUtils.setLayoutHeight(mView, newHeight)
        }
    }
}
