package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.MenuTabFragment

class MenuTabObserver<T>(val fragment: MenuTabFragment): q8.r.t<Any?> {
    override fun Jm(t: Any?) {
        // Null emissions are ignored, and any other value is passed on as the update payload.
        t?.apply {
            fragment.updateItemsWithPayload(this)
        }
    }
}
