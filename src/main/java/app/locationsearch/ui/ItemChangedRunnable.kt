/*
 * Redraws a single adapter row of the fragment when run; a null position or a missing adapter
 * makes it do nothing.
 */
package app.locationsearch.ui

import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

class ItemChangedRunnable(val self: LocationSearchFragment, val pos : Int?) : Runnable {
    override fun run() {
        pos?.let {
            self.apply {
                adapter?.notifyItemChanged(it)
            }
        }
    }
}
