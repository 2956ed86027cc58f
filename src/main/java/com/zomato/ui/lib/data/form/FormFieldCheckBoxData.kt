/*
 * Describes one checkbox field of a form, parsed by Gson, with its id, mandatory flag, title,
 * colors and checked state. Its overridden properties fill the TitleDataHolder,
 * BackgroundColorHolder and FormFieldItemData contracts.
 */
package com.zomato.ui.lib.data.form

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleDataHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only bgColor and isChecked are var, so toggling or recoloring changes this instance in place.
 * The data class equals and hashCode include isChecked, so copies differing only in check state
 * are unequal.
 */
data class FormFieldCheckBoxData(
    @SerializedName("id") @Expose override val fieldId: String,
    @SerializedName("is_mandatory") @Expose override val isMandatoryField: Boolean = false,
    @SerializedName("title") @Expose override val titleData: TextData?,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData?,

    @SerializedName("border_color") @Expose override val borderColor: ColorData,

    // not exposed for JSON
    var isChecked: Boolean = false,
) : TitleDataHolder, BackgroundColorHolder, FormFieldItemData, Serializable
