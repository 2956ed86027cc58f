/*
 * Gson-mapped address block for a KYC card, holding optional line and background colours, a left
 * icon and a title that fulfils the TitleProvider contract.
 */
package com.zomato.library.edition.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider as TitleSection
import java.io.Serializable

/**
 * An absent JSON key leaves its property null.
 */
data class EditionKYCCardAddressSection(
    @SerializedName("line_color") @Expose
    val lineColor: ColorData?,
    @SerializedName("bg_color") @Expose
    val bgColor: ColorData?,
    @SerializedName("title") @Expose
    override val titleData: TextData?,
    @SerializedName("left_icon") @Expose
    val leftIcon: IconData?
) : TitleSection, Serializable
