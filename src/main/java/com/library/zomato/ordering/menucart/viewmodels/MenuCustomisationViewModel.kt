/*
 * Backs a menu item customisation sheet. It hands the repository's LiveData to the screen through
 * the CustomisationScreenView getters, and it rebuilds the sheet's rows each time the repository's
 * selected item changes. The rows live in one mutable list, rvItems, that is reused across
 * rebuilds: header and carousel rows stay at the top, then the curator's tabs and sections,
 * separators, search snippets and a footer are appended. Taps on options, quantities and tabs
 * change the item through the repository. Tab changes also reassign selectedItemLiveData, which
 * re-runs the row mapping. Dismissal, repeat-button and instruction events go to analytics, and
 * the pending group selections are cleared once they are reported.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.cart.messages.CartMessageHelper
import app.cart.messages.CartUtils
import app.food.library.ordering.menucart.repo.MenuCustomisationRepository
import app.menu.analytics.MenuAnalyticsTracker
import app.menucart.offers.snackbar.CustomisationScreenView
import app.common.ui.snippets.carousel.CarouselCallbacks
import app.common.ui.snippets.carousel.CarouselItemModel
import video.player.controls.animation.VideoPlaybackListener
import app.http.GsonHelper
import app.analytics2.SingleLiveEvent
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.data.FooterData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.curator.CustomizationDataCurator
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseManyCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.ChooseOneCustomisationData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateMessagePills
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo
import org.json.JSONArray
import app.utils.StringUtils

open class MenuCustomisationViewModel(
    val repository: MenuCustomisationRepository,
    open val curator: CustomizationDataCurator) : ViewModel(), CustomisationScreenView {

    /**
     * Holds the photo list and the index to open it at; it is filled by a carousel photo tap and
     * by showPhotos.
     */
    private val photosLiveData = SingleLiveEvent<Pair<List<CarouselViewEntity>, Int>>()
    private val progressLiveData = repository.isLoadingLD
    /**
     * getVisibilityLiveData returns repository.isAddEnabledLD and getButtonEnabledLiveData returns
     * repository.isBottomBarVisibleLD, whatever these field names say.
     */
    private val visibilityLiveData = repository.isAddEnabledLD
    private val buttonEnabledLiveData = repository.isBottomBarVisibleLD
    private val titleLiveData = repository.stringLD
    private val addButtonMessageLiveData = repository.addButtonMessageLD
    private val spannableTextLiveData = repository.subtotalLD
    private val countLiveData = repository.statusLD
    private val textDataLiveData = repository.errorLD

    init {
        repository.itemName
        repository.itemDescription
    }

    val foodTags = repository.selectedFoodTags
    private val quantityLiveData = repository.offerTextLD
    private val resId = repository.resId
    private val subtitleLiveData = repository.offerTagLD
    private val tagLiveData = repository.quantityLD
    /**
     * The one list that every rebuild edits in place and emits, so observers get the same instance
     * each time.
     */
    private val rvItems = mutableListOf<UniversalRvData>()
    /**
     * Each of these two flags is true while its row sits at the top of rvItems; rebuildRvItems
     * uses them to skip re-adding that row.
     */
    private var carouselAdded = false
    private var headerAdded = false
    /**
     * Runs on each selectedItemLiveData emission while observed. The order is: trim back to the
     * header and carousel, append the sections, place separators, then add snippets and the
     * footer, then recompute the indexes.
     */
    private val rvItemsLiveData: LiveData<List<UniversalRvData>> = repository.selectedItemLiveData.map {
        rebuildRvItems(it)
        // Counts the header and carousel rows that were kept, so the footer is added only if
        // sections or snippets came after them.
        val layoutStartIndex = rvItems.size
        addCustomisationSections(it)
        applySeparatorsAndLayout()
        if (rvItems.isNotEmpty()) {
            repository.snippetsLD?.value?.let {
                val searchRvItems = SearchResultCurator.curateResults(it, null)
                rvItems.addAll(searchRvItems.filterNotNull())
            }
            // Example: header and carousel give a start index of 2; if the sections add five rows,
            // the size is 7, which is more than 2, so a FooterData is appended. If nothing was
            // added, there is no footer.
            if (rvItems.size > layoutStartIndex) {
                rvItems.add(FooterData())
            }
        }
        // The index of the last text field row, or null when there is none.
        textFieldPosition = rvItems.indexOfLast { it is TextFieldData }.takeIf { it >= 0 }
        pillSectionIndex = null
        // Ends at the last section row that is directly followed by a pill row or a text field.
        // For [header, section, pills, section, text] it gives 3.
        rvItems.forEachIndexed { index, item ->
            val next = rvItems.getOrNull(index + 1)
            if (rvItems.getOrNull(index) is MenuCustomisationSectionData && (next is HorizontalPillRvData || next is TextFieldData)) {
                pillSectionIndex = index
            }
        }
        rvItems
    }

    private var tabSelected = false
    /**
     * Set on every rebuild of the rows.
     */
    var textFieldPosition: Int? = null
    /**
     * Passed to repository.canSubmit and to the curator's section builder, so it decides whether
     * any rows are built.
     */
    var isCustomizationEnabled = false
    var pillSectionIndex: Int? = null
    var hasPendingUpdate = false
    /**
     * Maps group rows to a flag. trackGroupSelections reports the number of entries and the number
     * of true flags, then sets both maps to null.
     */
    var imageGroupSelections: HashMap<MenuCustomisationGroupTemplateWithImage1Data, Boolean>? = null
    var groupSelections: HashMap<MenuCustomisationGroupTemplate1Data, Boolean>? = null
    /**
     * Built on first use; null when the app sets no carousel provider.
     */
    val carouselModel: CarouselItemModel? by lazy {
        OrderSDK.getInstance().carouselSnippetProvider?.getCarouselItem(object : CarouselCallbacks {
            override fun getCarouselVideoInteraction(): VideoPlaybackListener {
                return object : VideoPlaybackListener {
                    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
                        // Full-screen video taps are passed to videoListener; they are dropped
                        // while it is null.
                        videoListener?.onVideoClicked(data, playbackInfo)
                    }

                    override fun videoPlaybackEnded(): Boolean = true
                }
            }

            override fun onPhotoClicked(bundle: Bundle) {
                // Only an explicit true allows the tap; null counts as disabled.
                if(repository.isMediaClickEnabled != true) return
                val position = bundle.getInt("Position")
                // If the list is missing or not an ArrayList, nothing is emitted. A missing
                // "Position" gives 0, as Bundle.getInt does.
                val photoList = bundle.getSerializable("PhotosList") as? ArrayList<CarouselViewEntity>
                if (photoList != null) {
                    photosLiveData.value = photoList to position
                }
            }

            override fun onSeeAllPhotos() {
            }

            override fun onCurrentItemChanged(position: Int) {
            }
        })
    }

    override fun getPhotosLiveData() = photosLiveData
    override fun getCountLiveData() = countLiveData

    /**
     * Sends nothing when no item is selected. The item argument, when given, replaces the selected
     * item in the event. Failures in building the event are logged, not thrown, and the group
     * selections are tracked in every case.
     */
    override fun trackCustomizationDismissed(item: ZMenuItem?, fromCross: Boolean) {
        repository.selectedItemLiveData.value?.run {
            val resId = repository.resId
            val analyticsItem = item ?: this
            val restaurantId = repository.restaurantId
            val orderType = repository.initModel.orderType
            val customizationType = repository.customizationType
            val openedFrom = repository.customizationHelperData.openedFrom
            try{
                val tracker = MenuAnalyticsTracker
                val customizationListGroups = tracker.getConnectedItems(analyticsItem.groups)
                val selectedAddons = customizationListGroups.filter { it.isDisplayed }
                AnalyticsEvent.builder().apply {
                    // The first match wins: a combo item beats the CD menu type, which beats
                    // delivery; any other case counts as pickup.
                    eventName = when {
                        CartMessageHelper.isComboItem(analyticsItem) -> "O2BoxComboPageDismissed"
                        customizationType == CustomizationType.CDMenu -> "CDNGMenuCustomizationDismissed"
                        orderType == OrderType.DELIVERY -> "O2MenuCustomizationDismissed"
                        else -> "PUMenuCustomizationDismissed"
                    }
                    var1 = resId.toString()
                    var2 = analyticsItem.id
                    var3 = analyticsItem.menuName
                    var4 = analyticsItem.dishCategoryRank.toString()
                    var5 = StringUtils.nullToEmpty(restaurantId)
                    var6 =
                        if(openedFrom == MenuCustomisationOpenedFrom.CART) "cart"
                        else "menu"
                    setVar(7, analyticsItem.trackingMetadata)
                    // A missing rating becomes the text "null", because the safe call yields null
                    // before toString.
                    setVar(8, analyticsItem.getzMenuDishRating()?.value.toString())
                    setVar(9, tracker.getSelectedVariants(analyticsItem))
                    setVar(10, tracker.getCustomisationData(customizationListGroups, selectedAddons))
                    // Collecting the ids into a set drops duplicates before they are written as
                    // JSON.
                    setVar(11, GsonHelper.getGson().toJson(selectedAddons.map { it.id }.toSet()))
                    setVar(12, if (fromCross) "cross" else "swipe")
                }.send()
            }catch (e:Exception){
                ZCrashLogger.logException(e)
            }
        }
        trackGroupSelections()
    }

    /**
     * The selected item must be set, or the !! below throws. The message is saved first; any
     * invalid group stops the add with false, before the weight is checked.
     */
    override fun onAddClicked(quantity: Int, cartId: String, message: String): Boolean {
        repository.updateMessageInfo(repository.selectedItemLiveData.value, message)
        val item = repository.selectedItemLiveData.value!!
        for (group in item.groups) {
            if (!repository.isGroupSelectionValid(group)) return false
        }
        val zMenuItem = repository.menuMap[item.id]
        // The menu entry's total weight times the quantity; for example 0.25 × 4 = 1.0. A missing
        // entry or weight counts as 0.0.
        val itemWeight = zMenuItem?.totalWeight?.times(quantity) ?: 0.0
        // This local shadows the message parameter, which has already been saved above.
        val message = CartMessageHelper.getWeightLimitError(repository.cart, itemWeight)
        return if (message != null) {
            // The weight error goes to stringLD, which the screen reads through getTitleLiveData.
            repository.stringLD.postValue(message)
            false
        } else {
            repository.addToCart(
                item,
                repository.restaurantId,
                quantity,
                cartId,
                repository.customizationHelperData
            )
            true
        }
    }

    override fun isTabSelected() = tabSelected

    override fun getSpannableTextLiveData() = spannableTextLiveData

    override fun setTabSelected(tabSelected: Boolean) {
        this.tabSelected = tabSelected
    }

    /**
     * Adds nothing when there is no carousel model or the curator returns null. The row goes in at
     * index 0, so it lands above a header that is already there.
     */
    fun addCarouselData(zMenuItem: ZMenuItem) {
        val carousalData = carouselModel?.let { curator.getMenuCustomisationsCarouselData(zMenuItem, resId, it) }
        carousalData?.let { rvItems.add(0, it) }
    }

    /**
     * Puts the header at index 0 only when the repository allows submitting; subclasses may
     * override this.
     */
    open fun addHeaderData(customizationHelperData: CustomizationHelperData) {
        if (repository.canSubmit(isCustomizationEnabled)) {
            val customizationHeaderData = curator.getCustomizationHeaderData(repository, CustomizationType.Menu)
            rvItems.add(0, customizationHeaderData)
        }
    }

    /**
     * Resets everything when submitting is not allowed. If the first media is an image with a
     * scale type, the header and carousel are rebuilt each time. The carousel flag is set only if
     * the list actually grew, while the header flag is set once addHeaderData has been called.
     */
    open fun rebuildRvItems(zMenuItem: ZMenuItem) {
        if (!repository.canSubmit(isCustomizationEnabled)) {
            rvItems.clear()
            carouselAdded = false
            headerAdded = false
            return
        }
        val imageRV = zMenuItem.media?.getOrNull(0)?.mediaData as? ImageData
        if (imageRV?.scaleType != null) {
            rvItems.clear()
            carouselAdded = false
            headerAdded = false
        }
        if (!headerAdded) {
            addHeaderData(repository.customizationHelperData)
            headerAdded = true
        }
        if (!carouselAdded && !zMenuItem.media.isNullOrEmpty()) {
            val sizeBeforeCarousel = rvItems.size
            addCarouselData(zMenuItem)
            carouselAdded = rvItems.size > sizeBeforeCarousel
        }
        // Keep only the header and carousel rows; the sections are added again afterwards
        if(headerAdded && carouselAdded) {
            // Example: [carousel, header, section, separator, section, footer] is cut down to
            // [carousel, header].
            while(rvItems.size > 2) {
                val index = rvItems.lastIndex
                rvItems.removeAt(index)
            }
        }
        else if(headerAdded || carouselAdded){
            while(rvItems.size > 1) {
                val index = rvItems.lastIndex
                rvItems.removeAt(index)
            }
        }
        else{
            rvItems.clear()
        }
    }

    /**
     * Gives the id of the tab after the selected one, but only if the selected tab has a bottom
     * button and that next tab has not been visited. Cart customisations always get null. For tabs
     * [a, b, c] with a selected: b unvisited gives "b", b visited gives null, and c selected gives
     * null.
     */
    override fun getNextTabId(): String? {
        val customizationHelperData = repository.customizationHelperData
        if(customizationHelperData.customizationType == CustomizationType.Cart){
            return null
        }
        val selectedTabConfig = repository.selectedTab
        val customisationTabs = repository.selectedItemLiveData.value?.customisationTabsConfig?.tabs
        val selectedTabPosition = customisationTabs?.indexOfFirst { it.id == selectedTabConfig?.id } ?: -1
        val nextIndex = selectedTabPosition + 1
        return if(selectedTabConfig?.bottomButton != null && customisationTabs != null && selectedTabPosition >= 0 && customisationTabs.size > nextIndex && !customisationTabs[nextIndex].isVisited){
            customisationTabs[nextIndex].id
        } else {
            null
        }
    }

    /**
     * Reapplies the stored message info to the item before building. The tabs are appended before
     * the option sections, so they appear above them.
     */
    open fun addCustomisationSections(item: ZMenuItem) {
        repository.updateMessageInfo(item, repository.messageInfo)

        curator.addCustomisationTabs(item, rvItems, repository)

        curator.addSectionOptionData(item, item, repository.customizationHelperData.customizationType, rvItems, repository,
                isCustomizationEnabled
        )
    }

    override fun getSelectedItem(): ZMenuItem? = repository.selectedItemLiveData.value

    override fun onPageSelected(position: Int) = Unit

    override fun onTabSelected(id: String, requestType: String) {
        tabSelected = true

        repository.trackTabViewed(id, requestType)

        // Marks the repository's selected tab visited before the selected tab id is changed below.
        repository.selectedTab?.isVisited = true

        repository.selectedItemLiveData.value?.apply {
            customisationTabsConfig?.selectedTabId = id
            // Reassigning the same item triggers the row rebuild; as a LiveData setValue, it must
            // run on the main thread.
            repository.selectedItemLiveData.value = this
            repository.updatePriceTexts(this)
            repository.updateSelectedItemState(this)
        }
    }

    override fun getVisibilityLiveData() = visibilityLiveData

    /**
     * Puts one shared separator instance before each section that has a row above it. It also sets
     * reverseLayout on the choose-one and choose-many rows, to true by default.
     */
    open fun applySeparatorsAndLayout(reverse: Boolean = true) {
        val separator = SeparatorItemData(R.color.sushi_grey_200).apply {
            sidePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
        val iterator = rvItems.listIterator()
        while (iterator.hasNext()) {
            val data = iterator.next()
            if (data is MenuCustomisationSectionData) {
                if(iterator.hasPrevious()){
                    // Steps back over the section, inserts the separator before it, then moves
                    // forward past the section again so the loop goes on after it.
                    iterator.previous()
                    iterator.add(separator)
                    iterator.next()
                }
            }
            if (data is ChooseOneCustomisationData) data.reverseLayout = reverse
            if (data is ChooseManyCustomisationData) data.reverseLayout = reverse
        }

        // No separator above the first section
        val separatorPosition = rvItems.indexOfFirst { it is SeparatorItemData }
        if(separatorPosition >= 0){
            rvItems.removeAt(separatorPosition)
        }
    }

    fun selectItem(zMenuItem: ZMenuItem) {
        repository.run {
            // An item that is already selected is left as it is, so its name slug is not added
            // twice and its defaults are not re-applied.
            if (zMenuItem.getIsSelected()) return
            zMenuItem.setIsSelected(true)
            selectedNameSlugs.add(zMenuItem.nameSlug)
            autoSelectDefaults(zMenuItem)
            refreshSelectedItem()
        }
    }

    fun deselectItem(zMenuItem: ZMenuItem) {
        repository.run {
            // Unlike selectItem, this has no guard, so its steps run even for an item that is not
            // selected.
            zMenuItem.setIsSelected(false)
            selectedNameSlugs.remove(zMenuItem.nameSlug)
            CartUtils.resetItemSelection(zMenuItem)
            refreshSelectedItem()
        }
    }

    /** True while the sheet has padded its list with footers for the open keyboard. */
    var footersAdded = false

    /**
     * Whether another item of [group] may be ticked: a group with a max of 0 or less has no
     * limit; otherwise fewer than max items are selected.
     */
    fun canSelectMore(group: ZMenuGroup?): Boolean {
        // A null group allows nothing; when items is null, it counts as zero selected. Example:
        // max 2 with 2 selected gives false.
        if (group == null) return false
        if (group.max <= 0) return true
        return (group.items?.count { it.isSelected } ?: 0) < group.max
    }

    /** One more of [zMenuItem]; the first one also selects it. */
    fun increaseQuantity(zMenuItem: ZMenuItem) {
        if (!zMenuItem.getIsSelected()) {
            // The quantity is set to 1 before selectItem, which then selects the item and
            // refreshes it.
            zMenuItem.quantity = 1
            selectItem(zMenuItem)
        } else {
            zMenuItem.quantity = zMenuItem.quantity + 1
            repository.refreshSelectedItem()
        }
    }

    /** One fewer of [zMenuItem]; reaching 0 deselects it. */
    fun decreaseQuantity(zMenuItem: ZMenuItem) {
        // A quantity of 1 or less drops to 0 and deselects the item; for example, 3 becomes 2 and
        // the item is refreshed.
        if (zMenuItem.quantity <= 1) {
            zMenuItem.quantity = 0
            deselectItem(zMenuItem)
        } else {
            zMenuItem.quantity = zMenuItem.quantity - 1
            repository.refreshSelectedItem()
        }
    }

    /**
     * For each map that is set, sends the parent menu id and group kind of the first key, the
     * number of entries and the number of true flags. An empty map sends empty strings. Both maps
     * are then cleared, so a second call sends nothing.
     */
    fun trackGroupSelections() {
        imageGroupSelections?.let { selections ->
            repository.trackHorizontalScroll(
                selections.keys.elementAtOrNull(0)?.zMenuItem?.parentMenuId ?: "",
                selections.size,
                selections.filter { it.value }.size,
                resId,
                selections.keys.elementAtOrNull(0)?.groupKind ?: ""
            )
        }

        groupSelections?.let { selections ->
            repository.trackHorizontalScroll(
                selections.keys.elementAtOrNull(0)?.zMenuItem?.parentMenuId ?: "",
                selections.size,
                selections.filter { it.value }.size,
                resId,
                selections.keys.elementAtOrNull(0)?.groupKind ?: ""
            )
        }

        imageGroupSelections = null
        groupSelections = null
    }

    fun trackInstructionAdded(screenName: String) {
        val selectedItem = getSelectedItem()
        val parentMenuId = getSelectedItem()?.parentMenuId ?: ""

        // Finds the first template config whose groupTemplateType matches the selected group's,
        // and reads its message pills if that config is the message-pills kind.
        val totalPills = repository.menuCartViewState
            ?.menuInfo
            ?.templateConfig
            ?.firstOrNull {
                it.groupTemplateType == CartUtils.getSelectedGroup(repository.selectedItemLiveData.value)?.groupTemplateType
            }
            ?.groupTemplateData as? MenuCustomisationGroupTemplateMessagePills

        // This counts the pills that the matching template offers, with 0 when no template
        // matches.
        val selectedPillsCount = totalPills?.messagePills?.size ?: 0

        // Takes the kind of the first selected option in the selected group; it may be null.
        val addedInstructionKind = CartUtils.getSelectedGroup(getSelectedItem())?.items?.firstOrNull { it.isSelected }?.itemKind

        AnalyticsEvent.builder().apply {
            eventName = "O2ItemLevelInstructionAdded"
            var1 = resId.toString()
            var2 = parentMenuId
            var3 = screenName
            var4 = selectedPillsCount.toString()
            var5 = StringUtils.nullToEmpty(selectedItem?.itemKind)
            var6 = addedInstructionKind
        }.send()
    }

    /**
     * Always passes the change to the repository. The event is sent only for a nonzero quantity,
     * and then the selected item must be set, or the !! throws.
     */
    override fun onQuantityChanged(menuCartView: Int, button: Boolean, quantity:Int) {
        repository.setQuantity(menuCartView, button)
        if(quantity != 0){
            val selectedItem = repository.selectedItemLiveData.value!!
            val isCombo = CartMessageHelper.isComboItem(selectedItem)
            val resId = repository.resId
            val itemId = selectedItem.id
            val nameSlug = CartUtils.getNameSlugs(selectedItem)
            val itemPrice = selectedItem.totalPrice
            AnalyticsTracker.track(AnalyticsEvent.builder().apply {
                eventName = if (isCombo) "O2BoxComboRepeatButtonTapped" else "O2RepeatButtonTapped"
                var1 = resId.toString()
                var2 = itemId
                var3 = JSONArray(nameSlug).toString()
                var4 = menuCartView.toString()
                var5 = itemPrice.toString()
                // A quantity of 1 is reported as "add"; any other nonzero value is reported as
                // "remove".
                var6 = if (quantity == 1) "add" else "remove"
            }.build(), "")
        }
    }

    override fun getProgressLiveData() = progressLiveData

    override fun getQuantityLiveData() = quantityLiveData

    override fun getTextDataLiveData() = textDataLiveData

    override fun refresh() {
        // Fetches the customisation details again through the repository.
        repository.fetchCustomisationDetails()
    }

    override fun getButtonEnabledLiveData() = buttonEnabledLiveData

    override fun getTitleLiveData() = titleLiveData

    override fun getResId() = resId

    override fun getAddButtonMessageLiveData() = addButtonMessageLiveData

    override fun getTagLiveData() = tagLiveData

    override fun getSubtitleLiveData() = subtitleLiveData

    fun getOrderType() = repository.initModel.orderType

    override fun getRvItemsLiveData(): LiveData<List<UniversalRvData>> {
        return rvItemsLiveData
    }

    /**
     * Receives full-screen taps from the carousel's video controls.
     */
    var videoListener: MenuCustomizationFragment.VideoListener? = null

    override fun toggleItemFavoriteState(newState: ToggleState, itemId: String) {
        repository.toggleItemFavoriteState(newState, itemId)
    }

    /**
     * Ignores modelClass and always builds a MenuCustomisationViewModel with the given repository
     * and curator, so it suits only requests for that class.
     */
    class Factory(private val repo: MenuCustomisationRepository, private val curator: CustomizationDataCurator) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return MenuCustomisationViewModel(repo, curator) as T
        }
    }

    /** The position of the menu section the sheet was opened from (sent with the sheet's events). */
    var position: Int = 0

    /**
     * Opens the photo gallery at [position] of [photos] (a tap on the sheet's media), as a photo
     * tap in the carousel does; nothing while media taps are disabled.
     */
    fun showPhotos(photos: List<CarouselViewEntity>, position: Int) {
        if (repository.isMediaClickEnabled != true) return
        photosLiveData.value = photos to position
    }

    /** How the sheet's option cards are shown: identified by the customisation type, never hidden. */
    fun getSnippetConfig(): SnippetConfig? =
        SnippetConfig(
            identifier = repository.customizationType.name,
            shouldHide = false,
            topSeparator = null,
            bottomSeparator = null
        )
}
