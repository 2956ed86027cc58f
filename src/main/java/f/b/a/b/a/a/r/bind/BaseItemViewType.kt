package f.b.a.b.a.a.r.bind

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.atoms.tracking.TrackingProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Renderer of snippets whose holder is a [BaseViewHolder]: binding hands the item to the
 * holder's view. [spanCount] is the number of items a row holds; [viewWidth] is the width a
 * value handed to the sizing helpers (applyParamsForNumberOfItems): it is the [spanCount] given,
 * read there as a list orientation, so the default 1 (RecyclerView.VERTICAL) fills the width
 * and 0 (HORIZONTAL) sizes the snippet to its items-per-screen share.
 */
abstract class BaseItemViewType<T : UniversalRvData>(type: Class<T>, val spanCount: Int = 1) :
    RvRenderer<T, RecyclerView.ViewHolder>(type) {

    val viewWidth: Int
        get() = spanCount

    /** The item's tracking data for impressions and taps; none by default. */
    override fun getTrackingDataProvider(data: UniversalRvData): TrackingProvider? = null

    /** The part of the snippet that takes the tap (for tap tracking); the whole view by default. */
    override fun getClickView(view: View?): View? = view

    override fun bindView(item: T, holder: RecyclerView.ViewHolder?) {
        @Suppress("UNCHECKED_CAST")
        (holder as? BaseViewHolder<T>)?.bind(item)
    }

    /** Whether rows of this type get the press scale animation; types turn it off by overriding. */
    open fun shouldAddScaleAnimation(): Boolean = true

    /**
     * Whether rows of this type keep their own state-list animator instead of the press scale
     * animation the list would set; types that do override it.
     */
    open fun shouldOverrideStateListProtocol(): Boolean = false
}
