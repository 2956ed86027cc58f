package app.location.search.ui

import android.view.View
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** A tap on the search bar is reported to the presenter with the text typed so far. */
class SearchBarClickListener(val fragment: LocationSearchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter?.get()?.setSearchQuery(fragment.binding.searchBar.text)
    }
}
