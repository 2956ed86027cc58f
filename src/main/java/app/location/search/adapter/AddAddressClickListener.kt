/*
 * Forwards an add-address tap to the adapter's listener; a null listener makes it a no-op.
 */
package app.location.search.adapter

import android.view.View

class AddAddressClickListener(
    private val adapter: LocationSearchAdapter
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onAddAddressClicked()
    }
}
