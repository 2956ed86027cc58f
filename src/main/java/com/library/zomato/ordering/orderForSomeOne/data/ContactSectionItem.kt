/*
 * One contact row for a recycler list, read from JSON by Gson, with an id, title, subtitle and
 * right button.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ContactSectionItem : UniversalRvData {
    @SerializedName("id")
    @Expose
    val id: String? = null
    
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null
    
    @SerializedName("subtitle1")
    @Expose
    val subtitleData: TextData? = null
    
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null
    
    /**
     * Mutable so the selection can change after parsing; false when the key is missing.
     */
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean = false
    
    /**
     * The only field with no JSON annotations; it starts false.
     */
    var isContactDeleted: Boolean = false
}
