/*
 * Turns the crystal screen's snippet responses into a flat list of recycler-view rows, and builds
 * the data for the delivery and cooking instruction bottom sheets. buildSnippetList works out
 * whether each snippet is hidden, then adds its top separator, the rows from addSnippetItems and,
 * when that call returns true, its bottom separator. addSnippetItems appends to an output list
 * that the caller owns, and it also changes the incoming item data in place. startAnimationMap
 * carries state across calls on one mapper instance. installedApps is filled during the ads check
 * in buildSnippetList, and the grid branch of addSnippetItems later reads it.
 */
package app.crystal.snippets.mapping

import android.widget.ImageView
import app.resources3.ResourceUtils
import app.ui.rv.SpanLayoutProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder
import app.ui.data.interfaces.VisibleCardsHolder
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.AddInstructionData
import com.library.zomato.ordering.crystalrevolution.data.BlockerItemData
import com.library.zomato.ordering.crystalrevolution.data.CrystalSnippetItemsData
import com.library.zomato.ordering.crystalrevolution.data.InstructionBottomSheetType
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataSource
import com.library.zomato.ordering.crystalrevolution.data.InstructionsDataWrapper
import com.library.zomato.ordering.crystalrevolution.data.ScratchCardBlockerDataType1
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddCookingInstructionAction
import com.library.zomato.ordering.crystalrevolution.data.interactions.AddDeliveryInstructionAction
import com.library.zomato.ordering.crystalrevolution.util.RVType
import com.library.zomato.ordering.crystalrevolutionNew.helper.blocker.ScratchCardBlockerItemHelperImpl
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.library.zomato.ordering.referralScratchCard.ScratchCardDetailData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.models.TickerContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import ordering.snippet.callbacks.Validator
import androidx.lifecycle.MutableLiveData
import ui.snippet.carousel.CarouselItem
import java.util.concurrent.TimeUnit

class CrystalSnippetMapper : SnippetMapper {
    @JvmField
    var startAnimationMap = HashMap<String, Boolean>()

    companion object {
        // Compared without regard to case against the bgColor type, so "WHITE" and "White" also
        // count as white.
        private const val WHITE = "white"

        // Appends the rows for one snippet to output, choosing the path from the runtime type of
        // snippetData, and returns whether the caller should add the bottom separator. The result
        // is false only in the grid branch, when a type-44 item's blocker state is 0. Every other
        // path returns true, even one that added nothing. The defaults let buildSnippetItems pass
        // only blockerItems.
        fun addSnippetItems(
            mapper: CrystalSnippetMapper,
            snippetResponseData: CrystalSnippetItemsData,
            output: MutableList<UniversalRvData>,
            extraList: List<UniversalRvData>? = null,
            installedApps: HashSet<String>? = null,
            validator: Validator? = null,
            shouldAutoScroll: Boolean? = null,
            snippetId: String? = null,
            tickerSnippetCurrentItemIndexMap: MutableMap<String, Int> = linkedMapOf(),
            blockerItems: List<BlockerItemData>? = null
        ): Boolean {
            // The explicit type wins and layoutConfig.snippetType is the fallback; only the
            // TickerContainer branch reads this value.
            val type = snippetResponseData.type ?: snippetResponseData.layoutConfig?.snippetType
            when (val snippetData = snippetResponseData.snippetData) {
                is SnippetItemListResponse<*> -> {
                    // visibleCards is turned into a Float and written into every
                    // VisibleCardsHolder item before either path runs, so carousel items and list
                    // items both get it. A null layoutConfig or visibleCards leaves the items
                    // untouched.
                    snippetData.itemList?.forEach {
                        snippetResponseData.layoutConfig?.visibleCards?.toFloat()?.let { visibleCards ->
                            (it as? VisibleCardsHolder)?.visibleCards = visibleCards
                        }
                    }
                    // A non-null pagingConfig selects the carousel path: the whole snippet becomes
                    // one ZCarouselGalleryRvData row, with no title row and no background or span
                    // changes on the items.
                    if (snippetResponseData.layoutConfig?.pagingConfig != null) {
                        // This local shadows the parameter so the value can be overridden below
                        // without touching the caller's argument.
                        var shouldAutoScroll = shouldAutoScroll
                        var isType37PresentInSnippets = false
                        val carouselItems = ArrayList<CarouselItem>()
                        snippetData.itemList?.forEach {
                            // Only types 19, 37 and 48 become carousel items; the others are
                            // dropped, so a list with none of these types still adds a carousel,
                            // but an empty one.
                            val currentItem = when (it) {
                                is ImageTextSnippetDataType19 -> {
                                    CarouselItem(
                                        "type_19",
                                        it
                                    )
                                }
                                is ImageTextSnippetDataType37 -> {
                                    isType37PresentInSnippets = true
                                    CarouselItem(
                                        "type_37",
                                        it
                                    )
                                }
                                is ImageTextSnippetDataType48 -> {
                                    CarouselItem(
                                        "type_48",
                                        it
                                    )
                                }
                                else -> {
                                    null
                                }
                            }
                            if (currentItem != null) {
                                carouselItems.add(currentItem)
                            }
                        }
                        // Without a type-37 item, the layout's shouldAutoScroll wins and defaults
                        // to true when missing. With a type-37 item, the caller's value is kept,
                        // even if null, and snippetId is passed to the carousel; without one the
                        // carousel gets a null snippetId.
                        if (!isType37PresentInSnippets) {
                            shouldAutoScroll = snippetResponseData.layoutConfig?.shouldAutoScroll ?: true
                        }
                        // Dots are shown only when indicatorType is exactly "dash"; this
                        // comparison is case-sensitive.
                        output.add(
                            ZCarouselGalleryRvData(
                                data = carouselItems,
                                shouldAutoScroll = shouldAutoScroll,
                                showDotsIndicatorView = "dash" == (snippetResponseData.layoutConfig?.pagingConfig?.indicatorType),
                                snippetId = if (isType37PresentInSnippets) snippetId else null,
                                bgColor = snippetData.bgColor,
                                pagingConfig = snippetResponseData.layoutConfig?.pagingConfig,
                                rightIcon = snippetData.rightIcon
                            )
                        )
                    } else {
                        // Without paging, each item first gets a span config and a background, and
                        // then the title row and the list rows are built.
                        val layoutConfig = snippetResponseData.layoutConfig
                        snippetData.itemList?.forEach {
                            (it as? SpanLayoutProvider)?.let { spanLayoutProvider ->
                                layoutConfig?.let {
                                    // A fresh SpanLayoutConfig is made from layoutType and
                                    // sectionCount for each SpanLayoutProvider item, and only when
                                    // layoutConfig is non-null.
                                    spanLayoutProvider.spanLayoutConfig =
                                        SpanLayoutConfig.create(
                                            SpanLayoutConfigData(
                                                layoutConfig.layoutType,
                                                layoutConfig.sectionCount
                                            )
                                        )
                                }
                            }
                            // Items get the snippet's bgColor even when it is white; the white
                            // check below applies only to the container rows.
                            snippetData.bgColor?.let { bgColor ->
                                (it as? BackgroundColorHolder)?.bgColor = bgColor
                            }
                        }
                        // A null itemList adds nothing at all, not even a title, and the method
                        // still returns true.
                        val itemList = snippetData.itemList
                        if (itemList != null) {
                            val listAction = snippetData.listAction
                            // The title row (as hideRightButtonLD) and the listAction (as
                            // visibleLD) get this same LiveData instance. Without a listAction
                            // both get null.
                            val visibleLD = if (listAction != null) MutableLiveData<Boolean>() else null

                            // A white background is dropped, any other one is kept
                            val nonWhiteBg = snippetData.bgColor?.takeUnless {
                                WHITE.equals(it.type, ignoreCase = true)
                            }

                            val title = snippetData.titleData
                            // A title row is added when either the title text or the title image
                            // URL is non-empty; a snippet that has only a subtitle gets no title
                            // row. Letter spacing is 0 when letterSpacingDisabled is true and the
                            // dimen value otherwise.
                            if (title?.text.isNullOrEmpty().not() || snippetData.titleImage?.url.isNullOrEmpty().not()) {
                                output.add(
                                    TitleRvData(
                                        titleData = snippetData.titleData,
                                        subtitleData = snippetData.subtitleData,
                                        bgColor = nonWhiteBg,
                                        buttonData = snippetData.rightButton,
                                        titleImage = snippetData.titleImage,
                                        letterSpacing = if (snippetData.letterSpacingDisabled == true) 0f else ResourceUtils.getFloatValue(R.dimen.letter_spacing_2),
                                        hideRightButtonLD = visibleLD
                                    )
                                )
                            }

                            // In a grid, each item is added as its own row rather than wrapped in
                            // a horizontal row, and the method returns from this branch. This
                            // skips the horizontal-list code below, so listAction is never added
                            // for grids.
                            if (snippetResponseData.layoutConfig?.layoutType == "grid") {
                                // itemsFound counts only the type-37 items that have both id and
                                // postbackParams and were added. The cap is maxItems, and a null
                                // maxItems or layoutConfig counts as 0, so no such item is added.
                                // For example, maxItems 2 with three such items adds the first
                                // two.
                                var itemsFound = 0
                                var shouldAddToRecycler = true
                                itemList.forEach {
                                    if (it is ImageTextSnippetDataType37) {
                                        val id = it.id
                                        val layoutConfig = snippetResponseData.layoutConfig
                                        when {
                                            // Items that lack id or postbackParams skip both the
                                            // restriction check and the maxItems cap.
                                            id.isNullOrEmpty() || it.postbackParams.isNullOrEmpty() -> {
                                                output.add(it)
                                            }
                                            else -> {
                                                // Items already in installedApps or accepted by the validator are recorded and skipped
                                                var restrictedId = it.postbackParams
                                                if (restrictedId != null) {
                                                    if (installedApps?.contains(restrictedId) == true || (
                                                            validator?.isValid(id) == true
                                                            )
                                                    ) {
                                                    } else {
                                                        restrictedId = null
                                                    }
                                                    if (restrictedId != null &&
                                                        installedApps?.add(restrictedId) != null
                                                    ) {
                                                        // This skips only the current item. When
                                                        // installedApps is null, an item that the validator
                                                        // accepts is not skipped and goes on to the maxItems
                                                        // cap.
                                                        return@forEach
                                                    }
                                                }
                                                if (itemsFound < (layoutConfig?.maxItems ?: 0)) {
                                                    itemsFound += 1
                                                    output.add(it)
                                                }
                                            }
                                        }
                                    } else if (it is ImageTextSnippetDataType12) {
                                        // Every type-12 item in a grid gets the crystal flag,
                                        // whatever its position.
                                        it.isDataForCrystal = true
                                        output.add(it)
                                    } else if (it is ImageTextSnippetDataType43) {
                                        // Type 43 gets a fixed crystal look: the corner radius,
                                        // paddings, margin, full-width container, image size,
                                        // FIT_XY scaling and a 1.1 aspect ratio overwrite whatever
                                        // the response carried.
                                        it.backgroundCornerRadius = ResourceUtils.getDimensionPixelSize(
                                            R.dimen.sushi_spacing_femto
                                        ).toFloat()
                                        it.imageLayoutConfigData = LayoutConfigData(
                                            paddingStart = R.dimen.sushi_spacing_page_side
                                        )
                                        it.layoutConfigData = LayoutConfigData(
                                            marginEnd = R.dimen.sushi_spacing_extra
                                        )
                                        it.isContainerFullWidth = true
                                        it.imageWidth = ResourceUtils.getDimensionPixelSize(
                                            R.dimen.size_44
                                        )
                                        it.imageHeight = ResourceUtils.getDimensionPixelSize(
                                            R.dimen.size_40
                                        )
                                        it.imageScaleType = ImageView.ScaleType.FIT_XY
                                        it.imageAspectRatio = 1.1f
                                        output.add(it)
                                    } else if (it is V2ImageTextSnippetDataType44) {
                                        // The item id is replaced with the snippet identifier,
                                        // which then serves both as the startAnimationMap key and
                                        // as the key for matching a blocker.
                                        val snippetId = snippetResponseData.snippetConfig?.identifier
                                        it.id = snippetId
                                        it.imageAlpha = 1f
                                        // The image animation starts on bind only the first time a snippet is mapped
                                        it.startImageAnimationOnBind = mapper.startAnimationMap[snippetId] ?: true
                                        mapper.startAnimationMap[snippetId.orEmpty()] = false
                                        // Takes the first blocker whose
                                        // ScratchCardBlockerDataType1 snippetId equals this
                                        // identifier. When the identifier is null, a blocker with
                                        // other data or with a null snippetId also matches.
                                        val blockerItem = blockerItems?.firstOrNull { blockerItem ->
                                            (blockerItem.blockerData as? ScratchCardBlockerDataType1)?.snippetId == snippetId
                                        }
                                        blockerItem?.let { currentBlocker ->
                                            val repeatCountHelper = ScratchCardBlockerItemHelperImpl
                                            // The repeat limit is worked out from the first
                                            // container animation's config together with the
                                            // blocker config.
                                            val maxRepeatCount = repeatCountHelper.resolveMaxRepeatCount(
                                                animationConfig = it.imageData
                                                    ?.containerAnimation
                                                    ?.firstOrNull()
                                                    ?.containerAnimationConfig,
                                                configData = currentBlocker.blockerConfig
                                            )
                                            // Any blocker state other than 2 dims the image to 0.3
                                            // and turns off the bind animation, overriding the
                                            // first-time flag set above.
                                            if (currentBlocker.blockerConfig?.getBlockerState() != 2) {
                                                it.imageAlpha = 0.3f
                                                it.startImageAnimationOnBind = false
                                            }
                                            it.imageAnimationMaxRepeatCount = maxRepeatCount
                                            // repeatInterval is in seconds and is stored in
                                            // milliseconds; for example 5 becomes 5000, and a
                                            // missing value becomes 0.
                                            it.imageAnimationRepeatInterval = TimeUnit.SECONDS.toMillis(
                                                it.imageData?.containerAnimation?.firstOrNull()?.containerAnimationConfig?.repeatInterval
                                                    ?.toLong()
                                                    ?: 0
                                            )
                                            (it.clickAction?.actionData as? ScratchCardDetailData)?.piggybackNetworkData = currentBlocker
                                            (currentBlocker.blockerData as? ScratchCardBlockerDataType1)?.run {
                                                // Links both ways: the blocker data keeps the item
                                                // and the whole response, while the item's
                                                // ScratchCardDetailData, if present, carries the
                                                // blocker as piggyback network data.
                                                this.snippetData = it
                                                this.snippetResponseData = snippetResponseData
                                            }
                                        }
                                        // Blocker state 0 keeps the item out of output and makes
                                        // the method return false, so no bottom separator is
                                        // added. No blocker, or any other state, adds the item.
                                        // Once false, shouldAddToRecycler stays false for the rest
                                        // of the loop.
                                        if (blockerItem?.blockerConfig?.getBlockerState() != 0) {
                                            output.add(it)
                                        } else {
                                            shouldAddToRecycler = false
                                        }
                                    } else {
                                        output.add(it)
                                    }
                                }
                                return shouldAddToRecycler
                            }
                            // The crystal flag is set only when the last item is type 12, and then
                            // on every type-12 item. For example, [type12, type37] flags none,
                            // while [type37, type12] flags the last one.
                            val finalList = if (itemList.isNotEmpty() &&
                                itemList.last() is ImageTextSnippetDataType12
                            ) {
                                itemList
                            } else {
                                null
                            }
                            finalList?.forEach {
                                (it as? ImageTextSnippetDataType12)?.isDataForCrystal = true
                            }
                            // A new list, so the listAction can be appended without changing
                            // snippetData.itemList.
                            val finalMutableList = arrayListOf<UniversalRvData>()
                            finalMutableList.addAll(itemList)
                            if (snippetData.listAction != null) {
                                snippetData.listAction?.visibleLD = visibleLD
                                finalMutableList.add(snippetData.listAction!!)
                            }
                            // A bgLayout selects the overlay row and its absence selects the plain
                            // horizontal row. Both use the background with white dropped, and both
                            // hold the items plus the optional listAction.
                            snippetData.bgLayout?.let {
                                output.add(
                                    HorizontalOverlayRvData(
                                        bgLayoutModel = it,
                                        horizontalListItems = finalMutableList,
                                        bgColor = nonWhiteBg
                                    )
                                )
                            } ?: output.add(
                                HorizontalRvData(
                                    horizontalListItems = finalMutableList,
                                    bgColor = nonWhiteBg
                                )
                            )
                        }
                    }
                }
                is ViewPagerSnippetType6Data -> {
                    // Impression tracking is turned off on the data object itself before it is
                    // added as one row.
                    snippetData.disableImpressionTracking = true
                    output.add(snippetData)
                }
                is TickerContainer<*> -> {
                    // Only "ticker_snippet_type_1" produces a row; any other type adds nothing,
                    // yet the method still returns true.
                    when (type) {
                        "ticker_snippet_type_1" -> {
                            // Items that are not ResBottomContainer are filtered out, and a null
                            // itemList leaves bottomImageSubtitle null.
                            val items = snippetData.itemList?.filterIsInstance<ResBottomContainer>()
                            val layoutConfigData = LayoutConfigData(
                                marginStart = R.dimen.sushi_spacing_mini,
                                marginEnd = R.dimen.sushi_spacing_mini,
                                marginTop = R.dimen.sushi_spacing_mini,
                                marginBottom = R.dimen.sushi_spacing_base
                            )
                            // The start index is looked up in the caller's map, using the
                            // identifier or "" when it is missing, and defaults to 0; this branch
                            // only reads the map and never writes it.
                            output.add(
                                BottomImageSubtitleRendererData(
                                    bottomImageSubtitle = items,
                                    currentItemIndex = tickerSnippetCurrentItemIndexMap[snippetResponseData.snippetConfig?.identifier ?: ""] ?: 0,
                                    paddingLayoutConfigData = layoutConfigData,
                                    id = snippetResponseData.snippetConfig?.identifier
                                )
                            )
                        }
                    }
                }
                is CartDeliveryInstructionData -> {
                    // The title container and bottom item paddings are written into the delivery
                    // instruction data in place before it is added as a single row.
                    val titleContainerPaddingData = LayoutConfigData(paddingTop = R.dimen.dimen_10)
                    snippetData.titleContainerLayoutConfigData = titleContainerPaddingData
                    val bottomItemTitlePaddingData = LayoutConfigData(
                        paddingStart = R.dimen.sushi_spacing_mini,
                        paddingTop = R.dimen.sushi_spacing_macro
                    )
                    val bottomItemButtonPaddingData = LayoutConfigData(paddingTop = R.dimen.sushi_spacing_macro)
                    snippetData.bottomItemTitleLayoutConfigData = bottomItemTitlePaddingData
                    snippetData.bottomItemButtonLayoutConfigData = bottomItemButtonPaddingData
                    output.add(snippetData)
                }
                else -> snippetData?.let {
                    output.add(
                        snippetData as UniversalRvData
                    )
                }
            }
            return true
        }
    }

    /**
     * Builds the full row list for a screen. For each snippet it applies the ads check, the
     * type-48 flag and then shouldHideMap, in that order, so a map entry overrides both earlier
     * decisions. Visible snippets get their separators and rows in order, and a bottom-sheet list
     * may get a trailing spacer.
     */
    override fun buildSnippetList(
        snippetList: List<CrystalSnippetItemsData>,
        installedApps: HashSet<String>,
        validator: Validator?,
        shouldHideMap: Map<String, Boolean?>?,
        shouldAutoScroll: Boolean?,
        snippetId: String?,
        expanded: Boolean?,
        rvType: RVType,
        showType48Snippets: Boolean,
        skipBottomSeparator: Boolean,
        tickerSnippetCurrentItemIndexMap: MutableMap<String, Int>,
        blockerItems: List<BlockerItemData>?
    ): List<UniversalRvData> {
        val output = mutableListOf<UniversalRvData>()
        snippetList.forEach { snippetResponseData ->
            // The ads snippet stays hidden unless some item is neither in installedApps nor accepted by the validator
            if (snippetResponseData.snippetConfig?.identifier == "ADS") {
                // The ads snippet starts hidden. Only type-37 items with both id and
                // postbackParams are checked. For example, with two such items, one whose
                // postbackParams is already in installedApps and one the validator rejects, the
                // second one makes the snippet shown. The ids recorded here are later skipped by
                // the grid branch of addSnippetItems.
                snippetResponseData.snippetConfig?.shouldHide = true
                (snippetResponseData.snippetData as? SnippetItemListResponse<*>)?.itemList?.filter { (it is ImageTextSnippetDataType37 && !it.id.isNullOrEmpty() && !it.postbackParams.isNullOrEmpty()) }?.forEach { item ->
                    val id = (item as ImageTextSnippetDataType37).id
                    var restrictedId = item.postbackParams
                    if (restrictedId != null) {
                        if (installedApps.contains(restrictedId) || (validator?.isValid(id) == true)) {
                        } else {
                            restrictedId = null
                        }
                        if (restrictedId != null) {
                            installedApps.add(restrictedId)
                        }
                    }
                    if (restrictedId == null) {
                        snippetResponseData.snippetConfig?.shouldHide = false
                    }
                }
            }
            (snippetResponseData.snippetData as? TimelineDataType1)?.let { timelineData ->
                expanded?.let {
                    // expanded is applied only to TimelineDataType1 data; a null value leaves the
                    // current state.
                    timelineData.isExpanded = it
                }
            }
            if (snippetResponseData.type == "image_text_snippet_type_48") {
                // The type-48 flag overwrites shouldHide, including a value set by the ads check
                // on the same snippet.
                snippetResponseData.snippetConfig?.shouldHide = !showType48Snippets
            }
            // When the map has this identifier, its value, even a null, is written back into
            // shouldHide, and a null value counts as shown. Otherwise the stored shouldHide
            // decides, with null counting as shown.
            val shouldHiddenForCurrentSnippet = if (shouldHideMap != null && (snippetResponseData.snippetConfig?.identifier in shouldHideMap.keys)) {
                snippetResponseData.snippetConfig?.shouldHide = shouldHideMap[snippetResponseData.snippetConfig?.identifier]
                shouldHideMap[snippetResponseData.snippetConfig?.identifier] ?: false
            } else {
                snippetResponseData.snippetConfig?.shouldHide ?: false
            }
            if (!shouldHiddenForCurrentSnippet) {
                // The separator's type object gets the separator's color and triangle data and is
                // added as the row itself. Nothing is added when snippetConfigSeparatorType is
                // null.
                snippetResponseData.snippetConfig?.topSeparator?.let { topSeparator ->
                    topSeparator.snippetConfigSeparatorType?.let {
                        it.colorData = topSeparator.colorData
                        it.triangleData = topSeparator.triangleData
                        output.add(it)
                    }
                }
                // Passing this shares startAnimationMap across all snippets mapped by this
                // instance.
                val showBottomSeparator = CrystalSnippetMapper.addSnippetItems(
                    this,
                    snippetResponseData = snippetResponseData,
                    output = output,
                    installedApps = installedApps,
                    validator = validator,
                    shouldAutoScroll = shouldAutoScroll,
                    snippetId = snippetId,
                    tickerSnippetCurrentItemIndexMap = tickerSnippetCurrentItemIndexMap,
                    blockerItems = blockerItems
                )
                addBottomSeparator(
                    showBottomSeparator,
                    snippetResponseData.snippetConfig?.bottomSeparator,
                    output
                )
            }
        }
        // A bottom-sheet list gets a trailing spacer, unless the caller skips it, the list is
        // empty, or the last row is already a separator.
        if (!skipBottomSeparator &&
            rvType == RVType.CRYSTAL_BOTTOMSHEET_RV &&
            output.isNotEmpty() &&
            output.last() !is SnippetConfigSeparatorType
        ) {
            output.add(SnippetConfigSeparatorType.getConfig1240112HorizontalSpace())
        }
        return output
    }

    /**
     * Maps one snippet with no hiding, installedApps or validator checks. The result of
     * addSnippetItems is ignored and true is passed instead, so a configured bottom separator is
     * added even when a blocked type-44 item was left out.
     */
    override fun buildSnippetItems(
        snippetResponseData: CrystalSnippetItemsData,
        blockerItems: List<BlockerItemData>?
    ): List<UniversalRvData> {
        val output = mutableListOf<UniversalRvData>()
        CrystalSnippetMapper.addSnippetItems(this, snippetResponseData, output, blockerItems = blockerItems)
        addBottomSeparator(true, snippetResponseData.snippetConfig?.bottomSeparator, output)
        return output
    }

    /**
     * Copies the separator's color and triangle data onto its type object and appends that object;
     * nothing happens when showBottomSeparator is false, the separator is null or its type is
     * null.
     */
    fun addBottomSeparator(
        showBottomSeparator: Boolean,
        bottomSeparator: SnippetConfigSeparator?,
        output: MutableList<UniversalRvData>
    ) {
        if (showBottomSeparator && bottomSeparator != null) {
            bottomSeparator.snippetConfigSeparatorType?.let {
                it.colorData = bottomSeparator.colorData
                it.triangleData = bottomSeparator.triangleData
                output.add(it)
            }
        }
    }

    /**
     * Builds a delivery sheet with a single active text field that is focused when the sheet
     * opens; its placeholder is the text of action.placeholder.
     */
    override fun buildDeliveryInstructions(action: AddDeliveryInstructionAction): InstructionsDataWrapper {
        val placeholderData = action.placeholder
        val addInstructionData = AddInstructionData(
            identifier = InstructionBottomSheetType.DELIVERY_INSTRUCTION_TEXT_FIELD_IDENTIFIER.value,
            title = action.title,
            subtitle1 = action.subtitle1,
            placeholder = placeholderData?.text,
            isInactive = false,
            postbackParams = action.postBackParams,
            shouldBeFocusedAtStart = true,
            maxTextLength = action.maxTextLength
        )
        val finalList = mutableListOf<UniversalRvData>()
        finalList.add(addInstructionData)
        return InstructionsDataWrapper(
            title = action.headerTitle,
            bottomSheetType = InstructionBottomSheetType.DELIVERY_INSTRUCTION_BOTTOM_SHEET,
            dataList = finalList,
            source = InstructionsDataSource.CRYSTAL
        )
    }

    override fun buildCookingInstructions(action: AddCookingInstructionAction): InstructionsDataWrapper {
        // count includes only items whose textFieldData.isInactive is exactly false. Items with a
        // null textFieldData or a null isInactive are not counted, but they are still stored as
        // active through isInactive ?: false.
        var count = 0
        val addInstructionDataList = mutableListOf<UniversalRvData>()
        action.cookingInstructionItemList?.forEach { item ->
            val isInactive = item.textFieldData?.isInactive
            if (isInactive == false) {
                count++
            }
            // Only inactive items are prefilled with their saved text, while active ones start
            // empty; a null itemId becomes an empty identifier.
            addInstructionDataList.add(
                AddInstructionData(
                    identifier = item.itemId ?: "",
                    title = item.title,
                    subtitle1 = item.subtitle1,
                    placeholder = item.textFieldData?.placeholder?.text,
                    instructionText = if (isInactive == true) item.textFieldData?.text?.text else "",
                    isInactive = isInactive ?: false,
                    postbackParams = item.postbackParams,
                    maxTextLength = item.textFieldData?.maxTextLength
                )
            )
        }
        // A single editable field gets the focus when the sheet opens
        if (count == 1) {
            (addInstructionDataList.first { (it as? AddInstructionData)?.isInactive == false } as AddInstructionData).shouldBeFocusedAtStart = true
        }
        // Unlike the delivery sheet, this wrapper also carries the action's bottomText.
        return InstructionsDataWrapper(
            title = action.headerTitle,
            bottomSheetType = InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET,
            dataList = addInstructionDataList,
            bottomText = action.bottomText,
            source = InstructionsDataSource.CRYSTAL
        )
    }
}
