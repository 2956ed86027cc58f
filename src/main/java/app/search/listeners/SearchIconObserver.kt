/*
 * Passes the search icon-font string and the negated observed flag to
 * fragment.setTitleAndVisibility.
 */
package app.search.listeners

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import androidx.lifecycle.Observer

class SearchIconObserver<T>(private val fragment: SearchV14Fragment) : Observer<T> {
    override fun onChanged(t: T) {
        // This casts to non-null Boolean, so a null value throws here.
        val componentState = t as Boolean
        fragment.setTitleAndVisibility(
            R.string.icon_font_search,
            !componentState,
            null
        )
    }
}
