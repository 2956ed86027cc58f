/*
 * Shows or hides the menu's search filter bar from a nullable MenuFilterSearchData. Non-null data
 * binds a new VegFilterHolder, stores it as the fragment's helper, shows the bar and turns sticky
 * headers on. Null hides the bar and turns sticky headers off.
 */
package app.menucart.callbacks

import android.view.View
import app.menu.filter.VegFilterHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import androidx.lifecycle.Observer

class MenuFilterSearchObserver<T>(val fragment: MenuTabFragment) : Observer<T> {

    override fun onChanged(t: T) {
        val data = t as MenuFilterSearchData?
        if (data != null) {
            // requireView throws when the fragment has no view, so changes must arrive only while
            // its view exists.
            val holder = VegFilterHolder(fragment.requireView().findViewById(R.id.search_filter_view),
                    fragment.viewModel)
            fragment.helper = holder
            holder.bind(data)
            fragment.requireView().findViewById<View>(R.id.search_filter_view).visibility = View.VISIBLE
            fragment.headerDecoration?.setStickyEnabled(true)
        } else {
            fragment.requireView().findViewById<View>(R.id.search_filter_view).visibility = View.GONE
            fragment.headerDecoration?.setStickyEnabled(false)
        }
    }
}
