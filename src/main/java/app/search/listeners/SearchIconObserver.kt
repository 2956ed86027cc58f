package app.search.listeners

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import q8.r.t

class SearchIconObserver<T>(private val fragment: SearchV14Fragment) : t<T> {
    override fun Jm(t: T) {
        // A null value throws here. The search icon is shown only while the state is false.
        val componentState = t as Boolean
        fragment.setTitleAndVisibility(
            R.string.icon_font_search,
            !componentState,
            null
        )
    }
}
