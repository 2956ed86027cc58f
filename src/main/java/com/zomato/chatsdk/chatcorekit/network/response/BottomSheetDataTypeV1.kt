package com.zomato.chatsdk.chatcorekit.network.response

import com.zomato.ui.atomiclib.data.text.TextData
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle absent title, subtitle, buttons or type.
 */
data class BottomSheetDataTypeV1(
    @a @c("title") val title: TextData?,
    @a @c("subtitle") val subtitle: TextData?,
    @a @c("buttons") val buttons: List<ActionButton>?,
    @a @c("bottomSheetType") val bottomSheetType: String?) : Serializable
