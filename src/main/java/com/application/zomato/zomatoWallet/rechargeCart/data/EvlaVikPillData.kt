/*
 * Holds the data for one selectable pill in a RecyclerView list. Gson fills the id, numeric value,
 * texts, selection flag and colors from snake_case JSON keys. pillHeight and cornerRadius have no
 * Gson annotations and are set in code.
 */
package com.application.zomato.zomatoWallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder

/**
 * isSelected, borderColor and bgColor are var, so a list can change selection and colors in place.
 * titleData, borderColor and bgColor have no defaults, so Kotlin callers must pass them.
 */
data class EvlaVikPillData(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("value")
    val value: Float? = 0.0f,
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("is_selected")
    var isSelected: Boolean? = false,
    @Expose
    @SerializedName("border_color")
    var borderColor: ColorData?,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData?,
    var pillHeight: Int? = null,
    /** Corner radius in pixels the curator gives document pills; not read from JSON. */
    var cornerRadius: Int? = null
) : IdentifiableRvData, AccordionPayloads, BackgroundColorHolder, UniversalRvData, TitleSubtitleHolder
