package com.application.zomato.zomatoPayV2.cartPage.view.snippet.capsuleSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The bill amount row: its title, the amount entered so far, suggested amounts (capsules) and the
 * action that sends a chosen amount.
 */
class ZomatoPayV2CapsuleData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("hint") val hint: String? = null,
    @Expose @SerializedName("max_digits") val maxDigits: Int? = null,
    @Expose @SerializedName("capsules") val capsules: List<String>? = null,
    @Expose @SerializedName("click_action") val clickActionData: ActionItemData? = null
) : UniversalRvData, Serializable
