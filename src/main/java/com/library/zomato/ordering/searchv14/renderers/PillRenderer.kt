package com.library.zomato.ordering.searchv14.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * Renders filter pills: each [PillData] (a filter item or the filter button's state) becomes a
 * [PillView] reporting its clicks to [pillListener]; an attached pill tracks itself and asks for its
 * tour.
 */
class PillRenderer(private val pillListener: PillView.PillListener? = null) :
    RvRenderer<PillRenderer.PillData, RecyclerView.ViewHolder>(PillData::class.java) {

    /** One pill: [data] is a FilterObject.FilterItem or a FilterObject.FilterButtonState. */
    data class PillData(val data: Any?) : UniversalRvData

    class PillViewHolder(val pillView: PillView) : RecyclerView.ViewHolder(pillView)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PillViewHolder(PillView(parent.context, pillListener = pillListener))

    override fun bindView(item: PillData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        (holder as? PillViewHolder)?.pillView?.setData(item)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? PillViewHolder)?.pillView?.trackAndShowTour()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? PillViewHolder)?.pillView?.onRecycle()
    }
}
