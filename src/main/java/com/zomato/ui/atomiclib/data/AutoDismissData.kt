/*
 * Gson model for automatic dismissal: an action type string and the JSON key "time", stored as
 * timeInSeconds; both stay null when absent.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AutoDismissData(@SerializedName("dismiss_action_type")
                           @Expose
                           var dismissActionType: String? = null,

                           @SerializedName("time")
                           @Expose
                           var timeInSeconds: Int? = null) : Serializable
