/*
 * Callback that receives the results list. It acts only when the fragment's parent is the search
 * bottom sheet, and then it posts a resizer to the sheet's view.
 */
package com.library.zomato.ordering.searchv14

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.search.listeners.BottomSheetResizer
import com.library.zomato.ordering.R

class RecyclerHeightListener(private val fragment: SearchV14Fragment)  : (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        (fragment.parentFragment as? SearchV14BottomSheetFragment)?.let { sheetFragment->
            val recyclerViewHeight = it.measuredHeight

            // This is true only when the list measures exactly as tall as its recycler_view_layout
            // container.
            val reachedBottom =
                it.measuredHeight == fragment.requireView().findViewById<FrameLayout>(R.id.recycler_view_layout).measuredHeight
            sheetFragment.view?.post(BottomSheetResizer(sheetFragment, recyclerViewHeight,reachedBottom))

        }
    }
}
