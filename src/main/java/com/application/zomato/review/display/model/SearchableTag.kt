/*
 * Lets a plain ReviewTag become this subtype by copying its id, text, click action and post key
 * into a new instance.
 */
package com.application.zomato.review.display.model

import com.zomato.zdatakit.restaurantModals.ReviewTag

class SearchableTag : ReviewTag {

    constructor() : super()

    constructor(tag: ReviewTag) : this() {
        tagId = tag.tagId
        text = tag.text
        clickAction = tag.clickAction
        postKey = tag.postKey
    }
}
