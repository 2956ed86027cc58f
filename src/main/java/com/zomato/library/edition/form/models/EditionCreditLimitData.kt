/*
 * Gson model for the credit limit card row of an edition list. Every field is optional and read
 * from its snake_case JSON key, so a missing key simply stays null. UniversalRvData lets the card
 * sit in a recycler list, LayoutConfigProvider lets that list read and set its layout settings,
 * and Serializable lets the card be passed in a Bundle.
 */
package com.zomato.library.edition.form.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The credit limit card: the card image (tappable), the limit title and subtitle, and a button;
 * [errorModel] is shown instead when the limit could not be loaded.
 */
data class EditionCreditLimitData(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("error") val errorModel: EditionDashboardErrorModel? = null
) : UniversalRvData, LayoutConfigProvider, Serializable {
    /**
     * Declared in the body, not the constructor, so it is left out of the data class's equals,
     * hashCode, copy and toString, and it has no JSON key; every instance starts with a fresh
     * default LayoutConfigData.
     */
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
