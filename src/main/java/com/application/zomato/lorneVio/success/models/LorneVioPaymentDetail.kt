/*
 * Optional title and two subtitles forming one block of payment text. The user and restaurant
 * sections reuse this block for amount, tip, promo, credit and transaction details.
 */
package com.application.zomato.lorneVio.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class LorneVioPaymentDetail (
    @Expose @SerializedName("title") public val title: TextData? = null,
    @Expose @SerializedName("subtitle1") public val subtitle1: TextData? = null,
    @Expose @SerializedName("subtitle2") public val subtitle2: TextData? = null): Serializable
