/*
 * Supplies BaseSpacingConfigurationProvider with five position-based lambdas for the crystal
 * bottom sheet list, each deciding from the item's type and its neighbours' types. The first and
 * last lambdas return pixel values, and the middle three return booleans. The lambdas share only
 * the adapter and the two spacing values, and they read the adapter's items each time they run, so
 * the results follow the current list contents.
 */
package com.library.zomato.ordering.crystalrevolutionNew.util

import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.crystalrevolution.data.snippets.ridertip.RiderTipSnippetData
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import foundation.android.app.application.context.ApplicationContextHolder
import foundation.base.helpers.functions.getItemAt

/**
 * Spacing rules for the items shown in the crystal bottom sheet list.
 */
class CrystalBottomSheetSpacingConfigurationProvider(
    betweenSpacing: Int = ApplicationContextHolder.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    conditionalBottomSpacing: Int = ApplicationContextHolder.context.resources.getDimensionPixelOffset(R.dimen.size_100)
) : BaseSpacingConfigurationProvider(
    { position ->
        val item = adapter.items.getItemAt(position)
        val previousItem = adapter.items.getItemAt(position - 1)
        /**
         * Spacing is zero only when a separator directly follows a type-1 crystal snippet whose
         * footerData is set; every other position gets betweenSpacing.
         */
        if (previousItem is CrystalSnippetDataType1 && previousItem.footerData != null && item is SnippetConfigSeparatorType) {
            0
        } else {
            betweenSpacing
        }
    },
    { i ->
        val item = (adapter.getItem(i)) as UniversalRvData
        // The first boolean lambda starts true for anything but a separator, and each later rule
        // can only force false, so the order of these checks does not change the result.
        val nextItem: UniversalRvData? = adapter.items.getItemAt(i + 1)
        var isAllowed = item !is SnippetConfigSeparatorType
        isAllowed = if (item is CrystalSnippetDataType1 || item is CrystalSnippetDataType2 || item is ZCarouselGalleryRvData) {
            false
        } else {
            isAllowed
        }
        // Because && binds tighter than ||, every HorizontalRvData is excluded, but a
        // CartDeliveryInstructionData is excluded only when its border is null.
        isAllowed = if (item is HorizontalRvData || item is CartDeliveryInstructionData && item.border == null) {
            false
        } else {
            isAllowed
        }
        // A title directly before a horizontal list gives false, while the same title before any
        // other item keeps its earlier value.
        isAllowed = if (item is TitleRvData && nextItem is HorizontalRvData) {
            false
        } else {
            isAllowed
        }
        isAllowed = if (item is BottomImageSubtitleRendererData) false else isAllowed
        isAllowed = if (item is ActionSnippetType4Data) false else isAllowed
        // A type-6 snippet with a background colour is excluded here and in the next two boolean
        // lambdas as well.
        isAllowed = if (item is CrystalSnippetDataType6 && item.bgColor != null) false else isAllowed
        isAllowed
    },
    { i ->
        val item = (adapter.getItem(i)) as UniversalRvData
        val previousItem: UniversalRvData? = adapter.items.getItemAt(i - 1)
        // This lambda looks back at the previous item, and as in the one before it, each rule can
        // only turn the result to false.
        var isAllowed = item !is SnippetConfigSeparatorType
        if (item is CartDeliveryInstructionData && (item as CartDeliveryInstructionData).border == null) {
            isAllowed = false
        }
        if (item is EmptySnippetData) {
            isAllowed = false
        }
        // Adjacent type-3 and type-4 snippets suppress this for the later one: for the list
        // [type3, type4, type3], positions 1 and 2 give false while position 0 stays true.
        if (previousItem != null && item is CrystalSnippetDataType4 && previousItem is CrystalSnippetDataType3) {
            isAllowed = false
        }
        if (item is BottomImageSubtitleRendererData) isAllowed = false
        if (previousItem != null && item is CrystalSnippetDataType3 && previousItem is CrystalSnippetDataType4) {
            isAllowed = false
        }
        if (previousItem != null && item is CrystalSnippetDataType3 && previousItem is CrystalSnippetDataType3) {
            isAllowed = false
        }
        if (previousItem != null && item is CrystalSnippetDataType3 && previousItem is CrystalSnippetDataType2) {
            isAllowed = false
        }
        if (previousItem != null && item is RiderTipSnippetData && previousItem is CartDeliveryInstructionData) {
            isAllowed = false
        }
        // A carousel gallery gives false only after a separator whose type is "triangle"; after a
        // separator of any other type it keeps its earlier value.
        isAllowed = if (item is ZCarouselGalleryRvData && previousItem is SnippetConfigSeparatorType && (previousItem as? SnippetConfigSeparatorType)?.type == "triangle") {
            false
        } else {
            isAllowed
        }
        if (item is V2ImageTextSnippetDataType37) isAllowed = false
        // A type-1 snippet that directly follows a type-6 snippet gives false.
        isAllowed = if (item is CrystalSnippetDataType1 && previousItem is CrystalSnippetDataType6) false else isAllowed
        isAllowed = if (item is CrystalSnippetDataType6 && item.bgColor != null) false else isAllowed
        isAllowed = if (item is ActionSnippetType4Data) false else isAllowed
        isAllowed
    },
    { i ->
        val item = (adapter.getItem(i)) as UniversalRvData
        val nextItem: UniversalRvData? = adapter.items.getItemAt(i + 1)
        // A separator is allowed here only when it is the last adapter item, i == itemCount - 1.
        var isAllowed = item !is SnippetConfigSeparatorType || i == adapter.itemCount - 1
        isAllowed = if (item is CartDeliveryInstructionData && item.border == null) {
            false
        } else {
            isAllowed
        }
        isAllowed = if (item is EmptySnippetData) false else isAllowed
        // A type-1 snippet directly followed by a delivery instruction item gives false.
        isAllowed = if (nextItem != null && item is CrystalSnippetDataType1 && nextItem is CartDeliveryInstructionData) {
            false
        } else {
            isAllowed
        }
        isAllowed = if (item is TitleRvData && nextItem is HorizontalRvData) {
            false
        } else {
            isAllowed
        }
        isAllowed = if (item is V2ImageTextSnippetDataType37) false else isAllowed
        // This rule also checks the next item, so the item placed before a
        // BottomImageSubtitleRendererData gives false too.
        isAllowed = if (item is BottomImageSubtitleRendererData || nextItem is BottomImageSubtitleRendererData) false else isAllowed
        isAllowed = if (item is CrystalSnippetDataType6 && item.bottomMessageContainer != null) {
            nextItem is SnippetConfigSeparatorType
        } else {
            isAllowed
        }
        isAllowed = if (item is CrystalSnippetDataType6 && item.bgColor != null) false else isAllowed
        isAllowed = if (item is ActionSnippetType4Data) false else isAllowed
        isAllowed
    },
    { i ->
        val item = adapter.items.getItemAt(i)
        val nextItem: UniversalRvData? = adapter.items.getItemAt(i + 1)
        // Two consecutive type-6 snippets get the sushi_spacing_macro dimension. Otherwise every
        // position gets betweenSpacing except the last, so in a three-item list, position 2 gets
        // conditionalBottomSpacing.
        if (item != null && nextItem != null && item is CrystalSnippetDataType6 && nextItem is CrystalSnippetDataType6) {
            ApplicationContextHolder.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        } else {
            if (i != adapter.itemCount - 1) {
                betweenSpacing
            } else {
                conditionalBottomSpacing
            }
        }
    })
