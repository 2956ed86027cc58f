package ui.kit.lib.snippets.data.interfaces

import com.zomato.ui.atomiclib.uitracking.TrackingData

/** A feed snippet that belongs to a post: the ids of the post, its review, restaurant and experience, and its tracking. */
interface PostDataHolder {
    var postId: String?
    var reviewId: String?
    var resId: String?
    var experienceId: String?
    var feedPostTrackingDataList: List<TrackingData>?
}
