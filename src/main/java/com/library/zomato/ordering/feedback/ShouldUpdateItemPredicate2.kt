/*
 * Function-type wrapper around FeedbackFragment.shouldUpdateItem; true only for media snippet data
 * matching the payload's extraData.
 */
package com.library.zomato.ordering.feedback

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ShouldUpdateItemPredicate2(private val fragment: FeedbackFragment) : (UniversalRvData, Any) -> Boolean {

    override fun invoke(p1: UniversalRvData, p2: Any): Boolean = fragment.shouldUpdateItem(p1, p2)
}
