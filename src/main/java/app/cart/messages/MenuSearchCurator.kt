/*
 * Turns an offline menu search into RecyclerView rows and keeps rows already shown in step with
 * cart, bookmark and gold-card payloads. buildMenuData picks one of two paths by the configured
 * search version. The "v2_search" path queries the MenuSearchResolver and stacks suggestion pills,
 * good matches, fuzzy matches and similar items, sharing one set of seen item ids so no item id is
 * curated twice. The other path tests every tab's items against each filter type of the
 * MenuFilterChecker. Both paths put the filter rail from getRvItems first and, once a query is
 * applied, end with a no-results overlay or a bottom spacer.
 */
package app.cart.messages

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import app.actions.api.OrderUtils
import app.cart.renderers.SpacerRenderer
import app.utils.toNonNullString
import app.menu.cart.adapters.DishTypeTagDelegate
import app.menu.cart.adapters.MenuFilterSearchDelegate
import app.menu.cart.adapters.MenuItemDelegate
import app.menu.cart.adapters.MenuItemSeparatorDelegate
import app.menu.cart.adapters.MenuItemWithCarouselDelegate
import app.menu.cart.adapters.MenuItemWithImageAdapter
import app.menu.cart.adapters.PlaceholderSnippet
import app.menu.filter2.ItemMatcher
import app.menu.filter2.MenuFilterChecker
import app.menucart.state.MenuCartViewState
import app.ordering.OrderSdk
import app.resources3.ResourceUtils
import app.ui.imagetext.snippets.TagLayoutType1Renderer
import com.zomato.ui.android.nocontent.NoContentViewData
import app.menu.filter.MenuItemImageViewHolder
import app.menu.filter2.MenuSearchResolver
import kotlinx.coroutines.runBlocking
import shared.app.ui.lib.universal.rv.renderers.ZTextViewRenderer
import f.b.a.b.a.a.r.bind.RvRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.models.tracking.PillQueryData
import com.library.zomato.ordering.menucart.models.tracking.SuggestionPillMiniModel
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.renderers.DishTypeTagVR
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import androidx.core.text.HtmlCompat
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1

/**
 * Builds search result rows on top of the item-building helpers it inherits from MenuItemMapper.
 * The MenuFilterChecker drives the non-v2 search, and offlineSearchManager answers the v2 search
 * queries.
 */
class MenuSearchCurator(
    override val menuFilterChecker: MenuFilterChecker,
    val offlineSearchManager: MenuSearchResolver
) : MenuItemMapper(menuFilterChecker), MenuRvDataSource {

    /**
     * Makes one tappable suggestion pill. The click action carries the whole typed query plus a
     * tracking model of the pill text and its 1-based position. A null text keeps a null title,
     * but the tracking model stores an empty string instead.
     */
    fun buildSuggestionPill(text: String?, index: Int, query: String): TagLayoutItemDataType1 {
        return TagLayoutItemDataType1(
            titleData = TextData(
                text,
                color = ColorData("grey", "800"),
                font = TextSizeData("medium", "200")
            ),
            clickAction = ActionItemData(
                actionType = "SUGGESTION_CLICKED",
                actionData = PillQueryData(query, SuggestionPillMiniModel(text.orEmpty(), index))
            )
        )
    }

    /**
     * Returns the localized "order in" prefix followed by the menu name, or an empty string when
     * the menu is null or has an empty name.
     */
    private fun buildOrderInHeader(menu: ZMenu?): String {
        return when {
            menu?.name?.isNotEmpty() == true -> "${ResourceUtils.getString(R.string.order_in)} ${menu?.name}"
            else -> ""
        }
    }

    /**
     * Builds a search result row for one item from its parent menu (matched by parentMenuId) and
     * its disabled state. The first value of getDisabledInfo becomes isDisabled and the second the
     * stepper text, and index becomes the row's rank.
     */
    private fun buildCuratedMenuItemData(
        curatorModel: MenuCartViewState,
        item: ZMenuItem,
        index: Int,
    ): MenuItemData {
        // A null result here, when no menu has this id, simply gives an empty "order in" text.
        val menu = curatorModel.menuInfo.menus?.find { item.parentMenuId == it.id }
        val orderInString = buildOrderInHeader(menu)
        val timingAndVisibility = getDisabledInfo(
            item, curatorModel.menuInfo.menus, curatorModel.menuInfo.menuTabs
        )
        return buildMenuItemData(
            curatorModel, item, orderInString, index, item.parentMenuName, item.parentMenuId,
            isDisabled = timingAndVisibility.first,
            disabledStepperText = timingAndVisibility.second
        )
    }

    /**
     * Curates a list of [ZMenuItem]s into a list of [UniversalRvData] for rendering.
     * For each item, it checks availability and builds a [MenuItemData] object.
     * Also handles deduplication of items and adds the specified header if the curated list is not empty.
     *
     * @param items The list of menu items to curate.
     * @param curatorModel The view state model containing menu information.
     * @param seenItemIds A set of item IDs that have already been processed to avoid duplicates.
     * @param headerSingular The header to display if exactly one item is curated.
     * @param headerPlural The header to display if multiple items are curated.
     * @param isFirstGroup Indicates if this is the first group of items being added, affecting padding.
     * @param suggestionPillMap A map of suggestion pill text to its index position for tracking.
     * @return A [MenuItemSearchCurationResult] containing the list of curated items and the list of unavailable items.
     */
    private fun curateItems(
        items: List<ZMenuItem>,
        curatorModel: MenuCartViewState,
        seenItemIds: HashSet<String>,
        headerSingular: CharSequence?,
        headerPlural: CharSequence?,
        isFirstGroup: Boolean,
        suggestionPillMap: HashMap<String, Int>
    ): MenuItemSearchCurationResult {
        // Available items go to curatedList and the others to notAvailableList; the header, if
        // any, is inserted into curatedList only after the loop.
        val curatedList = mutableListOf<UniversalRvData>()
        val notAvailableList = mutableListOf<UniversalRvData>()
        // seenItemIds is shared across every curateItems call of one search, so an item already
        // placed by an earlier stage is skipped here. Marking it before the availability check
        // means an unavailable item is not retried by later stages either.
        items.forEach { item ->
            if (!seenItemIds.contains(item.id)) {
                seenItemIds.add(item.id)
                val menu = curatorModel.menuInfo.menus?.find { item.parentMenuId == it.id }
                // Every curated item's tracking data points at the same pill map instance, so all
                // rows report the full pill set built in the first stage.
                item.menuSearchTrackingData?.suggestionPills = suggestionPillMap
                // Both branches rank the item by the current number of available rows. An
                // unavailable item therefore shares its rank with the next available item, e.g.
                // two unavailable items seen before any available one both get rank 0.
                if (isItemAvailable(item, menu, curatorModel)) {
                    curatedList.add(buildCuratedMenuItemData(curatorModel, item, curatedList.size))
                } else {
                    notAvailableList.add(buildCuratedMenuItemData(curatorModel, item, curatedList.size))
                }
            }
        }

        // The choice is made before the header is inserted, so the count is items only. One
        // available item gets the singular header and two or more get the plural one. Zero items
        // get no header, because of the emptiness check below.
        val header = if (curatedList.size == 1) headerSingular else headerPlural
        if (curatedList.isNotEmpty() && header != null) {
            // The header goes at index 0 so it sits above this group's items when the group is
            // appended to the final list.
            curatedList.add(0, buildHeaderRenderer(header, isFirstGroup))
        }

        // The unavailable list never gets a header, whatever its size.
        return MenuItemSearchCurationResult(curatedList, notAvailableList)
    }

    /**
     * Builds a section title row with page side margins. The first group on the page gets zero top
     * margin, and later groups get the base spacing to separate them from the rows above.
     */
    private fun buildHeaderRenderer(
        headerText: CharSequence?,
        isFirstGroup: Boolean
    ): ZTextViewItemRendererData {
        return ZTextViewItemRendererData(
            ZTextViewItemData(
                zTextData = ZTextData.create(
                    type = 23,
                    color = R.color.sushi_grey_800,
                    text = headerText
                ),
                config = LayoutConfigData(
                    marginTop = if (isFirstGroup) R.dimen.dimen_0 else R.dimen.sushi_spacing_base,
                    marginStart = R.dimen.sushi_spacing_page_side,
                    marginEnd = R.dimen.sushi_spacing_page_side,
                    marginBottom = R.dimen.sushi_spacing_page_side
                )
            )
        )
    }

    /**
     * Appends the closing row of a search result list. A list that is empty, or whose only row is
     * the filter rail, gets the no-results overlay, e.g. [rail] gets the overlay while [rail,
     * header, item] gets a spacer. Any other list gets a bottom spacer.
     */
    private fun addNoResultsOrSpacer(refList: MutableList<UniversalRvData>) {
        val isEmptySearch = if (refList.size == 1) {
            refList[0] is MenuFilterSearchData
        } else {
            refList.isEmpty()
        }
        if (isEmptySearch) {
            // The overlay carries the localized "no results found" title; its type fields are
            // fixed values read by the renderer.
            refList.add(createTransparentOverlay().apply {
                overlayType = 1
                ncvType = 2
                sizeType = 4
                noContentViewData = NoContentViewData().apply {
                    title = ResourceUtils.getString(R.string.menu_search_no_results_found)
                }
            })
        } else {
            // Pads the end of the results by the size_200 dimension so the last row can scroll
            // clear of the bottom of the screen.
            refList.add(
                EmptySnippetData(
                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_200)
                )
            )
        }
    }

    /**
     * Lists one renderer per row type these methods can emit: item rows, section titles, the
     * filter rail, pills, spacers and separators. Every interactive renderer reports taps to the
     * same communicator.
     */
    override fun getItemPresenters(communicator: MenuActionListener): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> {
        return listOf(
            MenuItemDelegate(MenuItemImageViewHolder.ImageRowListener(communicator)),
            MenuItemWithImageAdapter(communicator),
            MenuItemWithCarouselDelegate(communicator),
            ZTextViewRenderer(),
            PlaceholderSnippet(communicator),
            MenuFilterSearchDelegate(communicator),
            DishTypeTagDelegate(
                communicator, listOf(
                    DishTypeTagVR(communicator)
                )
            ),
            SpacerRenderer(),
            TagLayoutType1Renderer(communicator),
            MenuItemSeparatorDelegate(communicator)
        )
    }

    /**
     * The main function for building menu data for both header and menu items
     * Supports 2 algorithms -
     *  1. Algorithm 1 where all items matching the search queries are rendered in the same order as on the menu
     *  2. Algorithm 2 ("v2_search") where items matching the search queries are displayed in multiple stages:
     *  suggestion pills, good matches, fuzzy matches and similar items
     *  @return pair of suggestion pill text mapped to its index (for tracking) and item list
     */
    override fun buildMenuData(
        menuItems: Map<String, ZMenuItem>,
        menuTabItemsMap: Map<String, Pair<String, Set<String>>>,
        curatorModel: MenuCartViewState,
        queryFilter: String
    ): Pair<HashMap<String, Int>, List<UniversalRvData>> {

        // Any version other than VS_V2, including a missing one, falls through to the filter-type
        // search below.
        return when (curatorModel.menuInfo.menuOfflineSearchConfig.version) {
            VS_V2 -> {
                val v2Config = curatorModel.menuInfo.menuOfflineSearchConfig.v2Config
                val finalList = mutableListOf<UniversalRvData>()
                val notAvailableList = mutableListOf<UniversalRvData>()
                // The filter rail rows are built first but only inserted at the top after all
                // stages. This keeps them from counting when each stage decides whether it is the
                // first group.
                val initialRvItems = getRvItems(curatorModel)

                // Search for matching items and search terms
                val searchResult = runBlocking { offlineSearchManager.query(queryFilter) }

                // Initialize State
                val categoryPillMap = HashMap<String, Int>()
                val searchTerms = mutableListOf<UniversalRvData>()
                val suggestedCategories = mutableListOf<UniversalRvData>()
                val exploredCategoryIds = HashSet<String>()
                // Repeated and null search terms are dropped while the resolver's order is kept;
                // these terms become the leading pills.
                val searchTermsList = searchResult.searchTerms?.distinct()?.filterNotNull()?.toMutableList() ?: mutableListOf<String>()
                // A LinkedHashSet keeps category names in discovery order: menu-level matches
                // first, then subcategory matches.
                val resultCategoryNames = LinkedHashSet<String>()

                // ---------------------------------------------------------------------------
                // FIRST STAGE: Build suggestion pills from search terms and matching menus / categories
                // ---------------------------------------------------------------------------

                // Collect names of menus and categories that have available items
                // and are not already among the search terms
                searchResult.menuCategoryResults.forEach { menu ->
                    val availableCategoryCount = menu?.categories?.count { category ->
                        count(curatorModel, category) > 0
                    } ?: 0
                    // A menu is offered only if at least one of its categories has available
                    // items, its id was not offered already, and its name is not already a search
                    // term pill. A null menu gives a count of 0 and is skipped.
                    if (availableCategoryCount > 0 && !exploredCategoryIds.contains(
                            menu.id
                        ) && !searchTermsList.contains(menu.name)) {
                        exploredCategoryIds.add(menu.id)
                        resultCategoryNames.add(menu.name)
                    }
                }
                // Subcategories pass the same checks, using their own available item count. The
                // shared id set also stops a subcategory whose id was already taken by a menu.
                searchResult.menuSubcategoryResults.forEach { category ->
                    val availableCategoryItems = count(curatorModel, category)
                    if (availableCategoryItems > 0 && !exploredCategoryIds.contains(category.id) &&
                        !searchTermsList.contains(category.name)
                    ) {
                        exploredCategoryIds.add(category.id)
                        resultCategoryNames.add(category.name)
                    }
                }

                // Append pill text to pill map, key= text, value= position
                var pillPositionIndex = 1
                // Positions start at 1 and continue across both loops. For example, terms
                // ["pizza","pasta"] and category "Starters" give pizza=1, pasta=2, Starters=3.
                searchTermsList.forEach { searchTerm ->
                    categoryPillMap[searchTerm] = pillPositionIndex
                    // Each pill's click action carries the whole query, so a tap can report both
                    // what was typed and which pill was chosen.
                    suggestedCategories.add(buildSuggestionPill(searchTerm, pillPositionIndex, queryFilter))
                    pillPositionIndex++
                }

                // Append pill text to pill map, key= text, value= position
                resultCategoryNames.distinct().filterNotNull().forEach { categoryName ->
                    categoryPillMap[categoryName] = pillPositionIndex
                    suggestedCategories.add(
                        buildSuggestionPill(categoryName, pillPositionIndex, queryFilter)
                    )
                    pillPositionIndex++
                }

                // If there are 2 or more pills, show them under a header
                if (suggestedCategories.size > 1) {
                    val suggestedCategoriesConfig = v2Config.categoryDataSetConfig
                    // The resolver's own title wins; the localized "are you looking for" text is
                    // used only when the resolver gives none.
                    val searchText = searchResult.titlesConfig?.autoSuggestion?.text ?: ResourceUtils.getString(R.string.are_you_looking_for_section_header)
                    val data = TagLayoutDataType1(
                        items = suggestedCategories,
                        maxLines = suggestedCategoriesConfig.maxLinesOfResult
                    )
                    // The pill header is built as the first group, so it gets no top margin.
                    searchText?.let {
                        searchTerms.add(
                            buildHeaderRenderer(it, true)
                        )
                    }
                    searchTerms.add(data)
                }
                // When no pill section was built nothing is added here, and the good match header
                // below becomes the first group.
                finalList.addAll(searchTerms)

                // ---------------------------------------------------------------------------
                // SECOND STAGE: Show "Good Match" results from the search result
                // Separate item list into Curated List and NotAvailable List
                // ---------------------------------------------------------------------------

                val scannedItemIds = HashSet<String>()
                val menuItemsConfig = v2Config.menuItemDataSetConfig
                val goodMatchItems = searchResult.goodMatchMenuItemResults
                // Good matches are curated with the configured singular and plural headers. A
                // missing header text means the group is shown without a title.
                val goodMatch = curateItems(
                    items = goodMatchItems,
                    curatorModel = curatorModel,
                    seenItemIds = scannedItemIds,
                    headerSingular = menuItemsConfig.goodMatchHeaderSingular?.text,
                    headerPlural = menuItemsConfig.goodMatchHeaderPlural?.text,
                    isFirstGroup = finalList.isEmpty(),
                    suggestionPillMap = categoryPillMap
                )
                finalList.addAll(goodMatch.curatedList)
                // Unavailable matches are gathered here across all stages but are not added to
                // finalList on this path.
                notAvailableList.addAll(goodMatch.filteredOutList)

                // If there are fewer good match results than the minimum limit, add fuzzy matches
                if (goodMatch.curatedList.count { it is MenuItemData } < menuItemsConfig.goodMatchMinResultLimit) {
                    // Each fuzzy group gets its own "showing results for" header, built from the
                    // text that was fuzzily matched. Its HTML markup is parsed into styled text.
                    searchResult.fuzzyMatchedMenuItemResults.forEach { fuzzyResult ->
                        val headerText = HtmlCompat.fromHtml(ResourceUtils.getFormattedString(
                                R.string.showing_results_for_section_header,
                                fuzzyResult.fuzzyTextMatched
                            ), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        // The shared seen-id set keeps a fuzzy group from repeating items already
                        // shown as good matches or in an earlier fuzzy group.
                        val fuzzyMatch = curateItems(
                            items = fuzzyResult.matchedItems,
                            curatorModel = curatorModel,
                            seenItemIds = scannedItemIds,
                            headerSingular = headerText,
                            headerPlural = headerText,
                            isFirstGroup = finalList.isEmpty(),
                            suggestionPillMap = categoryPillMap
                        )
                        (finalList.lastOrNull() as? MenuItemData)?.apply {
                            showSeparator = false
                        }
                        // An empty fuzzy group adds nothing, because curateItems adds no header
                        // when no item is available.
                        finalList.addAll(fuzzyMatch.curatedList)
                        notAvailableList.addAll(fuzzyMatch.filteredOutList)
                    }
                }

                // If there is a match pair, display the matched pair item list after the earlier matches
                val matchPair = searchResult.matchPair
                // Only the first part of the match pair is used; it holds the items shown as
                // "similar to" the query.
                val matchPairItems = matchPair?.first
                if (matchPairItems != null) {
                    // The singular and plural headers both put the resolver's query into their
                    // localized, HTML-formatted text.
                    val singularText = HtmlCompat.fromHtml(ResourceUtils.getFormattedString(
                            R.string.similar_to_singular_section_header,
                            searchResult.query
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    val pluralText = HtmlCompat.fromHtml(ResourceUtils.getFormattedString(
                            R.string.similar_to_plural_section_header,
                            searchResult.query
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY)

                    // Similar items also share the seen-id set, so they never repeat an earlier
                    // match; their unavailable items are not collected.
                    val similarToMatch = curateItems(
                        items = matchPairItems,
                        curatorModel = curatorModel,
                        seenItemIds = scannedItemIds,
                        headerSingular = singularText,
                        headerPlural = pluralText,
                        isFirstGroup = finalList.isEmpty(),
                        suggestionPillMap = categoryPillMap
                    )
                    finalList.addAll(similarToMatch.curatedList)
                }
                // The filter rail goes at the very top, above the pills and every match group.
                finalList.addAll(0, initialRvItems)
                notAvailableList.isEmpty()

                // The v2 path always ends with a no-results overlay or a spacer, even for an empty
                // query.
                addNoResultsOrSpacer(finalList)

                // Returns the pill position map for tracking together with the rows to render.
                Pair(categoryPillMap, finalList)

            }
            else -> {
                // This path builds no pills, so it always returns an empty map.
                val categoryPillMap = HashMap<String, Int>()
                // Finds the tag slug of the order-type switch that matches the current order type.
                // Unavailable items carrying this tag are still listed, after the available ones.
                val autoSuggestionId =
                    curatorModel.menuInfo.orderTypeSwitches?.firstOrNull { orderSwitch ->
                        OrderUtils.getOrderTypeFromMode(orderSwitch.type) == curatorModel.orderType
                    }?.tagSlug
                val finalList = mutableListOf<UniversalRvData>()
                val notAvailableList = mutableListOf<UniversalRvData>()
                // With an empty query the result is just the filter rail, with no overlay or
                // spacer.
                finalList.addAll(getRvItems(curatorModel))
                if (!TextUtils.isEmpty(queryFilter)) {

                    //Generate rvItems per filter type
                    val rvItemsMap = HashMap<ItemMatcher, ArrayList<UniversalRvData>>()

                    // Each entry is one tab: its value holds the header title and the ids of that
                    // tab's items.
                    for (entry in menuTabItemsMap) {
                        // The map is cleared and refilled for every tab, so grouping by filter
                        // type applies within one tab only.
                        rvItemsMap.clear()

                        //check if we should add category header for each section
                        var enableCategoryHeader = menuTabItemsMap.size > 1

                        //initialise rvItemsMap with keys having emptyArrayList corresponding to it
                        menuFilterChecker.getFilterTypes().forEach {
                            // Every filter type gets an empty bucket, so the append loop below
                            // finds a list for each type.
                            rvItemsMap[it] = arrayListOf()
                        }

                        // Counts every row added for this tab, available or not, and serves as
                        // each row's rank within the tab.
                        var categoryHeaderCount = 0
                        val headerTitle = entry.value.first

                        //List of ids that have valid ZItem for it
                        val filteredItemIds = ArrayList<String>()

                        // Ids with no item in menuItems are dropped; the item lookup below relies
                        // on this to use !!.
                        entry.value.second.forEach {
                            if (menuItems[it] != null) filteredItemIds.add(it)
                        }

                        filteredItemIds.forEachIndexed { index, id ->
                            val item = menuItems[id]!!
                            val menu = curatorModel.menuInfo.menus?.find { item.parentMenuId == it.id }
                            val orderInString = buildOrderInHeader(menu)
                            val timingAndVisibility = getDisabledInfo(
                                item, curatorModel.menuInfo.menus, curatorModel.menuInfo.menuTabs
                            )

                            // Filter types are tried in the checker's order. The first type that
                            // matches and accepts the item ends the item's turn through
                            // return@forEachIndexed, so an item lands in at most one bucket.
                            menuFilterChecker.getFilterTypes().forEach {

                                val isItemMatching = it.matches(item, queryFilter)

                                if (isItemMatching) {
                                    //check if item is available
                                    if (isItemAvailable(item, menu, curatorModel)) {

                                        //check if header needs to be added for the current category
                                        if (enableCategoryHeader && headerTitle.isNotEmpty()) {
                                            // The header is added to finalList at once, ahead of
                                            // this tab's buckets, which are only appended after
                                            // all of the tab's items are checked.
                                            finalList.add(
                                                ZTextViewItemRendererData(
                                                    ZTextViewItemData(
                                                        zTextData = ZTextData.create(
                                                            type = 23,
                                                            color = R.color.sushi_grey_800,
                                                            text = headerTitle
                                                        ),
                                                        config = LayoutConfigData(
                                                            marginStart = R.dimen.sushi_spacing_page_side,
                                                            marginEnd = R.dimen.sushi_spacing_page_side,
                                                            marginBottom = R.dimen.sushi_spacing_page_side
                                                        )
                                                    )
                                                )
                                            )
                                            enableCategoryHeader = false
                                        }

                                        // The item goes into the bucket of the filter type that
                                        // matched first, not straight into finalList.
                                        rvItemsMap[it]?.add(
                                            buildMenuItemData(
                                                curatorModel,
                                                item,
                                                orderInString,
                                                categoryHeaderCount,
                                                item.parentMenuName,
                                                item.parentMenuId,
                                                isDisabled = timingAndVisibility.first,
                                                disabledStepperText = timingAndVisibility.second
                                            )
                                        )

                                        categoryHeaderCount++
                                        return@forEachIndexed

                                    } else {
                                        // An unavailable item is kept only if it carries the tag
                                        // of the current order type. Otherwise the loop goes on to
                                        // the next filter type, which can give the same result,
                                        // and the item is not shown at all.
                                        if (autoSuggestionId != null && item.tagSlugs?.contains(
                                                autoSuggestionId
                                            ) == true
                                        ) {
                                            notAvailableList.add(
                                                buildMenuItemData(
                                                    curatorModel,
                                                    item,
                                                    orderInString,
                                                    categoryHeaderCount,
                                                    item.parentMenuName,
                                                    item.parentMenuId,
                                                    isDisabled = timingAndVisibility.first,
                                                    disabledStepperText = timingAndVisibility.second
                                                )
                                            )
                                            // The return skips the rest of the filter types for
                                            // this item, so it is not added twice.
                                            categoryHeaderCount++
                                            return@forEachIndexed
                                        }
                                    }
                                }
                            }
                        }

                        // The tab's rows come out grouped by filter type, in the checker's order,
                        // and by menu order within each group.
                        menuFilterChecker.getFilterTypes().forEach {
                            rvItemsMap[it]?.let { list -> finalList.addAll(list) }
                        }

                        // The tab's unavailable items follow its available ones; the list is
                        // cleared so they are not repeated under the next tab.
                        finalList.addAll(notAvailableList)
                        notAvailableList.clear()
                    }
                    // A query that matched nothing leaves only the rail or nothing, so the
                    // no-results overlay is added; otherwise a spacer is.
                    addNoResultsOrSpacer(finalList)
                }
                Pair(categoryPillMap, finalList)
            }
        }
    }

    /**
     * Builds the suggested dish groups from the menu's auto suggestions. Each group that has at
     * least one available item becomes an expanded header followed by its item rows, and a spacer
     * is added at the end when any row was built.
     */
    override fun getCategoryItems(curatorModel: MenuCartViewState): List<UniversalRvData> {
        val finalCategoryList = mutableListOf<UniversalRvData>()
        val categories = curatorModel.menuInfo.searchAutoSuggestion?.suggestions

        categories?.forEach { category ->
            val autoSuggestedCategoryItems = mutableListOf<UniversalRvData>()

            // Ids are looked up by slug, and unknown ids are skipped. The rank is the id's
            // position in the suggestion's list, so skipped ids leave gaps, e.g. ranks 0 and 2
            // when the middle id is unknown.
            category.itemsIds?.forEachIndexed { index, itemId ->
                val item = curatorModel.menuItemsBySlug?.get(itemId) ?: return@forEachIndexed
                val menuParent = curatorModel.menuInfo.menus?.find { item.parentMenuId == it.id }

                // Unavailable items are left out entirely rather than shown disabled.
                val availableItem = if (isItemAvailable(item, menuParent, curatorModel)) {
                    item
                } else null

                availableItem?.let {
                    val timingAndVisibility = getDisabledInfo(
                        item = it,
                        menus = curatorModel.menuInfo.menus,
                        tabs = curatorModel.menuInfo.menuTabs
                    )
                    // These rows take menuName as the parent menu name, while the search result
                    // rows above take parentMenuName.
                    autoSuggestedCategoryItems.add(
                        buildMenuItemData(
                            curatorModel = curatorModel,
                            menuItem = it,
                            categoryRank = index,
                            parentMenuName = it.menuName,
                            parentMenuId = it.parentMenuId,
                            isDisabled = timingAndVisibility.first,
                            disabledStepperText = timingAndVisibility.second
                        )
                    )
                }
            }

            // A group with no available items gets no header. A group whose title text is null
            // gets its items without a header.
            if (autoSuggestedCategoryItems.isNotEmpty()) {
                category.title?.text?.let { title ->
                    finalCategoryList.add(
                        MenuExpandableHeaderData(
                            title = title,
                            id = title,
                            subtitle = TextData(""),
                            expanded = true,
                            countMap = linkedMapOf(),
                            categoryAdId = null,
                            menuItemCount = 0,
                            itemCount = 0,
                            name = title
                        )
                    )
                }
            }

            finalCategoryList.addAll(autoSuggestedCategoryItems)
        }

        // The spacer is added only when some group produced rows, so no suggestions gives an empty
        // list.
        if (finalCategoryList.isNotEmpty()) {
            //adding extra spacing after the list
            finalCategoryList.add(
                EmptySnippetData(ResourceUtils.getDimensionPixelOffset(R.dimen.size_200))
            )
        }

        return finalCategoryList
    }

    override fun getSearchBarData(curatorModel: MenuCartViewState): SearchBarData? {
        // Passes through the search bar from the menu header, or null when there is no header.
        return curatorModel.menuInfo.headerData?.searchBar
    }

    /**
     * Applies a payload to a shown row and returns true when that row should be rebound. Payloads
     * whose row type or id does not match fall through and return false.
     */
    override fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean {
        when (payload) {
            is MenuItemPayload -> {
                // A quantity change updates the item row with the same id.
                if (data is MenuItemData) {
                    if (data.id == payload.id) {
                        data.count = payload.qty
                        return true
                    }
                }
                // For a hero rail, the count is set on the matching rail item and the rail is
                // flagged to rebind. A rail without that id returns false at once.
                if (data is HeroRailRVData) {
                    for (it in data.heroRailItems) {
                        if (it.id == payload.id) {
                            it.count = payload.qty
                            data.shouldBind = true
                            return true
                        }
                    }
                    return false
                }

                if (data is BaseExpandableHeaderData) {
                    // An expandable header keeps per-item counts, and only ids it already tracks
                    // are updated here.
                    if (data.countMap.containsKey(payload.id)) {
                        (data.countMap as MutableMap<String, Int>)[payload.id.toNonNullString()] = payload.qty
                        return true
                    }
                }
            }
            is OrderGoldStateData -> {
                // The gold card takes the new state only when its current state already has card
                // data. Otherwise the row is left as is, and the payload can be checked with
                // isItemSame instead.
                if (data is GoldCardRVData) {
                    if (data.data.stateData?.cardData != null) {
                        data.data = payload
                        return true
                    }
                }
            }
            is MenuItemFavPayload -> {
                // A bookmark toggle is applied to the item row with that id, or to the matching
                // item inside a hero rail.
                if (data is MenuItemData) {
                    if (data.id == payload.itemId) {
                        data.bookmarkButtonToggleState = payload.state
                        return true
                    }
                }
                if (data is HeroRailRVData) {
                    for (item in data.heroRailItems) {
                        if (item.id == payload.itemId) {
                            item.bookmarkButtonToggleState = payload.state
                            return true
                        }
                    }
                    return false
                }
            }
            is MenuHeaderPayload -> {
                // A header payload adds or removes the item's count entry on expandable headers.
                // It returns true for every row type, including rows it does not change.
                return when (data) {
                    is BaseExpandableHeaderData -> {
                        if (payload.add) {
                            (data.countMap as MutableMap<String, Int>)[payload.menuItemPayload.id.toNonNullString()] =
                                payload.menuItemPayload.qty
                        } else {
                            (data.countMap as MutableMap<String, Int>).remove(payload.menuItemPayload.id.toNonNullString())
                        }
                        true
                    }
                    else -> {
                        true
                    }
                }
            }
            is MenuItemHideSeparatorPayload -> {
                // Always asks for a rebind; the row type is not checked and nothing is changed
                // here.
                return true
            }
            else -> {
                return false
            }
        }
        return false
    }

    /** The search page's rows before a query: the filter rail, then the suggested dish groups. */
    fun getSearchRvItems(curatorModel: MenuCartViewState): List<UniversalRvData> =
        getRvItems(curatorModel) + getCategoryItems(curatorModel)

    /** Search rows change with a payload as the menu's rows do. */
    fun shouldUpdateSearchItem(data: UniversalRvData, payload: Any): Boolean = shouldUpdateItem(data, payload)

    /** The search page's renderers, its taps reported to [communicator]. */
    fun getSearchItemPresenters(communicator: SearchActionListener): List<RvRenderer<out UniversalRvData, out RecyclerView.ViewHolder>> =
        getItemPresenters(communicator)

    /**
     * Reports the row as unchanged only for a gold card whose new state has no card data, which
     * matches the case where shouldUpdateItem leaves the card alone.
     */
    override fun isItemSame(data: UniversalRvData, payload: Any): Boolean {
        when (payload) {
            is OrderGoldStateData -> {
                if (data is GoldCardRVData) {
                    if (payload.stateData?.cardData == null) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns the filter rail as the only leading row, or nothing. The rail is shown only when it
     * offers a pure veg toggle or at least one filter.
     */
    override fun getRvItems(curatorModel: MenuCartViewState): List<UniversalRvData> {
        val initialList = mutableListOf<UniversalRvData>()
        val offlineSearchRailRvData = buildFilterSearchData(curatorModel)
        // The rail is given a transparent background and its search icon is hidden, before the
        // decision on whether to show it.
        offlineSearchRailRvData?.defaultBgColorInt = R.color.color_transparent
        if ((offlineSearchRailRvData?.pureVeg == true || (offlineSearchRailRvData?.availableFilters?.isNotEmpty() == true))) {
            offlineSearchRailRvData?.searchIconVisibility = false
            initialList.add(offlineSearchRailRvData)
        }
        return initialList
    }

    /**
     * The result of curateItems: available rows with their optional header first, then the
     * unavailable rows, which never carry a header.
     */
    private data class MenuItemSearchCurationResult(
        val curatedList: List<UniversalRvData>,
        val filteredOutList: List<UniversalRvData>
    )

    companion object {
        /**
         * The search config version that selects the staged v2 search in buildMenuData.
         */
        private const val VS_V2 = "v2_search"
    }
}
