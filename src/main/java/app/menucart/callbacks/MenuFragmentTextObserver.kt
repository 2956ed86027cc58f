/*
 * Shows each emitted value as the menu title through the fragment's communicator. A value that
 * isn't TextData fails the cast.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.data.text.TextData
import androidx.lifecycle.Observer

class MenuFragmentTextObserver<T>(val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as TextData
        fragment.communicator.showTitle(data)
    }
}
