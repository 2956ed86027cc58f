package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * cancellable defaults to false. Positive and negative actions use DialogActionItem, while the
 * neutral action uses ButtonData.
 */
data class AlertActionData(

    @c("title")
    @a
    val title: String? = null,

    @c("message")
    @a
    val message: String? = null,

    @c("image")
    @a
    val image: String? = null,

    @c("positive_action")
    @a
    val postivedialogActionItem: DialogActionItem? = null,

    @c("negative_action")
    @a
    val negativedialogActionItem: DialogActionItem? = null,

    @c("neutral_action")
    @a
    val neutralAction: ButtonData? = null,

    @c("cancellable")
    @a
    val cancellable: Boolean = false,

    @c("dismissed_action_type")
    @a
    val dismissedActionType: String? = null
): BaseTrackingData() , ActionData
