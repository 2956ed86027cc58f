package app.ordering.library.core.crystal.view.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.crystal.snippet.type3.adapter.Type3ActionListener
import f.b.a.b.a.a.r.bind.RvRenderer
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData
import com.library.zomato.ordering.crystalrevolutionNew.view.viewrenderer.RiderRatingSelectedHandler
import com.library.zomato.ordering.feedback.data.FeedbackRateItem
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/**
 * Rider rating row of the rating sheet: a title, a five-star bar and the feedback tags the user
 * may toggle. Every change reports the current rating, the selected tags' post keys (comma
 * separated) and the selected tags' positions to [listener].
 */
class Type3Renderer(private val listener: Type3ActionListener?) :
    RvRenderer<RiderRatingSnippetData, Type3Renderer.RatingTagsVH>(RiderRatingSnippetData::class.java) {

    class RatingTagsVH(view: View) : RecyclerView.ViewHolder(view) {
        val title: ZTextView = view.findViewById(R.id.title)
        val ratingBar: ZStarRatingBar = view.findViewById(R.id.rating_bar)
        val tags: FlexboxLayout = view.findViewById(R.id.tags)
    }

    override fun createViewHolder(parent: ViewGroup): RatingTagsVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_crystal_rider_rating_snippet, parent, false)
        return RatingTagsVH(view).apply { ratingBar.setSize(0) }
    }

    override fun bindView(item: RiderRatingSnippetData, holder: RatingTagsVH?) {
        holder ?: return
        holder.title.setTextData(ZTextData.create(type = 23, data = item.title))
        holder.ratingBar.rating = item.rating?.value ?: 0
        holder.ratingBar.setOnRatingChangeListener(RiderRatingSelectedHandler(holder.itemView, this, item))

        holder.tags.removeAllViews()
        val inflater = LayoutInflater.from(holder.itemView.context)
        item.rateItems?.forEach { rateItem ->
            // Only tag items have a text to show; emoji and image items are not part of this row.
            val text = (rateItem.data as? TagData)?.tagText?.text ?: return@forEach
            val tagView = inflater.inflate(R.layout.layout_rating_tag, holder.tags, false) as TextView
            tagView.text = text
            tagView.isSelected = rateItem.selected
            tagView.setOnClickListener {
                rateItem.selected = !rateItem.selected
                it.isSelected = rateItem.selected
                notifySelection(item)
            }
            holder.tags.addView(tagView)
        }
    }

    /** The star bar's change: keeps the new rating on the row's data and reports the selection. */
    fun onRatingSelected(view: View, item: RiderRatingSnippetData, rating: Int) {
        item.rating?.apply { this.value = rating } ?: run { item.rating = RatingData(rating) }
        notifySelection(item)
    }

    private fun notifySelection(item: RiderRatingSnippetData) {
        val selected = item.rateItems.orEmpty().withIndex().filter { it.value.selected }
        listener?.onItemsSelected(
            item.rating?.value ?: 0,
            selected.mapNotNull { it.value.postKey }.joinToString(","),
            selected.map { it.index }
        )
    }
}
