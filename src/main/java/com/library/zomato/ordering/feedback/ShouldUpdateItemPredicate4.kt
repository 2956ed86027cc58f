/*
 * Passes both arguments to FeedbackFragment.shouldUpdateItem and returns its answer: whether this
 * item takes the payload.
 */
package com.library.zomato.ordering.feedback

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ShouldUpdateItemPredicate4(private val fragment: FeedbackFragment) : (UniversalRvData, Any) -> Boolean {

    override fun invoke(p1: UniversalRvData, p2: Any): Boolean = fragment.shouldUpdateItem(p1, p2)
}
