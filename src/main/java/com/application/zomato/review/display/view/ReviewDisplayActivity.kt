/*
 * Hosts ReviewDisplayFragment under a toolbar. createBundle writes the intent extras, and onCreate
 * hands all of those extras to the fragment as its arguments. So the keys written here are the
 * ones the fragment and its view model read, such as "res_id" and "query_map".
 */
package com.application.zomato.review.display.view

import android.content.Context
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.application.zomato.tabbed.home.ZBaseActivity

/** A restaurant's reviews (ReviewDisplayFragment), opened with the bundle [createBundle] makes. */
class ReviewDisplayActivity : ZBaseActivity() {
    companion object {
        /** The restaurant, where the page was opened from, and the review filters (keyword, tag, query). */
        fun createBundle(
            context: Context?, resId: Int, source: String?, reviewId: String?, keyword: String?,
            tagId: String?, queryMap: Map<String, String>?
        ): Bundle = Bundle().apply {
            // The fragment reads this as the restaurant id, falling back to 0 when it is missing.
            putInt("res_id", resId)
            putString("source", source)
            putString("review_id", reviewId)
            putString("keyword", keyword)
            putString("tag_id", tagId)
            // The map is copied into a HashMap because putSerializable needs a Serializable value.
            // A null map stores null.
            putSerializable("query_map", queryMap?.let { HashMap(it) })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_container_with_toolbar)
        setupToolbar(findViewById<View>(R.id.toolbar), getString(R.string.review_display_title), true, 0)
        // Runs only on first creation. After recreation the fragment manager restores the
        // fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, ReviewDisplayFragment().apply { arguments = intent.extras }, "ReviewDisplayFragment")
                .commit()
        }
    }
}
