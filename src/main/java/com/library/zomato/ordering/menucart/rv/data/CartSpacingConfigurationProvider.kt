/*
 * Supplies the cart list's spacing rules by turning item-type checks on a UniversalAdapter into
 * the five per-position functions that BaseSpacingConfigurationProvider takes. Each function reads
 * the adapter's items at call time around the given index (previous, current, next, and for
 * spacing the one after next), so results follow whatever the list holds then. The group-boundary
 * and section-break predicates mark AnimationMarker items and a few listed type pairs, minus
 * explicit exclusions. The spacing function picks special pixel gaps around promo headers, Type15
 * image-text snippets and separators, and otherwise uses one fixed gap.
 */
package com.library.zomato.ordering.menucart.rv.data

import app.ui.rv.AnimationMarker
import app.resources3.ResourceUtils
import com.library.zomato.ordering.data.BenefitsHeaderDataWrapper
import com.library.zomato.ordering.data.PromoHeaderDataWrapper
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartLocationData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import common.utils.StringUtils

/**
 * Forwards the five functions unchanged to the base class, and it is private, so instances can
 * only come from the adapter-based constructor below.
 */
class CartSpacingConfigurationProvider private constructor(
    betweenSpacing: (Int) -> Int,
    isFirstOfGroup: (Int) -> Boolean,
    isLastOfGroup: (Int) -> Boolean,
    isSectionBreak: (Int) -> Boolean,
    spacingOverride: (Int) -> Int
) : BaseSpacingConfigurationProvider(
    betweenSpacing, isFirstOfGroup, isLastOfGroup, isSectionBreak, spacingOverride
) {

    /**
     * betweenSpacing defaults to the page-side dimension, read once here. isFirstOfGroup is true
     * for a bordered TextButtonSnippetDataType2, a ZTextViewItemRendererData followed by one, or
     * an AnimationMarker, unless the item is a delivery instruction, a Type32 with bgColor, a
     * checkbox or a V2 Type14. isLastOfGroup also accepts TitleRvData followed by a checkbox,
     * rejects a Type15 under a promo or benefits header, and reads the previous item with
     * getOrNull so index 0 sees null. isSectionBreak is false for every ImageTextCheckBox3Data,
     * because its two next-item checks cover both cases.
     */
    constructor(
        betweenSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side), adapter: UniversalAdapter
    ) : this(betweenSpacing = { betweenSpacing },
        isFirstOfGroup = {
            adapter.getItem(it) !is CartDeliveryInstructionData &&
                    !(adapter.getItem(it) is ImageTextSnippetDataType32 && (adapter.getItem(it) as ImageTextSnippetDataType32).bgColor != null) &&
                    (adapter.getItem(it) !is ImageTextCheckBox3Data) &&
                    (adapter.getItem(it) !is V2ImageTextSnippetDataType14) &&
                    ((adapter.getItem(it) is TextButtonSnippetDataType2 && (adapter.getItem(it) as TextButtonSnippetDataType2).borderColor != null) ||
                            (adapter.getItem(it) is ZTextViewItemRendererData && adapter.getItem(it + 1) is TextButtonSnippetDataType2) ||
                            adapter.getItem(it) is AnimationMarker)
        },
        isLastOfGroup = {
            val thisData = adapter.getItem(it)
            val previousData = adapter.items.getOrNull(it - 1)
            val nextData = adapter.getItem(it + 1)

            /**
             * Here I want to check if Promo title or benefit title is above this if it exist.
             * In that case I will not take this as last of a group.
             */
            val promoTitleData = (previousData as? PromoHeaderDataWrapper)
            val promoTitlePresent = promoTitleData != null

            val infoTitleData = (previousData as? BenefitsHeaderDataWrapper)
            val infoTitlePresent = infoTitleData != null

            !(thisData is V2ImageTextSnippetDataType15 &&(promoTitlePresent || infoTitlePresent)) &&
                    thisData !is CartDeliveryInstructionData &&
                    !(thisData is ImageTextSnippetDataType32 && (thisData as ImageTextSnippetDataType32).bgColor != null) &&
                    !(thisData is ImageTextCheckBox3Data && (previousData is CartHeaderData || previousData is CartLocationData)) &&
                    ((thisData is TitleRvData && nextData is ImageTextCheckBox3Data) ||
                            (!(thisData is ImageTextCheckBox3Data && previousData is TitleRvData) &&
                                    !(thisData is ImageTextCheckBox3Data && previousData is ImageTextCheckBox3Data) &&
                                    !(thisData is V2ImageTextSnippetDataType15 && previousData is V2ImageTextSnippetDataType15 ) &&
                                    thisData is AnimationMarker))
        },
        isSectionBreak = {
            val thisData = adapter.getItem(it)
            val previousData = adapter.getItem(it - 1)
            val nextData = adapter.getItem(it + 1)
            thisData !is CartDeliveryInstructionData &&
                    !(thisData is V2ImageTextSnippetDataType14 && thisData.verticalSubtitle == null) &&
                    !(thisData is ImageTextSnippetDataType32 && thisData.bgColor != null) &&
                    !(thisData is ImageTextCheckBox3Data && previousData is TitleRvData) &&
                    !(thisData is ImageTextCheckBox3Data && nextData is ImageTextCheckBox3Data) &&
                    !(thisData is ImageTextCheckBox3Data && nextData !is ImageTextCheckBox3Data) &&
                    ((thisData is TextButtonSnippetDataType2 && thisData.borderColor != null) ||
                            (!(thisData is MultilineTextSnippetDataType3 && nextData is MultilineTextSnippetDataType3) &&
                                    thisData is AnimationMarker))
        },
        spacingOverride = {
            val predecessor = adapter.getItem(it - 1)
            val currentData = adapter.getItem(it)
            val successor = adapter.getItem(it + 1)
            val successor2 = adapter.getItem(it + 2)
            val isCurrentButtonSuccessorSubtitle =
                currentData is V2ImageTextSnippetDataType15 && currentData.button != null && currentData.subtitleData?.text == null
            val predecessorBadgeSuccessorSubtitle =
                currentData is PromoHeaderDataWrapper && successor is V2ImageTextSnippetDataType15
            val predecessorBadgeSuccessorSeparator =
                currentData is PromoHeaderDataWrapper && successor is V2ImageTextSnippetDataType15 && successor2 is SeparatorItemData
            val predecessorBadgeSuccessorButton =
                currentData is PromoHeaderDataWrapper && successor is V2ImageTextSnippetDataType15
            val isCurrentButtonSuccessorSeparator =
                currentData is V2ImageTextSnippetDataType15 && successor is SeparatorItemData
            when {
                // Branches are checked top to bottom and the first match wins. This one needs the
                // current Type15 to have a button and null subtitle text, and the next Type15 to
                // have shouldShowTopSeparator exactly true; null or false falls to the nano case.
                isCurrentButtonSuccessorSubtitle && successor is V2ImageTextSnippetDataType15 && successor.shouldShowTopSeparator == true -> {
                    // when a button data should be followed by title with top separator
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }
                // Same current-item test, with a following Type15 whose shouldShowTopSeparator is
                // not true.
                isCurrentButtonSuccessorSubtitle && successor is V2ImageTextSnippetDataType15 -> {
                    // when a button data should be followed by title
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
                }
                // predecessorBadgeSuccessorSubtitle and predecessorBadgeSuccessorButton test the
                // same thing: current is a PromoHeaderDataWrapper and next is a Type15. This
                // branch also needs a Type15 two ahead, so promo header, Type15, Type15 gets the
                // base gap.
                predecessorBadgeSuccessorSubtitle && successor2 is V2ImageTextSnippetDataType15 -> {
                    // current is badge and is followed by two image data
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                // Example: promo header, Type15, SeparatorItemData fails the branch above, which
                // needs a Type15 two ahead, and returns the dimen_10 offset here.
                predecessorBadgeSuccessorSeparator -> {
                    // current is badge, successor is image data and the one after it is separator
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_10)
                }
                // Catches any remaining promo header followed by a Type15, where the item two
                // ahead is neither a Type15 nor a separator, and gives the base gap.
                predecessorBadgeSuccessorButton -> {
                    // current is badge and successor is image data
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
                // A Type15 under a promo header and followed by a separator; the cast below holds
                // because isCurrentButtonSuccessorSeparator already checked the type.
                predecessor is PromoHeaderDataWrapper && isCurrentButtonSuccessorSeparator -> {
                    // predecessor is promo header, current is image data and separator is successor
                    val currentSnippet = currentData as V2ImageTextSnippetDataType15
                    // No button and null subtitle text gives the extra gap; having either one
                    // gives size14.
                    if (currentSnippet.button == null && currentSnippet.subtitleData?.text == null) {
                        // image data has neither button nor subtitle
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    } else {
                        ResourceUtils.getDimensionPixelOffset(R.dimen.size14)
                    }
                }
                // Two consecutive Type15 items where the second is followed by a separator.
                // Positions matching no branch get the fixed betweenSpacing.
                predecessor is V2ImageTextSnippetDataType15 && isCurrentButtonSuccessorSeparator -> {
                    // when predecessor is V2ImageTextSnippetDataType15 and separator is successor of current
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                }
                else -> betweenSpacing
            }
        }
    )
}
