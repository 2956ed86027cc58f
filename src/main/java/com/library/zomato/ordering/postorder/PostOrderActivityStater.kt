package com.library.zomato.ordering.postorder

import java.io.Serializable

/**
 * What opens a page of the after-order flow. The first page is opened for an order's tab with
 * what the user came to do (e.g. "modify_order"); each next page with the API its button names
 * and the instructions typed so far, carrying the order's tab, action and tip settings on.
 */
class PostOrderActivityStater(
    val tabId: String?,
    val action: String?,
    val shouldAlwaysApplyTip: Boolean?,
    val nextPageApi: String?,
    val runnrTipAmount: Double?,
    val instructions: String?,
    val step: Int?
) : Serializable {

    constructor(tabId: String?, action: String?) : this(tabId, action, null, null, null, null, null)

    constructor(
        shouldAlwaysApplyTip: Boolean?,
        nextPageApi: String?,
        runnrTipAmount: Double?,
        instructions: String?,
        step: Int? = null
    ) : this(null, null, shouldAlwaysApplyTip, nextPageApi, runnrTipAmount, instructions, step)
}
