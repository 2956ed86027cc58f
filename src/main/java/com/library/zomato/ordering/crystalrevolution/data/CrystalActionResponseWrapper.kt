/*
 * Gson fills crystalActionResponse from the "response" key by reflection, while the private setter
 * keeps other code from reassigning it.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CrystalActionResponseWrapper {
    @SerializedName("response") @Expose
    var crystalActionResponse: CrystalActionResponse? = null
        private set
}
