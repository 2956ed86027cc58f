package f.b.a.b.a.a.r.bind

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One view type of a UniversalAdapter: it handles the items of class [type], makes their holders
 * and binds them.
 */
abstract class RvRenderer<DATA : UniversalRvData, VH : RecyclerView.ViewHolder>(val type: Class<out DATA>) {

    abstract fun createViewHolder(parent: ViewGroup): VH

    open fun bindView(item: DATA, holder: VH?) {}

    /** Partial rebind with payloads; with no payload the item is bound in full. */
    open fun rebindView(item: DATA, holder: VH?, payloads: List<Any?>) {
        if (payloads.isEmpty()) bindView(item, holder)
    }

    open fun onViewRecycled(holder: VH) {}

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}
}
