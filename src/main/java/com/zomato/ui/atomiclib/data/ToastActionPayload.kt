package com.zomato.ui.atomiclib.data

/**
 * Payload for notifyItemChanged: the toggle with [id] shows the toast [data]; [sourceId] is the
 * unique id of the toggle copy whose tap started the action.
 */
data class ToastActionPayload(
    val data: ToastType2ActionData,
    val id: String,
    val sourceId: String
)
