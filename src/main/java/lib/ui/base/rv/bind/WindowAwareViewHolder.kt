package lib.ui.base.rv.bind

import android.view.View
import app.ui.lifecycle.LifecycleAware
import app.ui.rv.DataSettable
import f.b.a.b.a.a.r.bind.BaseViewHolder

/**
 * Holder of a snippet view whose window steps (start, stop, recycle) are passed on to
 * [windowAwareImpl], the part of the view that runs its animations (a res card's
 * bottom switcher); binding hands the item to [dataSettable] as [BaseViewHolder] does.
 */
open class WindowAwareViewHolder<T>(
    itemView: View,
    dataSettable: DataSettable<T>?,
    val windowAwareImpl: LifecycleAware?
) : BaseViewHolder<T>(itemView, dataSettable), LifecycleAware {

    override fun onStart() {
        windowAwareImpl?.onStart()
    }

    override fun onStop() {
        windowAwareImpl?.onStop()
    }

    override fun onRecycle() {
        windowAwareImpl?.onRecycle()
    }
}
