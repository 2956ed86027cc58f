package app.menucart.callbacks

import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment

class EdvIntObserver<T>(
    val fragment: EDVCustomisationFragment,
    val liveDataHolder: q8.r.m?
) : q8.r.t<T> {
    override fun Jm(t: T) {
        with(EDVCustomisationFragment.Companion) {
            // The emitted value must be an Int, and it is passed straight to resizeSheet.
            fragment.resizeSheet(t as Int)
        }
    }

}
