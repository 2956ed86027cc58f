/*
 * Holds the converted type 5 text snippet: an optional prefix icon, a title, a first subtitle, a
 * background color and spacing, usable as a UniversalRvData item. fromNetworkData builds it from
 * TextSnippetType5Data by moving the title's prefix icon into prefixIconData and converting both
 * texts. It does not copy spacingConfiguration, so spacing stays null unless set later.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type5

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import app.auth.social.ListUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import java.io.Serializable

data class ZTextSnippetType5Data(
        val prefixIconData: ZIconData? = null,
        val titleData: ZTextData?,
        val subtitle1Data: ZTextData?,
        override var bgColor: ColorData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), Serializable, SpacingConfigurationHolder, BackgroundColorHolder, UniversalRvData {
    override fun getBottomSpacing(): Int =
            ListUtils.computeBottomSpacing(this)

    override fun getLeftSpacing(): Int =
            ListUtils.computeLeftSpacing(this)

    override fun getRightSpacing(): Int =
            ListUtils.computeRightSpacing(this)

    override fun getTopSpacing(): Int =
            ListUtils.computeTopSpacing(this)

    companion object {
        // Changes the networkData passed in: its title loses its prefix icon.
        fun fromNetworkData(networkData: TextSnippetType5Data): ZTextSnippetType5Data {
            // The title's prefix icon is moved to the snippet's own icon
            val prefixIcon: IconData? = networkData.titleData?.prefixIcon
            // The icon is cleared before conversion, so the converted title has no prefix icon and
            // the icon appears only in prefixIconData. A second call on the same object reads null
            // at this point.
            networkData.titleData?.prefixIcon = null
            // Only the subtitle gets a typeOverrideResId, a grey color resource. The title gets
            // none.
            return ZTextSnippetType5Data(
                    prefixIconData = ZIconData.create(prefixIcon),
                    titleData = ZTextData.convertToZTextData(25, networkData.titleData),
                    subtitle1Data = ZTextData.convertToZTextData(
                            23,
                            networkData.subtitle1Data,
                            typeOverrideResId = R.color.sushi_grey_600
                    ),
                    bgColor = networkData.bgColor
            ).also { it.extractAndSaveBaseTrackingData(networkData) }
        }
    }
}
