/*
 * Handles a star selection on a restaurant rating snippet. It stores the value on the snippet data
 * and shows the matching title. It then either forwards the snippet's click action or submits
 * feedback directly. When the action opens the rider rating bottom sheet, the first rider rating
 * snippet in the sheet data is reset and given the same rating before the action is dispatched.
 * Afterwards the reset button, tag list and tags adapter are refreshed, and the callback returns
 * true on every path.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view.viewholder

import android.view.View
import app.ui.rating.RatingTagsViewHolder
import app.tracking.analytics.AnalyticsTracker
import app.ui.helper.tracking.sendTracking
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.RatingData
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import common.utils.getRatingTagItems

class RatingValueSelectedAction(
    private val view: View,
    private val holder: RatingTagsViewHolder,
    private val item: RestaurantRatingSnippetData
) : Function1<Int, Boolean> {

    override fun invoke(rating: Int): Boolean {
        // Updates the existing RatingData in place, or creates one when absent, so the title
        // lookup and tracking below read the new value.
        item.rating?.apply { value = rating } ?: run { item.rating = RatingData(rating) }
        // Ratings outside 0 to 5 produce a null title.
        val titleTextData: TextData? = when (rating) {
            0 -> item.rating?.titleMap?.ratingTitle0
            1 -> item.rating?.titleMap?.ratingTitle1
            2 -> item.rating?.titleMap?.ratingTitle2
            3 -> item.rating?.titleMap?.ratingTitle3
            4 -> item.rating?.titleMap?.ratingTitle4
            5 -> item.rating?.titleMap?.ratingTitle5
            else -> null
        }

        AnalyticsTracker.instance.sendTracking(item)
        view.findViewById<ZTextView>(R.id.rating_title).setTextData(
            ZTextData.create(type = 23, data = titleTextData, textColorRes = R.color.sushi_black)
        )
        view.findViewById<ZTextView>(R.id.rating_title).visibility = View.VISIBLE
        holder.updateSubtitle2Visibility(item, view, true)
        item.clickAction?.let {
            // Only this action type carrying bottom sheet data is rewritten; any other click
            // action is passed on unchanged.
            if (it.actionData is GenericBottomSheetData && item.clickAction?.actionType == "open_rider_rating_bottomsheet") {
                val clickAction = item.clickAction?.actionData
                val bottomSheetData = (clickAction as? GenericBottomSheetData)?.copy()
                // Only the first rider rating snippet is touched: its tag selections are cleared,
                // its tracked flag is reset and it is given the chosen rating.
                bottomSheetData?.crystalItems?.filter {
                    it.snippetData is RiderRatingSnippetData
                }?.firstOrNull()?.let { container ->
                    (container.snippetData as? RiderRatingSnippetData)?.rateItems?.forEach {
                        it.selected = false
                    }
                    (container.snippetData as? RiderRatingSnippetData)?.isTracked = false
                    (container.snippetData as? RiderRatingSnippetData)?.rating?.value = rating
                }
                holder.interaction.onItemAction(it.copy(actionData = bottomSheetData), item)
            } else {
                holder.interaction.onItemAction(item.clickAction, item)
            }
        } ?: run {
            // With no click action, the rating is submitted at once with an empty comment and an
            // empty tag list.
            holder.interaction.onFeedbackSubmit(rating, "", ArrayList())
        }
        holder.resId = rating

        item.resetButton?.let {
            val resetButton = view.findViewById<ZButton>(R.id.reset_button)
            resetButton.visibility = View.VISIBLE
        }

        val tagsView = view.findViewById<ZTouchInterceptRecyclerView>(R.id.resFeedbackFlexLayout)
        RatingTagsViewHolder.updateTagsVisibility(holder, tagsView, true, data = item)
        // Tag items are rebuilt from the rating and its RatingData after the tag list is made
        // visible.
        holder.adapter.setItems(getRatingTagItems(rating, item.rating))
        return true
    }
}
