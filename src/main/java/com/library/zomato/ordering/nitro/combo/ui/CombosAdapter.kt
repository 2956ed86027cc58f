/*
 * Shows combo listing rows in a RecyclerView, choosing a holder per row type. showRows either
 * replaces the list or appends a page. When appending, it first drops any progress row, so the
 * spinner never sits above newly loaded rows. Combo cards bind through MenuItemViewHolder with the
 * activity's callback, and title rows show the restaurant name.
 */
package com.library.zomato.ordering.nitro.combo.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.combo.viewholder.MenuItemViewHolder
import app.combo.viewholder.PlaceholderViewHolder
import app.combo.viewholder.SpacerViewHolder
import app.menu.ordering.list.callback.MenuViewCallback
import com.library.zomato.ordering.R
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import payments.zomato.ui.android.sexyadapter.SexyAdapter

/**
 * The combos grid: restaurant title rows, combo cards (one column each, type 3) and, while the
 * next page loads, a progress row (type 8).
 */
class CombosAdapter(private val callback: MenuViewCallback) : SexyAdapter() {

    fun getCurrentItems(): List<CustomRecyclerViewData> = items

    fun addItem(item: CustomRecyclerViewData) {
        items.add(item)
        // Notifies only the one inserted position at the end.
        notifyItemInserted(items.size - 1)
    }

    /** Replaces the rows, or adds them after the loaded ones; a progress row is dropped first. */
    fun showRows(rows: List<CustomRecyclerViewData>, replace: Boolean) {
        // For example, [title, combo, progress] plus a page of two rows with replace false gives
        // [title, combo, row, row].
        if (replace) items.clear() else items.removeAll { it.type == TYPE_PROGRESS }
        items.addAll(rows)
        notifyDataSetChanged()
    }

    /**
     * Type 2, and any type not listed, gets a title view.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_COMBO -> MenuItemViewHolder(inflateView(R.layout.item_combo_menu, parent), callback)
        TYPE_PROGRESS -> PlaceholderViewHolder(FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(ProgressBar(parent.context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        TYPE_SPACER -> SpacerViewHolder(FrameLayout(parent.context))
        else -> TitleViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // setPadding takes raw pixels, while the text size of 17 is in sp.
            setPadding(24, 32, 24, 8)
            textSize = 17f
            setTextColor(0xFF1C1C1C.toInt())
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Progress and spacer rows need no binding. A title holder given a row of another class
        // shows null text.
        when (holder) {
            is MenuItemViewHolder -> holder.bindItem(item)
            is TitleViewHolder -> holder.title.text = (item as? CombosActivity.RestaurantTitleData)?.name
        }
    }

    class TitleViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    companion object {
        const val TYPE_SPACER = 1
        const val TYPE_TITLE = 2
        /**
         * The same value as ComboMenuItemVHData.TYPE_COMBO, which that data class reports as its
         * row type.
         */
        const val TYPE_COMBO = 3
        const val TYPE_PROGRESS = 8
    }
}
