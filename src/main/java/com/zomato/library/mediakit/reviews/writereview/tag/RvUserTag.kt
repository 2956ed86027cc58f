package com.zomato.library.mediakit.reviews.writereview.tag

import com.zomato.library.mediakit.model.UserTag

/** One row of the user-tag suggestions under the review text: the user who can be tagged. */
class RvUserTag(val userTag: UserTag)
