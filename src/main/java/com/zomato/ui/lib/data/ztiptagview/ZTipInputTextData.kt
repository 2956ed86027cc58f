/*
 * Input field data for a custom tip amount, adding a right button, minimum and maximum limits, and
 * a visibility flag.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData

/**
 * maxTipLimit is a bare integer alongside the TipLimitData form; isVisible defaults to false.
 */
data class ZTipInputTextData (
    @Expose @SerializedName("right_button") val rightButton: ZCustomTipButtonData? = null,
    @Expose @SerializedName("max_tip_limit") val maxTipLimit: Int? = null,
    @Expose @SerializedName("max_tip_limit_data") val maxTipLimitData: TipLimitData? = null,
    @Expose @SerializedName("min_tip_limit_data") val minTipLimitData: TipLimitData? = null,
    var isVisible: Boolean = false
): InputTextData()
