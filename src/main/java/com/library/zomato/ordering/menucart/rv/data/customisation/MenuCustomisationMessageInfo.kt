/*
 * Maps one instruction entry from JSON, where the keys identifier and text fill these fields
 * through Gson.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The message field can be reassigned after parsing, but the identifier cannot.
 */
data class MenuCustomisationMessageInfo(
    @Expose
    @SerializedName("identifier")
    val instructionIdentifier: String?,

    @Expose
    @SerializedName("text")
    var message: String?,
) : Serializable
