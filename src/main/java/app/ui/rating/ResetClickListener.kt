/*
 * Resets the rating snippet on click. It hides the tags and the second subtitle, sets the star bar
 * to zero, and hides the rating title and the reset button. It then reports the reset through the
 * holder's interaction.
 */
package app.ui.rating

import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.resrating.RestaurantRatingSnippetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

class ResetClickListener(val buttonData: ButtonData, val rooView: View,
                         val holder: RatingTagsViewHolder, val snippetData: RestaurantRatingSnippetData) : View.OnClickListener {

    override fun onClick(v: View) {
        RatingTagsViewHolder.updateTagsVisibility(holder,
                rooView.findViewById<ZTouchInterceptRecyclerView>(R.id.resFeedbackFlexLayout), false, snippetData)
        // ?. skips the bar if it is absent, while the lookups below expect their views to exist.
        rooView.findViewById<ZStarRatingBar>(R.id.resRatingBar)?.rating = 0
        rooView.findViewById<ZTextView>(R.id.rating_title).visibility = View.GONE
        rooView.findViewById<ZButton>(R.id.reset_button).visibility = View.GONE
        holder.updateSubtitle2Visibility(snippetData, rooView, false)
        // The button's click action is reported first, then a feedback of rating 0 with no comment
        // and no reason ids.
        holder.interaction.onSecondaryAction(buttonData.clickAction, snippetData)
        holder.interaction.onFeedbackSubmit(0, null, arrayListOf())
    }

}
