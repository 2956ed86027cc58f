/*
 * Wraps an optional previous-customisation entry, read from the previous_customisation key, whose
 * only content is a title text.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ItemAssetsData : Serializable {
    @Expose
    @SerializedName("previous_customisation")
    val customization: PreviousCustomizationData? = null

    /**
     * Declared as a nested class, not an inner one, so it holds no reference to an ItemAssetsData
     * and can be built and serialized on its own.
     */
    class PreviousCustomizationData(
            @Expose
            @SerializedName("title")
            val customizationText: TextData? = null) : Serializable {
    }

}
