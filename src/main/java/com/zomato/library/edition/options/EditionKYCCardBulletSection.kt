/*
 * Gson-mapped KYC card bullet block: an optional title, exposed through TitleProvider, above a
 * list of bullet text models.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.misc.models.EditionBulletTextModel
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider as TitleSection
import java.io.Serializable

/**
 * Gson fills fields reflectively and does not enforce Kotlin's non-null list type, so JSON without
 * "bullets" leaves the list null.
 */
data class EditionKYCCardBulletSection(
    @SerializedName("title") @Expose
    override val titleData: TextData?,
    @SerializedName("bullets") @Expose
    val bulletList: List<EditionBulletTextModel>
) : TitleSection, Serializable
