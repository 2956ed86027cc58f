/*
 * Describes one amount range by optional Float min and max bounds, paired with an info banner for
 * that range.
 */
package com.application.zomato.zomatoWallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EvlaVikCartRangeItemData(
    @SerializedName("min") @Expose val minValue: Float?,
    @SerializedName("max") @Expose val maxValue: Float?,
    @SerializedName("info_banner") @Expose val evlaVikBannerData: EvlaVikCartBannerData?
): Serializable
