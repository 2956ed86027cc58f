package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The texts of the membership unlock popup: its message and its title while unlocking. */
data class GoldUiConfig(
    @Expose
    @SerializedName("order_unlock_message")
    val orderUnlockMessage: TextData? = null,
    @Expose
    @SerializedName("unlocking_title")
    val orderSdkGoldUnlockingTitle: TextData? = null,
    /** The membership's brand name, shown on gold-priced cart lines. */
    @Expose
    @SerializedName("brand_text")
    val brandText: TextData? = null
) : Serializable
