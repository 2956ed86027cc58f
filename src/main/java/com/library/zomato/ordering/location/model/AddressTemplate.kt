/*
 * Address form template read through Gson with an id, a list of Field entries and a primary
 * button. Every value is nullable and defaults to null when its key is absent.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class AddressTemplate(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("fields") @Expose val fields: ArrayList<Field>? = null,
    @SerializedName("primary_button") @Expose val primaryButton: ButtonData? = null
) : Serializable
