package app.address.ui.observers

import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment

class ConfirmLocationResetObserver<T>(
    private val fragment: ConfirmLocationFragment
) : q8.r.t<T> {
    /**
     * The emitted value is ignored; any emission refreshes the peek.
     */
    override fun Jm(value: T) {
        fragment.refreshBottomSheetPeek()
    }
}
