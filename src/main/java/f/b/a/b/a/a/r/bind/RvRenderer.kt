package f.b.a.b.a.a.r.bind

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.atoms.tracking.TrackingProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Renders one item class in a UniversalAdapter: creates its view holder and binds items of
 * [type] into it. The adapter picks the renderer whose [type] is the item's class.
 */
abstract class RvRenderer<DATA : UniversalRvData, VH : RecyclerView.ViewHolder>(val type: Class<out DATA>) {

    abstract fun createViewHolder(parent: ViewGroup): VH

    open fun bindView(item: DATA, holder: VH?) {}

    /** Partial rebind with the adapter's payloads; by default a full bind. */
    open fun rebindView(item: DATA, holder: VH?, payloads: MutableList<Any>) {
        bindView(item, holder)
    }

    open fun onViewRecycled(holder: VH) {}

    open fun onViewAttachedToWindow(holder: VH) {}

    open fun onViewDetachedFromWindow(holder: VH) {}

    /** The item's tracking data for impressions and taps; none by default. */
    open fun getTrackingDataProvider(data: UniversalRvData): TrackingProvider? = null

    /** The part of the item's view that takes the tap (for tap tracking); the whole view by default. */
    open fun getClickView(view: View?): View? = view
}
