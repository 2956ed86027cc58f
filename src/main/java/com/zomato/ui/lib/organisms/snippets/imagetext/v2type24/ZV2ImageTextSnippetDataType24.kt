/*
 * Turns the parsed type-24 snippet into a display-ready form that holds non-null ZTextData and
 * ZImageData. The secondary constructor builds each value from the nullable source and gives the
 * title and subtitle fixed grey colour resources. Tracking data is copied from the source only
 * when a source is present.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import app.ui.rv.AnimationMarker
import ui.data.contract.ZImageProvider
import ui.data.contract.ZSubtitleProvider
import ui.data.contract.ZTitleProvider
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R

data class ZV2ImageTextSnippetDataType24(
    override val zTitleData: ZTextData,
    override val zSubtitle: ZTextData,
    override val zImageData: ZImageData
) : BaseSnippetData(), ZTitleProvider, ZSubtitleProvider, ZImageProvider, UniversalRvData, AnimationMarker {

    /**
     * A null source is accepted: each create call then receives null input, and the tracking step
     * below is skipped.
     */
    constructor(v2ImageTextSnippetType24Data: V2ImageTextSnippetDataType24?) : this(
        zTitleData = ZTextData.create(34, v2ImageTextSnippetType24Data?.titleData, color = R.color.sushi_grey_900),
        zSubtitle = ZTextData.create(13, v2ImageTextSnippetType24Data?.subtitleData, color = R.color.sushi_grey_600),
        zImageData = ZImageData.create(v2ImageTextSnippetType24Data?.imageData)
    ) {
        // This runs after the primary constructor has assigned all three fields, so tracking
        // extraction works on a fully built object.
        v2ImageTextSnippetType24Data?.let {
            extractAndSaveBaseTrackingData(it)
        }
    }
}
