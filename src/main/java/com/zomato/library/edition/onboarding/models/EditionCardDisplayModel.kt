/*
 * Holds the parsed JSON for one onboarding card: an optional ribbon overlay, background colour and
 * gradient, image, title, subtitle with its own image, description and accept button. Every field
 * is nullable, so a key missing from the payload stays null, and anything drawing the card has to
 * cope with each part being absent.
 */
package com.zomato.library.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleHolder

data class EditionCardDisplayModel(
    @SerializedName("ribbon_overlay")
    @Expose
    val ribbonData: EditionRibbonModel?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,

    @SerializedName("gradient")
    @Expose
    val gradientModel: EditionGradientModel?,

    @SerializedName("image")
    @Expose
    val imageCard: ImageData?,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,

    @SerializedName("subtitle_image")
    @Expose
    val subtitleImageData: ImageData?,

    @SerializedName("title")
    @Expose
    override val titleData: TextData?,

    @SerializedName("description")
    @Expose
    val descriptionData: TextData?,

    @SerializedName("button_accept")
    @Expose
    val buttonData: ButtonData?,

    override var spacingConfiguration: SpacingConfiguration?

) : BaseSnippetData(), TitleSubtitleHolder, UniversalRvData, SpacingConfigurationHolder
