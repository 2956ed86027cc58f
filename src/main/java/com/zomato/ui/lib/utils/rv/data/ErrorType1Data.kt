/*
 * Holds the content of an error state (a title, an optional subtitle, a button and an image), read
 * from JSON by Gson under the exposed keys and offered through the error and button holder
 * interfaces.
 */
package com.zomato.ui.lib.utils.rv.data

import app.ui.interfaces.ButtonHolder
import app.ui.interfaces.ErrorDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * imageDrawable has no Gson annotation and is a var, so it can be set after construction. As a
 * data class, equality and hashing cover the five constructor values only.
 */
data class ErrorType1Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData?,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    var imageDrawable: Int? = null
) : BaseTrackingData(), Serializable, ErrorDataHolder, ButtonHolder
