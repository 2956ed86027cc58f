package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** The tags attached to a review (or the people tagged with its writer): tag id to tag name. */
class TagStructArray : Serializable {
    var tagStructArray: Map<Int, String> = LinkedHashMap()
}
