package com.library.zomato.ordering.feed.data.curator

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData

/**
 * The row each feed snippet shows as. A snippet that is itself a list row is shown as it came; one
 * that is not (a type this build has no row for) gives null and is left out of the list.
 */
object FeedCurationUtil {

    private fun rowOf(data: Any?): UniversalRvData? = data as? UniversalRvData

    /** A banner shows only when it has a row form; its layout comes with it from the server. */
    fun createBannerOrNull(data: Any?, layoutData: LayoutData?): UniversalRvData? = rowOf(data)

    fun createFeedType3Data(data: Any?, screenType: Int): UniversalRvData? = rowOf(data)

    fun createFeedType4Data(data: Any?): UniversalRvData? = rowOf(data)

    fun createFeedType9Data(data: Any?): UniversalRvData? = rowOf(data)

    /** A comment row; [screenType] is the page it shows on (1 is a post's comment section). */
    @JvmOverloads
    fun createFeedType11Data(data: UniversalRvData, screenType: Int = 0): UniversalRvData = data

    fun createFeedType12Data(data: Any?): UniversalRvData? = rowOf(data)

    fun createTruncatedTextSnippetData(data: Any?, screenType: Int): UniversalRvData? = rowOf(data)

    fun createHorizontalButtonsSnippetData(data: Any?): UniversalRvData? = rowOf(data)

    fun createHorizontalTagsSnippetData(data: Any?, screenType: Int): UniversalRvData? = rowOf(data)

    fun createImageCollageSnippetData(data: Any?): UniversalRvData? = rowOf(data)

    fun createSectionHeaderData(data: Any?): UniversalRvData? = rowOf(data)

    /** A plain text row of [textData]; none without text. */
    fun createZTextViewItemRendererData(textData: TextData?): UniversalRvData? =
        textData?.let { ZTextViewItemRendererData(ZTextViewItemData(ZTextData.create(type = 22, data = it))) }
}
