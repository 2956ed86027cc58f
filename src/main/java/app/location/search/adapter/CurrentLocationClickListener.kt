/*
 * Forwards a current-location tap to the adapter's listener with source "location_page"; with no
 * listener the tap does nothing.
 */
package app.location.search.adapter

import android.view.View

class CurrentLocationClickListener(
    private val adapter: LocationSearchAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onCurrentLocationRequested("location_page")
    }
}
