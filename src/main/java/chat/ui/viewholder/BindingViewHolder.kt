/*
 * Recycler view holder for a bubble view: it takes its data binding from a delegate and forwards
 * lifecycle start and stop to the view when the view is lifecycle-aware.
 */
package chat.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.lifecycle.LifecycleAware
import app.chat.bubble.BaseBubbleView
import app.ui.rv.DataSettable

class BindingViewHolder<D>(val view: BaseBubbleView, val delegate: DataSettable<D>) :
    RecyclerView.ViewHolder(view), DataSettable<D> by delegate, LifecycleAware {
    override fun onStart() {
        if (view is LifecycleAware) view.onStart()
    }

    override fun onStop() {
        if (view is LifecycleAware) view.onStop()
    }
}
