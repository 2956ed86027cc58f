/*
 * Immutable tag entry with a title, a subtitle, colours and an optional click action, read by
 * Gson, shown as a recycler item through UniversalRvData and able to travel as a Serializable.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class FaqTagData(@SerializedName("title") @Expose val title: TextData?,
                      @SerializedName("subtitle") @Expose val subtitle: TextData?,
                      @SerializedName("bg_color") @Expose val bgColor: ColorData?,
                      @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
                      @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable
