/*
 * Adds a strikethrough flag to TextData, so a price can be shown as plain text or struck out.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class EditionFeeModel(
    @Expose
    @SerializedName("strikethrough")
    val isStrikeThrough: Boolean?
) : TextData("")
