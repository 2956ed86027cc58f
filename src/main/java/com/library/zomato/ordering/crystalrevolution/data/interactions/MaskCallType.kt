/*
 * Lists the masked-call targets, RIDER and RESTAURANT, whose JSON names are set by SerializedName.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class MaskCallType constructor(value: String) : Serializable {

    @SerializedName("RIDER")
    RIDER("RIDER"),

    @SerializedName("RESTAURANT")
    RESTAURANT("RESTAURANT")

}
