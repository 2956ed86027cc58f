/*
 * Holds the title, first subtitle, background color, spacing and identity fields of one text
 * snippet, filled from JSON by Gson through the SerializedName keys. It implements several holder
 * interfaces, so shared code can read or replace the color and spacing without knowing this
 * concrete type.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.interfaces.IdentificationData
import app.ui.kit.base.data.IdentifiableSnippetData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.kit.base.data.interfaces.BaseCartItemViewHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import java.io.Serializable

/**
 * Only bgColor and spacingConfiguration are var, so they can be reassigned after parsing.
 * spacingConfiguration has no SerializedName or Expose, so Gson matches it only by its field name
 * and skips it when limited to exposed fields.
 */
data class TextSnippetType1Data(
        @SerializedName("title")
        @Expose val titleData: TextData?,
        @SerializedName("subtitle1")
        @Expose val subtitle1Data: TextData?,
        @SerializedName("bg_color")
        @Expose override var bgColor: ColorData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        @SerializedName("id")
        @Expose override val id: String? = null,
        @SerializedName("hash")
        @Expose override val comparisonHash: String? = null,
        @SerializedName("identity")
        @Expose override val identificationData: IdentificationData? = null
) : SpacingConfigurationHolder, BackgroundColorHolder, BaseCartItemViewHolder, IdentifiableSnippetData, Serializable
