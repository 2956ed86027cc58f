/*
 * Repaints the fragment's root layout, app bar, sticky header container and search bar with a
 * single color each time the observed value changes. The color is first stored on the fragment as
 * loadMoreBgColor, and all four views are then painted from that field.
 */
package app.search.listeners

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.android.sticky.StickyHeadContainer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.getColorFromData
import androidx.lifecycle.Observer

class BackgroundColorObserver<T>(private val fragment: SearchV14Fragment) : Observer<T> {
    override fun onChanged(t: T) {
        // This is a checked cast: a null value passes through, but a non-null value of any other
        // type throws ClassCastException.
        val newColor = t as ColorData?
        val color = fragment.context?.let { it.getColorFromData(newColor) } ?: ResourceUtils.getColor2(R.color.sushi_white)
        fragment.loadMoreBgColor = color
        // requireView throws IllegalStateException if the fragment's view has not been created yet
        // or has already been destroyed.
        fragment.requireView().findViewById<CoordinatorLayout>(R.id.root)
            .setBackgroundColor(fragment.loadMoreBgColor)
        fragment.requireView().findViewById<AppBarLayout>(R.id.search_app_bar_layout)
            .setBackgroundColor(fragment.loadMoreBgColor)
        fragment.requireView().findViewById<StickyHeadContainer>(R.id.stickyHeaderContainer)
            .setBackgroundColor(fragment.loadMoreBgColor)
        fragment.requireView().findViewById<VSearchBar>(R.id.searchBar)
            .setBackgroundColor(fragment.loadMoreBgColor)
    }
}
