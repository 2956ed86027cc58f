/*
 * Title and optional button used as a header by both the whole response and each section; it is
 * Serializable, so it can be stored in a Bundle.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both parameters default to null, so a header missing either key still constructs.
 */
data class OrderForSomeOneHeaderData(@SerializedName("title")
                                     @Expose
                                     val title: TextData? = null,
                                     
                                     @SerializedName("button")
                                     @Expose
                                     val button: ButtonData? = null) : Serializable
