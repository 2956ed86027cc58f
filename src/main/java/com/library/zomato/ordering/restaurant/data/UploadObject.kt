package com.library.zomato.ordering.restaurant.data

import com.zomato.library.mediakit.model.SelectedPhoto
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import java.io.Serializable

/**
 * One item queued for upload: a photo (its device uri and caption) for a restaurant, attached to a
 * review ([revId], -1 for none) or to one feedback of a post-order review ([feedbackId]); or a
 * review of the restaurant ([review] text, [rating], the tags picked per question [reviewTags] and
 * its photos [selectedPhotos]), sent new ([requestCode] 100), as an edit (101) or a deletion (102).
 */
class UploadObject : Serializable {
    @JvmField var resId: Int = 0
    @JvmField var resName: String? = null
    var imageUri: String? = null
    @JvmField var caption: String? = null
    @JvmField var revId: Int = -1
    @JvmField var feedbackId: Int = 0

    /** Tells this upload's notification and stored record apart. */
    @JvmField var uploadId: Int = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
    @JvmField var requestCode: Int = 0
    @JvmField var review: String? = null
    @JvmField var reviewUUID: String? = null
    @JvmField var rating: Double = 0.0
    @JvmField var reviewTags: HashMap<String, ArrayList<ReviewTagItemData>>? = null
    @JvmField var tagReviewMap: HashMap<Int, String>? = null
    @JvmField var selectedPhotos: ArrayList<SelectedPhoto>? = null
    @JvmField var instagramPhotos: String? = null
    @JvmField var withUserReview: String? = null
    @JvmField var shareFb: Int = 0
    @JvmField var timeStamp: Long = 0
    @JvmField var isHardPromptOne: Boolean = false
    @JvmField var isHardPromptTwo: Boolean = false
    /** A photo already on the server is sent by its id instead of its file. */
    @JvmField var photoId: String? = null
    @JvmField var filter: String? = null
    var experience: String? = null
    var ratingId: String? = null
    /** What started the upload (e.g. "retry"), for its events. */
    var jumboTrigger: String? = null
}
