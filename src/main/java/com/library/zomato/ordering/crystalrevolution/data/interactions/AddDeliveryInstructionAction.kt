/*
 * Carries the data for adding a delivery instruction, each field mapped from a JSON key: header,
 * title, subtitle and placeholder texts, a postback params string and a maximum text length.
 */
package com.library.zomato.ordering.crystalrevolution.data.interactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.ui.rv.AnimationMarker
import java.io.Serializable

/**
 * Also implements UniversalRvData and AnimationMarker, so the same object can be placed directly
 * in a recycler list; maxTextLength is nullable and stays null when the key is absent.
 */
data class AddDeliveryInstructionAction(

    @Expose
    @SerializedName("header_title")
    val headerTitle: String?,

    @Expose
    @SerializedName("title")
    val title: TextData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData?,

    @Expose
    @SerializedName("placeholder")
    val placeholder: TextData?,

    @Expose
    @SerializedName("postback_params")
    val postBackParams: String?,

    @Expose
    @SerializedName("max_text_length")
    val maxTextLength: Int?

) : UniversalRvData, AnimationMarker, Serializable
