/*
 * Carries one transaction row for a recycler list: an image, three lines of text, a tag and an
 * icon on the right, an id, and the action for a click.
 */
package com.zomato.library.edition.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Some JSON keys differ from property names: right_tag fills descriptionTagData and click_action
 * fills clickAction, which is an EditionActionItemData. Every field is nullable.
 * spacingConfiguration has no JSON key and is the only var, so it is set in code rather than
 * parsed.
 */
data class EditionTransactionModel(
    @Expose @SerializedName("image") val imageData: ImageData?,
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("subtitle") val subTitleData: TextData?,
    @Expose @SerializedName("description") val descriptionData: TextData?,
    @Expose @SerializedName("right_tag") val descriptionTagData: TagData?,
    @Expose @SerializedName("right_icon") val rightIcon: IconData?,
    @Expose @SerializedName("id") val id: String?,
    @Expose @SerializedName("click_action") val clickAction: EditionActionItemData?,
    override var spacingConfiguration: SpacingConfiguration?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, Serializable
