/*
 * Payload that PillStateTypeDeserializer parses for a pill, holding an optional left and an
 * optional right PillData.
 */
package com.library.zomato.ordering.crystalrevolutionNew.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PillStateData(
    @SerializedName("left_data") @Expose val leftData: PillData?,
    @SerializedName("right_data") @Expose val rightData: PillData?
): Serializable
