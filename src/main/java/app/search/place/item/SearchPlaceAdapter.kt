/*
 * Lists place-search rows from the public items list, which callers fill directly and must follow
 * with a notify call; only clearData empties and refreshes it itself. Every row uses the same
 * layout with a title and a subtitle. Header rows hide the subtitle and take no taps, while place
 * rows pass taps to the callback.
 */
package app.search.place.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.commons.ui.base.rv.header.HeaderItemRVData2
import com.application.zomato.R
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData

/**
 * The place search's list: section headers and place suggestions. A tap on a suggestion goes to
 * [callback].
 */
class SearchPlaceAdapter(var callback: SearchPlaceCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** What the screen does with a tapped suggestion. */
    interface SearchPlaceCallback {
        /**
         * The default body does nothing, so an implementer that does not override it gets place
         * rows that ignore taps.
         */
        fun onLocationClicked(item: LocationItem) {}
    }

    @JvmField
    val items: ArrayList<CustomRecyclerViewData> = ArrayList()

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type comes from each item's type, but onCreateViewHolder ignores it and inflates
     * the same layout for every row.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_place, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val title = holder.itemView.findViewById<TextView>(R.id.title)
        val subtitle = holder.itemView.findViewById<TextView>(R.id.subtitle)
        // Items that are neither headers nor places get no binding, so a recycled row keeps its
        // earlier text and listener.
        when (val item = items[position]) {
            is HeaderItemRVData2 -> {
                title.text = item.title
                subtitle.visibility = View.GONE
                // Clears any listener left from a recycled place row.
                holder.itemView.setOnClickListener(null)
            }
            is LocationItem -> {
                // Example: a null or empty display title falls back to the entity name.
                title.text = item.location.displayTitle?.takeUnless { it.isEmpty() } ?: item.location.entityName
                subtitle.text = item.location.displaySubtitle
                // The subtitle is hidden when missing or empty and shown otherwise, because a
                // reused view may have been hidden by a header row.
                subtitle.visibility = if (item.location.displaySubtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
                holder.itemView.setOnClickListener { callback.onLocationClicked(item) }
            }
        }
    }
}
