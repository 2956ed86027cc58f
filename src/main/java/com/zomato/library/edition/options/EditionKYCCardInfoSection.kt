/*
 * Gson-mapped KYC card info block holding an optional title and subtitle, both exposed through the
 * TitleSubtitleHolder interface.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder as TitleSubtitleSection
import java.io.Serializable

/**
 * Either text is null when its JSON key is absent.
 */
data class EditionKYCCardInfoSection(
    @SerializedName("title") @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle") @Expose
    override val subtitleData: TextData?
) : TitleSubtitleSection, Serializable
