/*
 * Sets up the spacing rules for menu list rows by passing five position-based lambdas to
 * BaseSpacingConfigurationProvider, each of which reads items from the same adapter at call time.
 * The first and last lambdas return pixel sizes and fall back to betweenSpacing. The middle three
 * return booleans that choose which rows qualify. The fourth and fifth lambdas inspect the same
 * pairs of current and next items, so their separator and expandable-header cases line up.
 */
package com.library.zomato.ordering.menucart.rv

import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import app.ui.provider.HorizontalListProvider

/**
 * betweenSpacing defaults to the page-side dimension as a pixel offset and is the fallback of both
 * size lambdas. The first lambda gives V2ImageTextSnippetDataType19 rows sushi_spacing_extra, and
 * every other row, including a null item, gets betweenSpacing.
 */
class MenuSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    { position -> adapter.getItem(position)?.takeIf { it is V2ImageTextSnippetDataType19 }?.let { R.dimen.sushi_spacing_extra }?.let { ResourceUtils.getDimensionPixelOffset(it) } ?: betweenSpacing },

    { position ->
        val item = adapter.getItem(position)
        // True for exactly these four snippet types. Any other item, or no item, gives false.
        item is V2ImageTextSnippetDataType1 ||
                item is V2ImageTextSnippetDataType19 ||
                item is MultilineTextSnippetDataType1 ||
                item is ImageTextSnippetDataType28
    },

    { position ->
        val previous = adapter.getItem(position - 1)
        val current = adapter.getItem(position)
        // Example: a ZCarouselGalleryRvData counts only at position 0. A HorizontalListProvider
        // whose first child is MenuPromoV2Data counts at position 0, or after a
        // V2ImageTextSnippetDataType32 with a non-null bgColor. A V2ImageTextSnippetDataType1
        // counts at any position.
        current is V2ImageTextSnippetDataType1 || (current is ZCarouselGalleryRvData && position == 0) || (current is HorizontalListProvider && ListUtils.getSafely((current as HorizontalListProvider)
            .horizontalListItems, 0)
            .let { it is MenuPromoV2Data } &&
                (position == 0 || (previous is V2ImageTextSnippetDataType32 && (previous as V2ImageTextSnippetDataType32).bgColor != null)))
    },

    getZiFooterDefCond@{ position ->
        val current = adapter.getItem(position)
        val next = adapter.getItem(position + 1)
        // Each branch returns from the labelled lambda. A V2ImageTextSnippetDataType19 passes only
        // when the next row has the same type.
        when(current) {
            is V2ImageTextSnippetDataType1 -> return@getZiFooterDefCond true
            is V2ImageTextSnippetDataType19 -> return@getZiFooterDefCond next is V2ImageTextSnippetDataType19
            is SeparatorItemData -> {
                return@getZiFooterDefCond when(next) {
                    is TitleRvData -> true
                    is MultilineTextSnippetDataType1 -> true
                    is HorizontalListProvider ->
                        when {
                            // Only the first child of the next row's horizontal list is checked,
                            // so a promo that appears later in the list does not count.
                            ListUtils.getSafely((next as HorizontalListProvider).horizontalListItems, 0)
                                    is MenuPromoV2Data -> true
                            else -> false
                        }
                    else -> false
                }
            }

            is MenuExpandableHeaderData -> {
                return@getZiFooterDefCond when(next) {
                    is TitleRvData -> true
                    is MultilineTextSnippetDataType1 -> true
                    else -> false
                }
            }
            else -> return@getZiFooterDefCond false
        }
    },

    { position ->
        val current = adapter.getItem(position)
        val next = adapter.getItem(position + 1)
        // Repeats the previous lambda's separator and header cases, using sushi_spacing_extra. Two
        // adjacent V2ImageTextSnippetDataType19 rows get sushi_spacing_macro between them. A
        // separator before a promo list is accepted by the previous lambda but gets betweenSpacing
        // here.
        when(current) {
            is V2ImageTextSnippetDataType19 -> if(next is V2ImageTextSnippetDataType19) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) else betweenSpacing
            is SeparatorItemData -> when(next) {
                is TitleRvData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                is MultilineTextSnippetDataType1 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                else -> betweenSpacing
            }
            is MenuExpandableHeaderData -> when (next) {
                is TitleRvData -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                is MultilineTextSnippetDataType1 -> ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                else -> betweenSpacing
            }
            else -> betweenSpacing
        }
    }
)
