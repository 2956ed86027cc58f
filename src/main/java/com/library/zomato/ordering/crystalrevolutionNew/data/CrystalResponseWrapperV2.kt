/*
 * Envelope whose "response" key Gson maps into crystalResponse, which other code can read but not
 * reassign.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class CrystalResponseWrapperV2 {
    @Expose @SerializedName("response") var crystalResponse: CrystalResponseV2? = null
        private set
}
