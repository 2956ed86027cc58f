/*
 * Holds everything one header row of the item customisation list shows: name, description, price,
 * food tags, rating, nutrition, tag pills and bookmark state. It plugs into the shared
 * recycler-view data type through UniversalRvData. The secondary constructor copies these values
 * from a MenuCustomisationRepository. Fields declared with var, such as truncate, nutrition and
 * state, can be changed after the row is built, so a later screen update can edit the row in
 * place.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.BoomarkRequestConfig
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuDishRating
import com.library.zomato.ordering.healthy.data.NutritionData
import com.library.zomato.ordering.healthy.data.ResCardData
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.icontext.BoomarkButtonConfig
import app.food.library.ordering.menucart.repo.MenuCustomisationRepository

/**
 * Only customizationHelperData has no default, so the primary constructor needs it even when every
 * other field is left at its default.
 */
data class MenuCustomisationHeaderData(
    val title: String,
    val subtitle1: String? = null,
    val subtitle: String? = null,
    var truncate: Boolean = true,
    val leftImages: List<FoodTag>? = null,
    val rating: ZMenuDishRating? = null,
    val tagData: TagData? = null,
    var nutrition: NutritionData? = null,
    var tagsList: List<TagData>? = null,
    var menuType: CustomizationType = CustomizationType.Menu,
    var resCardData: ResCardData? = null,
    val customizationHelperData: CustomizationHelperData?,
    var additionalTagsList: List<TagData>? = null,
    var shouldShowDietaryTag: Boolean = true,
    var showBookmark: Boolean? = false,
    var bookmarkId: String? = null,
    var bookmarkEntityId: String? = null,
    var bookmarkRequestConfig: BoomarkRequestConfig? = null,
    var state: ToggleState = ToggleState.STATE_UNMARKED,
    var bookmarkButtonConfig: BoomarkButtonConfig? = null
) : UniversalRvData {
    /**
     * Fills the row from the repository. It never sets resCardData, so that stays null. The
     * dietary tag shows unless the selected item's flag is true: a null live-data value becomes
     * false, so the tag is shown. The bookmark state is MARKED only when bookmarkId is non-null
     * and non-empty, otherwise UNMARKED.
     */
    constructor(
        repo: MenuCustomisationRepository,
        customizationType: CustomizationType
    ) : this(
        title = repo.itemName,
        subtitle1 = repo.itemDescription,
        subtitle = repo.formattedPrice,
        truncate = repo.customizationHelperData.shouldTruncateDesc,
        leftImages = repo.selectedFoodTags,
        rating = repo.dishRating,
        tagData = repo.primaryTagData,
        nutrition = repo.nutritionData,
        tagsList = repo.secondaryPillTagData,
        menuType = customizationType,
        customizationHelperData = repo.customizationHelperData,
        additionalTagsList = repo.additionalTagData,
        shouldShowDietaryTag = !(repo.selectedItemLiveData.value?.isDontShowDietaryTagsOnCustomization ?: false),
        bookmarkId = repo.bookmarkId,
        bookmarkEntityId = repo.bookmarkEntityId,
        showBookmark = repo.showFavoriteOnItem,
        bookmarkRequestConfig = repo.bookmarkRequestConfig,
        state = if (repo.bookmarkId.isNullOrEmpty()) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED,
        bookmarkButtonConfig = repo.bookmarkButtonConfig
    )
}
