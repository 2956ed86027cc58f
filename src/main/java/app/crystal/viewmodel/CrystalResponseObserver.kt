/*
 * Observes Event emissions and applies each one to the CrystalViewModel according to the kind
 * fixed at construction. Kind 0 toggles the loader, and kind 1 forwards a section visibility
 * action. Kind 2 stores a restaurant rating and rewrites the matching rating snippet in the
 * current response items. Each rewritten snippet is mutated in place and then re-emitted through
 * goldSnippetLiveData so the list can redraw it.
 */
package app.crystal.viewmodel

import androidx.lifecycle.Observer
import app.analytics2.Resource2
import app.auth.social.ListUtils
import app.events.Event
import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

class CrystalResponseObserver(private val kind: Int, private val viewModel: CrystalViewModel) : Observer<Event> {

    // kind 0: page refresh, 1: section visibility update, 2: restaurant rating update
    override fun onChanged(event: Event) {
        when (kind) {
            0 -> {
                // If the payload is not RefreshCrystalPageData, or shouldShowLoader is null, the
                // loader is shown.
                val data = (event as Event).data as? RefreshCrystalPageData
                viewModel.setLoaderVisible(data?.shouldShowLoader ?: true)
            }
            1 -> if ((event as Event).data is UpdateSectionVisibilityAction) {
                // Only UpdateSectionVisibilityAction payloads are handled, and the second argument
                // is always null here.
                viewModel.updateSectionVisibility((event as Event).data as UpdateSectionVisibilityAction, null)
            }
            2 -> {
                // A non-Int payload leaves the stored rating unchanged, but the items are still
                // scanned with the old value.
                val data = (event as Event).data as? Int
                if (data != null) {
                    viewModel.restaurantRating = data
                }

                // A nonzero rating updates the item keyed by ratedResKey. A rating of 0 updates
                // the one keyed by resRatingKey. Items of other snippet types are skipped.
                viewModel.crystalResponseData?.value?.items?.forEach {
                    if (viewModel.restaurantRating != 0 && it.snippetConfig?.identifier == viewModel.ratedResKey) {
                        if (it.snippetData is CrystalSnippetDataType1) {
                            val tagData = V2TagRatingData()
                            // For a rating of 4, the tag gets ListUtils' color for 4 and the title
                            // "4".
                            tagData.bgColor = ListUtils.getRatingColor(viewModel.restaurantRating)
                            tagData.titleData = TextData(viewModel.restaurantRating.toString())
                            tagData.iconData = (
                                IconData(
                                    "e905",
                                    color = ColorData(
                                        "white",
                                        "500")))

                            (it.snippetData as CrystalSnippetDataType1).ratingSnippet = (
                                RatingSnippetItemData(RATING_SNIPPET_ITEM_TYPE.tag_v2.name, tagData))
                            viewModel.goldSnippetLiveData.value = Resource2(it.snippetData as CrystalSnippetDataType1)
                        }
                    } else if (viewModel.restaurantRating == 0 && it.snippetConfig?.identifier == viewModel.resRatingKey) {
                        if (it.snippetData is RestaurantRatingSnippetData) {
                            val ratingSnippetData = it.snippetData as RestaurantRatingSnippetData
                            // This branch only runs when the rating is 0, so the snippet's rating
                            // value is set to 0.
                            ratingSnippetData.rating?.value = viewModel.restaurantRating
                            viewModel.goldSnippetLiveData.value = Resource2(ratingSnippetData)
                        }
                    }
                }
            }
        }
    }
}
