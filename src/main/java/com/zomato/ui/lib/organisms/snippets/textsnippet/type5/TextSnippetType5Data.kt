/*
 * Holds the network form of the type 5 text snippet: a title, a first subtitle and a background
 * color, which Gson reads from the keys "title", "subtitle1" and "bg_color". spacingConfiguration
 * has no serialized key, so it is null unless set in code. ZTextSnippetType5Data.fromNetworkData
 * converts this object into ZTextSnippetType5Data.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import java.io.Serializable

/**
 * Data class for Text Snippet (Type5)
 */
data class TextSnippetType5Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData?,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData?,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), Serializable, SpacingConfigurationHolder, BackgroundColorHolder {
    /**
     * Each spacing getter passes this whole object, spacingConfiguration included, to the
     * ListUtils helper for its own side.
     */
    override fun getBottomSpacing(): Int =
        ListUtils.computeBottomSpacing(this)

    override fun getLeftSpacing(): Int =
        ListUtils.computeLeftSpacing(this)

    override fun getRightSpacing(): Int =
        ListUtils.computeRightSpacing(this)

    override fun getTopSpacing(): Int =
        ListUtils.computeTopSpacing(this)
}
