/*
 * Lists the sources a delivery instruction can come from, and each constant keeps its JSON string
 * in value.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class DeliveryInstructionDataSource(val value: String) {

    /**
     * Gson reads and writes each constant by its SerializedName string, which matches that
     * constant's value.
     */
    @Expose
    @SerializedName("O2_CART")
    CART("O2_CART"),

    @Expose
    @SerializedName("O2_CRYSTAL")
    CRYSTAL("O2_CRYSTAL"),

    @Expose
    @SerializedName("ADDRESS_BOOK")
    ADDRESS_BOOK("ADDRESS_BOOK")
}
