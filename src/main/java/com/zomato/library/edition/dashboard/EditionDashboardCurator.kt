/*
 * Turns a deserialized list of typed snippet entries into the flat list of recycler-view items
 * that the dashboard shows, keeping the input order. A single pass dispatches on the runtime type
 * of each entry's data. Some payloads are appended unchanged, some get spacing and a corner radius
 * set on them first, titles are wrapped into new text renderer data, and categories are wrapped
 * into one horizontal list. Transaction, progress-circle and type 55 entries may surround their
 * main items with optional top and bottom separator items. Progress-circle entries can be laid out
 * as a grid or a carousel by EditionGenericListCurator, which appends into the same result list.
 */
package com.zomato.library.edition.dashboard

import app.resources3.ResourceUtils
import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.helpers.EditionImageTextSnippetV2Type55
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.edition.misc.helpers.EditionImageTextVerticalData
import com.zomato.library.edition.misc.helpers.EditionMonthSwitcherData
import com.zomato.library.edition.misc.helpers.ImageTextType12Data
import com.zomato.library.edition.misc.helpers.ProgressCircleSnippetType1Data
import com.zomato.library.edition.misc.helpers.TextSnippetData
import com.zomato.library.edition.misc.helpers.TextSnippetDataType4
import com.zomato.library.edition.misc.models.EditionZV2ImageTextSnippetDataType55
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55

object EditionDashboardCurator {

    /**
     * Builds a list of [UniversalRvData] from the [EditionGenericListDeserializer.TypeData] data.
     * Adds any views decoration and separators that is required by the data.
     *
     * This curator ensures that the views are rendered one after the other as defined in the json.
     * */
    @JvmStatic
    fun buildDashboardItems(
        snippetDataList: List<EditionGenericListDeserializer.TypeData>?
    ): List<UniversalRvData> {
        // Only the progress-circle branch uses this reference to the shared curator object.
        val editionGenericListCurator = EditionGenericListCurator
        // Every branch appends into this one list, so items appear in input order, with each
        // entry's separators around its own items.
        val dashBoardItems = arrayListOf<UniversalRvData>()
        // A null input list yields an empty result. An entry whose data matches none of the
        // branches adds nothing, because the when has no else.
        snippetDataList?.forEach {
            when (it.data) {
                is EditionGenericListDeserializer.EditionGenericBannerSnippetData -> {
                    (it.data as EditionGenericListDeserializer.EditionGenericBannerSnippetData).bannerData?.apply {
                        // Left, right and top resolve the base spacing dimension to pixels each
                        // time a getter is called. Bottom returns Int.MIN_VALUE instead of a
                        // dimension.
                        spacingConfiguration = object : SpacingConfiguration {
                            override fun getLeftSpacing(): Int {
                                return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            }

                            override fun getRightSpacing(): Int {
                                return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            }

                            override fun getTopSpacing(): Int {
                                return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            }

                            override fun getBottomSpacing(): Int {
                                return Int.MIN_VALUE
                            }
                        }
                        // This stores a dimension resource id, not a pixel size, unlike the
                        // spacing getters above.
                        cornerRadius = R.dimen.sushi_spacing_macro
                    }?.let {
                            // apply returns the banner itself, so the banner is added only when
                            // bannerData is non-null.
                            banner -> dashBoardItems.add(banner)
                    }
                }
                is EditionGenericListDeserializer.EditionDashboardCardSnippetData -> {
                    (it.data as EditionGenericListDeserializer.EditionDashboardCardSnippetData).cardSnippet?.apply {
                        // Only the top spacing is a real dimension here. The other three sides
                        // return Int.MIN_VALUE.
                        spacingConfiguration = object : SpacingConfiguration {

                            override fun getTopSpacing(): Int {
                                return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                            }

                            override fun getBottomSpacing(): Int {
                                return Int.MIN_VALUE
                            }

                            override fun getLeftSpacing(): Int {
                                return Int.MIN_VALUE
                            }

                            override fun getRightSpacing(): Int {
                                return Int.MIN_VALUE
                            }
                        }
                    }?.let {
                            issueCardData -> dashBoardItems.add(issueCardData)
                    }
                }
                is EditionMonthSwitcherData -> {
                    (it.data as EditionMonthSwitcherData).monthSwitcherModel?.let {
                        // The month switcher model is added as is, and skipped when it is null.
                        editionMonthSwitcherModel -> dashBoardItems.add(editionMonthSwitcherModel)
                    }
                }
                is TextSnippetData -> {
                    // The title may be null. This branch still builds and adds a text item in that
                    // case, because nothing below checks it.
                    val title = (it.data as TextSnippetData).titleData?.titleData
                    val titleData = ZTextData.create(25, title)
                    // The four arguments are dimension resource ids: the base spacing twice, then
                    // the extra spacing twice.
                    val layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra
                    )
                    val itemData =
                        ZTextViewItemData(
                            textData = titleData,
                            textColorAttr = android.R.attr.textColorPrimary,
                            layoutConfig = layoutConfigData
                        )
                    val itemRendererData =
                        ZTextViewItemRendererData(itemData)
                    // This add is unconditional, so every TextSnippetData entry yields exactly one
                    // item.
                    dashBoardItems.add(itemRendererData)
                }
                is TextSnippetDataType4 -> {
                    (it.data as TextSnippetDataType4).snippetData?.let {
                        dashBoardItems.add(it)
                    }
                }
                is EditionGenericListDeserializer.EditionDashboardTransactionData -> {

                    (it.data as EditionGenericListDeserializer.EditionDashboardTransactionData).snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
                        // The top separator is added before the transaction item, and only when
                        // snippetConfig, topSeparator and its type are all non-null.
                        snippetConfigSeparatorType -> dashBoardItems.add(snippetConfigSeparatorType)
                    }

                    (it.data as EditionGenericListDeserializer.EditionDashboardTransactionData).transactionData?.apply {
                        // The transaction item gets macro spacing at the bottom and micro spacing
                        // at the top. Left and right return Int.MIN_VALUE.
                        spacingConfiguration = object : SpacingConfiguration {

                            override fun getBottomSpacing(): Int {
                                return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                            }

                            override fun getTopSpacing(): Int {
                                return ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                            }

                            override fun getLeftSpacing(): Int {
                                return Int.MIN_VALUE
                            }

                            override fun getRightSpacing(): Int {
                                return Int.MIN_VALUE
                            }
                        }
                    }?.let { transactionItem -> dashBoardItems.add(transactionItem) }

                    (it.data as EditionGenericListDeserializer.EditionDashboardTransactionData).snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                        // The bottom separator is added after the transaction item. Either
                        // separator can appear even when transactionData is null.
                        snippetConfigSeparatorType -> dashBoardItems.add(snippetConfigSeparatorType)
                    }
                }
                is ImageTextType12Data -> {
                    (it.data as ImageTextType12Data).imageTextData?.let {
                        // The image text data is added unchanged when present.
                        dashBoardItems.add(it)
                    }
                }
                is EditionGenericListDeserializer.EditionCategoryData -> {
                    // The items are copied into a fresh list. If categoryList or its itemList is
                    // null, an empty HorizontalRvData is still added.
                    val categoryList = arrayListOf<EditionCategoryStateModel>()
                    (it.data as EditionGenericListDeserializer.EditionCategoryData).categoryList?.itemList?.forEach { item -> categoryList.add(item) }
                    val categoryData = HorizontalRvData(categoryList)
                    dashBoardItems.add(categoryData)
                }
                is EditionImageTextVerticalData -> {
                    (it.data as EditionImageTextVerticalData).imageTextVerticalData?.let {
                        // The vertical image text data is added unchanged when present.
                        dashBoardItems.add(it)
                    }
                }
                is ProgressCircleSnippetType1Data -> {
                    (it.data as ProgressCircleSnippetType1Data).snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
                        // The top separator is added before any progress-circle items.
                        snippetConfigSeparatorType -> dashBoardItems.add(snippetConfigSeparatorType)
                    }
                    (it.data as ProgressCircleSnippetType1Data).progressCircleModel?.let {
                        // The lambda names its parameter, so `it` below still refers to the outer
                        // list entry. A null layoutConfig or layoutType, or any value other than
                        // "grid" or "carousel", falls through to the else branch.
                        progressCircleSnippetResponse ->
                        when ((it.data as ProgressCircleSnippetType1Data).layoutConfig?.layoutType) {
                            "grid" -> {
                                // For "grid", the curator appends the response's items into
                                // dashBoardItems in grid form, using layoutConfig.
                                editionGenericListCurator.addGridSnippet(
                                    parentList = dashBoardItems,
                                    response = progressCircleSnippetResponse,
                                    layoutData = (it.data as ProgressCircleSnippetType1Data).layoutConfig
                                )
                            }
                            "carousel" -> {
                                // For "carousel", the curator appends the response into
                                // dashBoardItems as a carousel, using layoutConfig.
                                editionGenericListCurator.addCarouselSnippet(
                                    parentList = dashBoardItems,
                                    response = progressCircleSnippetResponse,
                                    layoutData = (it.data as ProgressCircleSnippetType1Data).layoutConfig
                                )
                            }
                            else -> {
                                // In the fallback, each item is added flat in list order. A null
                                // itemList adds nothing.
                                progressCircleSnippetResponse.itemList?.forEach {
                                    item -> dashBoardItems.add(item)
                                }
                            }
                        }
                    }
                    (it.data as ProgressCircleSnippetType1Data).snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                        // The bottom separator follows all items from whichever layout path ran,
                        // or stands alone when progressCircleModel is null.
                        snippetConfigSeparatorType -> dashBoardItems.add(snippetConfigSeparatorType)
                    }
                }
                is EditionImageTextSnippetV2Type55 -> {
                    (it.data as EditionImageTextSnippetV2Type55).snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
                        // The top separator is added before the type 55 snippet.
                        snippetConfigSeparatorType -> dashBoardItems.add(snippetConfigSeparatorType)
                    }
                    (it.data as EditionImageTextSnippetV2Type55).snippetData?.let {
                        // The snippet data is not added directly. It is wrapped so that
                        // editionBottomButton travels beside a consumer snippet converted by
                        // fromV2.
                        snippetData ->
                        dashBoardItems.add(
                            EditionZV2ImageTextSnippetDataType55(
                                editionBottomButton = snippetData.editionBottomButton,
                                consumerSnippetData = ZV2ImageTextSnippetDataType55.fromV2(
                                    snippetData
                                )
                            ).apply {
                                // The corner radius is set as a dimension resource id on the
                                // wrapper.
                                cornerRadius = R.dimen.sushi_spacing_base
                                // Unlike the other branches, all four sides here return real pixel
                                // sizes: base on left, right and top, and the alone dimension at
                                // the bottom.
                                spacingConfiguration = object : SpacingConfiguration {
                                    override fun getLeftSpacing(): Int {
                                        return ResourceUtils.getDimensionPixelSize(
                                            R.dimen.sushi_spacing_base
                                        )
                                    }

                                    override fun getRightSpacing(): Int {
                                        return ResourceUtils.getDimensionPixelSize(
                                            R.dimen.sushi_spacing_base
                                        )
                                    }

                                    override fun getTopSpacing(): Int {
                                        return ResourceUtils.getDimensionPixelSize(
                                            R.dimen.sushi_spacing_base
                                        )
                                    }

                                    override fun getBottomSpacing(): Int {
                                        return ResourceUtils.getDimensionPixelSize(
                                            R.dimen.sushi_spacing_alone
                                        )
                                    }

                                }
                            }

                        )
                    }
                    (it.data as EditionImageTextSnippetV2Type55).snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                        // The bottom separator closes this entry's group of items.
                        snippetConfigSeparatorType -> dashBoardItems.add(snippetConfigSeparatorType)
                    }
                }
            }

        }

        // The mutable ArrayList is returned typed as a read-only List.
        return dashBoardItems
    }
}
