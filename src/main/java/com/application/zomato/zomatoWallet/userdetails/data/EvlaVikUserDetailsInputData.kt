/*
 * Pairs an id with the text-field definition for one user-detail input, as an identifiable list
 * item.
 */
package com.application.zomato.zomatoWallet.userdetails.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import java.io.Serializable

/**
 * Gson fills id from either the id or the identifier key, and textFieldObject has no default, so
 * direct construction must supply it.
 */
data class EvlaVikUserDetailsInputData(
        @SerializedName(value = "id", alternate = arrayOf("identifier"))
        @Expose
        override val id: String? = null,
        @SerializedName("textfield_object")
        @Expose
        val textFieldObject: InputTextData?
) : IdentifiableRvData, Serializable
