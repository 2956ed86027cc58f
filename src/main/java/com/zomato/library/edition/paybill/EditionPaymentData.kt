/*
 * A Gson-parsed payment payload that pairs a map of named float amounts with SDK data; both may be
 * absent, and the class is Serializable.
 */
package com.zomato.library.edition.paybill

import app.edition.listener.EditionPaySDKData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionPaymentData(
        @SerializedName("amount_values")
        @Expose
        val amountMap: HashMap<String, Float>?,
        @SerializedName("sdk")
        @Expose
        val sdkModel: EditionPaySDKData?
): Serializable
