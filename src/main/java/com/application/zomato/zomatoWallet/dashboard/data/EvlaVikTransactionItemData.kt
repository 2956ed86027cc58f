/*
 * Models one transaction row read by Gson: a left image, a title, a subtitle, a right-side text
 * and a click action. These are exposed through the UI library's holder interfaces so generic list
 * code can bind and act on the row. spacingConfiguration has no JSON key, so it comes only from
 * whoever builds the object and stays a var so it can be set after parsing.
 */
package com.application.zomato.zomatoWallet.dashboard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

// Spacing getters use the default implementations of SpacingConfigurationHolder.
data class EvlaVikTransactionItemData constructor(
    @SerializedName("id")
    @Expose
    override val id: String?,

    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("right_title")
    @Expose
    val description: TextData?,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,

    override var spacingConfiguration: SpacingConfiguration?
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, IdentifiableRvData, ImageDataHolder, TitleSubtitleHolder,
    ClickActionProvider, SpacingConfigurationHolder {

    /**
     * Returns a constant true for every instance, independent of any field, so no row asks for
     * click tracking.
     */
    override fun disableClickTracking(): Boolean {
        return true
    }

    /**
     * Also a constant true for every instance, so no row asks for impression tracking either.
     */
    override fun disableImpressionTracking(): Boolean {
        return true
    }
}
