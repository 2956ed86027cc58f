/*
 * Shows rating tags in a wrapping RecyclerView and reports the chosen ones through
 * RatingInteraction. Rows are drawn by RatingTagRenderer, which gets this holder as its
 * RatingSnippetContract. onTagSelectionChanged scans every adapter item and sends resId with the
 * selected titles and ids. The companion helper and updateSubtitle2Visibility toggle the tags area
 * and the second subtitle, and ResetClickListener also uses them.
 */
package app.ui.rating

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingTagData
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.util.FlexBoxManager
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.snippets.rating.RatingSnippetContract
import app.snippets.rating.RatingTagRenderer
import androidx.recyclerview.widget.RecyclerView

class RatingTagsViewHolder(itemView: View, val interaction: RatingInteraction) :
        RecyclerView.ViewHolder(itemView), RatingSnippetContract {

    /**
     * Rating sent as the first argument of onFeedbackSubmit; it stays 0 unless set from outside.
     */
    var resId = 0
    val adapter = UniversalAdapter(listOf(RatingTagRenderer(this)))

    init {
        val flexboxLayoutManager = FlexBoxManager(itemView.context)
        flexboxLayoutManager.apply {
            K1(1)
            M1(1)
        }
        with(itemView) {
            // The layout manager and the adapter go to the same view; if that id is absent, the ?.
            // calls skip setup without error.
            findViewById<ZTouchInterceptRecyclerView>(R.id.resFeedbackFlexLayout)?.layoutManager = flexboxLayoutManager
            findViewById<ZTouchInterceptRecyclerView>(R.id.resFeedbackFlexLayout)?.adapter = adapter
        }
    }

    // Collects the titles and ids of the selected tags and reports them
    override fun onTagSelectionChanged() {
        val tagNames = StringBuilder()
        val tagList = ArrayList<Int>()
        // Each selected tag adds its title plus ", ", so "Taste" and "Price" give "Taste, Price, "
        // with the trailing separator kept.
        adapter.items.forEach {
            (it as? RatingTagData)?.let {
                if (it.isSelected == true) {
                    tagNames.append(it.title).append(", ")
                    // A null id leaves the tag out of the id list, but its title is still appended
                    // above.
                    it.id?.toInt()?.let { id -> tagList.add(id) }
                }
            }
        }
        // With no selection, null is sent instead of an empty string, along with an empty id list.
        interaction.onFeedbackSubmit(resId, if (tagNames.isNotEmpty()) tagNames.toString() else null, tagList)
    }

    fun updateSubtitle2Visibility(data: RestaurantRatingSnippetData, rootView: View, show: Boolean) {
        // subtitle2 is shown only when show is true and the data has a non-null subtitle2.
        if ((if (show) data.subtitle2 else null) != null) {
            rootView.findViewById<ZTextView>(R.id.subtitle2).visibility = View.VISIBLE
        } else {
            rootView.findViewById<ZTextView>(R.id.subtitle2).visibility = View.GONE
        }
    }

    companion object {
        const val VIEW_TYPE = 0

        fun updateTagsVisibility(holder: RatingTagsViewHolder, tagsLayout: ViewGroup,
                                 show: Boolean, data: RestaurantRatingSnippetData) {
            // Starts a delayed transition on the tags layout so the visibility change below
            // animates.
            TransitionManager.beginDelayedTransition(tagsLayout, null)
            // Shown only when asked and the rating has a tag map; the holder argument is not read.
            if (show && (data.rating?.tagMap != null)) {
                tagsLayout.visibility = View.VISIBLE
            } else {
                tagsLayout.visibility = View.GONE
            }
        }
    }

    interface RatingInteraction {
        fun onItemAction(item: ActionItemData?, data: UniversalRvData)

        fun onSecondaryAction(item: ActionItemData?, data: UniversalRvData)

        fun onFeedbackSubmit(rating: Int, comment: String?, reasonIds: List<Int>)
    }
}
