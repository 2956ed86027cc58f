/*
 * Holds the UI form of the type-16 image-text snippet and builds it from the network model.
 * fromNetworkData wraps the image and texts in ZImageData and ZTextData and converts the bottom
 * container. It takes the subtitle's prefix image out as its own field and passes the other fields
 * through. Last, it copies base tracking data from the source onto the new instance. The class
 * always asks for scale animation and never overrides the state-list protocol.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.MultiTagData
import app.ui.rv.AnimationMarker
import app.ui.rv.ScaleAnimationProvider
import java.io.Serializable

data class ZV2ImageTextSnippetDataType16(
    val imageData: ZImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val multiTagData: MultiTagData? = null,
    val bottomContainer: ZV2ImageTextSnippetType16BottomContainerData? = null,
    val actionItemData: ActionItemData? = null,
    val subtitleImageData: ZImageData? = null,
    val cornerRadius: Int? = null,
    // Int.MIN_VALUE marks that no line count was set
    val subTitleLineCount: Int = Int.MIN_VALUE
): BaseSnippetData(), Serializable, UniversalRvData, AnimationMarker, ScaleAnimationProvider {

    /**
     * Returns a constant, so no field of the snippet can turn the scale animation off.
     */
    override fun shouldAddScaleAnimation(): Boolean {
        return true
    }

    fun shouldOverrideStateListProtocol(): Boolean {
        return false
    }

    companion object {

        // Maps the network model to its UI model and copies the base tracking data
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType16): ZV2ImageTextSnippetDataType16 {
            // A null network image gives null imageData. A null subtitle, or one with no prefix
            // image, gives null subtitleImageData. The title and subtitle get different first
            // arguments, and the subtitle alone is given grey 700 as its color.
            val type = ZV2ImageTextSnippetDataType16(
                imageData = networkData.imageData?.let { ZImageData.create(it) },
                titleData = ZTextData.create(24, networkData.titleData),
                subtitleData = ZTextData.create(22, networkData.subtitleData, color = R.color.sushi_grey_700),
                multiTagData = networkData.multiTagData,
                bottomContainer = ZV2ImageTextSnippetType16BottomContainerData.fromNetworkModel(networkData.bottomContainer),
                actionItemData = networkData.actionItemData,
                subtitleImageData = networkData.subtitleData?.prefixImage?.let { ZImageData.create(it) },
                cornerRadius = networkData.cornerRadius,
                subTitleLineCount = networkData.subTitleExtraLineCount
            )
            // This must run after construction because it is called on the new instance. Without
            // it, the UI model would not carry the tracking data held by the network model.
            type.extractAndSaveBaseTrackingData(networkData)
            return type
        }
    }
}
