package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuFragment
import q8.r.t

class MenuFragmentObserver<T>(private val fragment: MenuFragment) : t<T> {

    /**
     * The value is never read; every emission just dismisses the fragment's bottom sheet.
     */
    override fun Jm(value: T) {
        fragment.communicator.dismissBottomSheet()
    }

}
