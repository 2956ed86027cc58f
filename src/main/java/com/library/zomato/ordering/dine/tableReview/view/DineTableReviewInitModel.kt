package com.library.zomato.ordering.dine.tableReview.view

import java.io.Serializable

/** What the table-review page opens with: the query params of its deeplink or postback. */
data class DineTableReviewInitModel(val queryParams: Map<String, String>?) : Serializable
