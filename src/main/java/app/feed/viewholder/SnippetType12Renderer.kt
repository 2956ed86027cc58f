/*
 * Renders FeedSnippetType12Data items (a title, an optional rating and a flow of tags) into
 * SnippetType12ViewHolder. createViewHolder passes the shared RatingTagListener to each holder.
 * bindView reaches the child views through synthetic accessors on itemView. Tag views are rebuilt
 * from scratch on every bind, and the item's layout padding is applied to the whole row last.
 */
package app.feed.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType12Data
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.utils.getPixelSize
import com.zomato.ui.atomiclib.utils.setTextData as setTextFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R.dimen
import app.resources3.ResourceUtils
import app.feed.snippet.SnippetType12ViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import app.ui.snippets.SnippetConstants
import kotlinx.android.synthetic.main.item_feed_snippet_type_12.view.*

class SnippetType12Renderer(
    val listener: SnippetType12ViewHolder.RatingTagListener
) : RvRenderer<UniversalRvData, RecyclerView.ViewHolder>(FeedSnippetType12Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SnippetType12ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_feed_snippet_type_12,
                parent,
                false
            ),
            listener
        )
    }

    override fun bindView(item: UniversalRvData, rvHolder: RecyclerView.ViewHolder?) {
        val data = item as FeedSnippetType12Data
        // A null holder passes through the nullable cast, and any other holder type throws.
        val holder = rvHolder as SnippetType12ViewHolder?
        super.bindView(data, holder)

        // With no holder, nothing is bound beyond the super call.
        holder?.let {
            val view = it.itemView
            it.currentData = data
            view.title.setTextFromData(data.titleData)

            val ratingSnippet = data.ratingSnippet
            if (ratingSnippet != null) {
                view.rating_view.visibility = View.VISIBLE
                // The single rating is wrapped in a one-element list, with the shared
                // ratingSnippetConfig.
                view.rating_view.setRatingData(
                    arrayListOf(ratingSnippet),
                    SnippetConstants.ratingSnippetConfig
                )
            } else {
                view.rating_view.visibility = View.GONE
            }

            val tags = data.tags
            // Clearing the container first stops tags from an earlier bind of a recycled view from
            // piling up. It runs even when the new list is empty.
            view.tags_container.removeAllViews()
            if (tags.isNullOrEmpty()) {
                view.tags_container.visibility = View.GONE
            } else {
                view.tags_container.visibility = View.VISIBLE
                // Each tag gets a new ZTag with wrap-content FlowLayout params, so the container
                // can wrap tags across lines.
                for (tagData in tags) {
                    val tag = ZTag(view.context)
                    tag.layoutParams = FlowLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    tag.tagSize = 2
                    tag.setZTagDataWithVisibility(ZTagData.fromTagData(tagData))

                    // The horizontal padding uses the macro spacing and the vertical padding uses
                    // the micro spacing. Both are looked up again for each tag.
                    val paddingHorizontal = ResourceUtils.getDimensionPixelSize(dimen.sushi_spacing_macro)
                    val paddingVertical = ResourceUtils.getDimensionPixelSize(dimen.sushi_spacing_micro)
                    tag.setPadding(
                        paddingHorizontal,
                        paddingVertical,
                        paddingHorizontal,
                        paddingVertical
                    )

                    // The gap between the tag's drawable and its text comes from the view's own
                    // resources, not from ResourceUtils.
                    tag.compoundDrawablePadding = view.resources.getDimensionPixelOffset(
                        dimen.sushi_spacing_between
                    )
                    view.tags_container.addView(tag)
                }
            }

            // Applied to itemView itself; with no layoutConfigData, the row keeps its existing
            // padding.
            data.layoutConfigData?.run {
                val context = view.context
                view.setPaddingRelative(
                    getPixelSize(context, paddingStart),
                    getPixelSize(context, paddingTop),
                    getPixelSize(context, paddingEnd),
                    getPixelSize(context, paddingBottom)
                )
            }
        }
    }
}
