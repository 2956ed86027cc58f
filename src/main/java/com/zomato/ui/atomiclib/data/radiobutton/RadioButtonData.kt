/*
 * Describes one radio option as Gson reads it from JSON. Each property maps one JSON key, is
 * marked @Expose, and stays null when its key is absent, so readers must supply their own
 * fallbacks, as ZRadioButtonData does for the default-selected flag.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider

open class RadioButtonData : BaseTrackingData(), AnimationMarker, UniversalRvData, AccordionPayloads, IdentifiableRvData, TitleSubtitleProvider {
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    /**
     * Filled from either the "id" or the "identifier" key; if both appear, Gson keeps the one it
     * reads last.
     */
    @SerializedName("id", alternate = ["identifier"])
    @Expose
    override val id: String? = null

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null

    @SerializedName("default_selected")
    @Expose
    val isDefaultSelected: Boolean? = null

    @SerializedName("disabled")
    @Expose
    val isDisabled: Boolean? = null

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null

    @SerializedName("icon_color")
    @Expose
    val iconColor: ColorData? = null

    /**
     * Holds the string IDs read from the "children" key, not child objects.
     */
    @SerializedName("children")
    @Expose
    val snippetChildrenIDs: List<String>? = null
}
