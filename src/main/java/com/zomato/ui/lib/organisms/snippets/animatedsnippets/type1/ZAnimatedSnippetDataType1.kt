/*
 * Builds the list-ready form of an animated snippet from the parsed AnimatedSnippetDataType1.
 * convert wraps each field in its Z type and copies over the base tracking data. The four spacing
 * getters pass this object to ListUtils, which reads spacingConfiguration. That value starts null
 * and is set after construction.
 */
package com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1

import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import app.auth.social.ListUtils

import java.io.Serializable

data class ZAnimatedSnippetDataType1(
    val animatedImage: ZImageData?,
    val titleData: ZTextData?,
    val subTitleData: ZTextData?
) : BaseSnippetData(), SpacingConfigurationHolder, UniversalRvData, Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy, and convert leaves it
     * null.
     */
    override var spacingConfiguration: SpacingConfiguration? = null

    override fun getLeftSpacing(): Int {
        return ListUtils.getLeftSpacing(this)
    }

    override fun getRightSpacing(): Int {
        return ListUtils.getRightSpacing(this)
    }

    override fun getTopSpacing(): Int {
        return ListUtils.getTopSpacing(this)
    }

    override fun getBottomSpacing(): Int {
        return ListUtils.getBottomSpacing(this)
    }

    companion object {

        fun convert(data: AnimatedSnippetDataType1): ZAnimatedSnippetDataType1 {
            return data.run {
                ZAnimatedSnippetDataType1(
                    ZImageData.Companion.create(animatedImage),
                    ZTextData.Companion.create(25, titleData),
                    ZTextData.Companion.create(23, subtitleData)
                ).apply {
                    // this@run is the source AnimatedSnippetDataType1, so its tracking data is
                    // saved onto the new object.
                    extractAndSaveBaseTrackingData(this@run)
                }
            }
        }
    }
}
