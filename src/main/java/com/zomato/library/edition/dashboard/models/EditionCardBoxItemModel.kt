/*
 * Holds one entry of a card box parsed from JSON, with the keys title, subtitle and button mapped
 * onto the three properties. It can be passed wherever a TitleSubtitleHolder is expected.
 */
package com.zomato.library.edition.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import java.io.Serializable

/**
 * Every property is nullable, so an absent key leaves it null. The class is Serializable and is
 * also typed as AccordionPayloads.
 */
data class EditionCardBoxItemModel(
    @Expose @SerializedName("subtitle") override val subtitleData: TextData?,
    @Expose @SerializedName("title") override val titleData: TextData?,
    @Expose @SerializedName("button") val buttonData: ButtonData?
) : Serializable, AccordionPayloads, TitleSubtitleHolder
