/*
 * Input to the calculate-cart fetcher: a restaurant id, a form builder the fetcher appends
 * postback fields to, and request-side values the fetcher copies onto the returned cart.
 */
package com.library.zomato.ordering.menucart.datafetcher

import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartPageLoadCallType
import okhttp3.FormBody

data class CalculateCartRequestBody(
    val resId: Int,
    val formBuilder: FormBody.Builder,
    val orderJson: String,
    val postbackParams: String?,
    val requestTriggerTimestamp: Long,
    val cartMode: CartMode,
    val cartPageLoadCallType: CartPageLoadCallType,
    val additionalPostbackParams: String? = null,
)
