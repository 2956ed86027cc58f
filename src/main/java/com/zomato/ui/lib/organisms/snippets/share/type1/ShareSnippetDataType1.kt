/*
 * Describes the share snippet as Gson parses it from the server, mapping each field from the JSON
 * key in its @SerializedName. It carries only raw TextData, ButtonData and a plain share string,
 * and ZShareSnippetDataType1.fromNetworkData turns it into the display model. The spacing getters
 * hand the object to ListUtils.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataHolder

/**
 * copy is filled from the JSON key copy_label. subtitle2Data is also exposed through
 * Subtitle2DataHolder. fromNetworkData reads subtitle2Data, subtitle3Data and subtitle4Data into
 * bottomSubtitle1 through bottomSubtitle3.
 */
class ShareSnippetDataType1(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("code") val code: TextData? = null,
    @Expose @SerializedName("copy_label") val copy: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("share_text") val shareText: String? = null,
    @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder, Subtitle2DataHolder {
    /**
     * The four getters pass this object to ListUtils rather than reading spacingConfiguration
     * themselves.
     */
    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }

    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }

    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }
}
