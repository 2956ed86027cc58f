package app.location.search.ui

import android.widget.Toast
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** Short messages of the search (location accuracy, network errors) shown as a toast. */
class LocationNameObserver(val fragment: LocationSearchFragment) : q8.r.t<String?> {
    override fun Jm(t: String?) {
        val message = t ?: return
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
