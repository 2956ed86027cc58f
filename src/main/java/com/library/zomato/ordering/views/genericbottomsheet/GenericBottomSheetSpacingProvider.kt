/*
 * Sets per-item spacing for a generic bottom sheet list by checking the adapter item at a given
 * position and its neighbours. Each lambda passed to the base provider reads adapter?.items when
 * it is called, so it follows the current list, and all lookups give null when no adapter is
 * passed. Top padding and the no-spacing flags depend on item types. Two paired lambdas choose
 * which items get an overridden bottom padding and how much.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import app.ui.provider.HorizontalListProvider
import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.snippets.riderrating.RiderRatingSnippetData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type48.V2ImageTextSnippetDataType48
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * betweenSpacing and conditionalBottomSpacing default to dimension resources resolved when the
 * provider is built. Because adapter has no default but comes after a defaulted parameter, a
 * positional call must pass betweenSpacing first; otherwise use named arguments.
 */
class GenericBottomSheetSpacingProvider(
    betweenSpacing: Int = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter?,
    conditionalBottomSpacing : Int = ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
) : BaseSpacingConfigurationProvider(
    resolveBetweenSpacings = {
        betweenSpacing
    },
    isNoSpacingPreview = {
        val nextItem = ListUtils.getOrNull(adapter?.items, it)
        nextItem is V2ImageTextSnippetDataType48 ||
            nextItem is TextFieldData ||
            nextItem is RiderRatingSnippetData ||
            nextItem is ImageTextSnippetDataType31 ||
            nextItem is TextSnippetType3Data ||
            nextItem is TextFieldType2Data ||
            nextItem is ZV2ImageTextSnippetDataType30 ||
            nextItem is V2ImageTextSnippetDataType32 ||
            nextItem is ZButtonItemRendererData
    },
    isNoSpacingNext = {
        val currentItem = ListUtils.getOrNull(adapter?.items, it)
        val previousItem = ListUtils.getOrNull(adapter?.items, it - 1)
        currentItem is RiderRatingSnippetData
            || currentItem is TextFieldData
            || currentItem is HorizontalRvData && previousItem is TitleRvData
            || currentItem is ImageTextSnippetDataType31
            || currentItem is V2ImageTextSnippetDataType48
            || (currentItem is TextSnippetType3Data && currentItem.titleData != null)
            || currentItem is TextFieldType2Data
            || currentItem is ZV2ImageTextSnippetDataType30
            || ((currentItem is ZRadioButtonData) && (previousItem == null))
            || currentItem is V2ImageTextSnippetDataType32
            || (currentItem is TitleRvData && previousItem is V2ImageTextSnippetDataType32)
            || (currentItem is TitleRvData && previousItem is SnippetConfigSeparatorType)
    },
    resolvePaddingTop = {
        val currentItem = ListUtils.getOrNull(adapter?.items, it)
        val previousItem = ListUtils.getOrNull(adapter?.items, it - 1)
        when {
            // The cases are checked in order. A V2ImageTextSnippetDataType32 gets the extra
            // spacing whatever comes before it, and isNoSpacingNext also flags this same item.
            currentItem is V2ImageTextSnippetDataType32 -> ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
            // A title directly after a V2ImageTextSnippetDataType32 also gets the extra spacing;
            // every other item falls back to betweenSpacing.
            currentItem is TitleRvData && previousItem is V2ImageTextSnippetDataType32 -> ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
            else -> betweenSpacing
        }
    },
    resolveOverridePaddingBottom = {
        val currentItem = ListUtils.getOrNull(adapter?.items, it)
        val nextItem = ListUtils.getOrNull(adapter?.items, it + 1)
        currentItem is TextFieldData ||
            currentItem is V2ImageTextSnippetDataType48 ||
            currentItem is TextSnippetType3Data && currentItem.verticalSubtitles == null ||
            currentItem is TextFieldType2Data ||
            currentItem is V2ImageTextSnippetDataType32 ||
            currentItem is HorizontalListProvider && ListUtils.getOrNull(currentItem.horizontalListItems, 0) is V2ImageTextSnippetDataType1 && nextItem is ZButtonItemRendererData
    },
    resolveOverridePaddingBottomValue = {
        val currentItem = ListUtils.getOrNull(adapter?.items, it)
        val nextItem = ListUtils.getOrNull(adapter?.items, it + 1)
        when {
            // This pairs with the flag lambda above. TextFieldData and TextFieldType2Data are
            // flagged there but have no case here, so they get conditionalBottomSpacing, which is
            // sushi_spacing_femto by default.
            currentItem is V2ImageTextSnippetDataType48 -> betweenSpacing
            // Every TextSnippetType3Data maps to betweenSpacing, but the flag above marks it only
            // when verticalSubtitles is null, because && binds tighter than || there.
            currentItem is TextSnippetType3Data -> betweenSpacing
            // V2ImageTextSnippetDataType32 gets sushi_spacing_extra below it, matching the extra
            // top padding it gets in resolvePaddingTop.
            currentItem is V2ImageTextSnippetDataType32 -> ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
            // A horizontal list whose first entry is a V2ImageTextSnippetDataType1 and that is
            // followed by a button gets the extra spacing. The flag above uses the same three-part
            // test, so the two must be changed together.
            currentItem is HorizontalListProvider && ListUtils.getOrNull(currentItem.horizontalListItems, 0) is V2ImageTextSnippetDataType1 && nextItem is ZButtonItemRendererData -> ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_extra)
            else -> conditionalBottomSpacing
        }
    }
)
