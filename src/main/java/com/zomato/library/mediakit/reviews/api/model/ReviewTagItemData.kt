/*
 * A ReviewTag that can also be used as ReviewSectionData and be serialized.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.zomato.zdatakit.restaurantModals.ReviewTag
import java.io.Serializable
import review.network.data.ReviewSectionData

class ReviewTagItemData : ReviewTag, ReviewSectionData, Serializable {
    constructor() : super()
    /**
     * Runs the no-argument constructor first, then sets the inherited tagId, text and postKey.
     */
    constructor(tagId: Int?, text: String?, postKey: String?) : this() {
        this.tagId = tagId
        this.text = text
        this.postKey = postKey
    }
}
