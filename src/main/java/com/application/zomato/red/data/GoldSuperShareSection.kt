/*
 * Gson-read section for a share flow: a title, subtitle, info box, share button, code box, plain
 * share text and disclaimer, each null when its key is missing.
 */
package com.application.zomato.red.data

import app.gold.data.GoldSuperCodeData
import app.gold.data.GoldSuperInfoData
import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class GoldSuperShareSection : Sections() {
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null

    @Expose
    @SerializedName("subtitle")
    val subTitleData: TextData? = null

    @Expose
    @SerializedName("info_box")
    val superInfoBox: GoldSuperInfoData? = null

    /**
     * buttonShareData is read from the JSON key button.
     */
    @Expose
    @SerializedName("button")
    val buttonShareData: ButtonData? = null

    @Expose
    @SerializedName("code_box")
    val superCodeBox: GoldSuperCodeData? = null

    /**
     * shareText is a plain String rather than TextData, unlike the fields around it.
     */
    @Expose
    @SerializedName("share_text")
    val shareText: String? = null

    /**
     * The disclaimer is read from the key disclaimer into superDisclaimer.
     */
    @Expose
    @SerializedName("disclaimer")
    val superDisclaimer: TextData? = null
}
