package com.zomato.library.mediakit.reviews.writereview

import androidx.fragment.app.Fragment
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemRendererData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem

/** The write-review screen. Its dialogs are this share of the screen width wide. */
class WriteReviewFragment : Fragment() {

    /** What the editor's view model asks of its page. */
    interface WriteReviewListener {
        /** The user-tag suggestions hold [count] rows (0 hides them). */
        fun onUserTagCountChanged(count: Int)

        fun onReviewTextChanged()

        /** Opens the media picker with the photos picked so far. */
        fun openGallery(selectedPhotos: ArrayList<Photo>)

        /** The rating page loaded ([title], the restaurant's [label] and its sections; empty after a failure). */
        fun onPageDataLoaded(title: String, label: String, items: List<ReviewSectionItem>?)

        /** The user's delivery orders not rated yet, offered under the editor. */
        fun showUnratedOrders(orders: ArrayList<DeliveryOrderItemRendererData>)
    }

    companion object {
        const val DIALOG_WIDTH_RATIO = 0.9f

        /** The gaps between the photo tiles of a row, which holds one tile more than this. */
        const val photoGapCount = 2

        /** Request code of the write-review screen opened for a result (RESULT_OK once the review is posted). */
        const val REQUEST_CODE_WRITE_REVIEW = 1001
    }
}
