package com.library.zomato.ordering.crystalrevolutionNew.view.viewrenderer

import android.view.View
import app.crystal.snippet.view.renderer.rider.rating.CrystalRiderRatingV2VR
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData

/**
 * Binds one view and snippet item, so each selected rating reaches the renderer with them.
 */
class RiderRatingSelectedHandler(
    private val thisApply: View,
    private val adapter: CrystalRiderRatingV2VR,
    private val itemInlined: RiderRatingSnippetData
) : Function1<Int, Boolean> {
    override fun invoke(rating: Int): Boolean {
        adapter.onRatingSelected(thisApply, itemInlined, rating)
        // Returns true for every rating; the rating value is never range-checked here.
        return true
    }
}
