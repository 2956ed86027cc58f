/*
 * Marks instruction data as coming from cart or crystal; value equals the JSON string.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class InstructionsDataSource(val value: String) {
    @SerializedName("O2_CART")
    @Expose
    CART("O2_CART"),
    
    @SerializedName("O2_CRYSTAL")
    @Expose
    CRYSTAL("O2_CRYSTAL")
}
