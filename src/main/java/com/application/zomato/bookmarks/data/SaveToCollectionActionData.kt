/*
 * Action payload with tracking data, holding postback_params as a raw string and an optional toast
 * snippet; both default to null.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class SaveToCollectionActionData(
    @field:Expose @field:SerializedName("postback_params")  val postBackParams: String? = null,
    @field:Expose @field:SerializedName("toast") val toastSnippet: ToastType2ActionData? = null
) : BaseTrackingData(), ActionData
