/*
 * Builds the pay-bill cart's list rows from the server answer and, on a refresh, marks the rows it
 * names as loading. curateCartData wraps the toolbar title, savings and notes in row types of
 * their own, while the amount row and bill items are added as the answer holds them.
 * getLoaderItems then works on that built list and returns positions for redraws. The class keeps
 * no state between calls.
 */
package app.lornevio.cart.viewmodel

import app.client.core.shimmer.base.data.holders.ShimmerStateHolder
import app.ui.kit.base.data.IdentifiableSnippetData
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.snippet.infoData.LorneVioV2CartInfoData
import com.application.zomato.lorneVioV2.cartPage.view.snippet.savingSnippet.LorneVioV2CartSavingData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns the older (V2) pay-bill cart's answer into its list rows, in the answer's order: the
 * restaurant's name (the toolbar shows it once this row scrolls away), the bill amount row, the
 * bill's rows, the savings row, then the notes.
 */
class CartCurator {

    /**
     * Every part of the answer is optional. A missing part adds no row, so an answer with none of
     * them gives an empty list.
     */
    fun curateCartData(data: ZomatoPayV2CartPageData): List<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        // The header row takes only the toolbar title, under the fixed id "header".
        data.toolbarData?.title?.let {
            rows.add(
                LorneVioV2CartInfoData(
                    id = HEADER_ID,
                    comparisonHash = null,
                    titleData = ZTextData.create(HEADER_TYPE, it),
                    showBottomSeparator = true,
                    layoutConfig = spaced(padding = false)
                )
            )
        }
        // The amount row and bill items are already row data, so they go in unchanged and in their
        // own order.
        data.amountData?.let { rows.add(it) }
        data.items?.let { rows.addAll(it) }
        // Background and border colours become colour data only when given; otherwise they stay
        // null.
        data.savings?.let {
            rows.add(
                LorneVioV2CartSavingData(
                    id = it.id,
                    comparisonHash = null,
                    title = ZTextData.create(TITLE_TYPE, it.title),
                    subtitle = ZTextData.create(SUBTITLE_TYPE, it.subtitle),
                    bgColor = it.bgColor?.let { color -> ZColorData.create(color) },
                    borderColor = it.borderColor?.let { color -> ZColorData.create(color) },
                    layoutConfig = spaced(padding = true)
                )
            )
        }
        data.info?.forEach {
            rows.add(
                LorneVioV2CartInfoData(
                    id = it.id,
                    comparisonHash = null,
                    titleData = ZTextData.create(SUBTITLE_TYPE, it.title),
                    bgColor = it.bgColor?.let { color -> ZColorData.create(color) },
                    layoutConfig = spaced(padding = false)
                )
            )
        }
        return rows
    }

    /**
     * The rows named by the refresh's loader ids show their shimmer while the cart reloads; each is
     * returned with its position so only those rows are redrawn.
     */
    fun getLoaderItems(items: List<UniversalRvData>, loaderIds: Set<String>): List<Pair<Int, UniversalRvData>> =
        items.mapIndexedNotNull { index, item ->
            val id = (item as? IdentifiableSnippetData)?.id
            // A row counts only if it holds shimmer state and has an id in loaderIds. For example,
            // loaderIds {"amount"} with such a row at position 1 gives [(1, row)].
            if (item is ShimmerStateHolder && id != null && id in loaderIds) {
                // The flag is set on the row object itself, so the caller's list changes as well.
                item.showShimmer = true
                index to item
            } else null
        }

    /**
     * Padded rows (savings) get their space inside the background, and the others get margins
     * outside it. Both use the same spacing on all four sides.
     */
    private fun spaced(padding: Boolean): LayoutConfigData = if (padding) {
        LayoutConfigData(paddingTop = SPACING, paddingBottom = SPACING, paddingStart = SPACING, paddingEnd = SPACING)
    } else {
        LayoutConfigData(marginTop = SPACING, marginBottom = SPACING, marginStart = SPACING, marginEnd = SPACING)
    }

    companion object {
        private const val HEADER_ID = "header"
        private const val HEADER_TYPE = 27
        private const val TITLE_TYPE = 24
        private const val SUBTITLE_TYPE = 13
        /**
         * This is a dimension resource id, not a pixel value.
         */
        private val SPACING = R.dimen.sushi_spacing_base
    }
}
