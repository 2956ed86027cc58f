/*
 * Draws the parent page's reviews into a vertical LinearLayout inside a ScrollView. It observes
 * the reviews LiveData of the parent ReviewDisplayFragment's view model and rebuilds the whole
 * list on each delivery. Each review adds a writer snippet and a line with the rating and text.
 * Under any other parent nothing is observed and the list stays empty.
 */
package com.application.zomato.reviewv2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.review.display.data.ReviewUserSnippetData
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseApiViewModel
import com.zomato.ui.android.nitro.snippets.user.NitroUserSnippet
import com.zomato.zdatakit.restaurantModals.Review

/**
 * The reviews of the page it sits in (ReviewDisplayFragment): per review its writer and the
 * rating with the review's text.
 */
class ReviewListFragment : Fragment() {

    /** The list's view model: the reviews page's. */
    val viewModel: BaseApiViewModel?
        get() = (parentFragment as? ReviewDisplayFragment)?.viewModel

    /**
     * Kept so the observer can reach the list. It is set in onCreateView.
     */
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        this.list = list
        // A ScrollView holds only one child, hence the wrapping LinearLayout.
        return ScrollView(inflater.context).apply { addView(list) }
    }

    /**
     * This goes through the parent's concrete view model, because the viewModel property is typed
     * as BaseApiViewModel, which has no reviews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as? ReviewDisplayFragment)?.viewModel?.reviews?.observe(viewLifecycleOwner) { reviews ->
            list?.removeAllViews()
            // Every delivery clears and rebuilds all rows, and a null list leaves the view empty.
            reviews?.forEach { review -> list?.let { addReview(it, review) } }
        }
    }

    private fun addReview(list: LinearLayout, review: Review) {
        val context = list.context
        // 16dp converted to pixels; at density 3.0 that is 48px.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        list.addView(NitroUserSnippet(context).apply {
            // The writer's snippet is shown without its follow button.
            setUserSnippetData(ReviewUserSnippetData(review).apply { showFollowButton = false })
        })
        list.addView(TextView(context).apply {
            // The rating fills the format string, then the review text follows on a new line. A
            // null text leaves only the newline.
            text = getString(R.string.review_display_rated, review.rating) + "\n" + review.reviewText.orEmpty()
            setPadding(pad, 0, pad, pad)
        })
    }
}
