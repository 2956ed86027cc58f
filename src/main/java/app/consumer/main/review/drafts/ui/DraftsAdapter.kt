/*
 * Shows the drafts screen's rows through ViewHolderFactory. setItems replaces the rows and redraws
 * them, and onCreateViewHolder picks one of two holders by view type. Any type other than
 * DraftItem.TYPE_DRAFT gets the draft_header layout showing a PageHeaderItem's title. Draft rows
 * get draft_item with a DraftTagColorItem built on the listener; its bind fills the views and
 * sends edit and delete taps to that listener.
 */
package app.consumer.main.review.drafts.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.alert.ui.BaseItemViewHolder
import app.base.items.SearchItem
import app.consumer.main.review.drafts.model.DraftItem
import app.review.drafts.DraftTagColorItem
import app.ui.recycler.ViewHolderFactory
import app.ui.viewholder.BaseCartItemViewHolder
import com.application.zomato.R
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import com.zomato.ui.atomiclib.utils.getColorFromData

/**
 * The drafts list: the page header row, then one row per draft (restaurant, stars in the colour
 * of their count, the text so far, when it was saved, and its edit and delete actions).
 */
class DraftsAdapter(private val listener: DraftTagColorItem.DraftActionListener) : ViewHolderFactory<SearchItem>() {

    fun setItems(rows: List<SearchItem>?) {
        // A null list shows no rows.
        updateItems(rows.orEmpty())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCartItemViewHolder<*, *> {
        val inflater = LayoutInflater.from(parent.context)
        // Every non-draft type falls back to the header holder. An item there that is not a
        // PageHeaderItem shows empty text.
        if (viewType != DraftItem.TYPE_DRAFT) {
            val header = inflater.inflate(R.layout.draft_header, parent, false) as TextView
            return object : BaseCartItemViewHolder<TextView, BaseItemViewHolder>(header, null) {
                override fun bind(item: Any?) {
                    header.text = (item as? PageHeaderItem)?.pageTitle
                }
            }
        }
        val row = inflater.inflate(R.layout.draft_item, parent, false)
        return object : BaseCartItemViewHolder<android.view.View, DraftTagColorItem>(row, DraftTagColorItem(listener)) {
            override fun bind(item: Any?) {
                // super.bind runs before the view model's draftItem is read below.
                super.bind(item)
                val vm = viewModel!!
                val draft = vm.draftItem.draft
                row.findViewById<TextView>(R.id.draft_name).text = draft.name
                row.findViewById<TextView>(R.id.draft_rating).apply {
                    // The rating goes through toInt for both the text and the colour lookup, so a
                    // fractional rating is truncated, e.g. 3.5 shows and is coloured as 3.
                    text = context.getString(R.string.draft_rating, draft.rating.toInt())
                    // The text colour is set only when the colour data resolves; otherwise the
                    // row's current colour is left as it is.
                    context.getColorFromData(vm.getColorData(draft.rating.toInt()))?.let { setTextColor(it) }
                }
                row.findViewById<TextView>(R.id.draft_text).text = draft.reviewText
                row.findViewById<TextView>(R.id.draft_time).text = draft.friendly
                // The listeners are set again on every bind, so a recycled row acts on the draft
                // it now shows.
                row.findViewById<TextView>(R.id.draft_edit).setOnClickListener { vm.listener.onEditDraft(draft) }
                row.findViewById<TextView>(R.id.draft_delete).setOnClickListener { vm.listener.onDeleteDraft(draft) }
            }
        }
    }
}
