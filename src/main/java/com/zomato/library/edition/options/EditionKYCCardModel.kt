/*
 * Describes a KYC card snippet for list screens. Gson fills the annotated fields from JSON, while
 * the max-line counts, spacing configuration and corner radius are plain Kotlin properties with no
 * JSON key. The class also acts as card style data and as a spacing holder, passing itself to
 * ListUtils to get the spacing for each side.
 */
package com.zomato.library.edition.options

import app.ui.cards.data.CardStyleData
import app.auth.social.ListUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The id is read from either the "id" or the "identifier" key. cornerRadius has no default, so
 * every constructor call must pass it, even as null. The four max-line fields and
 * spacingConfiguration default to null and, being var, can be changed after construction.
 */
data class EditionKYCCardModel(
    @Expose @SerializedName("bg_color") override val bgColor: ColorData?,
    @Expose @SerializedName("stroke_color") override val borderColor: ColorData?,
    @Expose @SerializedName("corners") override var cornerRadiusModel: CornerRadiusData?,
    @Expose @SerializedName("show_margin") override var shouldShowMargin: Boolean?,
    @Expose @SerializedName("elevation") override var hasElevation: Boolean?,
    @Expose @SerializedName(value = "id", alternate = ["identifier"]) val id: String?,
    @Expose @SerializedName("capture_location") val shouldCaptureLocation: Boolean?,
    @Expose @SerializedName("image_section") val imageSection: EditionKYCCardImageSection?,
    @Expose @SerializedName("address_card") val addressSection: EditionKYCCardAddressSection?,
    @Expose @SerializedName("info") val infoSection: EditionKYCCardInfoSection?,
    @Expose @SerializedName("bullet_card") val bulletSection: EditionKYCCardBulletSection?,
    @Expose @SerializedName("button") val button: ButtonData?,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData?,
    var addressMaxLines: Int? = null,
    var infoTitleMaxLines: Int? = null,
    var infoSubTitleMaxLines: Int? = null,
    var bulletContainerMaxLines: Int? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var cornerRadius: Int?,
) : BaseSnippetData(),
    CardStyleData,
    UniversalRvData,
    Serializable,
    SpacingConfigurationHolder {

    // Spacing values are resolved from the holder's spacing configuration.
    override fun getBottomSpacing(): Int = ListUtils.getBottomSpacing(this)

    // Nothing is cached here: each call asks ListUtils again with this object, so a later change
    // to spacingConfiguration is passed to it.
    override fun getLeftSpacing(): Int = ListUtils.getLeftSpacing(this)

    // Right spacing is resolved the same way as left, from the same object.
    override fun getRightSpacing(): Int = ListUtils.getRightSpacing(this)

    // Top spacing is resolved the same way as the other three sides.
    override fun getTopSpacing(): Int = ListUtils.getTopSpacing(this)
}
