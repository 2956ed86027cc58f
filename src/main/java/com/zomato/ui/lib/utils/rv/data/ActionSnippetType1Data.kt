/*
 * Gson model of a tappable row with an image, title, subtitle, right icon, background colour and
 * border colour. Each spacing getter hands this object to ListUtils and returns its result, so
 * what spacing the row gets is decided there and not here.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder

data class ActionSnippetType1Data(
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("right_icon") val rightIcon: IconData?,
    @Expose @SerializedName("click_action") override var clickAction : ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData?,
    @Expose @SerializedName("border_color") var borderColor : ColorData?
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, BackgroundColorHolder, ClickActionHolder {

    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }

    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }

}
