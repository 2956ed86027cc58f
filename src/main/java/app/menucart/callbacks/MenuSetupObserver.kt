/*
 * Expects a Pair of a String map and a String. The map goes to serverFab.setupView, then the
 * string to setSelectedItem with false.
 */
package app.menucart.callbacks

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.MenuFragment

class MenuSetupObserver<T>(private val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(it: T) {
        val pair = it as Pair<*, *>
        fragment.serverFab.setupView(pair.first as HashMap<String, String>)
        fragment.serverFab.setSelectedItem(pair.second as String, false)
    }
}
