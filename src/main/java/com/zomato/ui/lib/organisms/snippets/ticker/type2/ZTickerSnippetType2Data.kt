/*
 * Builds the display model for a ticker snippet from server data. The secondary constructor turns
 * the raw title, ticker items and button into UI-ready fields, using the two passed sizes to set
 * image dimensions. It then copies tracking data from the source into the base snippet.
 */
package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.zomato.ui.atomiclib.data.interfaces.IdentifiableRvData
import ui.data.contract.ZTitleProvider
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.R

data class ZTickerSnippetType2Data(
    override val zTitleData: ZTextData?,
    val tickerImages: List<ZImageData>?,
    val bottomButton: ButtonData?,
    override val id: String? = null
) : BaseSnippetData(), ZTitleProvider, IdentifiableRvData, UniversalRvData {

    constructor(
        data: TickerSnippetType2Data?,
        width: Int,
        height: Int
    ) : this(
        buildTitle(data),
        buildTickerImages(data, width, height),
        data?.bottomButton,
        data?.id
    ) {
        // This runs after the primary constructor has set every field. With null data, no tracking
        // is copied.
        data?.run {
            extractAndSaveBaseTrackingData(this)
        }
    }

    companion object {
        private fun buildTitle(data: TickerSnippetType2Data?) = ZTextData.create(
            type = 22,
            data = data?.titleData,
            color = R.color.sushi_grey_400
        )

        private fun buildTickerImages(
            data: TickerSnippetType2Data?,
            width: Int,
            height: Int
        ) : List<ZImageData>? {
            // Null data or a null item list yields null rather than an empty list.
            val tickerItems = data?.tickerItems ?: return null
            // Items without an image URL are dropped. The single-item check below counts the list
            // before this filter, so one usable item among several still takes the second size.
            return tickerItems.filter { it?.image?.url != null }.map {
                ZImageData.create(
                    data = it?.image,
                    dimensionInterface = it?.image?.let {
                        val ratio = it.aspectRatio ?: 1f
                        // A single ticker item uses the first size, several items use the second
                        val scale = if (tickerItems.count() == 1) width else height
                        // Width follows the aspect ratio and height is the chosen size itself. For
                        // example, ratio 1.5 with size 40 gives 60 by 40, and a missing ratio
                        // gives a square. toInt truncates any fraction.
                        val calculatedWidth = (ratio * scale).toInt()
                        SimpleImageDimension(calculatedWidth, scale)
                    }
                )
            }
        }
    }
}
