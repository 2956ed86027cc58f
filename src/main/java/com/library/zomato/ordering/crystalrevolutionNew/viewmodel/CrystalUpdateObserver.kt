/*
 * Routes LiveData emissions to a CrystalFragmentV2VMImpl, picking the reaction by the integer kind
 * fixed at construction. Each emitted value is cast to an Event, and its data payload is read as a
 * connection status string, page refresh data, a section visibility action, or a restaurant or
 * rider rating. Rating updates walk the items of crystalResponseLiveData's current value, change
 * the matching snippet data in place and publish it through goldSnippetLiveData. The target is
 * held as Any and cast on every call, so a target of another type fails with ClassCastException.
 */
package com.library.zomato.ordering.crystalrevolutionNew.viewmodel

import app.analytics2.Resource2
import app.events.Event
import app.auth.social.ListUtils
import com.library.zomato.ordering.crystalrevolution.data.interactions.UpdateSectionVisibilityAction
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.data.RefreshCrystalPageData
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RATING_SNIPPET_ITEM_TYPE
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import androidx.lifecycle.Observer

/**
 * Neither kind nor target is checked here, so a wrong kind or target only shows up when the first
 * value arrives.
 */
class CrystalUpdateObserver<T>(
    private val kind: Int,
    private val target: Any,
) : Observer<T> {
    override fun onChanged(value: T) {
        when (kind) {
            // connection state changes
            0 -> {
                // Only the exact strings "connected" and "disconnected" trigger a call; any other
                // payload, including null, is ignored.
                when ((value as Event<*>).data) {
                    "connected" -> with(target as CrystalFragmentV2VMImpl) { cancelPendingCallbacks() }
                    "disconnected" -> (target as CrystalFragmentV2VMImpl).updateChatEnabled()
                    else -> Unit
                }
            }
            // refresh page
            1 -> {
                // A payload of another type becomes null here instead of failing, which leads to a
                // refresh with the loader shown and null data.
                val data = (value as Event<*>).data as? RefreshCrystalPageData
                val actions = data?.alternateActions
                // Non-null alternate actions replace the refresh: each is handled in order against
                // the bottom sheet list, and applyPageRefresh is not called, even when the list is
                // empty.
                if (actions != null) {
                    actions.forEach {
                        (target as CrystalFragmentV2VMImpl).handleActionClick(
                            it,
                            null,
                            RVType.CRYSTAL_BOTTOMSHEET_RV,
                        )
                    }
                } else {
                    (target as CrystalFragmentV2VMImpl).applyPageRefresh(data?.shouldShowLoader ?: true, data)
                }
            }
            // update section visibility
            2 -> (value as Event<*>).data.let {
                // Payloads of any other type are dropped without a call.
                if (it is UpdateSectionVisibilityAction) {
                    (target as CrystalFragmentV2VMImpl).updateSectionVisibility(it, RVType.CRYSTAL_BOTTOMSHEET_RV)
                }
            }
            // update restaurant rating
            3 -> {
                val data = (value as Event<*>).data as? Int
                (target as CrystalFragmentV2VMImpl).let {
                    val response = it.crystalResponseLiveData.value
                    // A null response or item list skips the whole update.
                    response?.items?.forEach { item ->
                        // a non-zero (or missing) rating puts a tag rating on the rated restaurant snippet
                        if ((data == null || data != 0) && item.snippetConfig?.identifier == it.ratedResType) {
                            val crystalSnippetData = (item.snippetData as? CrystalSnippetDataType2)
                            if (crystalSnippetData != null) {
                                val tagRatingData = V2TagRatingData().apply {
                                    // For example, a rating of 4 takes its background from
                                    // getRatingBgColor(4) and gets the title "4"; a null rating is
                                    // coloured as 0 and gets a null title.
                                    bgColor = ListUtils.getRatingBgColor(data ?: 0)
                                    titleData = TextData(data?.toString())
                                    iconData = IconData(
                                        "e905",
                                        color = ColorData(
                                            "white",
                                            "500"
                                        )
                                    )
                                }
                                // The snippet is changed in place, so the item inside the cached
                                // response holds the new tag as well.
                                crystalSnippetData.ratingSnippet =
                                    RatingSnippetItemData(
                                        RATING_SNIPPET_ITEM_TYPE.tag_v2.name,
                                        tagRatingData
                                    )
                                // Each matching item sets goldSnippetLiveData again, so when
                                // several items match, the last one written is the value left.
                                it.goldSnippetLiveData.value = Resource2(crystalSnippetData)
                            }
                        }
                        else if (data != null && data == 0 && (item.snippetConfig?.identifier == it.resRatingType || item.snippetConfig?.identifier == it.previousOrderResRatingType))
                        {
                            // a zero rating is written into the restaurant rating snippets
                            val restaurantRatingData = (item.snippetData as? RestaurantRatingSnippetData)
                            if (restaurantRatingData != null) {
                                // When the snippet has no rating object, nothing is written, but
                                // the snippet is still published.
                                restaurantRatingData.rating?.value = data
                                it.goldSnippetLiveData.value = Resource2(restaurantRatingData)
                            }
                        }
                    }
                }
            }
            // update rider rating
            4 -> {
                val data = (value as Event<*>).data as? Int
                (target as CrystalFragmentV2VMImpl).let {
                    val response = it.crystalResponseLiveData.value
                    response?.items?.forEach { item ->
                        when {
                            // Only a rating of exactly 0 gets past this check; null and any
                            // non-zero value skip every item, so riderRatingType snippets are only
                            // ever set to 0.
                            data == null || data != 0 -> return@forEach
                            item.snippetConfig?.identifier == it.riderRatingType -> {
                                val snippetData = item.snippetData as? RestaurantRatingSnippetData
                                if (snippetData != null) {
                                    snippetData.rating?.value = data
                                    it.goldSnippetLiveData.value = Resource2(snippetData)
                                }
                            }
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
