/*
 * Holds one optional integer read from the JSON key use_latest_cart; null when the key is absent.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashlessData(
    @Expose
    @SerializedName("use_latest_cart")
    val useLatestZPayCart: Int? = null,
) : Serializable
