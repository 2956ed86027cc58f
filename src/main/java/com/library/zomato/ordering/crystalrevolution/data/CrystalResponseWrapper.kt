/*
 * Mirrors the outer JSON envelope, whose "response" key carries the CrystalResponse; stays null
 * when that key is absent.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CrystalResponseWrapper {
    @SerializedName("response")
    @Expose
    val crystalResponse: com.library.zomato.ordering.crystalrevolution.data.CrystalResponse? = null
}
