package app.location.search.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.LocationSearchFragment

/** Short messages of the search (location accuracy, network errors) shown as a toast. */
class LocationNameObserver(val fragment: LocationSearchFragment) : Observer<String?> {
    override fun onChanged(t: String?) {
        val message = t ?: return
        val context = fragment.context ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
