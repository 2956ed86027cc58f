package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * The list adapter every server-driven list uses: each item is rendered by the renderer whose
 * type is the item's class (or a supertype of it); the view type is that renderer's index.
 */
open class UniversalAdapter(renderers: List<RvRenderer<*, *>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class LoadMoreRequestState { STARTED, FINISHED, FAILED }

    @Suppress("UNCHECKED_CAST")
    private val renderers: List<RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        renderers.map { it as RvRenderer<UniversalRvData, RecyclerView.ViewHolder> }

    private val list: MutableList<UniversalRvData> = ArrayList()

    val items: List<UniversalRvData>
        get() = list

    var loadMoreRequestState: LoadMoreRequestState? = null

    override fun getItemCount(): Int = list.size

    fun getItem(position: Int): UniversalRvData? = list.getOrNull(position)

    fun getItemAt(position: Int): UniversalRvData? = getItem(position)

    /** Index of the renderer for [item]: its exact class first, else the first assignable one. */
    private fun rendererIndex(item: UniversalRvData): Int {
        val exact = renderers.indexOfFirst { it.type == item.javaClass }
        if (exact >= 0) return exact
        val assignable = renderers.indexOfFirst { it.type.isAssignableFrom(item.javaClass) }
        if (assignable >= 0) return assignable
        throw IllegalStateException("No renderer for ${item.javaClass.name}")
    }

    override fun getItemViewType(position: Int): Int = rendererIndex(list[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        renderers[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        renderers[holder.itemViewType].bindView(list[position], holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else renderers[holder.itemViewType].rebindView(list[position], holder, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        renderers.getOrNull(holder.itemViewType)?.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        renderers.getOrNull(holder.itemViewType)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        renderers.getOrNull(holder.itemViewType)?.onViewDetachedFromWindow(holder)
    }

    fun setItems(items: List<UniversalRvData>?) {
        list.clear()
        items?.let { list.addAll(it) }
        notifyDataSetChanged()
    }

    fun addItems(items: List<UniversalRvData>) {
        val start = list.size
        list.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    fun addItem(item: UniversalRvData) {
        list.add(item)
        notifyItemInserted(list.size - 1)
    }

    fun insertItem(position: Int, item: UniversalRvData) {
        list.add(position, item)
        notifyItemInserted(position)
    }

    fun updateItem(position: Int, item: UniversalRvData, payload: Any? = null) {
        if (position !in list.indices) return
        list[position] = item
        notifyItemChanged(position, payload)
    }

    fun removeItem(position: Int) {
        if (position !in list.indices) return
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clearItems() {
        val n = list.size
        list.clear()
        notifyItemRangeRemoved(0, n)
    }
}
