package com.library.zomato.ordering.menucart.rv.data.curator

import app.common.ui.snippets.carousel.CarouselItemModel
import app.food.library.ordering.menucart.repo.MenuCustomisationRepository
import app.ui.carousel.HeaderData2
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationsCarouselData
import com.zomato.ui.android.restaurantCarousel.Media
import com.library.zomato.ordering.data.FoodTag
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Builds the rows of a customisation sheet from the item being customised: its header, its tabs
 * and, per group, the section and option rows.
 */
interface CustomizationDataCurator {
    /** Appends the tab row of [rootItem]'s customisation tabs, when it has any. */
    fun addCustomisationTabs(
        rootItem: ZMenuItem,
        rvItems: MutableList<UniversalRvData>,
        repo: MenuCustomisationRepository
    )

    /** Appends the section and option rows of [item]'s groups (of the selected tab, if any). */
    fun addSectionOptionData(
        rootItem: ZMenuItem,
        item: ZMenuItem,
        customizationType: CustomizationType,
        rvItems: MutableList<UniversalRvData>,
        repo: MenuCustomisationRepository,
        isCakeItem: Boolean?
    )

    fun getCustomizationHeaderData(
        repo: MenuCustomisationRepository,
        customizationType: CustomizationType
    ): MenuCustomisationHeaderData

    /** The food tags with the given slugs, in the order of [slugs]. */
    fun getTags(slugs: List<String>): List<FoodTag>

    /** The media carousel of [media], for the item with id [id]. */
    fun getCarouselData(media: ArrayList<Media>, id: Int): HeaderData2

    /**
     * The carousel row of [item]'s photos and videos, or null when it has none; [carouselModel]
     * is pointed at the carousel shown.
     */
    fun getMenuCustomisationsCarouselData(
        item: ZMenuItem,
        id: Int,
        carouselModel: CarouselItemModel
    ): MenuCustomisationsCarouselData?
}
