/*
 * Forwards a tap on the second current-location row to the listener's onSearchRequested with
 * "location_page"; with no listener the tap does nothing.
 */
package app.location.search.adapter

import android.view.View

class CurrentLocationV2ClickListener(
    private val adapter: LocationSearchAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onSearchRequested("location_page")
    }
}
