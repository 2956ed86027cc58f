package com.application.zomato.review.display.view

import android.content.Context
import android.os.Bundle
import com.application.zomato.tabbed.home.ZBaseActivity

/** A restaurant's reviews, opened with the bundle [createBundle] makes. The list is not written yet. */
class ReviewDisplayActivity : ZBaseActivity() {
    companion object {
        /** The restaurant, where the page was opened from, and the review filters (keyword, tag, query). */
        fun createBundle(
            context: Context?, resId: Int, source: String?, reviewId: String?, keyword: String?,
            tagId: String?, queryMap: Map<String, String>?
        ): Bundle = Bundle().apply {
            putInt("res_id", resId)
            putString("source", source)
            putString("review_id", reviewId)
            putString("keyword", keyword)
            putString("tag_id", tagId)
            putSerializable("query_map", queryMap?.let { HashMap(it) })
        }
    }
}
