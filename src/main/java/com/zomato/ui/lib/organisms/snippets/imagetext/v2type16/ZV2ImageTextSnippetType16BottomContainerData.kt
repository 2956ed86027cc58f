package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/**
 * UI model of the type-16 bottom container: its title (text type 22), icon and fill colour, each
 * null when the network model has none.
 */
data class ZV2ImageTextSnippetType16BottomContainerData(
    val titleData: ZTextData? = null,
    val icon: ZIconData? = null,
    val bgColor: ZColorData? = null
) : Serializable {

    companion object {
        /** Null when there is no bottom container. */
        fun fromNetworkModel(data: V2ImageTextSnippetType16BottomContainerData?): ZV2ImageTextSnippetType16BottomContainerData? =
            data?.let {
                ZV2ImageTextSnippetType16BottomContainerData(
                    titleData = it.titleData?.let { title -> ZTextData.create(22, title) },
                    icon = ZIconData.create(it.icon),
                    bgColor = it.bgColor?.let { color -> ZColorData.create(color) }
                )
            }
    }
}
