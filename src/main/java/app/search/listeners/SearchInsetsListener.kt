/*
 * Pads the top location-search container by the window's top system inset, so it starts below the
 * top system bars.
 */
package app.search.listeners

import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment

/**
 * Listener for search fragment's window insets
 */
class SearchInsetsListener(private val searchFragment: SearchV14Fragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val topLocationSearchContainer = searchFragment.requireView()
            .findViewById<LinearLayout>(R.id.top_location_search_container)
        // Only top padding is set, so any existing left, right and bottom padding is replaced with
        // zero.
        topLocationSearchContainer.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        // The same insets are returned, not consumed, so they still reach other views.
        return insets
    }
}
