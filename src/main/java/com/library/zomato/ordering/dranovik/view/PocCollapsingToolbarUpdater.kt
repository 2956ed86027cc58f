/*
 * Decides whether the page header collapses while the list scrolls, depending on whether the list
 * already fits on screen. If the last completely visible row comes before the adapter's last row,
 * the collapsing toolbar gets scroll, exit-until-collapsed and snap flags and the header overlay
 * is shown; otherwise the flags are cleared so the toolbar stays put and the overlay is hidden.
 * All views are found through the observer's fragment, so its view must exist when this runs.
 */
package com.library.zomato.ordering.dranovik.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.poc.listeners.PocItemsObserver
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class PocCollapsingToolbarUpdater(private val observer:PocItemsObserver<*>) : (RecyclerView) -> Unit {
    override fun invoke(p1: RecyclerView) {
        val layoutManager = observer.fragment.requireView().findViewById<ZTouchInterceptRecyclerView>(R.id.recyclerView).layoutManager
        // Example with 10 rows: last fully visible position 6 is below 9, so the header collapses;
        // position 9 means everything fits. A layout manager of another type counts as position 0,
        // and an empty adapter compares 0 with -1, which pins the header.
        if ((layoutManager as? SpanLayoutConfigGridLayoutManager)?.findLastCompletelyVisibleItemPosition()?:0 <  observer.fragment.adapter.itemCount-1) {
            val layoutParams = observer.fragment.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).layoutParams as? AppBarLayout.LayoutParams
            layoutParams?.scrollFlags = (AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                    or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP)
            // Setting the params back on the view is what makes the layout apply the changed
            // flags.
            if (layoutParams != null) { observer.fragment.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).setLayoutParams(layoutParams)}
            observer.fragment.requireView().findViewById<View>(R.id.headerContainerOverlay).visibility=View.VISIBLE
        }
        else {
            val layoutParams = observer.fragment.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).layoutParams as? AppBarLayout.LayoutParams
            layoutParams?.scrollFlags = (0)
            if (layoutParams != null) { observer.fragment.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).setLayoutParams(layoutParams)}
            observer.fragment.requireView().findViewById<View>(R.id.headerContainerOverlay).visibility=View.GONE
        }
    }

}
