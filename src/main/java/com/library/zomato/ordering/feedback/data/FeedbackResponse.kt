/*
 * Gson model for a feedback page response: a status, a message, a page title, a restaurant id, a
 * tab id, the list of feedback items and a success action, plus whatever BaseTrackingData
 * declares.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and keys missing from
 * the JSON keep these defaults.
 */
data class FeedbackResponse(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("title")
    @Expose
    val pageTitle: TextData? = null,

    @SerializedName("res_id")
    @Expose
    val resId : Int = 0,

    @SerializedName("tab_id")
    @Expose
    val tabId : String? = null,

    @SerializedName("items")
    @Expose
    val pageItems: List<FeedbackItem>? = null,

    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null
) : BaseTrackingData()
