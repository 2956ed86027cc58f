/*
 * Serializable so it fits the fragment's "extra" argument. The defaults are overlay size 5 and
 * error "3".
 */
package com.application.zomato.reviewv2.views

import java.io.Serializable

data class GenericReviewListFragmentStarter(
    val extraParams: HashMap<String, String>,
    val overlayDefaultSizeType: Int = 5,
    val emptyDataErrorString: String = "3"
) : Serializable
