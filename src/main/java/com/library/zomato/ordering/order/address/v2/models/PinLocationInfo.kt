/*
 * Gson model of a pin info row where the JSON key icon fills leftIcon and right_button fills
 * rightButton, while title and subtitle keep their names; properties are val and the class
 * implements Serializable.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PinLocationInfo(
    @SerializedName("icon")
    @Expose
    val leftIcon: IconData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null
) : Serializable
