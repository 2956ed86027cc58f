/*
 * Holds one row of the composite card: a title, a subtitle and a right-side title, each parsed
 * from its own JSON key and each possibly null.
 */
package com.application.zomato.zomatoWallet.commons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import java.io.Serializable

/**
 * The title and subtitle meet the TitleSubtitleHolder contract, but right_title belongs to no
 * interface and has to be read directly.
 */
data class EvlaVikCompositeViewItemData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData?
) : AccordionPayloads, Serializable, TitleSubtitleHolder
