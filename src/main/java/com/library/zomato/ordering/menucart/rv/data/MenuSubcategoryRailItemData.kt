/*
 * Describes one item in a subcategory rail: an image, a title, the ZMenuCategory it stands for, a
 * selected flag and a rank. The companion factories build an item from a category in selected or
 * unselected form. The two forms differ only in the title text view type and the isSelected value,
 * and both use the same square image dimension. Impression and click tracking are turned off for
 * every item.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.ZMenuCategory
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.MapModel

data class MenuSubcategoryRailItemData(
        val imageData: ZImageData? = null,
        val title: ZTextData? = null,
        val zMenuCategory: ZMenuCategory,
        var isSelected: Boolean,
        val rank: Int) : BaseSnippetData(), UniversalRvData {

    override fun disableImpressionTracking(): Boolean {
        return true
    }

    override fun disableClickTracking(): Boolean {
        return true
    }

    /**
     * Holds only the selection state, so a selection update needs no other field of the item.
     */
    class Payload(val isSelected: Boolean)

    companion object {

        val SELECTED_TEXT_VIEW_TYPE = 31

        val UNSELECTED_TEXT_VIEW_TYPE = 21

        val SELECTED_TEXT_COLOR_RES = R.color.sushi_red_500

        val UNSELECTED_TEXT_COLOR_RES = R.color.sushi_grey_500


        /**
         * Both sides use the size_75 pixel offset, so the image is square; the anonymous subclass
         * returns true from dropCropParams.
         */
        fun getImageDimension(): MapModel {
            val size = ResourceUtils.getDimensionPixelOffset(R.dimen.size_75)
            return object : SimpleImageDimension(size, size) {
                override fun dropCropParams(): Boolean {
                    return true
                }
            }
        }

        /**
         * Matches getUnselectedItem except for the title view type and isSelected being true.
         */
        fun getSelectedData(menuCategory: ZMenuCategory, rank: Int): MenuSubcategoryRailItemData {
            return MenuSubcategoryRailItemData(
                ZImageData.create(menuCategory.image, dimensionInterface = getImageDimension()),
                ZTextData.create(SELECTED_TEXT_VIEW_TYPE, text = menuCategory.name),
                menuCategory,
                true,
                rank
            )
        }

        fun getUnselectedItem(menuCategory: ZMenuCategory, rank: Int): MenuSubcategoryRailItemData {
            return MenuSubcategoryRailItemData(
                ZImageData.create(menuCategory.image, dimensionInterface = getImageDimension()),
                ZTextData.create(UNSELECTED_TEXT_VIEW_TYPE, text = menuCategory.name),
                menuCategory,
                false,
                rank
            )
        }
    }
}
