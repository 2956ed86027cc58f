/*
 * Holds one bulleted line of text, made of a bullet, a title and a subtitle, each read by Gson
 * from the JSON keys named here and each possibly null.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * As a data class, two instances compare equal when all three parts are equal.
 */
data class EditionBulletTextModel(
    @Expose @SerializedName("bullet") val bulletModel: EditionBulletModel?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subTitleData: TextData?
) : UniversalRvData, Serializable
