/*
 * Computes the item spacing rules for a restaurant page list held in a UniversalAdapter by passing
 * six position-based lambdas to BaseSpacingConfigurationProvider. Each lambda takes an adapter
 * position, reads the item there and, where it needs them, the neighbours just before or after it
 * from adapter.items, and then branches on their renderer data types. Three lambdas return pixel
 * sizes and three return booleans that flag an item by its own type or by a neighbour pair. Sizes
 * come from ResourceUtils dimension lookups, and unmatched cases fall back to
 * ListUtils.getSpacingBetween with betweenSpacing.
 */
package com.application.zomato.newRestaurant.uiHelpers

import app.auth.social.ListUtils
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import app.snippets.SnippetUtils
import app.ui.rv.AnimationMarker
import com.application.zomato.R
import com.application.zomato.newRestaurant.models.UploadProgressData
import com.application.zomato.newRestaurant.models.data.ReviewTagsPillData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.ActionCardItemRendererData
import com.application.zomato.newRestaurant.models.models_v14.actionCardsData.CardStackItemsRendererData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.ParagraphVRData
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionHeaderRendererData
import com.application.zomato.newRestaurant.viewrenderers.IconLabelData
import com.library.zomato.ordering.data.ResDiningDetailRendererData
import com.library.zomato.ordering.data.RestaurantRatingViewRendererData
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.vallavo.type3.VallaVoType3RendererData
import com.zomato.ui.lib.organisms.snippets.vallavo.type4.VallaVoType4Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

/**
 * betweenSpacing is the default gap passed to every ListUtils.getSpacingBetween call below. All
 * six lambdas capture the adapter, so each call sees the adapter's items as they are at that
 * moment.
 */
class RestaurantSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceUtils.getDimensionPixelSize(2131166955),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    { position ->
        ListUtils.getSpacingBetween(
            adapter.getItem(position) as UniversalRvData,
            ListUtils.getOrNull(adapter.items, position + 1),
            betweenSpacing
        )
    },
    { position ->
        val currentItem = adapter.getItem(position) as UniversalRvData

        (currentItem is AnimationMarker && currentItem !is DummyViewData &&
                currentItem !is V2ImageTextSnippetDataType10 && currentItem !is CardStackItemsRendererData &&
                currentItem !is TagLayoutItemDataType3) ||
                currentItem is UploadProgressData ||
                currentItem is ActionCardItemRendererData ||
                currentItem is VallaVoType3RendererData && !SnippetUtils.isExcluded(currentItem) ||
                currentItem is ZCarouselGalleryRvData
    },
    { position ->
        val currentItem = adapter.getItem(position) as UniversalRvData
        // The third lambda flags an item by its own type or by the type just before it.
        // ListUtils.getOrNull gives null at position 0, so the ActionCardItemRendererData clause
        // matches only an action card at the top of the list.
        val prevItem = ListUtils.getOrNull(adapter.items, position - 1)

        (currentItem is ActionCardItemRendererData && prevItem == null) || currentItem is ImageTextSnippetDataType33 ||
                (currentItem is ZButtonItemRendererData && prevItem is IconLabelData) ||
                (currentItem is SnippetConfigSeparatorType && prevItem is IconLabelData) ||
                (currentItem is VallaVoType4Data && prevItem is V2RestaurantCardDataType4)
    },
    { position ->

        val currentItem = adapter.getItem(position) as UniversalRvData
        // The fourth lambda first excludes a TagLayoutItemDataType3 followed by a
        // ResSeperatorData, and that exclusion overrides every clause after it. The
        // UploadProgressData clause with a null next item also needs the "is_orp_enabled"
        // preference to be false, and the preference is read as false when it is unset.
        val nextItem = adapter.getItem(position + 1) as UniversalRvData?

        !(currentItem is TagLayoutItemDataType3 && nextItem is ResSeperatorData) &&
                (currentItem is V2ImageTextSnippetDataType10 ||
                    (currentItem is AnimationMarker && currentItem !is DummyViewData) ||
                    (currentItem is RestaurantRatingViewRendererData && nextItem is UploadProgressData) ||
                    (currentItem is UploadProgressData && nextItem is ZTextViewItemRendererData) ||
                    (currentItem is RestaurantRatingViewRendererData && nextItem is ZTextViewItemRendererData) ||
                    (currentItem is RestaurantRatingViewRendererData && nextItem is DummyViewData) ||
                    (currentItem is DummyViewData && nextItem is ZTextViewItemRendererData) ||
                    (currentItem is UploadProgressData && nextItem == null &&
                        !PrefsHelper.getBoolean(
                            "is_orp_enabled",
                            false
                        )) ||
                    currentItem is ResDiningDetailRendererData || currentItem is SnippetConfigSeparatorType ||
                    (currentItem is ZButtonItemRendererData && nextItem is ResDiningDetailRendererData) ||
                    currentItem is ActionCardItemRendererData || currentItem is VallaVoType3RendererData ||
                    currentItem is RestaurantSectionHeaderRendererData ||
                    (currentItem is ReviewTagsPillData && nextItem !is ReviewTagsPillData &&
                            nextItem !is ResSeperatorData) ||
                    currentItem is ZCarouselGalleryRvData || currentItem is ZButtonItemRendererData ||
                    (currentItem is ResSeperatorData && nextItem is RestaurantSectionHeaderRendererData) ||
                    (currentItem is ResSeperatorData && nextItem is ResDiningDetailRendererData) ||
                    currentItem is ZTextViewItemRendererData || currentItem is ParagraphVRData ||
                    (currentItem is HorizontalRvData && nextItem is ZButtonItemRendererData) ||
                    (currentItem is HorizontalRvData && nextItem is SnippetConfigSeparatorType) ||
                    (currentItem is IconLabelData && nextItem is ResSeperatorData) ||
                    (currentItem is HorizontalRvData && nextItem is ResDiningDetailRendererData))

    },
    { position ->
        val currentItem = adapter.getItem(position) as UniversalRvData?
        val nextItem = ListUtils.getOrNull(adapter.items, position + 1)
        // The fifth lambda reads both neighbours, but only the
        // ZButtonItemRendererData-before-ResSeperatorData case uses prevItem.
        val prevItem = ListUtils.getOrNull(adapter.items, position - 1)

        // The first matching branch wins, so order matters. Each pair branch must sit above the
        // catch-all branch for the same current type, or that catch-all would take the pair first.
        when {
            // This matches the last card in a run of action cards, including a card at the end of
            // the list, where nextItem is null and so is not an ActionCardItemRendererData.
            currentItem is ActionCardItemRendererData && nextItem !is ActionCardItemRendererData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            }
            currentItem is RestaurantSectionHeaderRendererData && nextItem is ZTextViewItemRendererData -> {
                val baseSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                // The header's bottom padding plus bottom margin is the space it already adds
                // below itself. Both values are dimension resource ids read from its
                // layoutConfigData.
                val headerDecorationTop = ResourceUtils.getDimensionPixelSize(currentItem.layoutConfigData.paddingBottom) +
                        ResourceUtils.getDimensionPixelSize(currentItem.layoutConfigData.marginBottom)
                // This adds the default between-items dimension to the header's own bottom
                // decoration.
                val spaceBetweenHeaderAndSubheader =
                    (headerDecorationTop) + ResourceUtils.getDimensionPixelSize(2131166955)
                // This is the subheader's own top padding plus top margin, read from its text view
                // layout config.
                val decorationTopForSubheader =
                    ResourceUtils.getDimensionPixelSize(nextItem.textViewItemData.layoutConfigData.paddingTop) +
                            ResourceUtils.getDimensionPixelSize(nextItem.textViewItemData.layoutConfigData.marginTop)
                // The space the two views already add is subtracted from the base gap. For
                // example, base 8, header 4+0, default gap 2, subheader 2+0 and page side 12 give
                // 8 - 6 - 2 - 12 = -12, so the result can be negative.
                val finalSpacing = baseSpacing - spaceBetweenHeaderAndSubheader - decorationTopForSubheader -
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                finalSpacing
            }
            // This must stay above the plain RestaurantSectionHeaderRendererData branch, which
            // would otherwise take this pair.
            currentItem is RestaurantSectionHeaderRendererData && nextItem is ResDiningDetailRendererData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.dining_thumb_v2_diameter)
            }
            // This is the catch-all for a section header followed by anything other than a text
            // view or a dining detail item, including no next item.
            currentItem is RestaurantSectionHeaderRendererData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
            }
            // This branch and the HorizontalRvData pair below must stay above the
            // ResDiningDetailRendererData catch-all.
            currentItem is ResDiningDetailRendererData && nextItem is ZTextViewItemRendererData -> {
                ResourceUtils.getDimensionPixelSize(2131166938)
            }
            // A separator gets this size whatever its neighbours, because it is matched on its own
            // type.
            currentItem is SnippetConfigSeparatorType -> {
                ResourceUtils.getDimensionPixelSize(2131166938)
            }
            currentItem is ResDiningDetailRendererData && nextItem is HorizontalRvData -> {
                ResourceUtils.getDimensionPixelSize(2131166938)
            }

            // This covers a dining detail item followed by any type other than a text view or a
            // horizontal list, including the end of the list.
            currentItem is ResDiningDetailRendererData -> {
                ResourceUtils.getDimensionPixelSize(2131166835)
            }
            currentItem is ZTextViewItemRendererData && nextItem is ReviewTagsPillData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
            }
            // This is reached only when the earlier branches did not match, so it applies to every
            // ReviewTagsPillData.
            currentItem is ReviewTagsPillData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_edge)
            }
            currentItem is ZCarouselGalleryRvData -> {
                ResourceUtils.getDimensionPixelSize(2131166835)
            }
            // These are the only two ResSeperatorData cases handled here; a separator before any
            // other type falls to the default.
            currentItem is ResSeperatorData && nextItem is RestaurantSectionHeaderRendererData -> {
                ResourceUtils.getDimensionPixelSize(2131166835)
            }
            currentItem is ResSeperatorData && nextItem is ResDiningDetailRendererData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            }
            currentItem is HorizontalRvData && nextItem is ZButtonItemRendererData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_edge)
            }

            // For a horizontal list before a separator, the size depends on the list's content.
            currentItem is HorizontalRvData && nextItem is SnippetConfigSeparatorType -> {
                // Only the first element is checked. An empty list gives null, which fails the
                // type check and takes the else branch.
                val data =
                    ListUtils.getOrNull(currentItem.horizontalListItems, 0)
                if (data is ImageTextSnippetDataType4) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
                } else {
                    ResourceUtils.getDimensionPixelSize(R.dimen.restaurant_carousel_separator_height)
                }
            }
            currentItem is ZTextViewItemRendererData && nextItem is ParagraphVRData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_edge)
            }
            currentItem is ParagraphVRData && nextItem is ZTextViewItemRendererData -> {
                ResourceUtils.getDimensionPixelSize(2131166938)
            }
            currentItem is ParagraphVRData && nextItem is ZButtonItemRendererData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_edge_minus_one)
            }
            // This matches two buttons in a row; a button before a ResSeperatorData is handled
            // further down.
            currentItem is ZButtonItemRendererData && nextItem is ZButtonItemRendererData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
            }

            currentItem is IconLabelData && nextItem is ResSeperatorData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
            }
            currentItem is HorizontalRvData && nextItem is ResDiningDetailRendererData -> {
                ResourceUtils.getDimensionPixelSize(2131166938)
            }
            // This three-item pattern (separator, button, ResSeperatorData) must stay above the
            // two-item button-before-ResSeperatorData branch that follows it.
            currentItem is ZButtonItemRendererData && nextItem is ResSeperatorData && prevItem is SnippetConfigSeparatorType -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.dining_thumb_v2_diameter)
            }
            currentItem is ZButtonItemRendererData && nextItem is ResSeperatorData -> {
                ResourceUtils.getDimensionPixelSize(2131166938)
            }
            currentItem is DummyViewData && nextItem is ZTextViewItemRendererData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.dining_thumb_v2_diameter)
            }
            currentItem is RestaurantRatingViewRendererData && nextItem is DummyViewData -> {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro_two)
            }
            else -> {
                // Any pair not listed above gets the shared default spacing. This includes a null
                // current or next item, which reaches here unmatched.
                ListUtils.getSpacingBetween(currentItem, nextItem, betweenSpacing)
            }
        }
    },
    { position ->

        val currentItem = adapter.getItem(position) as UniversalRvData?
        val prevItem = ListUtils.getOrNull(adapter.items, position - 1)
        // The sixth lambda reads nextItem only for the default spacing call and prevItem only to
        // detect the top of the list.
        val nextItem = ListUtils.getOrNull(adapter.items, position + 1)

        when {
            // An action card at position 0 has no previous item, so it gets its own dimension here
            // instead of the default.
            currentItem is ActionCardItemRendererData && prevItem == null -> {
                ResourceUtils.getDimensionPixelSize(2131166956)
            }
            else -> {
                // Every other position gets the same current-and-next default spacing as the fifth
                // lambda's else branch.
                ListUtils.getSpacingBetween(currentItem, nextItem, betweenSpacing)
            }
        }
    }
)
