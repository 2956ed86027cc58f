/*
 * Acts as an Int-to-Boolean callback that passes each selected rating, with the view and rider
 * rating data fixed at construction, to the renderer's onRatingSelected.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view.viewrenderer

import android.view.View
import app.ordering.library.core.crystal.view.renderers.Type3Renderer
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData

class RiderRatingSelectedHandler(
    private val thisApply: View,
    private val adapter: Type3Renderer,
    private val itemInlined: RiderRatingSnippetData
) : Function1<Int, Boolean> {
    override fun invoke(rating: Int): Boolean {
        adapter.onRatingSelected(thisApply, itemInlined, rating)
        // Always returns true once the renderer has been called, whatever the rating value.
        return true
    }
}
