package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.data.text.TextData
import q8.r.t

/**
 * Each value must be a TextData. It is passed to the fragment's communicator as the title.
 */
class MenuFragmentTextObserver<T>(val fragment: MenuFragment) : t<T> {
    override fun Jm(t: T) {
        val data = t as TextData
        fragment.communicator.showTitle(data)
    }
}
