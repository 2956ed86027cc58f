/*
 * One section of the contact list, parsed by Gson, holding a header, its contact rows, an action
 * button and trailing text.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class ContactSectionListResponse {
    @SerializedName("header")
    @Expose
    val header: OrderForSomeOneHeaderData? = null

    @SerializedName("items")
    @Expose
    val items: ArrayList<ContactSectionItem>? = null

    @SerializedName("button")
    @Expose
    val button: ButtonData? = null
    
    @SerializedName("bottom_text")
    @Expose
    val bottomText: TextData? = null
    
    /**
     * Defaults to true, so a section whose JSON omits this key still asks for the separator.
     */
    @SerializedName("should_add_bottom_separator")
    @Expose
    val shouldAddBottomSeparator: Boolean = true
}
