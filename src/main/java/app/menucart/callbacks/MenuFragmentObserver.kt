/*
 * Dismisses the menu fragment's bottom sheet through its communicator whenever the observed value
 * changes; the value itself is ignored.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuFragment
import androidx.lifecycle.Observer

class MenuFragmentObserver<T>(private val fragment: MenuFragment) : Observer<T> {

    override fun onChanged(value: T) {
        fragment.communicator.dismissBottomSheet()
    }

}
