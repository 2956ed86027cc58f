package app.feed.listeners

import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/** What a feed row's actions ask of its page: sheets, the likes of a post, photos. */
interface FeedActionListener {
    fun showNextPageSheet(data: NextPageActionSheetData)

    /** The people who liked the post [postId]. */
    fun showLikes(postId: String, trackingData: List<TrackingData>?)

    fun logComment(comment: String, postId: String, commentId: String)

    /** The photos [data], opened at [currentPosition]. */
    fun showPhotos(data: List<ZPhotoDetails>, currentPosition: Int)

    fun onDismissed()
}
