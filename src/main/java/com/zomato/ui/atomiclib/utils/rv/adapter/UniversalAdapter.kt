package com.zomato.ui.atomiclib.utils.rv.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer

/**
 * A RecyclerView adapter over a list of UniversalRvData: each item is shown by the renderer
 * registered for its class (the nearest superclass or interface when none matches exactly).
 * It also keeps one trailing load-more item: a loader while a page loads, an error item when it
 * failed, nothing once finished.
 */
open class UniversalAdapter(renderers: List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor() : this(emptyList())

    enum class LoadMoreRequestState { STARTED, FINISHED, ERROR }

    private val renderers: List<RvRenderer<UniversalRvData, RecyclerView.ViewHolder>> =
        renderers.map {
            @Suppress("UNCHECKED_CAST")
            it as RvRenderer<UniversalRvData, RecyclerView.ViewHolder>
        }

    @JvmField val items: ArrayList<UniversalRvData> = ArrayList()

    /** The state of the last load-more request. */
    var loadMoreRequestState: LoadMoreRequestState? = null

    private var loadMoreItem: UniversalRvData? = null

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    fun getItemAt(position: Int): UniversalRvData? = items.getOrNull(position)

    fun getItemAtPosition(position: Int): UniversalRvData? = items.getOrNull(position)

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index = rendererIndexFor(item.javaClass)
        if (index < 0 && item === loadMoreItem && loadMoreHandler != null) return LOAD_MORE_VIEW_TYPE
        if (index < 0) throw IllegalStateException("No renderer for " + item.javaClass.name)
        return index
    }

    /** The view type the rows of [type] are drawn with, -1 when no renderer draws them. */
    fun getViewType(type: java.lang.reflect.Type): Int = (type as? Class<*>)?.let { rendererIndexFor(it) } ?: -1

    /** Puts [list] in place of the rows from [start] on (one row each), appending past the end. */
    fun replaceItemsAt(list: List<Any>, start: Int) {
        val oldSize = items.size
        list.forEachIndexed { i, item ->
            val row = item as UniversalRvData
            if (start + i < items.size) items[start + i] = row else items.add(row)
        }
        val changed = (oldSize - start).coerceIn(0, list.size)
        if (changed > 0) notifyItemRangeChanged(start, changed)
        if (changed < list.size) notifyItemRangeInserted(oldSize, list.size - changed)
    }

    private fun rendererIndexFor(cls: Class<*>): Int {
        renderers.forEachIndexed { i, r -> if (r.type == cls) return i }
        renderers.forEachIndexed { i, r -> if (r.type.isAssignableFrom(cls)) return i }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == LOAD_MORE_VIEW_TYPE) loadMoreHandler!!.createBinder(parent.context)
        else renderers[viewType].createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == LOAD_MORE_VIEW_TYPE) return (holder as? LoadMoreBinder ?: return).bindLoadMore(items[position], loadMoreMessage, loadMoreRequestState == LoadMoreRequestState.ERROR)
        renderers[holder.itemViewType].bindView(items[position], holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || holder.itemViewType == LOAD_MORE_VIEW_TYPE) onBindViewHolder(holder, position)
        else renderers[holder.itemViewType].rebindView(items[position], holder, payloads)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType in renderers.indices) renderers[holder.itemViewType].onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType in renderers.indices) renderers[holder.itemViewType].onViewAttachedToWindow(holder)
        viewHolderCallback?.onViewHolderAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder.itemViewType in renderers.indices) renderers[holder.itemViewType].onViewDetachedFromWindow(holder)
    }

    /** Replaces the whole list. */
    open fun setItems(list: List<UniversalRvData>?) {
        items.clear()
        loadMoreItem = null
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun addItems(list: List<UniversalRvData>?) {
        if (list.isNullOrEmpty()) return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun addItems(position: Int, list: List<UniversalRvData>?) {
        if (list.isNullOrEmpty()) return
        val at = position.coerceIn(0, items.size)
        items.addAll(at, list)
        notifyItemRangeInserted(at, list.size)
    }

    fun addItem(item: UniversalRvData) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addItem(position: Int, item: UniversalRvData) {
        val at = position.coerceIn(0, items.size)
        items.add(at, item)
        notifyItemInserted(at)
    }

    fun updateItem(position: Int, item: UniversalRvData) {
        if (position !in items.indices) return
        items[position] = item
        notifyItemChanged(position)
        adapterInteraction?.onItemChanged(item)
    }

    fun removeItem(position: Int) {
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    /** Removes [count] items from [start] (fewer when the list ends first). */
    fun removeItems(start: Int, count: Int) {
        if (start !in items.indices || count <= 0) return
        val end = minOf(items.size, start + count)
        items.subList(start, end).clear()
        notifyItemRangeRemoved(start, end - start)
    }

    fun clearItems() {
        val n = items.size
        items.clear()
        loadMoreItem = null
        notifyItemRangeRemoved(0, n)
    }

    /**
     * STARTED appends [loaderItem] (when given) as the trailing item, ERROR shows [loaderItem] as
     * the error item in its place, FINISHED removes the trailing item.
     */
    @JvmOverloads
    fun setLoadMoreState(state: LoadMoreRequestState, loaderItem: UniversalRvData? = null) {
        loadMoreRequestState = state
        loadMoreItem?.let { old ->
            val index = items.lastIndexOf(old)
            if (index >= 0) {
                items.removeAt(index)
                notifyItemRemoved(index)
            }
        }
        loadMoreItem = null
        if (state != LoadMoreRequestState.FINISHED && loaderItem != null) {
            loadMoreItem = loaderItem
            items.add(loaderItem)
            notifyItemInserted(items.size - 1)
        }
    }

    fun updateLoadMoreState(state: LoadMoreRequestState) = setLoadMoreState(state, if (state == LoadMoreRequestState.FINISHED) null else loadMoreItem)

    /**
     * Pages more items into a list: when the list is scrolled to its end and [hasMore] is true,
     * [onLoadMore] is asked for the next page (once, until the adapter's load-more state leaves
     * STARTED). [createBinder] and [getSpanCount] describe the group rows the pages are shown in.
     */
    interface LoadMoreHandler {
        fun onLoadMore(adapter: Any?)
        fun createBinder(context: android.content.Context): RecyclerView.ViewHolder
        fun hasMore(): Boolean
        fun getSpanCount(): Int
    }

    private var loadMoreHandler: LoadMoreHandler? = null

    fun setLoadMoreHandler(handler: LoadMoreHandler?) {
        loadMoreHandler = handler
    }

    private val loadMoreScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            val handler = loadMoreHandler ?: return
            if (loadMoreRequestState == LoadMoreRequestState.STARTED) return
            if (paginationCheck?.isPaginationDone() == true) return
            if (!rv.canScrollVertically(1) && handler.hasMore()) {
                loadMoreRequestState = LoadMoreRequestState.STARTED
                handler.onLoadMore(this@UniversalAdapter)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        viewPool?.let { recyclerView.setRecycledViewPool(it) }
        recyclerView.addOnScrollListener(loadMoreScrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(loadMoreScrollListener)
    }

    /** Diffs the old and new lists in updateItems; without it updateItems rebinds everything. */
    var diffCallback: app.ui.rv.DiffCallback<UniversalRvData>? = null

    /** Replaces the list, notifying only the changes diffCallback finds. */
    fun updateItems(list: List<UniversalRvData>) {
        val cb = diffCallback ?: return setItems(list)
        cb.oldItems.clear(); cb.oldItems.addAll(items)
        cb.newItems.clear(); cb.newItems.addAll(list)
        val result = androidx.recyclerview.widget.DiffUtil.calculateDiff(cb, false)
        items.clear(); items.addAll(list)
        result.dispatchUpdatesTo(this)
    }
    /** Replaces the item equal to [item] with it and rebinds that row; nothing when it isn't listed. */
    fun updateItem(item: UniversalRvData) {
        val position = items.indexOf(item)
        if (position >= 0) updateItem(position, item)
    }

    /** Removes the item equal to [item]; nothing when it isn't listed. */
    fun removeItem(item: UniversalRvData) {
        val position = items.indexOf(item)
        if (position >= 0) removeItem(position)
    }

    /** Says when a paged list has no more pages, whatever the load-more handler says. */
    interface PaginationCheck {
        fun isPaginationDone(): Boolean
    }

    private var paginationCheck: PaginationCheck? = null

    /** Load-more stops asking for pages once [check] says pagination is done. */
    fun setPaginationCheck(check: PaginationCheck?) {
        paginationCheck = check
    }

    private var viewPool: RecyclerView.RecycledViewPool? = null

    /** The recycled view pool the list this adapter is attached to uses (shared between lists). */
    fun setViewPool(pool: RecyclerView.RecycledViewPool?) {
        viewPool = pool
    }

    /**
     * A load-more row no renderer knows (a loader or an error row given to [setLoadMoreState]) is
     * drawn by the load-more handler's [LoadMoreHandler.createBinder] holder, which implements
     * [LoadMoreBinder] to show the row ([isError] while the last load-more request failed).
     */
    interface LoadMoreBinder {
        fun bindLoadMore(item: UniversalRvData, message: String?, isError: Boolean)
    }

    /** The message shown with the current load-more row (an error's text), null for none. */
    var loadMoreMessage: String? = null
        private set

    /** As [setLoadMoreState], with [message] shown on the load-more row (the error's text). */
    fun setLoadMoreState(state: LoadMoreRequestState, loaderItem: UniversalRvData?, message: String?) {
        loadMoreMessage = message
        setLoadMoreState(state, loaderItem)
    }

    /** Told whenever a row's view comes on screen (e.g. to start the row's animation). */
    interface ViewHolderCallback {
        fun onViewHolderAttached(holder: RecyclerView.ViewHolder)
    }

    private var viewHolderCallback: ViewHolderCallback? = null

    fun setViewHolderCallback(callback: ViewHolderCallback?) {
        viewHolderCallback = callback
    }

    companion object {
        /** View type of a load-more row drawn by the load-more handler. */
        const val LOAD_MORE_VIEW_TYPE = -1001
    }

    /** Settings a screen attaches to its list for its own renderers (e.g. the floating menu's list); none by default. */
    var config: Any? = null

    /**
     * Pages more items into a nested list row (a horizontal rail): [shouldLoadMore] says whether
     * another page exists, [onLoadMore] asks for it, [createLoader] gives the row shown while it
     * loads and [getLoadMoreThreshold] how many items before the end the request starts.
     */
    interface LoadMoreCallback {
        fun shouldLoadMore(): Boolean
        fun onLoadMore(obj: Any)
        fun createLoader(context: android.content.Context): app.ui.viewholder.GroupViewHolder
        fun getLoadMoreThreshold(): Int
    }

    /**
     * What the row that owns this adapter (a horizontal rail) tells it: the spacing and scrolling of
     * its items, a helper row for the renderers, and the hook called when one of its items changes.
     */
    interface AdapterInteraction {
        fun getSpacing(): Int
        fun isScrollEnabled(): Boolean
        fun createRendererHelper(context: android.content.Context): app.ui.viewholder.GroupViewHolder?
        fun onItemChanged(item: Any?)
    }

    private var adapterInteraction: AdapterInteraction? = null

    fun hasCallbacks(): Boolean = adapterInteraction != null

    /** Sets the owner's callbacks; an item replaced through [updateItem] is reported to them. */
    fun setCallbacks(callbacks: AdapterInteraction?) {
        adapterInteraction = callbacks
    }
}
