/*
 * Carries the parsed content of a share panel: title, subtitle, disclaimer, a code box, an info
 * box, a share button and raw share text.
 */
package com.library.zomato.ordering.crystalrevolution.data.snippets.gold

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each property has a private setter, so Kotlin code can only read it, while Gson fills the
 * backing fields by reflection.
 */
class CrystalGoldSuperShareData {
    @SerializedName("button")
    @Expose
    var buttonShareData: ButtonData? = null
        private set

    @SerializedName("code_box")
    @Expose
    var superCodeBox: GoldSuperCodeData? = null
        private set

    @SerializedName("info_box")
    @Expose
    var superInfoBox: GoldSuperInfoData? = null
        private set

    @SerializedName("subtitle")
    @Expose
    var subTitleData: TextData? = null
        private set

    @SerializedName("disclaimer")
    @Expose
    var superDisclaimer: TextData? = null
        private set

    @SerializedName("title")
    @Expose
    var titleData: TextData? = null
        private set

    /**
     * Kept as a plain String, unlike the other texts, which arrive as TextData.
     */
    @SerializedName("share_text")
    @Expose
    var shareText: String? = null
        private set
}
