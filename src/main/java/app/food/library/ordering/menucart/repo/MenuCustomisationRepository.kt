package app.food.library.ordering.menucart.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart.payment.MenuCartData
import app.menucart.state.MenuCartViewState
import com.library.zomato.ordering.data.BoomarkRequestConfig
import com.library.zomato.ordering.data.CustomisationTabs
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.library.zomato.ordering.healthy.data.NutritionData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.icontext.BoomarkButtonConfig
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The state and actions of one item's customisation, as the customisation view model and its row
 * curators use them: the item being customised and its selections, the sheet's LiveData, and
 * adding the result to the cart.
 */
interface MenuCustomisationRepository {
    val resId: Int
    val restaurantId: String?
    val initModel: MenuCartInitModel
    val customizationType: CustomizationType
    val customizationHelperData: CustomizationHelperData
    val menuCartViewState: MenuCartViewState?
    val menuMap: Map<String, ZMenuItem>
    /** The cart the customised item goes into (its weight limit is checked before adding). */
    val cart: MenuCartData

    /** The item being customised, with its current selections. */
    val selectedItemLiveData: MutableLiveData<ZMenuItem>
    val selectedNameSlugs: MutableCollection<String>
    val selectedTab: CustomisationTabs?
    val messageInfo: String?
    /** The message typed for the item (a cake message, for example), and its maximum length. */
    var customisationMessage: String?
    var maxMessageLength: Int
    val isMediaClickEnabled: Boolean?
    /** The cart's currency and whether it follows the amount. */
    val currency: String
    val currencySuffix: Boolean
    /** The delta-price flag of single-choice groups (ChooseOneCustomisationData.enableDeltaPriceCustomisation). */
    val isPriceVisible: Boolean
    /** The menu's group templates, which the row curator draws template groups from. */
    val templateConfigs: ArrayList<TemplateConfig?>?

    val isLoadingLD: LiveData<Boolean>
    val isAddEnabledLD: LiveData<Boolean>
    val isBottomBarVisibleLD: LiveData<Boolean>
    /** One-off messages for the user (the weight limit error, for example). */
    val stringLD: MutableLiveData<String>
    val addButtonMessageLD: LiveData<AddButtonMessageData>
    val subtotalLD: LiveData<String>
    val statusLD: LiveData<Int>
    val errorLD: LiveData<TextData>
    val offerTextLD: LiveData<TextData>
    val offerTagLD: LiveData<TagData>
    val quantityLD: LiveData<Int>
    /** Search snippets shown below the sections, when the server sends any. */
    val snippetsLD: LiveData<List<SnippetResponseData>>?

    /* The header row's data. */
    val itemName: String
    val itemDescription: String?
    val formattedPrice: String?
    val selectedFoodTags: List<FoodTag>?
    val dishRating: ZMenuDishRating?
    val primaryTagData: TagData?
    val nutritionData: NutritionData?
    val secondaryPillTagData: List<TagData>?
    val additionalTagData: List<TagData>?
    val bookmarkId: String?
    val bookmarkEntityId: String?
    val showFavoriteOnItem: Boolean?
    val bookmarkRequestConfig: BoomarkRequestConfig?
    val bookmarkButtonConfig: BoomarkButtonConfig?

    fun canSubmit(isCustomizationEnabled: Boolean): Boolean
    fun isGroupSelectionValid(group: ZMenuGroup): Boolean
    /** True when none of [group]'s items is selected. */
    fun isGroupUnselected(group: ZMenuGroup?): Boolean
    /** True when [group] should get its default selection (none of its items is selected). */
    fun shouldSelectGroup(group: ZMenuGroup?): Boolean
    /** Selects [group]'s default items again. */
    fun resetGroupSelection(group: ZMenuGroup?)
    /** Deselects every item of [group]. */
    fun clearGroupSelection(group: ZMenuGroup?)
    /** Deselects [group]'s items and hides them (the message was cleared). */
    fun hideGroupItems(group: ZMenuGroup?)
    fun fetchCustomisationDetails()
    fun setQuantity(quantity: Int, fromButton: Boolean)
    fun updateMessageInfo(item: ZMenuItem?, message: String?)
    fun updatePriceTexts(item: ZMenuItem)
    fun updateSelectedItemState(item: ZMenuItem)
    fun autoSelectDefaults(item: ZMenuItem)
    fun refreshSelectedItem()
    fun addToCart(
        item: ZMenuItem,
        restaurantId: String?,
        quantity: Int,
        cartId: String,
        customizationHelperData: CustomizationHelperData
    )
    fun toggleItemFavoriteState(state: ToggleState, itemId: String)
    fun trackTabViewed(tabId: String, requestType: String)
    fun trackHorizontalScroll(
        parentMenuId: String,
        totalCount: Int,
        selectedCount: Int,
        resId: Int,
        groupKind: String
    )
}
