/*
 * Describes an alert dialog to show as an action: title, message, optional image, up to three
 * buttons, whether it can be cancelled and a dismissed action type, with tracking data from
 * BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor, and cancellable
 * is false unless set; the positive and negative buttons use DialogActionItem while the neutral
 * one uses ButtonData.
 */
data class AlertActionData(

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("image")
    @Expose
    val image: String? = null,

    @SerializedName("positive_action")
    @Expose
    val postivedialogActionItem: DialogActionItem? = null,

    @SerializedName("negative_action")
    @Expose
    val negativedialogActionItem: DialogActionItem? = null,

    @SerializedName("neutral_action")
    @Expose
    val neutralAction: ButtonData? = null,

    @SerializedName("cancellable")
    @Expose
    val cancellable: Boolean = false,

    @SerializedName("dismissed_action_type")
    @Expose
    val dismissedActionType: String? = null
): BaseTrackingData() , ActionData
