/*
 * Turns a tap on a location row into a selection sent to the adapter's listener, passing the
 * item's identifier as the source argument.
 */
package app.location.search.adapter

import android.view.View

import location.search.items.LocationItemViewModel

class LocationItemClickListener(
    private val adapter: LocationSearchAdapter,
    private val viewModel: LocationItemViewModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The tap is dropped unless the bound item has a location, a non-null identifier and
        // delivers set; that check is what lets the later identifier!! hold.
        val item = viewModel.item.takeIf {
            it!!.zomatoLocation != null && it.identifier != null && it.delivers
        } ?: return

        adapter.listener?.onLocationItemSelected(
            item,
            item.identifier!!
        )
    }
}
