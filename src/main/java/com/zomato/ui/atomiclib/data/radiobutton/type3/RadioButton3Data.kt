/*
 * Gson model of a radio option that also carries an image and a post body string, and it is the
 * source that ZRadioButton3Data.create converts into a row.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.AccordionPayloads
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.ImageProvider
import app.ui.rv.AnimationMarker
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider

/**
 * As a data class, equality and hashCode cover only these six constructor properties, not state
 * held by BaseTrackingData; subtitle and image have no default, so Kotlin callers must pass them,
 * even as null.
 */
data class RadioButton3Data(

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData?,

    @SerializedName("default_selected")
    @Expose
    val isDefaultSelected: Boolean? = null,

    @SerializedName("post_body")
    @Expose
    val postBody: String? = null

) : BaseTrackingData(), IdentifiableRvData, AccordionPayloads, ImageProvider, AnimationMarker, UniversalRvData, TitleSubtitleProvider
