/*
 * Builds the share snippet's display model from ShareSnippetDataType1 through fromNetworkData.
 * Each TextData becomes a ZTextData created with its own style number, and the title's prefix icon
 * becomes a separate ZIconData. Arguments are passed by position, so the field mapping depends on
 * the constructor's parameter order. The spacing getters delegate to ListUtils, and tracking data
 * is extracted from the network object once the instance is built.
 */
package com.zomato.ui.lib.organisms.snippets.share.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.auth.social.ListUtils

/**
 * subTitle, code and the three bottom subtitles are non-null, while copy, buttonData and shareText
 * may be null. Several parameters share the type ZTextData, so swapping two of them in a call
 * still compiles.
 */
open class ZShareSnippetDataType1(
    val titleIconStart: ZIconData? = null,
    val title: ZTextData? = null,
    val subTitle: ZTextData,
    val code: ZTextData,
    val copy: ZTextData?,
    val bottomSubtitle1: ZTextData,
    val bottomSubtitle2: ZTextData,
    val bottomSubtitle3: ZTextData,
    val buttonData: ButtonData?,
    val shareText: String?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder {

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

    companion object {
        fun fromNetworkData(networkData: ShareSnippetDataType1): ZShareSnippetDataType1 {
            // The prefix icon is read here, before the title lambda below clears it. Kotlin
            // evaluates arguments left to right, so moving this argument after the title would
            // always yield null.
            val itemData = ZShareSnippetDataType1(networkData.titleData?.prefixIcon?.let {
                ZIconData.create(it)
            },
                networkData.titleData?.let {
                    // the prefix icon is shown as titleIconStart, so it is removed from the title text
                    it.prefixIcon = null
                    // Clearing prefixIcon modifies the passed networkData itself, so a second call
                    // on the same object gets no titleIconStart.
                    ZTextData.create(26, it)
                },
                ZTextData.create(15, networkData.subtitleData),
                ZTextData.create(35, networkData.code),
                ZTextData.create(13, networkData.copy),
                ZTextData.create(13, networkData.subtitle2Data),
                ZTextData.create(13, networkData.subtitle3Data),
                ZTextData.create(12, networkData.subtitle4Data),
                networkData.buttonData,
                networkData.shareText
            )
            // Runs on the finished itemData, with networkData as its source.
            itemData.extractAndSaveBaseTrackingData(networkData)
            return itemData
        }
    }
}
