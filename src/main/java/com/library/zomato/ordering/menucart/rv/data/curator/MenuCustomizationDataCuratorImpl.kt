/*
 * Builds the flat, ordered list of RecyclerView rows for a menu item's customisation screen: a tab
 * strip, a section header per option group, the group's choice widget, and template-driven
 * carousels or a cake-message block. addSectionOptionData is the main entry. It walks the item's
 * groups, filters them by cake and tab rules, and routes each group through
 * addGroupDataAfterTemplates to addGroupTemplates and/or addGroupsDataToRv. It then recurses into
 * selected child items, so nested groups follow their parent's rows. Every builder appends to the
 * caller's rvItems, so row order is call order. Food tags come from the constructor's
 * CustomisationCart, while currency and template configs come from the MenuCustomisationRepository
 * passed into each call.
 */
package com.library.zomato.ordering.menucart.rv.data.curator

import android.text.TextUtils
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateType
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateMessagePills
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.android.R.attr
import com.zomato.ui.android.restaurantCarousel.Media
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.zimageloader.ZImageLoader
import app.cart.messages.CartMessageHelper
import app.cart.payment.CustomisationCart
import app.food.library.ordering.menucart.repo.MenuCustomisationRepository
import app.actions.api.MenuTemplateUtils
import app.resources3.ResourceUtils
import app.auth.social.ListUtils
import app.ui.fonts.FontUtils
import app.common.ui.snippets.carousel.CarouselItemModel
import app.ui.carousel.HeaderData2 as HeaderData

/**
 * The constructor's repo is a CustomisationCart and is read only by addDietaryTagToGroupItems and
 * getTags. Several methods take a MenuCustomisationRepository parameter also called repo, which
 * hides this field inside them.
 */
open class MenuCustomizationDataCuratorImpl(private val repo: CustomisationCart?) : CustomizationDataCurator {
    /**
     * Where template rows go relative to a group's ordinary rows. BEFORE puts template rows first
     * and standard rows after them only when allowed. OVER puts the section header first and lets
     * the template carousel replace the choice widget. NO_TEMPLATE emits only standard rows.
     */
    enum class TemplatePosition {
        BEFORE,
        NO_TEMPLATE,
        OVER;
    }

    /**
     * Template types whose carousel stands in for the group's choice widget. They map to
     * TemplatePosition.OVER.
     */
    private val groupTemplatesWithGroupUIConfig =
        hashSetOf("group_template_type_hl_with_image_1", "group_template_type_hl_1")
    /**
     * Template types that add a message block ahead of the group's ordinary rows. They map to
     * TemplatePosition.BEFORE.
     */
    private val groupTemplatesWithGroupDataConfig = hashSetOf("group_template_type_cake_message_pills")


    /**
     * Mutates each item in place, setting resultantDietaryTagUrl to the image URL of the first
     * food tag CartMessageHelper matches for it, or null when none matches. It runs for every
     * group, including groups that addSectionOptionData later filters out.
     */
    private fun addDietaryTagToGroupItems(group: ZMenuGroup) {
        for (item in group.items) {
            // Menu-level food tags win; the cart's customisationTags are used only when that chain
            // is null. The value is the same on every pass of the loop.
            val foodTagsToSearch = repo?.customisationDataProvider?.menuInfo?.foodTags ?: repo?.customisationTags
            item.resultantDietaryTagUrl =
                CartMessageHelper.filterFoodTags(item, foodTagsToSearch, false, null)?.firstOrNull()?.image?.url
        }
    }

    /**
     * A null or unrecognised template type gives NO_TEMPLATE, so the group renders with standard
     * rows only.
     */
    private fun addGroupDataAfterTemplates(groupTemplateType: String?): TemplatePosition {
        return when {
            groupTemplateType in groupTemplatesWithGroupDataConfig -> TemplatePosition.BEFORE
            groupTemplateType in groupTemplatesWithGroupUIConfig -> TemplatePosition.OVER
            else -> TemplatePosition.NO_TEMPLATE
        }
    }

    /**
     * Appends rows only for the three template type strings handled in the when; a null or other
     * type adds nothing. The group's config is looked up in templateConfigs by matching
     * groupTemplateType.
     */
    private fun addGroupTemplates(
        menuItem: ZMenuItem,
        group: ZMenuGroup,
        rvItems: MutableList<UniversalRvData>,
        isCakeItem: Boolean?,
        type: CustomizationType,
        templateConfigs: ArrayList<TemplateConfig?>?
    ) {
        val groupTemplateType = group.groupTemplateType
        groupTemplateType?.let {
            when (groupTemplateType) {
                "group_template_type_cake_message_pills" -> {
                    // If no config matches or its data is not the message-pills type, templateData
                    // is null and this branch adds no rows at all.
                    val templateData = templateConfigs?.find { it1 ->
                        it1?.groupTemplateType == groupTemplateType
                    }?.groupTemplateData as? MenuCustomisationGroupTemplateMessagePills
                    templateData?.apply {
                        // textField stays null when the template has no textFieldData, and then no
                        // text field row is added.
                        val textField = textFieldData?.run {
                            // A non-blank text from the template wins. Otherwise the item's saved
                            // message whose instructionIdentifier equals the item's
                            // customisationMessageIdentifier is used, so an earlier message
                            // refills the field.
                            val fieldText =
                                this.text?.takeIf { it.text.isNullOrBlank().not() }
                                    ?: menuItem.customisationMessageInfoList?.find {
                                        it.instructionIdentifier == menuItem.customisationMessageIdentifier
                                    }?.message?.let { TextData(it) }
                            // Arguments are positional, so their order must match the
                            // TextFieldData constructor.
                            TextFieldData(
                                title,
                                isInactive,
                                placeholder,
                                fieldText,
                                maxTextLength,
                                id,
                                format,
                                shouldBeFocusedAtStart,
                                false,
                                true
                            ).apply {
                                // Replaces a null text with an empty TextData, so the field never
                                // starts with null text.
                                if (this.text == null) {
                                    this.text = TextData("")
                                }
                            }
                        }
                        // The message block is always appended in this order: section header,
                        // pills row, then text field.
                        MenuCustomisationSectionData(
                            getCakeMessageSectionTitle(menuItem, this, isCakeItem, type),
                            subtitle?.text,
                            null,
                            null
                        ).let { rvItems.add(it) }
                        // An empty or missing pill list becomes null, so no pill row is added. A
                        // pill without a key gets the literal "key".
                        val pillsData = messagePills?.takeIf { it.isNotEmpty() }?.map {
                            PillRenderer.PillData(
                                data = FilterObject.FilterItem(
                                    textData = it.textData,
                                    selectedtextData = it.selectedtextData,
                                    subtitleData = it.subtitleData,
                                    prefixImage = it.prefixImage,
                                    key = it.key ?: "key",
                                    alignment = it.alignment,
                                    isApplied = it.isApplied,
                                    isHidden = it.isHidden,
                                    isDefaultApplied = it.isDefaultApplied,
                                    parentModelID = it.parentModelID,
                                    parentModalMapKey = it.parentModalMapKey,
                                    activeColorData = it.activeColorData,
                                    bottomSheet = it.bottomSheet,
                                    colorData = it.colorData,
                                    colorConfig = it.colorConfig,
                                    clickAction = it.clickAction,
                                    guidedTourData = it.guidedTourData,
                                    infoTexts = it.infoTexts,
                                    trackingDataList = it.trackingDataList,
                                    isTracked = it.isTracked,
                                )
                            )
                        }?.toList()
                        // The pills row is wrapped with null for the other two
                        // HorizontalPillRvData arguments.
                        pillsData?.let { pillsData1 ->
                            HorizontalPillRvData(
                                pillsData1,
                                null,
                                null
                            )
                        }?.let { it1 -> rvItems.add(it1) }
                        // Added last so the text field sits below the pills.
                        textField?.let { it1 -> rvItems.add(it1) }
                    }
                }
                "group_template_type_hl_with_image_1" -> {
                    // Tallest image height across the item configs of this group template
                    var maxHeight = 0
                    // Scans every item's per-item config for the tallest selected or unselected
                    // image, so all carousel cells can share one height. For example, heights
                    // 80/120 and 100/90 give maxHeight 120. Missing configs count as 0.
                    group.items.forEach {
                        val templateItemID = it.templateItemConfig?.templateItemId.orEmpty()
                        // Item configs are keyed by templateItemId. An item with no id looks up
                        // the empty string.
                        val templateData = templateConfigs?.find {
                            it?.groupTemplateType == groupTemplateType
                        }?.groupTemplateData as? BaseTemplateType
                        val config = templateData?.itemConfig?.get(templateItemID)
                        val tempMaxHeight = config?.unselectedImage?.height ?: 0
                        if (maxHeight < tempMaxHeight) {
                            maxHeight = tempMaxHeight
                        }
                        val tempMaxHeight2 = config?.selectedImage?.height ?: 0
                        if (maxHeight < tempMaxHeight2) {
                            // Re-reads the same value as tempMaxHeight2.
                            maxHeight = config?.selectedImage?.height ?: 0
                        }
                    }
                    // Holds the index of the first selected item, used to scroll the carousel to
                    // it. It stays null when nothing is selected.
                    var scrollPosition: Int? = null
                    val carouselItems = group.items.map {
                        val templateItem = it.templateItemConfig?.templateItemId.orEmpty()
                        val itemMenuConfig =
                            MenuTemplateUtils.findItemTemplateConfig(templateConfigs, groupTemplateType, templateItem)
                        // Only the first selected item sets the position; once it is non-null,
                        // later items skip the lookup.
                        if (scrollPosition == null) {
                            scrollPosition = findSelectedItemInGroup(it, group)
                        }

                        // Preloads both image states so toggling a cell does not wait on a fetch.
                        // The item's own templateItemConfig URL overrides the template's per-item
                        // URL.
                        ZImageLoader.preloadImage(
                            it.templateItemConfig?.selectedImage?.url ?: itemMenuConfig?.selectedImage?.url,
                            7,
                            ImageView.ScaleType.FIT_CENTER,
                            null
                        )
                        ZImageLoader.preloadImage(
                            it.templateItemConfig?.unselectedImage?.url ?: itemMenuConfig?.unselectedImage?.url,
                            7,
                            ImageView.ScaleType.FIT_CENTER,
                            null
                        )
                        // Each visual field prefers the item's own templateItemConfig and falls
                        // back to the template's per-item config. Colours come from the
                        // group-level template, and maxHeight is the shared height computed above.
                        MenuCustomisationGroupTemplateWithImage1Data(
                            subtitle = it.templateItemConfig?.subtitle1 ?: itemMenuConfig?.subtitle1,
                            selectedImageData = it.templateItemConfig?.selectedImage ?: itemMenuConfig?.selectedImage,
                            unselectedImageData = it.templateItemConfig?.unselectedImage
                                ?: itemMenuConfig?.unselectedImage,
                            zMenuItem = it,
                            activeColor = MenuTemplateUtils.findGroupTemplate(
                                templateConfigs,
                                "group_template_type_hl_with_image_1"
                            )?.colorConfig?.selected,
                            availableColor = MenuTemplateUtils.findGroupTemplate(
                                templateConfigs,
                                "group_template_type_hl_with_image_1"
                            )?.colorConfig?.available,
                            unAvailableColor = MenuTemplateUtils.findGroupTemplate(
                                templateConfigs,
                                "group_template_type_hl_with_image_1"
                            )?.colorConfig?.unavailable,
                            groupId = group.id,
                            groupKind = group.groupTemplateKind,
                            maxHeight = maxHeight
                        )
                    }.toList()

                    // The carousel is built even when the group has no items, in which case it has
                    // an empty list and a null scroll position.
                    HorizontalRvData(
                        horizontalListItems = carouselItems,
                        scrollData = RecyclerViewScrollData(scrollPosition, true)
                    ).let {
                        rvItems.add(it)
                    }
                }
                "group_template_type_hl_1" -> {
                    // The widest item name sets one width for all cells, measured with the medium
                    // font, text size 400, 0.45f and twice the loose spacing. The typeface is
                    // force-unwrapped, so a null typeface throws here.
                    val maxTextWidth =
                        ListUtils.getMaxTextWidth(
                            ResourceUtils.getContext(),
                            group.items.map { it.name },
                            0.45f,
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_loose) * 2,
                            FontUtils.getTypeface(ResourceUtils.getContext(), attr.fontFamilyMedium)!!,
                            ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                            null
                        )
                    // Same first-selected-item scroll logic as the image template.
                    var scrollPosition: Int? = null
                    val carouselItems = group.items.map {
                        if (scrollPosition == null) {
                            scrollPosition = findSelectedItemInGroup(it, group)
                        }
                        // maxTextWidth is passed positionally after the named arguments, so each
                        // cell gets the same computed width.
                        MenuCustomisationGroupTemplate1Data(
                            zMenuItem = it,
                            selectedColorConfig = MenuTemplateUtils.findGroupTemplate(
                                templateConfigs,
                                "group_template_type_hl_1"
                            )?.colorConfig?.selected,
                            availableColorConfig = MenuTemplateUtils.findGroupTemplate(
                                templateConfigs,
                                "group_template_type_hl_1"
                            )?.colorConfig?.available,
                            unavailableColorConfig = MenuTemplateUtils.findGroupTemplate(
                                templateConfigs,
                                "group_template_type_hl_1"
                            )?.colorConfig?.unavailable,
                            groupId = group.id,
                            groupKind = group.groupTemplateKind,
                            maxTextWidth
                        )
                    }.toList()

                    HorizontalRvData(
                        horizontalListItems = carouselItems,
                        scrollData = RecyclerViewScrollData(scrollPosition, true)
                    ).let {
                        // Only this template adds a spacer of size_12 before the carousel row.
                        rvItems.add(
                            EmptySnippetData(
                                ResourceUtils.getDimensionPixelOffset(R.dimen.size_12)
                            )
                        )
                        rvItems.add(
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * Standard rows for a group: the section header, then a widget chosen by the group's min/max
     * selection limits.
     */
    private fun addGroupsDataToRv(
        group: ZMenuGroup,
        repo: MenuCustomisationRepository,
        rvItems: MutableList<UniversalRvData>
    ) {
        rvItems.add(getMenuCustomisationSectionData(group))
        when {
            // Exactly one required choice becomes a single ChooseOneCustomisationData row covering
            // the whole group.
            group.min == 1 && group.max == 1 -> { // Select one option
                rvItems.add(
                    ChooseOneCustomisationData(
                        group,
                        repo.currency,
                        repo.currencySuffix,
                        repo.isPriceVisible
                    )
                )
            }
            // With no limits (0/0) each option gets its own stepper row, in group order.
            group.min == 0 && group.max == 0 -> { // Individual options
                group.items.forEach {
                    rvItems.add(StepperCustomisationData(it, group, repo.currency, repo.currencySuffix))
                }
            }
            else -> {
                // For example, 8 items with collapseCount 5 give hiddenCount 3. A null items list
                // counts as 0 and no collapseData counts as collapseCount 0.
                val itemCount = group.items?.size ?: 0
                val hiddenCount = itemCount - (group.collapseData?.collapseCount ?: 0)
                rvItems.add(
                    ChooseManyCustomisationData(
                        group,
                        repo.currency,
                        repo.currencySuffix
                    )
                )
                // The collapsible row appears only when collapse config exists and at least one
                // option is beyond collapseCount. A negative or zero hiddenCount adds nothing.
                if (group.collapseData != null && hiddenCount > 0) {
                    rvItems.add(
                        AddOnsCollapsibleData(
                            group.id,
                            group.isExpanded,
                            group.collapseData,
                            hiddenCount
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns the item's index in the group only if it is selected. An unselected item, or an item
     * indexOf cannot find (-1), gives null.
     */
    private fun findSelectedItemInGroup(item: ZMenuItem, group: ZMenuGroup): Int? {
        if (!item.isSelected) {
            return null
        }
        group.items.indexOf(item).takeIf {
            it != -1
        }.let {
            return it
        }
    }

    /**
     * For a cake item opened from the cart, uses editTitle when the item already carries a message
     * matching the template's instructionIdentifier, and title otherwise. In every other case
     * title is used. A missing title gives an empty string.
     */
    private fun getCakeMessageSectionTitle(
        zMenuItem: ZMenuItem,
        templateData: MenuCustomisationGroupTemplateMessagePills,
        isCakeItem: Boolean?,
        type: CustomizationType
    ) = if (isCakeItem == true && type == CustomizationType.Cart) {
        val cartItemMessage =
            zMenuItem.customisationMessageInfoList?.find {
                it.instructionIdentifier == templateData.instructionIdentifier
            }?.message

        if (cartItemMessage == null) {
            templateData.title?.text
        } else {
            templateData.editTitle?.text
        }.orEmpty()
    } else {
        templateData.title?.text.orEmpty()
    }


    /**
     * Branch order decides the hint. With min 1 and max 1, the first branch wins even when total
     * is 1. With min 0 and max 0, the second branch needs max > 0, so it falls to the fourth
     * branch, which shows the group subtitle. For example, min 1, max 3 and 5 items reach the last
     * branch, which gives the y-to-z form with 1, 3, 5. Outside the fourth branch,
     * selectionTagData shows only when the subtitle is blank.
     */
    private fun getMenuCustomisationSectionData(group: ZMenuGroup) =
        group.items.size.let { total ->
            when {
                group.min == 1 && group.max == 1 ->
                    MenuCustomisationSectionData(
                        group.label,
                        fetchSelectOneTitle(total, group),
                        if (group.subtitle.isNullOrBlank()) group.selectionTagData else null,
                        group.offerData?.displayOnlyTitle
                    )
                // Optional groups with an upper limit get the up-to hint.
                group.min == 0 &&
                    group.max > 0 -> MenuCustomisationSectionData(
                    group.label,
                    fetchSelectUptoTitle(total, group),
                    if (group.subtitle.isNullOrBlank()) group.selectionTagData else null,
                    group.offerData?.displayOnlyTitle
                )
                // Required groups whose max equals the option count have no real upper bound, so
                // only the minimum is shown.
                group.min > 0 &&
                    group.max == total -> MenuCustomisationSectionData(
                    group.label,
                    fetchSelectAtLeastYTitle(total, group),
                    if (group.subtitle.isNullOrBlank()) group.selectionTagData else null,
                    group.offerData?.displayOnlyTitle
                )
                group.min == 0 &&
                    group.max == 0 -> MenuCustomisationSectionData(
                    group.label,
                    group.subtitle.orEmpty(),
                    group.selectionTagData,
                    group.offerData?.displayOnlyTitle
                )
                else -> MenuCustomisationSectionData(
                    group.label,
                    fetchSelectYtoZTitle(total, group),
                    if (group.subtitle.isNullOrBlank()) group.selectionTagData else null,
                    group.offerData?.displayOnlyTitle
                )
            }
        }

    /**
     * Each hint builder returns null when the group hides selection hints. This one fills in the
     * option count.
     */
    private fun fetchSelectOneTitle(total: Int, group: ZMenuGroup): String? =
        if (group.isHideSelectionHint) {
            null
        } else {
            ResourceUtils.getFormattedString(R.string.select_one_out_of_x_options, total)
        }

    /**
     * For example, max 3 with 3 options gives the short up-to-3 form, while max 2 with 5 options
     * adds the total.
     */
    private fun fetchSelectUptoTitle(total: Int, group: ZMenuGroup): String? =
        if (group.isHideSelectionHint) {
            null
        } else if (total == group.max) {
            String.format(
                ResourceUtils.getString(R.string.select_up_to_x_options), group.max
            )
        } else {
            String.format(
                ResourceUtils.getString(R.string.select_up_to_y_out_of_x_options),
                group.max,
                total
            )
        }

    /**
     * Formats with min first, then the total.
     */
    private fun fetchSelectAtLeastYTitle(total: Int, group: ZMenuGroup): String? =
        if (group.isHideSelectionHint) {
            null
        } else {
            String.format(
                ResourceUtils.getString(R.string.select_at_least_y_out_of_x_options),
                group.min,
                total
            )
        }

    /**
     * Formats with min, max, then total, in the order the format string expects.
     */
    private fun fetchSelectYtoZTitle(total: Int, group: ZMenuGroup): String? =
        if (group.isHideSelectionHint) {
            null
        } else {
            String.format(
                ResourceUtils.getString(R.string.select_y_to_z_out_of_x_options),
                group.min,
                group.max,
                total
            )
        }


    /**
     * Appends one horizontal tab row, or nothing when no tab has a non-empty id. Tabs with a null
     * or empty id are dropped before indexing, so selectedTabIndex is a position in the row as
     * built. When no tab matches selectedTabId, the row scrolls to 0.
     */
    override fun addCustomisationTabs(
        rootItem: ZMenuItem,
        rvItems: MutableList<UniversalRvData>,
        repo: MenuCustomisationRepository
    ) {
        val selectedId = rootItem.customisationTabsConfig?.selectedTabId
        val customisationTabs = mutableListOf<UniversalRvData>()


        var selectedTabIndex = 0
        rootItem.customisationTabsConfig?.tabs?.filter { it.id.isNullOrEmpty().not() }
            ?.forEachIndexed { index, tabsData ->
                val isSelected = tabsData.id == selectedId
                customisationTabs.add(
                    MenuCustomisationTabRvData(
                        tabId = tabsData.id!!,
                        title = ZTextData.create(
                            type = 34,
                            data = tabsData.title,
                            color = if (isSelected) R.color.sushi_white else R.color.sushi_black
                        ),
                        endIcon = if (!tabsData.isVisited &&
                            repo.customizationHelperData.customizationType != CustomizationType.Cart
                        ) {
                            null
                        } else {
                            ZIconData.create(
                                iconCode = ResourceUtils.getString(R.string.icon_font_check_circle_fill),
                                defaultColorResId = if (isSelected) R.color.sushi_white else R.color.sushi_red_500
                            )
                        },
                        bgColor = if (isSelected) ColorData("grey", "800") else ColorData("white", "800"),
                        borderColor = if (isSelected) null else ColorData("grey", "300"),
                        shouldShowTriangle = isSelected
                    )
                )
                if (isSelected) {
                    selectedTabIndex = index
                }
            }
        // An empty row is never added.
        if (customisationTabs.size > 0) {
            rvItems.add(
                HorizontalRvData(
                    horizontalListItems = customisationTabs,
                    scrollData = RecyclerViewScrollData(selectedTabIndex)
                )
            )
        }
    }

    /**
     * Recursive entry that appends rows for item's groups and then, for each selected child item,
     * that child's groups. Items with an empty id or null groups add nothing. rootItem stays the
     * same through the recursion, so the tab filter and cake message lookups always use the
     * top-level item.
     */
    override fun addSectionOptionData(
        rootItem: ZMenuItem,
        item: ZMenuItem,
        customizationType: CustomizationType,
        rvItems: MutableList<UniversalRvData>,
        repo: MenuCustomisationRepository,
        isCakeItem: Boolean?
    ) {
        if (!TextUtils.isEmpty(item.id) && item.groups != null) {
            //Handling tabs here as only 1 tab can be selected at a time
            val selectedTabId = rootItem.customisationTabsConfig?.tabs?.find {
                it.id == rootItem.customisationTabsConfig?.selectedTabId
            }
            val tabGroupsId = selectedTabId?.groupIds
            item.groups?.forEach { group ->
                addDietaryTagToGroupItems(group)
                // Cake items show only groups flagged isShowOnCart. Other items pass this check
                // for every group.
                if ((isCakeItem != true || group.isShowOnCart) && isEligibleForTab(group, tabGroupsId)) {
                    when (addGroupDataAfterTemplates(group.groupTemplateType)) {
                        TemplatePosition.BEFORE -> {
                            addGroupTemplates(
                                rootItem,
                                group,
                                rvItems,
                                isCakeItem,
                                customizationType,
                                repo.templateConfigs
                            )
                            // Looks up the message-pills config again. The group's ordinary rows
                            // follow only when isGroupHidden is explicitly false; a missing config
                            // or null flag adds just the template rows.
                            val tempId = repo.templateConfigs?.find {
                                it?.groupTemplateType == group.groupTemplateType
                            }?.groupTemplateData as? MenuCustomisationGroupTemplateMessagePills
                            if (tempId?.isGroupHidden == false) {
                                addGroupsDataToRv(group, repo, rvItems)
                            }
                        }
                        TemplatePosition.NO_TEMPLATE -> {
                            addGroupsDataToRv(group, repo, rvItems)
                        }
                        TemplatePosition.OVER -> {
                            // OVER emits the section header itself, because addGroupTemplates adds
                            // only the carousel and not the choice widget.
                            rvItems.add(getMenuCustomisationSectionData(group))
                            addGroupTemplates(
                                rootItem,
                                group,
                                rvItems,
                                isCakeItem,
                                customizationType,
                                repo.templateConfigs
                            )
                        }
                    }
                }
                // This runs for every group, even those filtered out above, as long as item is
                // selected. Each child gets its customisation tag, and selected children recurse
                // so their groups' rows come right after this group's rows.
                group.takeIf {
                    item.getIsSelected() && it.items != null
                }?.let { selectedGroup ->
                    selectedGroup.items?.forEach {
                        // getTags reads the constructor's cart, not the repo parameter. An empty
                        // result leaves the tag null.
                        it.customisationTag = getTags(listOf(it.customisationTagSlug)).getOrNull(0)
                        if (it.getIsSelected())
                            addSectionOptionData(rootItem, it, customizationType, rvItems, repo, isCakeItem)
                    }
                }
            }
        }
    }

    /**
     * A null id list means no tab restriction, so every group qualifies. Otherwise the group id
     * must be listed.
     */
    private fun isEligibleForTab(group: ZMenuGroup, groupsIds: List<String>?): Boolean {
        return groupsIds?.contains(group.id) != false
    }

    /**
     * The header carousel is full screen width and 40% of screen height; for example, a 2000 px
     * tall screen gives 800. Integer division drops the remainder.
     */
    override fun getCarouselData(media: ArrayList<Media>, id: Int): HeaderData {
        return CartMessageHelper.buildMediaCarouselData(
            media,
            id,
            ViewUtils.getScreenHeight() * 40 / 100,
            ViewUtils.getScreenWidth(),
            true,
            null,
            true,
            true,
            false
        )
    }

    /**
     * Wraps the repository and customization type in MenuCustomisationHeaderData.
     */
    override fun getCustomizationHeaderData(
        repo: MenuCustomisationRepository,
        customizationType: CustomizationType
    ) = MenuCustomisationHeaderData(repo, customizationType)


    /**
     * Returns null when the item has no media or an empty list. Otherwise it builds the carousel
     * and, as a side effect, hands the header to carouselModel before wrapping it.
     */
    override fun getMenuCustomisationsCarouselData(
        item: ZMenuItem,
        id: Int,
        carouselModel: CarouselItemModel
    ): MenuCustomisationsCarouselData? {
        return item.media?.ifEmpty { null }?.let { mediaCarousel ->
            val headerData = getCarouselData(mediaCarousel, id).also {
                carouselModel.setItem(it)
            }
            MenuCustomisationsCarouselData(headerData)
        }
    }

    /**
     * Returns an empty list when the cart, its data provider or the lookup result is null.
     */
    override fun getTags(slugs: List<String>): List<FoodTag> {
        return repo?.customisationDataProvider?.findFoodTagsBySlugs(slugs) ?: listOf()
    }
}
