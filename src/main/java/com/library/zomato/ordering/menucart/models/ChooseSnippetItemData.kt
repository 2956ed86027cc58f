/*
 * Describes one choosable entry: its title, subtitle, click action, id and group_identifier. Its
 * checked state can be changed after parsing.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * groupIdentifer and isChecked are var, so the selection and grouping can be updated in place. The
 * other fields stay as parsed, and every field is nullable.
 */
data class ChooseSnippetItemData(@Expose @SerializedName("group_identifier") var groupIdentifer: String?,
                                 @Expose @SerializedName("title") val titleData: TextData?,
                                 @Expose @SerializedName("subtitle") val subtitleData: TextData?,
                                 @Expose @SerializedName("click_action") val clickAction: ActionItemData?,
                                 @Expose @SerializedName("id") val id: String?,
                                 @Expose @SerializedName("is_checked") var isChecked: Boolean?) : UniversalRvData
