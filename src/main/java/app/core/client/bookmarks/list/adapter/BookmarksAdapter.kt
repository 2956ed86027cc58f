/*
 * Shows saved restaurants in a RecyclerView backed by the single items list. setItems and
 * clearItems replace that list, and addLoader appends a loader row that removeItemType can take
 * out. Each row's view type is its item's getType: loader rows get a bare ProgressBar holder, and
 * every other type gets the bookmark_item layout. Binding fills the name, the subtitle and up to
 * two action buttons. Row taps go to adapterListener and button taps go to listener.
 */
package app.core.client.bookmarks.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.ui.BookmarksAdapterListener
import com.application.zomato.R
import com.application.zomato.user.beenThere.model.CustomUserBeenThereData
import com.application.zomato.user.bookmarks.WishListItemV2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/**
 * The bookmarks list: one row per saved restaurant (type 1: name, locality and cuisines, and up
 * to two action buttons) and a loader row (type 2) while the next page of a search loads.
 */
class BookmarksAdapter(private val adapterListener: BookmarksAdapterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable, so any change made to it from outside must be followed by a notify call.
     */
    @JvmField
    val items: MutableList<CustomUserBeenThereData> = ArrayList()

    @JvmField
    var listener: BookmarksItemCallbacks? = null

    fun setItems(rows: List<CustomUserBeenThereData>) {
        items.clear()
        items.addAll(rows)
        notifyDataSetChanged()
    }

    fun addLoader() {
        // The loader row carries only a type and no data, so onBindViewHolder returns early for
        // it.
        items.add(CustomUserBeenThereData(TYPE_LOADER))
        notifyItemInserted(items.size - 1)
    }

    fun removeItemType(type: Int) {
        // Notifies only when something was removed, and refreshes everything because the removed
        // rows may be anywhere in the list.
        if (items.removeAll { it.getType() == type }) notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than TYPE_LOADER, not only 1, gets the bookmark layout.
        if (viewType == TYPE_LOADER) return object : RecyclerView.ViewHolder(ProgressBar(parent.context)) {}
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bookmark_item, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Rows whose data isn't a WishListItemV2, such as the loader, are left unbound.
        val item = items[position].data as? WishListItemV2 ?: return
        val view = holder.itemView
        val restaurant = item.restaurant
        view.findViewById<TextView>(R.id.bookmark_name).text = restaurant?.name
        view.findViewById<TextView>(R.id.bookmark_subtitle).text =
            listOfNotNull(restaurant?.locality, restaurant?.cuisines).filter { it.isNotEmpty() }.joinToString(" · ")
        view.setOnClickListener { adapterListener.onRestaurantClicked(restaurant) }
        // Null actions are removed before indexing, so the list [null, b] puts b on the first
        // button.
        val actions = item.actions.orEmpty().filterNotNull()
        bindAction(view.findViewById(R.id.bookmark_action1), actions.getOrNull(0)) { listener?.onActionItem1Clicked(it) }
        bindAction(view.findViewById(R.id.bookmark_action2), actions.getOrNull(1)) { listener?.onActionItem2Clicked(it) }
    }

    private fun bindAction(view: TextView, button: com.zomato.ui.atomiclib.data.button.ButtonData?, click: (ActionItemData?) -> Unit) {
        // A missing button, or one with no text, is hidden but still gets its click listener.
        view.visibility = if (button?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = button?.text
        view.setOnClickListener { click(button?.clickAction) }
    }

    interface BookmarksItemCallbacks {
        fun onActionItem1Clicked(actionItem: ActionItemData?)
        fun onActionItem2Clicked(actionItem: ActionItemData?)
        fun onRestaurantClick(resCardBaseData: ZResCardBaseData?, buttonClickData: ActionItemData?, clickAction: ActionItemData?)
    }

    companion object {
        const val TYPE_LOADER = 2
    }
}
