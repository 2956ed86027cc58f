/*
 * Click handler for the back control: it first clears the search through the presenter, then asks
 * the host's view model to handle a back press.
 */
package app.locationsearch.ui

import android.view.View
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

class BackClickListener(
    val fragment: LocationSearchFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val presenter = fragment.presenter?.get()
        presenter?.clearSearch()

        val host = fragment.searchHost?.get()
        host?.getSearchViewModel2()?.onBackPressRequested()
    }
}
