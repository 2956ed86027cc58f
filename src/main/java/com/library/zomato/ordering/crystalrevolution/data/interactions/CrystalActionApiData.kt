/*
 * Pairs two strings for an action API call, read from the postback_params and get_params JSON
 * keys; both are declared non-null.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CrystalActionApiData(
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String,

    @Expose
    @SerializedName("get_params")
    val getParams: String
) : Serializable
