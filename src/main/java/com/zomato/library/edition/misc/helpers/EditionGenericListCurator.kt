/*
 * Turns server-described snippet sections into the flat list of UniversalRvData rows that a
 * recycler view renders. curate walks a list of TypeData in order and passes each payload through
 * a long chain of type checks. Each match becomes zero or more rows, with spacing, layout and
 * separator settings set on them. Payloads that carry a layout type are routed to
 * addGenericSnippet, addGridSnippet, addCarouselSnippet or addMultiScrollCarouselSnippet, which
 * build vertical, grid, horizontal or pager shapes. Every helper appends to the list it is given
 * instead of returning one, so rows keep the order of the calls. Radio groups look up dependent
 * rows in a map supplied by the caller and recurse for nested groups, and horizontal lists recurse
 * into curate for their own items.
 */
package com.zomato.library.edition.misc.helpers

import android.os.Bundle
import android.view.Gravity

import com.zomato.library.edition.R
import com.zomato.library.edition.dashboard.models.EditionCategoryStateModel
import com.zomato.library.edition.form.EditionFormCurator
import com.zomato.library.edition.form.models.EditionZInputTypeData
import com.zomato.library.edition.form.models.EditionZRadioButtonData
import com.zomato.library.edition.form.models.EditionZTextViewData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.AnimatedSnippetType1Data
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.CellSnippetType1Data
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.CheckBoxSnippetType1Data
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.CheckBoxType2Data
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.CrystalSnippetType6Data
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionBoxedTextData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionBulletPointData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionButtonFAQData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionButtonSnippetData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionCardDisplaySnippetData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionCardType1Data
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionCategoryData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionContainerSnippetModel
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionCreditLimitSnippetData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionDashboardTransactionData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionEarningsValueModel
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.EditionGenericBannerSnippetData
import com.zomato.library.edition.misc.helpers.EditionGradientTextData
import com.zomato.library.edition.misc.helpers.EditionHorizontalListData
import com.zomato.library.edition.misc.helpers.EditionIconTextData
import com.zomato.library.edition.misc.helpers.EditionImageTextSnippetData1
import com.zomato.library.edition.misc.helpers.EditionImageTextSnippetData2
import com.zomato.library.edition.misc.helpers.EditionImageTextSnippetListData1
import com.zomato.library.edition.misc.helpers.EditionImageTextSnippetV2Type55
import com.zomato.library.edition.misc.helpers.EditionImageTextType3Data
import com.zomato.library.edition.misc.helpers.EditionImageTextVerticalData
import com.zomato.library.edition.misc.helpers.EditionImageTextVerticalType1Data
import com.zomato.library.edition.misc.helpers.EditionImageTextVerticalType2Data
import com.zomato.library.edition.misc.helpers.EditionImageTextVerticalType3Data
import com.zomato.library.edition.misc.helpers.EditionMonthSwitcherData
import com.zomato.library.edition.misc.helpers.EditionMultiButtonViewType1Data
import com.zomato.library.edition.misc.helpers.EditionSliderData
import com.zomato.library.edition.misc.helpers.FeedSnippetType1Model
import com.zomato.library.edition.misc.helpers.ImageTextCarouselType2Data
import com.zomato.library.edition.misc.helpers.ImageTextCarouselType3Data
import com.zomato.library.edition.misc.helpers.ImageTextSnippeV2Type9Data
import com.zomato.library.edition.misc.helpers.ImageTextSnippetType40Data
import com.zomato.library.edition.misc.helpers.ImageTextSnippetType43Model
import com.zomato.library.edition.misc.helpers.ImageTextSnippetType59Data
import com.zomato.library.edition.misc.helpers.ImageTextSnippetType6Data
import com.zomato.library.edition.misc.helpers.ImageTextSnippetType7Data
import com.zomato.library.edition.misc.helpers.ImageTextSnippetV2Type30
import com.zomato.library.edition.misc.helpers.ImageTextType25Data
import com.zomato.library.edition.misc.helpers.InputTextSnippetType2Data
import com.zomato.library.edition.misc.helpers.InputTextType1Data
import com.zomato.library.edition.misc.helpers.MultiButtonViewType1Data
import com.zomato.library.edition.misc.helpers.ProgressCircleSnippetType1Data
import com.zomato.library.edition.misc.helpers.RadioButtonSnippetType2Data
import com.zomato.library.edition.misc.helpers.RadioButtonType1Data
import com.zomato.library.edition.misc.helpers.SelectorSnippetData
import com.zomato.library.edition.misc.helpers.SliderType1Data
import com.zomato.library.edition.misc.helpers.TextButtonTypeData
import com.zomato.library.edition.misc.helpers.TextSnippetData
import com.zomato.library.edition.misc.helpers.TextSnippetType5Model
import com.zomato.library.edition.misc.helpers.TimelineSnippetType1Data
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.TypeData
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.V2Type61SnippetData
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.library.edition.misc.models.EditionSpaceData
import com.zomato.library.edition.misc.models.EditionZMultiButtonSnippetDataType1
import com.zomato.library.edition.misc.models.EditionZV2ImageTextSnippetDataType61
import com.zomato.library.edition.misc.models.ZEditionCardSnippetType1Data
import com.zomato.library.edition.misc.models.ZEditionCrystalSnippetType6Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox2Data
import com.zomato.ui.atomiclib.data.checkbox.ZCheckBox3Data
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.inputtext.ZInputType2Data
import com.zomato.ui.atomiclib.data.inputtext.ZInputTypeData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButton2Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.textbutton.ZTextButton1Data
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.cell.CellData
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.progress.ProgressCircleDataType1
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import com.zomato.ui.lib.data.slider.ZSliderSnippetType1Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.ZV2ImageTextSnippetDataType61
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetItemData
import com.zomato.ui.lib.utils.rv.data.ZMultiButtonSnippetType1Data

import app.ui.data.interfaces.VisibleCardsHolder
import app.ui.rv.SpanLayoutProvider
import app.edition.interaction.EditionMarker
import app.edition.interaction.SnippetDataFactory
import app.resources3.ResourceUtils

import java.util.HashMap

/**
 * Holds no fields, so nothing carries over from one call to the next. The only shared state is the
 * mutable list that each caller passes in and that every helper appends to.
 */
object EditionGenericListCurator : EditionMarker {

    /**
     * Appends a SnippetItemListResponse in the shape named by layoutData.layoutType. A null
     * layoutData, a null layout type or an unknown layout type all take the vertical path. On that
     * path the title row comes first, then each item in order, each with config's top and bottom
     * separators around it when they are set. Example: two items with both separators give title,
     * separator, item, separator, separator, item, separator, which is seven rows.
     */
    fun addGenericSnippet(parentList: MutableList<UniversalRvData>, response: SnippetItemListResponse<*>?, layoutData: LayoutData?, config: SnippetConfig? = null) {
        // A null response adds nothing for any layout type, not even a title.
        response?.let {
            when (layoutData?.layoutType) {
                "multi_scroll_carousel" -> addMultiScrollCarouselSnippet(parentList, response)

                "grid" -> addGridSnippet(parentList, response, layoutData)

                "carousel" -> addCarouselSnippet(parentList, response, layoutData)

                // default to vertical
                else -> {
                    response.titleData?.let {
                        parentList.add(
                            SnippetDataFactory.buildTextRendererData(it).apply {
                                // On the vertical path the title row gets HORIZONTAL_CLOSE_ONLY
                                // spacing. The grid and multi-scroll helpers add their title rows
                                // with no spacing set here.
                                spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY)
                            }
                        )
                    }
                    // The separators are looked up for every item, so a section of N items with
                    // both separators gets 2N separator rows rather than one pair for the whole
                    // section.
                    response.itemList?.forEach { uRvData ->
                        config?.topSeparator?.snippetConfigSeparatorType?.let { parentList.add(it) }
                        parentList.add(uRvData)
                        config?.bottomSeparator?.snippetConfigSeparatorType?.let { parentList.add(it) }
                    }
                }
            }
        }
    }

    /**
     * Adds a title and items for a grid layout. A null itemList adds nothing, and an empty one
     * returns before the title, so a grid title never appears without items. When layoutData is
     * given, every item that implements SpanLayoutProvider gets a span config built from its
     * layoutType and sectionCount, so the grid can place it.
     */
    fun addGridSnippet(parentList: MutableList<UniversalRvData>, response: SnippetItemListResponse<*>, layoutData: LayoutData?) {
        // Set when an item has already been added as a wrapper, so the raw item is not added a
        // second time. It is cleared after every item, so one wrapped item does not suppress the
        // next.
        var itemAdded = false
        response.itemList?.let { responseItemList ->
            if(responseItemList.isEmpty()) {
                return
            }
            response.titleData?.run {
                parentList.add(
                    SnippetDataFactory.buildTextRendererData(
                        this
                    )
                )
            }
            responseItemList.forEach {
                layoutData?.let { layoutDataNn ->
                    (it as? SpanLayoutProvider)?.spanLayoutConfig = SpanLayoutConfig.create(SpanLayoutConfigData(layoutDataNn.layoutType, layoutDataNn.sectionCount))
                }
                // Only progress circles are swapped for a new wrapper. Type-6 image-text items are
                // kept but get close horizontal spacing, and every other item goes in unchanged.
                when (it) {
                    is ProgressCircleDataType1 -> {
                        itemAdded = true
                        // The wrapper is the row that is actually added, so the span config and
                        // visibleCards are set on it directly rather than relying on what was set
                        // on the raw item.
                        parentList.add(
                            ZProgressCircleDataType1.create(it).apply {
                                layoutData?.let { layoutDataNn ->
                                    spanLayoutConfig = SpanLayoutConfig.create(SpanLayoutConfigData(layoutDataNn.layoutType, layoutDataNn.sectionCount))
                                }
                                // visibleCards is null whenever layoutData is null.
                                visibleCards = layoutData?.visibleCards
                            }
                        )
                    }

                    is ImageTextSnippetDataType6 -> {
                        // Sets the spacing on the item itself; the shared check below then adds
                        // that same object.
                        it.spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY)
                    }
                }
                if (!itemAdded) {
                    parentList.add(it)
                }
                itemAdded = false
            }
        }
    }

    /**
     * Wraps the pager items of a response into a single ViewPagerGenericSnippetData row. A null
     * response, a null itemList or an empty itemList returns before anything is added.
     */
    fun addMultiScrollCarouselSnippet(parentList: MutableList<UniversalRvData>, response: SnippetItemListResponse<*>?) {
        if (response?.itemList.isNullOrEmpty()) {
            return
        }

        // The title is added before the items are filtered. If no item is a
        // ViewPagerGenericSnippetItemData, the title still appears with no pager after it.
        response?.titleData?.run { parentList.add(
            SnippetDataFactory.buildTextRendererData(this)
        )}

        // Collects only the ViewPagerGenericSnippetItemData items; items of any other type are
        // dropped silently.
        val itemList: MutableList<UniversalRvData> = mutableListOf()
        response?.itemList?.forEach {
            if (it is ViewPagerGenericSnippetItemData) {
                // Every kept item gets the same LayoutConfigData, with zeros in the first two
                // arguments and sushi_spacing_base in the last two, overwriting whatever it had.
                it.layoutConfigData = LayoutConfigData(0, 0, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
                itemList.add(it)
            }
        }

        if (itemList.isNotEmpty()) {
            // One pager row holds all the matched items, instead of one row per item.
            val snippet = ViewPagerGenericSnippetData()
            snippet.items?.addAll(itemList)
            parentList.add(snippet)
        }
    }

    /**
     * Builds one horizontal row that holds every item of the response, after an optional title.
     * The title is added before the emptiness check, so a response with a title and no items
     * yields only the title row. Items that implement VisibleCardsHolder get
     * layoutData.visibleCards, which is null when layoutData is null.
     */
    fun addCarouselSnippet(parentList: MutableList<UniversalRvData>, response : SnippetItemListResponse<*>, layoutData: LayoutData?) {
        response.titleData?.run {
            parentList.add(SnippetDataFactory.buildTextRendererData(this).apply {
                spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY)
            })
        }
        val list = mutableListOf<UniversalRvData>()
        // itemCell starts as the item itself and is replaced only for progress circles, so the
        // order of items in the row matches the response.
        response.itemList?.forEach { item ->
            var itemCell = item
            (item as? VisibleCardsHolder)?.visibleCards = layoutData?.visibleCards
            // Progress circles become a ZProgressCircleDataType1 wrapper. The wrapper gets a
            // size_70 circle in pixels, a large corner radius on its card detail when
            // cardDetailData exists, and the same visibleCards.
            if (item is ProgressCircleDataType1) {
                itemCell = ZProgressCircleDataType1.create(item).apply {
                    visibleCards = layoutData?.visibleCards
                    progressCircleSize = ResourceUtils.getDimensionPixelSize(R.dimen.size_70)
                    cardDetailData?.cornerRadius = R.dimen.corner_radius_large
                }
            }
            list.add(itemCell)
        }
        // Spacing is configured on the horizontal row first; the row is added to parentList only
        // if list has at least one item.
        HorizontalRvData(horizontalListItems = list).run {
            spacingConfiguration = SpacingConfig(
                    verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY,
                    horizontalSpacingNeed = HorizontalSpacingNeeds.ALL_AROUND,
                    spacingOverlap = SpacingOverlap(
                        topSide = R.dimen.sushi_spacing_loose,
                        bottomSide = R.dimen.sushi_spacing_loose
                    )
                )
            if (!list.isNullOrEmpty()) {
                parentList.add(this)
            }
        }
    }

    /**
     * Converts each TypeData in order into rows and returns a new list. Null input returns an
     * empty list with no trailing spacer. The else-if chain below is tested from top to bottom:
     * the first matching payload type wins, and a payload of no listed type adds nothing. Many
     * branches set spacingConfiguration or layoutConfigData on the payload's own object before
     * adding it, so the caller's TypeData contents are changed too. addSpaceAtEnd equal to 1, the
     * default, appends one EditionSpaceData; any other value, such as the 3 used for nested lists,
     * appends none.
     */
    fun curate(
        typeData: List<TypeData>?,
        bundle: Bundle? = null,
        groupedSnippetMap: HashMap<String, TypeData?>? = null,
        addSpaceAtEnd: Int = 1
    ): List<UniversalRvData> {
        if (typeData == null) {
            return emptyList()
        }
        val list = mutableListOf<UniversalRvData>()
        // Each branch skips its payload when the inner data it reads is null, unless the comment
        // on that branch says otherwise.
        typeData.forEach {
            // Type-59 snippet: basic horizontal spacing, a margin, rounding on all four corners
            // and a sushi_spacing_base radius are set on the server object, which is then added as
            // the row.
            if (it.data is ImageTextSnippetType59Data) {
                (it.data as ImageTextSnippetType59Data).run {
                    snippetData?.run {
                        spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.SPACING_BASIC_HORIZONTAL)
                        shouldShowMargin = true
                        cornerRadiusModel = CornerRadiusData(isTopLeft = true, isTopRight = true, isBottomLeft = true, isBottomRight = true)
                        cornerRadius = R.dimen.sushi_spacing_base
                        list.add(this)
                    }
                }
            } else if(it.data is MultiButtonViewType1Data){
                (it.data as MultiButtonViewType1Data).run {
                    multiButtonData?.run {
                        // Copies buttonList and orientation into a new multi-button row. Tracking
                        // data is then copied over from the server object, so the row keeps its
                        // tracking fields.
                        val multiOptionsButton = ZMultiButtonSnippetType1Data(
                            multiButtonList = this.buttonList, snippetOrientation = orientation
                        )
                        multiOptionsButton.extractAndSaveBaseTrackingData(this)
                        multiOptionsButton.spacingConfiguration =
                            SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY)
                        list.add(multiOptionsButton)
                    }
                }
            } else if(it.data is EditionMultiButtonViewType1Data){
                (it.data as EditionMultiButtonViewType1Data).run {
                    multiButtonData?.run {
                        // This local hides the property of the same name. It holds
                        // editionButtonList when that is non-null and buttonList otherwise. The
                        // constructor below passes the property as editionButtons and this local
                        // as buttons. Example: with editionButtonList null, editionButtons gets
                        // null and buttons gets buttonList.
                        val editionButtonList = if(editionButtonList != null){
                            editionButtonList
                        }else{
                            buttonList
                        }
                        val multiOptionsButton = EditionZMultiButtonSnippetDataType1(
                            editionButtons = this.editionButtonList,
                            buttons = editionButtonList,
                            orientation = orientation
                        )
                        multiOptionsButton.spacingConfiguration =
                            SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY)
                        list.add(multiOptionsButton)
                    }
                }
            } else if (it.data is ImageTextSnippetType40Data) {
                (it.data as ImageTextSnippetType40Data).run {
                    snippetData?.run {
                        spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY)
                        list.add(this)
                    }
                }
            } else if (it.data is V2Type61SnippetData) {
                // Handled by addEditionImageTextType61, which adds a wrapper row built from the
                // payload rather than the payload itself.
                addEditionImageTextType61(list, it.data as V2Type61SnippetData)
            } else if (it.data is ImageTextCarouselType3Data) {
                (it.data as ImageTextCarouselType3Data).run {
                    carouselData?.run {
                        // The carousel payloads of type 3 and type 2 are added as they are, each
                        // with close horizontal spacing.
                        spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY)
                        list.add(this)
                    }
                }
            } else if (it.data is ImageTextCarouselType2Data) {
                (it.data as ImageTextCarouselType2Data).run {
                    carouselData?.run {
                        spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY)
                        list.add(this)
                    }
                }
            }else if(it.data is EditionHorizontalListData){
                (it.data as EditionHorizontalListData).run {
                    // Nested items are curated recursively with addSpaceAtEnd 3, so the inner list
                    // has no trailing spacer. groupedSnippetMap is not passed down, so radio
                    // groups inside a horizontal list get no dependent rows. A null items list
                    // adds no row at all.
                    horizontalListData?.run {
                        items?.let{
                            // curating all collection items using the same method
                            val itemListCurated = curate(
                                typeData = it,
                                addSpaceAtEnd = 3).toList()
                            list.add(
                                HorizontalRvData(
                                        horizontalListItems = itemListCurated
                                ))
                        }
                    }
                }
            }else if(it.data is EditionGradientTextData){
                (it.data as EditionGradientTextData).run {
                    // The gradient text row gets the same basic horizontal spacing as the type-59
                    // snippet.
                    gradientTextModel?.run {
                        spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.SPACING_BASIC_HORIZONTAL)
                        list.add(this)
                    }
                }
            } else if(it.data is EditionImageTextVerticalType3Data){
                (it.data as EditionImageTextVerticalType3Data).run {
                    // The vertical image-text payloads of type 3 and type 1 are added with
                    // whatever spacing they already carry.
                    imageTextData?.run {
                        list.add(this)
                    }
                }
            } else if(it.data is EditionImageTextVerticalType1Data){
                (it.data as EditionImageTextVerticalType1Data).run {
                    imageTextData?.run {
                        list.add(this)
                    }
                }
            } else if(it.data is EditionEarningsValueModel){
                (it.data as EditionEarningsValueModel).run {
                    // The slider's title text, when a title exists, is overwritten with "0" before
                    // the row is added. The row gets a regular-size separator with
                    // DIVIDER_COLOR_NONE, zero horizontal padding, close spacing, and
                    // shouldSkipParentHorizontalMargins set.
                    sliderValue?.run {
                        titleData?.run {
                            text = "0"
                        }
                        spacingConfiguration = SpacingConfig(
                            separatorConfig = SnippetConfigSeperator(dividerWidth = DIVIDER_WIDTH_REGULAR, dividerHeight = DIVIDER_HEIGHT_REGULAR, horizontalPadding = R.dimen.dimens_0dp, dividerColor = DIVIDER_COLOR_NONE),
                            verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY,
                            shouldSkipParentHorizontalMargins = true)
                        list.add(this)
                    }
                }
            } else if(it.data is EditionSliderData){
                (it.data as EditionSliderData).run {
                    // Same separator and spacing settings as the earnings row, plus ALL_AROUND
                    // horizontal spacing. Unlike that branch, the slider's title text is left as
                    // it was sent.
                    editionSliderModel?.run {
                        spacingConfiguration = SpacingConfig(
                            separatorConfig = SnippetConfigSeperator(dividerWidth = DIVIDER_WIDTH_REGULAR, dividerHeight = DIVIDER_HEIGHT_REGULAR, horizontalPadding = R.dimen.dimens_0dp, dividerColor = DIVIDER_COLOR_NONE),
                            verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY,
                            shouldSkipParentHorizontalMargins = true,
                            horizontalSpacingNeed = HorizontalSpacingNeeds.ALL_AROUND)
                        list.add(this)
                    }
                }
            } else if(it.data is EditionImageTextSnippetData1){
                (it.data as EditionImageTextSnippetData1).run {
                    // Uses getImageTextData() rather than a property, and adds its result only
                    // when it is non-null.
                    getImageTextData()?.run {
                        list.add(this)
                    }
                }
            } else if(it.data is EditionButtonFAQData){
                (it.data as EditionButtonFAQData).run {
                    buttonFAQModel?.run {
                        // The FAQ button row gets sushi_spacing_extra in all four LayoutConfigData
                        // arguments and takes its itemType from the enclosing FAQ model.
                        buttonData?.run {
                            layoutConfigData = LayoutConfigData(
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_extra)
                            itemType = buttonFAQModel?.itemType
                            list.add(this)
                        }
                    }
                }
            } else if(it.data is EditionDashboardTransactionData){
                (it.data as EditionDashboardTransactionData).run {
                    // Rows are added in the order top separator, transaction, bottom separator.
                    // Each separator is added whenever it is configured, even if transactionData
                    // is null. The top separator's SPACING_BIG copy starts at sushi_spacing_super
                    // and the bottom one's at zero, and both have topSpaceOnly set.
                    snippetConfig?.topSeparator?.snippetConfigSeparatorType?.run {
                        spacingConfiguration =
                            SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.SPACING_BIG.copy(
                                startSpaces = R.dimen.sushi_spacing_super,
                                topSpaceOnly = true
                            ))
                        // Each separator takes its background colour from the matching
                        // SnippetConfig separator; a null bgColor there clears the colour on the
                        // row.
                        bgColor = snippetConfig?.topSeparator?.bgColor
                        list.add(this)
                    }
                    transactionData?.run {
                        list.add(this)
                    }
                    snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.run {
                        spacingConfiguration =
                            SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.SPACING_BIG.copy(
                                startSpaces = R.dimen.sushi_spacing_0dp,
                                topSpaceOnly = true
                            ))
                        bgColor = snippetConfig?.bottomSeparator?.bgColor
                        list.add(this)
                    }
                }
            } else if(it.data is EditionIconTextData){
                (it.data as EditionIconTextData).run {
                    // Same top, body, bottom order as the transaction branch, but here the
                    // separators keep whatever spacing they already carry.
                    snippetConfig?.topSeparator?.snippetConfigSeparatorType?.run {
                        list.add(this)
                    }
                    iconTextData?.run {
                        list.add(this)
                    }
                    snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.run {
                        list.add(this)
                    }
                }
            } else if(it.data is ImageTextSnippetV2Type30){
                (it.data as ImageTextSnippetV2Type30).run {
                    // The section title becomes a text row with loose spacing. Each item is then
                    // converted with fromNetworkData and given tight spacing, so the title sits
                    // farther from its neighbours than the items do.
                    snippetData?.let { snippetListResponse ->
                        snippetListResponse.titleData?.let { textData ->
                            SnippetDataFactory.buildTextRendererData(textData).run {
                                spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.LOOSE_HORIZONTAL)
                                list.add(this)
                            }
                        }
                    }
                    snippetData?.let { snippetListResponse ->
                        snippetListResponse.itemList?.let { itemList ->
                            itemList.forEach { itemData ->
                                ZV2ImageTextSnippetDataType30.fromNetworkData(itemData).run {
                                    spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.TIGHT_HORIZONTAL)
                                    list.add(this)
                                }
                            }
                        }
                    }
                }
            } else if (it.data is EditionImageTextSnippetV2Type55) {
                (it.data as EditionImageTextSnippetV2Type55).run {
                    // The V2 response is converted with fromV2 and added with no spacing set here.
                    snippetData?.let { response ->
                        list.add(ZV2ImageTextSnippetDataType55.fromV2(response))
                    }
                }
            } else if (it.data is EditionGenericBannerSnippetData) {
                (it.data as EditionGenericBannerSnippetData).run {
                    bannerData?.run {
                        // The banner uses SPACING_BIG, plus sushi_spacing_base converted to pixels
                        // as extra space.
                        spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.SPACING_BIG, extraSpace = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base))
                        list.add(this)
                    }
                }
            } else if (it.data is SliderType1Data) {
                (it.data as SliderType1Data).apply {
                    // The slider, checkbox, card and crystal payloads are expanded by the helpers
                    // further down, each of which adds several rows.
                    addSliderSnippetType1(list, this, snippetConfig)
                }
            } else if (it.data is CheckBoxType2Data) {
                (it.data as CheckBoxType2Data).apply {
                    addCheckBoxSnippetType2(list, this)
                }
            } else if (it.data is EditionCardType1Data) {
                (it.data as EditionCardType1Data).let {
                    addEditionCardType1Snippet(list, it)
                }
            } else if (it.data is CrystalSnippetType6Data) {
                (it.data as CrystalSnippetType6Data).apply {
                    addCrystalType6Snippet(list, this, snippetConfig)
                }
            } else if (it.data is TimelineSnippetType1Data) {
                (it.data as TimelineSnippetType1Data).run {
                    timelineData?.run {
                        // Timeline rows skip the parent's horizontal margins and carry a
                        // regular-size separator with zero horizontal padding and
                        // DIVIDER_COLOR_NONE.
                        spacingConfiguration = SpacingConfig(
                                verticalSpacingNeed = VerticalSpacingNeed.TIGHT_HORIZONTAL,
                                shouldSkipParentHorizontalMargins = true,
                                separatorConfig = SnippetConfigSeperator(
                                    dividerWidth = DIVIDER_WIDTH_REGULAR,
                                    dividerHeight = DIVIDER_HEIGHT_REGULAR,
                                    horizontalPadding = R.dimen.sushi_spacing_0dp,
                                    dividerColor = DIVIDER_COLOR_NONE
                            ))
                        list.add(this)
                    }
                }
            } else if (it.data is AnimatedSnippetType1Data) {
                (it.data as AnimatedSnippetType1Data).run {
                    animatedData?.let {
                        // The animated payload is converted with
                        // ZAnimatedSnippetDataType1.convert, and the converted object is the row
                        // that is added.
                        list.add(ZAnimatedSnippetDataType1.convert(it))
                    }
                }
            } else if (it.data is InputTextType1Data) {
                (it.data as InputTextType1Data).run {
                    // This row is built and added whatever inputTextData holds, with
                    // sushi_spacing_extra in the third and fourth LayoutConfigData arguments.
                    val inputType = ZInputTypeData(inputTextData)
                    inputType.layoutConfigData = LayoutConfigData(0, 0, R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra)
                    list.add(inputType)
                }
            } else if (it.data is RadioButtonType1Data) {
                (it.data as RadioButtonType1Data).let {
                    // The caller's grouped snippet map supplies the dependent rows of a
                    // default-selected item with children, added after the grid.
                    addRadioButtonSnippet(list, it, groupedSnippetMap, false)
                }
            } else if (it.data is EditionCreditLimitSnippetData) {
                (it.data as EditionCreditLimitSnippetData).run {
                    // Credit-limit rows get the same LayoutConfigData as the plain input row
                    // above.
                    creditLimitData?.run {
                        layoutConfigData = LayoutConfigData(0, 0, R.dimen.sushi_spacing_extra,
                            R.dimen.sushi_spacing_extra)
                        list.add(this)
                    }
                }
            } else if (it.data is SelectorSnippetData) {
                (it.data as SelectorSnippetData).run {
                    selectorData?.run {
                        // The selector payload is added as it is, with no spacing or layout
                        // changes.
                        list.add(this)
                    }
                }
            } else if (it.data is EditionContainerSnippetModel) {
                (it.data as EditionContainerSnippetModel).run {
                    containerData?.run {
                        // Container rows use close horizontal spacing with startSpaceOnly set.
                        spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY, startSpaceOnly = true,)
                        list.add(this)
                    }
                }
            } else if (it.data is ImageTextSnippetType43Model) {
                (it.data as ImageTextSnippetType43Model).run {
                    imageTextData?.run {
                        spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.SPACING_BASIC_HORIZONTAL)
                        // Type-43 rows get square background corners, basic horizontal spacing,
                        // and sushi_spacing_extra as the sixth LayoutConfigData argument with
                        // zeros in the first five.
                        backgroundCornerRadius = 0f
                        layoutConfigData = LayoutConfigData(0, 0, 0, 0, 0, R.dimen.sushi_spacing_extra)
                        list.add(this)
                    }
                }
            } else if (it.data is ImageTextType25Data) {
                (it.data as ImageTextType25Data).run {
                    imageTextData?.let {
                        // ZV2ImageTextSnippetDataType25.create builds the row from imageTextData;
                        // loose spacing is set on the created object, not on the payload.
                        ZV2ImageTextSnippetDataType25.create(it).run {
                            spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.LOOSE_HORIZONTAL)
                            list.add(this)
                        }
                    }
                }
            } else if (it.data is RadioButtonSnippetType2Data) {
                (it.data as RadioButtonSnippetType2Data).apply {
                    // Rows are added as title, top separator, one ZRadioButton2Data per item,
                    // bottom separator. The title and the items come from radioButtonData, while
                    // the separators come from snippetConfig. Each pair can therefore appear
                    // without the other.
                    radioButtonData?.let {
                        it.titleData?.let {
                            SnippetDataFactory.buildTextRendererData(it).run {
                                spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.LOOSE_HORIZONTAL)
                                list.add(this)
                            }
                        }
                    }

                    snippetConfig?.let {
                        it.topSeparator?.let {
                            it.snippetConfigSeparatorType?.let {
                                // Both separators are given the same close spacing and a
                                // regular-size divider in a fixed colour, replacing any spacing
                                // they carried.
                                it.spacingConfiguration = SpacingConfig(
                                    verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY,
                                    separatorConfig = SnippetConfigSeperator(
                                        dividerColor = ColorData(null, null).apply { color = "#f2f4f7" },
                                        dividerWidth = DIVIDER_WIDTH_REGULAR,
                                        dividerHeight = DIVIDER_HEIGHT_REGULAR
                                    )
                                )
                                list.add(it)
                            }
                        }
                    }

                    radioButtonData?.let {
                        it.itemList?.let {
                            it.forEach { item ->
                                ZRadioButton2Data.create(item).apply {
                                    // Each option becomes its own row with NO_SPACING_HORIZONTAL,
                                    // so consecutive options sit without vertical gaps between
                                    // them.
                                    spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.NO_SPACING_HORIZONTAL)
                                    list.add(this)
                                }
                            }
                        }
                    }

                    snippetConfig?.let {
                        it.bottomSeparator?.let {
                            it.snippetConfigSeparatorType?.let {
                                it.spacingConfiguration = SpacingConfig(
                                    verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY,
                                    separatorConfig = SnippetConfigSeperator(
                                        dividerColor = ColorData(null, null).apply { color = "#f2f4f7" },
                                        dividerWidth = DIVIDER_WIDTH_REGULAR,
                                        dividerHeight = DIVIDER_HEIGHT_REGULAR
                                    )
                                )
                                list.add(it)
                            }
                        }
                    }
                }
            } else if (it.data is FeedSnippetType1Model) {
                (it.data as FeedSnippetType1Model).run {
                    // Feed payloads go through addGenericSnippet with their layoutConfig and no
                    // SnippetConfig, so on the vertical path no separators are added around their
                    // items.
                    addGenericSnippet(list, feedData, layoutConfig)
                }
            } else if (it.data is EditionCardDisplaySnippetData) {
                (it.data as EditionCardDisplaySnippetData).run {
                    cardData?.run {
                        // The card display row gets close horizontal spacing.
                        spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY)
                        list.add(this)
                    }
                }
            } else if (it.data is CheckBoxSnippetType1Data) {
                (it.data as CheckBoxSnippetType1Data).run {
                    // A checkbox row is always added in this branch, with sushi_spacing_macro as
                    // the first LayoutConfigData argument and sushi_spacing_base in the last two.
                    val checkboxData = ZCheckBox2Data.create(checkBoxData)
                    checkboxData.layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_macro, 0,
                            R.dimen.sushi_spacing_base,
                            R.dimen.sushi_spacing_base)
                    list.add(checkboxData)
                }
            } else if (it.data is InputTextSnippetType2Data) {
                (it.data as InputTextSnippetType2Data).run {
                    // Separators here depend on inputData: when it is null, neither the input row
                    // nor either separator is added. The top separator gets small top-only spacing
                    // and the bottom one big top-only spacing.
                    inputData?.run {
                        snippetConfig?.topSeparator?.snippetConfigSeparatorType?.run {
                            spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.SPACING_SMALL.copy(topSpaceOnly = true))
                            list.add(this)
                        }
                        ZInputType2Data(this).run {
                            spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.TIGHT_HORIZONTAL)
                            // The edit field's width is fixed at size_100, converted to pixels.
                            editTextWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_100)
                            list.add(this)
                        }
                        snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.run {
                            spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.SPACING_BIG.copy(topSpaceOnly = true))
                            list.add(this)
                        }
                    }
                }
            } else if (it.data is EditionBoxedTextData) {
                (it.data as EditionBoxedTextData).run {
                    boxedData?.run {
                        // Boxed text gets close horizontal spacing.
                        spacingConfiguration = SpacingConfig(
                                verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_CLOSE_ONLY
                        )
                        list.add(this)
                    }
                }
            } else if (it.data is TextSnippetType5Model) {
                (it.data as TextSnippetType5Model).run {
                    textSnippetType5Data?.let {
                        // The server model is converted with fromNetworkData, and loose spacing is
                        // set on the converted row.
                        ZTextSnippetType5Data.fromNetworkData(it).run {
                            spacingConfiguration = SpacingConfig(
                                verticalSpacingNeed = VerticalSpacingNeed.LOOSE_HORIZONTAL
                            )
                            list.add(this)
                        }
                    }
                }
            } else if (it.data is EditionImageTextVerticalData) {
                (it.data as EditionImageTextVerticalData).run {
                    imageTextVerticalData?.run {
                        // Vertical spacing is SPACING_ZERO, with dimens_2dp converted to pixels as
                        // the start and end spaces.
                        spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.SPACING_ZERO, startSpaces = ResourceUtils.getDimensionPixelSize(R.dimen.dimens_2dp), endSpaces = ResourceUtils.getDimensionPixelSize(R.dimen.dimens_2dp))
                        list.add(this)
                    }
                }
            } else if (it.data is EditionImageTextVerticalType2Data) {
                (it.data as EditionImageTextVerticalType2Data).run {
                    imageTextVerticalData?.run {
                        // Vertical image-text of type 2 uses HORIZONTAL_MEDIUM spacing, unlike the
                        // type 1 and type 3 payloads, which keep their own spacing.
                        spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.HORIZONTAL_MEDIUM)
                        list.add(this)
                    }
                }
            } else if (it.data is EditionBulletPointData) {
                (it.data as EditionBulletPointData).run {
                    bulletData?.run {
                        list.add(this)
                    }
                }
            } else if (it.data is TextSnippetData) {
                (it.data as TextSnippetData).run {
                    // Gravity comes from the title's alignment through getAlignmentGravity, or
                    // Gravity.START when any link in that chain is null. A layoutConfigData sent
                    // with the title replaces the whole default, computed gravity included.
                    val titleGravity = titleData?.titleData?.alignment?.let { getAlignmentGravity(it) } ?: Gravity.START
                    val titleItemData = ZTextViewItemData(
                            ZTextData.create(
                                    25,
                                    titleData?.titleData
                            ),
                            textColorAttr = android.R.attr.textColorPrimary,
                            layoutConfigData = titleData?.titleData?.layoutConfigData
                                    ?: LayoutConfigData(
                                            R.dimen.sushi_spacing_base,
                                            0,
                                            R.dimen.sushi_spacing_extra,
                                            R.dimen.sushi_spacing_extra,
                                            0, 0, 0, 0,
                                            titleGravity,
                                            titleGravity
                                    )
                    )
                    // Both the title row and the subtitle row are added whenever this branch runs,
                    // each wrapped in a ZTextViewItemRendererData.
                    list.add(ZTextViewItemRendererData(titleItemData))

                    val subtitleGravity = titleData?.subtitle1Data?.alignment?.let { getAlignmentGravity(it) } ?: Gravity.START
                    // The subtitle always uses the default layout with its own computed gravity;
                    // no layoutConfigData sent with subtitle1Data is read here.
                    val subtitleData = ZTextViewItemData(
                            ZTextData.create(
                                    23,
                                    titleData?.subtitle1Data
                            ),
                            textColorAttr = android.R.attr.textColorPrimary,
                            layoutConfigData = LayoutConfigData(
                                    R.dimen.sushi_spacing_base,
                                    0,
                                    R.dimen.sushi_spacing_extra,
                                    R.dimen.sushi_spacing_extra,
                                    0, 0, 0, 0,
                                    subtitleGravity,
                                    subtitleGravity
                            )
                    )
                    list.add(ZTextViewItemRendererData(subtitleData))
                }
            } else if (it.data is TextButtonTypeData) {
                (it.data as TextButtonTypeData).run {
                    textButtonData?.run {
                        // This local hides the property of the same name and holds the
                        // ZTextButton1Data built from it, which gets small vertical spacing.
                        val textButtonData = ZTextButton1Data(this)
                        textButtonData.spacingConfiguration = SpacingConfig(
                            verticalSpacingNeed = VerticalSpacingNeed.SPACING_SMALL,
                        )
                        list.add(textButtonData)
                    }
                }
            } else if (it.data is EditionMonthSwitcherData) {
                (it.data as EditionMonthSwitcherData).run {
                    monthSwitcherModel?.let{
                        // The month switcher model is added as it is.
                        list.add(it)
                    }
                }
            } else if (it.data is EditionCategoryData) {
                (it.data as EditionCategoryData).run {
                    // Category items are copied into a list of EditionCategoryStateModel. A
                    // horizontal row is added only when at least one item exists, and no title or
                    // spacing is set on it.
                    val itemList = mutableListOf<EditionCategoryStateModel>()
                    categoryList?.itemList?.forEach {
                        itemList.add(it)
                    }
                    if (itemList.isNotEmpty()) {
                        val rvData = HorizontalRvData(
                            horizontalListItems = itemList,
                        )
                        list.add(rvData)
                    }
                }
            } else if (it.data is ImageTextSnippetType7Data) {
                (it.data as ImageTextSnippetType7Data).apply {
                    imageTextData?.let {
                        // Grid and carousel layouts go to their helpers with layoutConfig. Any
                        // other or null layoutType adds the items flat, and the response's title
                        // is not added.
                        when (layoutConfig?.layoutType) {
                            "grid" -> addGridSnippet(list, it, layoutData = layoutConfig)

                            "carousel" -> addCarouselSnippet(list, it, layoutConfig)

                            else -> it.itemList?.forEach { itemData ->
                                list.add(itemData)
                            }
                        }
                    }
                }
            } else if (it.data is ImageTextSnippetType6Data) {
                (it.data as ImageTextSnippetType6Data).apply {
                    imageTextData?.let {
                        when (layoutConfig?.layoutType) {
                            "grid" -> addGridSnippet(list, it, layoutData = layoutConfig)

                            "carousel" -> addCarouselSnippet(list, it, layoutConfig)

                            else -> it.itemList?.forEach { itemData ->
                                list.add(itemData)
                            }
                        }
                    }
                }
            } else if (it.data is CellSnippetType1Data) {
                (it.data as CellSnippetType1Data).let {
                    // The cell list's own id is passed as groupId, so the title row gets that id
                    // as both parentGroupID and groupID. isChild is false at this top level.
                    addCellSnippet(
                        list,
                        it,
                        it.cellList?.id,
                        it.layoutConfig,
                        false
                    )
                }
            } else if (it.data is EditionButtonSnippetData) {
                (it.data as EditionButtonSnippetData).run {
                    editionButtonModel?.run {
                        // Button rows get sushi_spacing_extra in the first, third and fourth
                        // LayoutConfigData arguments and zero in the second.
                        layoutConfigData = LayoutConfigData(
                                R.dimen.sushi_spacing_extra,
                                0,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_extra,
                        )
                        list.add(this)
                    }
                }
            } else if (it.data is EditionImageTextSnippetListData1) {
                (it.data as EditionImageTextSnippetListData1).run {
                    // layoutData is null here, so this always takes the vertical path of
                    // addGenericSnippet, with snippetConfig's separators around each item.
                    addGenericSnippet(
                        parentList = list,
                        response = listSnippet,
                        layoutData = null,
                        config = snippetConfig
                    )
                }
            } else if (it.data is EditionImageTextSnippetData2) {
                (it.data as EditionImageTextSnippetData2).run {
                    imageTextType2Model?.run {
                        // Same routing as the image-text branches above, with
                        // multi_scroll_carousel also handled. The flat fallback again adds items
                        // without the title.
                        when (layoutConfig?.layoutType) {
                            "multi_scroll_carousel" -> {
                                addMultiScrollCarouselSnippet(list, this)
                            }

                            "grid" -> addGridSnippet(list, this, layoutData = layoutConfig)

                            "carousel" -> addCarouselSnippet(list, this, layoutConfig)

                            else -> itemList?.forEach {
                                list.add(it)
                            }
                        }
                    }
                }
            } else if (it.data is ImageTextSnippeV2Type9Data) {
                (it.data as ImageTextSnippeV2Type9Data).apply {
                    imageTextData?.let {
                        when (layoutConfig?.layoutType) {
                            "grid" -> addGridSnippet(list, it, layoutData = layoutConfig)

                            "carousel" -> addCarouselSnippet(list, it, layoutData = layoutConfig)

                            else -> it.itemList?.forEach { itemData ->
                                list.add(itemData)
                            }
                        }
                    }
                }
            } else if (it.data is ProgressCircleSnippetType1Data) {
                (it.data as ProgressCircleSnippetType1Data).run {
                    // Progress circles follow the same routing. Only the grid and carousel helpers
                    // turn them into ZProgressCircleDataType1 wrappers; the flat fallback adds
                    // them raw.
                    progressCircleModel?.run {
                        when (layoutConfig?.layoutType) {
                            "grid" -> addGridSnippet(list, this, layoutData = layoutConfig)

                            "carousel" -> addCarouselSnippet(list, this, layoutData = layoutConfig)

                            else -> itemList?.forEach {
                                list.add(it)
                            }
                        }
                    }
                }
            } else if (it.data is EditionImageTextType3Data) {
                (it.data as EditionImageTextType3Data).run {
                    // Delegates everything to addGenericSnippet with the payload's layoutConfig,
                    // title included. A null imageTextData adds nothing there.
                    addGenericSnippet(list, imageTextData, layoutConfig)
                }
            }
        }

        if (addSpaceAtEnd == 1) {
            // The spacer is appended after all payloads, so it is the last row of the returned
            // list.
            list.add(EditionSpaceData())
        }

        return list
    }

    /**
     * Adds a grey title row and then one ZCheckBox3Data per item. Missing isChecked, isMandatory
     * and isDisabled values become false. The null spacingConfiguration passed to the constructor
     * is replaced right after construction with small vertical and ALL_AROUND horizontal spacing.
     */
    fun addCheckBoxSnippetType2(list: MutableList<UniversalRvData>, apiData: CheckBoxType2Data) {
        // title data
        apiData.checkboxSnippet?.titleData?.run {
            val titleData = SnippetDataFactory.buildTextRendererData(
                this,
                R.color.sushi_grey_600,
                14
            )
            titleData.spacingConfiguration = SpacingConfig(
                verticalSpacingNeed = VerticalSpacingNeed.SPACING_SMALL,
                horizontalSpacingNeed = HorizontalSpacingNeeds.ALL_AROUND,
            )
            // The title is added only when checkboxSnippet has titleData; the items below are
            // added even without a title.
            list.add(titleData)
        }

        // checkbox list
        apiData.checkboxSnippet?.itemList?.forEach {
            ZCheckBox3Data(
                id = it.id,
                leftIcon = it.leftIcon,
                titleData = ZTextData.create(
                    24,
                    it.titleData,
                    color = com.zomato.ui.atomiclib.R.color.sushi_grey_900
                ),
                subTitleData = ZTextData.create(
                    14,
                    it.subtitleData,
                    color = com.zomato.ui.atomiclib.R.color.sushi_grey_600
                ),
                isChecked = it.isChecked ?: false,
                isMandatory = it.isMandatory ?: false,
                isDisabled = it.isDisabled ?: false,
                errorTextData = ZTextData.create(
                    14,
                    it.errorText
                ),
                deselectIDs = it.deselectIDs,
                spacingConfiguration = null
            ).run {
                this.spacingConfiguration = SpacingConfig(
                    verticalSpacingNeed = VerticalSpacingNeed.SPACING_SMALL,
                    horizontalSpacingNeed = HorizontalSpacingNeeds.ALL_AROUND
                )
                list.add(this)
            }
        }
    }

    /**
     * Adds top separator, crystal row and bottom separator. All three depend on crystalSnippet, so
     * a null snippet adds nothing, separators included. The top separator keeps its spacing, while
     * the bottom one is given SPACING_BASIC_HORIZONTAL. The crystal row gets a SpacingConfig built
     * with no arguments.
     */
    fun addCrystalType6Snippet(list: MutableList<UniversalRvData>, apiData: CrystalSnippetType6Data, snippetConfig: SnippetConfig?) {
        // separator top
        apiData.crystalSnippet?.let {
            snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
                list.add(it)
            }
        }
        // snippet
        apiData.crystalSnippet?.let {
            // Each server field is converted separately: the image through ZImageData, the title
            // and subtitle through ZTextData, and the tag through ZTagData.
            val creystalData = ZEditionCrystalSnippetType6Data(
                leftImage = ZImageData.create(it.leftImage),
                titleData = ZTextData.create(
                    35,
                    it.titleData
                ),
                subtitleData = ZTextData.create(
                    13,
                    it.subtitleData
                ),
                rightTag = ZTagData.create(it.rightTagData)
            )
            // Tracking data is copied from the server snippet onto the new row.
            creystalData.extractAndSaveBaseTrackingData(it)
            creystalData.spacingConfiguration = SpacingConfig(
            )
            list.add(creystalData)
        }
        // separator bottom
        apiData.crystalSnippet?.let {
            snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
                it.spacingConfiguration = SpacingConfig(
                    verticalSpacingNeed = VerticalSpacingNeed.SPACING_BASIC_HORIZONTAL
                )
                list.add(it)
            }
        }
    }

    /**
     * Adds one ZEditionCardSnippetType1Data per item, with no title or separators. Each gets
     * sushi_spacing_loose as the fifth and sixth LayoutConfigData arguments, and tracking data
     * copied from its source item. A null editionCardData or a null itemList adds nothing.
     */
    fun addEditionCardType1Snippet(list: MutableList<UniversalRvData>, apiData: EditionCardType1Data) {
        apiData.editionCardData?.let {
            it.itemList?.forEach {
                val localData = ZEditionCardSnippetType1Data(it).apply {
                    layoutConfigData = LayoutConfigData(0, 0, 0, 0, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose)
                }
                localData.extractAndSaveBaseTrackingData(it)
                list.add(localData)
            }
        }
    }

    /**
     * Copies the server fields into a ZV2ImageTextSnippetDataType61 in constructor order, creating
     * text data for the title and subtitle, then wraps it together with shouldCaptureLocation.
     * Spacing and a sushi_spacing_base corner radius are set on the wrapper, not on the inner
     * snippet. A null snippetData adds nothing.
     */
    fun addEditionImageTextType61(list: MutableList<UniversalRvData>, apiData: V2Type61SnippetData) {
        apiData.snippetData?.let {
            val snippetData = ZV2ImageTextSnippetDataType61(
                it.id,
                it.bgColor,
                it.borderColor,
                it.cornerRadiusModel,
                it.hasElevation,
                it.tagTitle,
                it.tagSubTitle,
                it.imageData,
                ZTextData.create(23, it.titleData),
                ZTextData.create(23, it.subtitleData),
                it.buttonData,
                it.cornerRadius,
                it.shouldShowMargin
            )
            EditionZV2ImageTextSnippetDataType61(it.shouldCaptureLocation, snippetData).let {
                it.spacingConfiguration = SpacingConfig(verticalSpacingNeed = VerticalSpacingNeed.SPACING_BASIC_HORIZONTAL)
                it.cornerRadius = R.dimen.sushi_spacing_base
                list.add(it)
            }
        }
    }

    /**
     * Adds a radio group: an optional title row, then one EditionRvGridData holding every option,
     * then any dependent rows. Each option records the group id, parentGroupID and isChild so its
     * row stays linked to its group. A span config is set on each option when
     * apiData.layoutConfigData is given. A null radioButtonDataList adds nothing, while a list
     * with no options still adds an empty grid.
     */
    fun addRadioButtonSnippet(list: MutableList<UniversalRvData>, apiData: RadioButtonType1Data, groupsMap: HashMap<String, TypeData?>?, isChild: Boolean, parentGroupID: String? = null) {
        var dependentSnippetsIDs: List<String>? = null
        val itemList = mutableListOf<EditionZRadioButtonData>()
        apiData.radioButtonDataList?.run {
            this.titleData?.let {
                // The title row is built by EditionFormCurator.createTitleData, using the parent
                // id, this group's id and isChild.
                list.add(EditionFormCurator.createTitleData(it, parentGroupID, this.id, isChild))
            }
            this.itemList?.let {
                it.forEach {
                    val groupID = this.id
                    val layoutData = apiData.layoutConfigData
                    // Options are collected in itemList rather than added directly, so they all
                    // end up inside the single grid row built below.
                    EditionZRadioButtonData(it, groupID).let {
                        layoutData?.let { layoutConfig ->
                            it.spanLayoutConfig = SpanLayoutConfig.create(SpanLayoutConfigData(layoutConfig.layoutType, layoutConfig.sectionCount))
                        }
                        // Every option gets sushi_spacing_macro as the first LayoutConfigData
                        // argument and sushi_spacing_extra in the third and fourth.
                        it.layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_macro, 0, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra)
                        it.isChild = isChild
                        it.parentGroupID = parentGroupID
                        it.groupID = groupID
                        itemList.add(it)
                        // An option qualifies only when it is default-selected and lists at least
                        // one child id; options that are merely selected by default add no
                        // dependents.
                        if (it.radioButtonData?.isDefaultSelected == true && !it.radioButtonData?.snippetChildrenIDs.isNullOrEmpty()) {
                            dependentSnippetsIDs = it.radioButtonData?.snippetChildrenIDs
                        }
                    }
                }
            }
            // The grid's groupID is read from apiData again; it is the same list as this.id above,
            // so options and grid carry the same id.
            EditionRvGridData(itemList = itemList).run {
                this.parentGroupID = parentGroupID
                this.groupID = apiData.radioButtonDataList?.id
                this.isChild = isChild
                list.add(this)
            }
            // Dependents are appended after the grid, so they render below the group that owns
            // them. They come only from the last default-selected item that lists children. The
            // recursive call passes the same map, so a child group expands its own
            // default-selected children too.
            dependentSnippetsIDs?.forEach {
                // a dependent snippet missing from the map is skipped
                val dependentData = groupsMap?.get(it)?.data ?: return@forEach
                // Only radio groups and text inputs are expanded; a dependent payload of any other
                // type adds nothing.
                when(dependentData) {

                    is RadioButtonType1Data -> {
                        // The nested group gets isChild true and this group's id as its
                        // parentGroupID, so its rows and any dependents it has are linked back to
                        // this group.
                        addRadioButtonSnippet(list, dependentData, groupsMap, true, parentGroupID = apiData.radioButtonDataList?.id)
                    }
                    is InputTextType1Data -> {
                        // A dependent input becomes an EditionZInputTypeData marked as a child of
                        // this group, with the input's own id as its groupID. A null inputTextData
                        // adds nothing.
                        dependentData.inputTextData?.let { inputTextData ->
                            EditionZInputTypeData(inputTextData, parentGroupID = apiData.radioButtonDataList?.id).let {
                                it.layoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_macro, 0, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra)
                                it.parentGroupID = apiData.radioButtonDataList?.id
                                it.groupID = inputTextData.id
                                it.isChild = true
                                list.add(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one EditionZTextViewData text row in the primary text colour, tagged with the given
     * grouping ids. It has sushi_spacing_loose as the first LayoutConfigData argument and
     * sushi_spacing_extra in the third and fourth.
     */
    fun addGroupedTextSnippet(list: MutableList<UniversalRvData>, textData: TextData, parentGroupID: String?, groupID: String?, isChild: Boolean) {
        list.add(
            EditionZTextViewData(
                ZTextViewItemData(
                    ZTextData.create(
                        25,
                        textData
                    ),
                    textColorAttr = android.R.attr.textColorPrimary,
                    layoutConfigData = LayoutConfigData(
                        R.dimen.sushi_spacing_loose,
                        0,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra
                    )
                )
            ).apply {
                this.isChild = isChild
                this.parentGroupID = parentGroupID
                this.groupID = groupID
            }
        )
    }

    /**
     * Adds top separator, grey title row, one ZSliderSnippetType1Data per item, and bottom
     * separator. The separators depend only on snippetConfig, so they appear even when sliderData
     * is null. Both are given the same small separator spacing with startSpaceOnly, replacing what
     * they had.
     */
    fun addSliderSnippetType1(list: MutableList<UniversalRvData>, apiData: SliderType1Data, snippetConfig: SnippetConfig?) {
        // separator top
        snippetConfig?.topSeparator?.snippetConfigSeparatorType?.let {
            val spacingConfiguration = SpacingConfig(
                verticalSpacingNeed = VerticalSpacingNeed.SPACING_SEPARATOR_SMALL,
                startSpaceOnly = true,
                horizontalSpacingNeed = HorizontalSpacingNeeds.ALL_AROUND,
            )
            it.spacingConfiguration = spacingConfiguration
            list.add(it)
        }
        // title data
        apiData.sliderData?.titleData?.run {
            val titleData = SnippetDataFactory.buildTextRendererData(
                this,
                R.color.sushi_grey_600,
                14
            )
            titleData.spacingConfiguration = SpacingConfig(
                verticalSpacingNeed = VerticalSpacingNeed.TIGHT_HORIZONTAL,
                horizontalSpacingNeed = HorizontalSpacingNeeds.ALL_AROUND,
            )
            list.add(titleData)
        }
        // snippet list
        apiData.sliderData?.itemList?.forEach {
            // Each slider row keeps the item's id, icon and slider value; its tag is limited to
            // one line, and tracking data is copied from the item.
            ZSliderSnippetType1Data(
                id = it.id,
                titleData = ZTextData.create(
                    24,
                    it.titleData
                ),
                leftIcon = it.leftIcon,
                tagData = ZTagData.create(it.tagData, maxLines = 1),
                sliderData = it.sliderValueModel
            ).run {
                extractAndSaveBaseTrackingData(it)
                spacingConfiguration = SpacingConfig(
                    verticalSpacingNeed = VerticalSpacingNeed.TIGHT_HORIZONTAL,
                    horizontalSpacingNeed = HorizontalSpacingNeeds.ALL_AROUND,
                )
                list.add(this)
            }
        }
        // separator bottom
        snippetConfig?.bottomSeparator?.snippetConfigSeparatorType?.let {
            val spacingConfiguration = SpacingConfig(
                verticalSpacingNeed = VerticalSpacingNeed.SPACING_SEPARATOR_SMALL,
                startSpaceOnly = true,
                horizontalSpacingNeed = HorizontalSpacingNeeds.ALL_AROUND,
            )
            it.spacingConfiguration = spacingConfiguration
            list.add(it)
        }
    }

    /**
     * Adds a cell list after an optional grouped title row. A grid layout adds one ZCellData per
     * cell directly to list. A carousel layout, any other layout type or a missing layoutData all
     * add a single row from SnippetDataFactory.buildHorizontalRvData. groupId becomes the title's
     * parentGroupID and is passed to every cell.
     */
    fun addCellSnippet(
        list: MutableList<UniversalRvData>,
        apiData: CellSnippetType1Data,
        groupId: String?,
        layoutData: LayoutData?,
        isChild: Boolean
    ) {
        apiData.cellList?.titleData?.let {
            addGroupedTextSnippet(
                list,
                it,
                groupId,
                apiData.cellList?.id,
                isChild
            )
        }
        var cellList: List<CellData?>? = null
        layoutData?.layoutType?.let {
            when (it) {
                "grid" -> {
                    cellList = apiData.cellList?.itemList
                    val list1 = mutableListOf<UniversalRvData>()
                    cellList?.forEach {
                        // A ZCellData is built even for a null cell, but tracking data is copied
                        // only from a non-null one. layoutData cannot be null inside this branch,
                        // so every cell gets a span config.
                        val cellData = ZCellData(it, groupId)
                        it?.let {
                            cellData.extractAndSaveBaseTrackingData(it)
                        }
                        layoutData?.let {
                            cellData.spanLayoutConfig = SpanLayoutConfig.create(SpanLayoutConfigData(it.layoutType, it.sectionCount))
                        }
                        cellData.layoutConfigData = LayoutConfigData(
                                R.dimen.sushi_spacing_extra,
                                0,
                                R.dimen.sushi_spacing_extra,
                                R.dimen.sushi_spacing_extra,
                        )
                        list1.add(cellData)
                    }
                    // Cells are gathered first and added with one addAll. The return then stops
                    // the fallback below from also adding a horizontal row.
                    list.addAll(list1)

                    return
                }
                "carousel" -> {
                    cellList = apiData.cellList?.itemList
                    // The carousel row is built straight from the raw cell list and groupId; no
                    // title is added for it apart from the grouped text row above.
                    list.add(SnippetDataFactory.buildHorizontalRvData(cellList, groupId))
                    return
                }
            }
        }
        // Reached when layoutData or its layoutType is null, or when the type is neither grid nor
        // carousel. It adds the same horizontal row as the carousel branch.
        cellList = apiData.cellList?.itemList
        list.add(SnippetDataFactory.buildHorizontalRvData(cellList, groupId))
        return
    }
}
