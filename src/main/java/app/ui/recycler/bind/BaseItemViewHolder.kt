package app.ui.recycler.bind

import android.view.View
import app.ui.rv.DataSettable
import f.b.a.b.a.a.r.bind.BaseViewHolder

/** A row holder that can redraw its state from its last data and stop its shimmer. */
abstract class BaseItemViewHolder<T>(view: View, dataSettable: DataSettable<T>) : BaseViewHolder<T>(view, dataSettable) {
    abstract fun refresh()
    abstract fun stopShimmer()
}
