/*
 * Gson-mapped checkout button texts from JSON keys action and subtitle, either of which may be
 * null.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionCheckoutButtonData(
        @SerializedName("action")
        @Expose val actionText: String?,

        @SerializedName("subtitle")
        @Expose val subTitleText: String?
) : Serializable {}
