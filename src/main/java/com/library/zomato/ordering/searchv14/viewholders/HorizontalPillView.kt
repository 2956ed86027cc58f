/*
 * Hosts one horizontal RecyclerView of pills inside a frame. The adapter and its single
 * PillRenderer are built once at construction. Pill events flow from each PillView into a fixed
 * forwarding listener, which relays them to whatever listener is currently set. Items arrive
 * through setData, and selectedPosition scrolls the list.
 */
package com.library.zomato.ordering.searchv14.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.SearchData.FilterDialogObject
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

/**
 * A horizontal strip of filter pills. Its [adapter] stays the same for the view's life; pill
 * clicks go to the listener last given to [setListener].
 */
class HorizontalPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This is null until setListener is called, and pill events that arrive while it is null are
     * dropped by the forwarder.
     */
    private var listener: PillView.PillListener? = null

    /**
     * It is handed to the renderer once, so swapping the listener later needs no new adapter.
     * Every callback just relays to the current listener.
     */
    private val forwardingListener = object : PillView.PillListener {
        override fun onBottomSheetPillClicked(dialogObject: FilterDialogObject) {
            listener?.onBottomSheetPillClicked(dialogObject)
        }

        override fun onPillClickListener(action: ActionItemData?, item: FilterItem) {
            listener?.onPillClickListener(action, item)
        }

        override fun onFilterPillClicked(modalKey: String?) {
            listener?.onFilterPillClicked(modalKey)
        }

        override fun onSuggestedPillClicked(item: FilterItem) {
            listener?.onSuggestedPillClicked(item)
        }

        override fun onAppliedPillClicked(item: FilterItem) {
            listener?.onAppliedPillClicked(item)
        }

        override fun setUpOSTour(tourAnchorView: WeakReference<View>, guidedTourData: GuidedTourData?) {
            listener?.setUpOSTour(tourAnchorView, guidedTourData)
        }
    }

    /**
     * This is declared after forwardingListener because Kotlin runs property initializers in
     * order. If it were moved above, the renderer would receive null.
     */
    val adapter: UniversalAdapter = UniversalAdapter(listOf(PillRenderer(forwardingListener)))

    /**
     * Built after adapter for the same reason, then attached to the frame at full width and
     * content height.
     */
    private val recyclerView = RecyclerView(context).also {
        it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        it.adapter = adapter
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setListener(listener: PillView.PillListener?) {
        this.listener = listener
    }

    /** Shows the strip's pills; null data empties it. */
    fun setData(data: HorizontalPillRvData?) {
        // Null data and a null item list both clear the strip.
        adapter.setItems(data?.horizontalListItems ?: emptyList())
    }

    /** The pill the rail starts at; setting it scrolls the rail there (0 brings it back to the start). */
    var selectedPosition: Int = 0
        set(value) {
            // The initial 0 is assigned straight to the field, so nothing scrolls at construction.
            // Only later assignments scroll.
            field = value
            recyclerView.scrollToPosition(value)
        }
}
