/*
 * Binds a menu item's picture and dietary tag into a checkable strip, and looks up template
 * settings in a list of template configs. bindItemImages picks one of three layouts: the item
 * image with an optional tag, the tag alone, or nothing, which hides the strip's frame layout.
 * findItemTemplateConfig builds on findGroupTemplate, so both use the same matching rule and
 * return null in the same cases.
 */
package app.actions.api

import android.view.View
import app.resources3.ResourceUtils
import app.ui.views.SushiCheckableStrip
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateItemConfig
import com.library.zomato.ordering.data.groupTemplateTypes.BaseTemplateType
import com.library.zomato.ordering.data.groupTemplateTypes.TemplateConfig
import com.zomato.ui.atomiclib.utils.setGravity
import com.zomato.ui.atomiclib.utils.setSpacingValues
import com.zomato.zimageloader.ZImageLoader

object MenuTemplateUtils {
    /**
     * Each layout branch returns once it is set, so later steps run only when the earlier ones did
     * not apply.
     */
    fun bindItemImages(menuItem: ZMenuItem, sushiCheckableBaseViewStrip: SushiCheckableStrip) {
        val itemImage = menuItem.getImageUrl()
        // Blank and null URLs both count as missing. The item image is requested at size_48 for
        // both width and height through OrderUtils.appendImageParams.
        if (!itemImage.isNullOrBlank()) {
            ZImageLoader.loadImage(
                sushiCheckableBaseViewStrip.getPrimaryImageView(),
                OrderUtils.appendImageParams(
                    itemImage,
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_48),
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_48),
                ),
            )

            sushiCheckableBaseViewStrip.getPrimaryImageView()?.setSpacingValues(
                top = com.zomato.ui.lib.R.dimen.sushi_spacing_between,
                end = com.zomato.ui.lib.R.dimen.sushi_spacing_macro,
                bottom = com.zomato.ui.lib.R.dimen.sushi_spacing_between,
            )

            // When both are present, the tag goes into the secondary view beside the item image,
            // with micro spacing at the start and macro spacing at the top.
            val dietImage = menuItem.getResultantDietaryTagUrl()
            if (!dietImage.isNullOrBlank()) {
                ZImageLoader.loadImage(
                    sushiCheckableBaseViewStrip.getSecondaryImageView(),
                    OrderUtils.appendImageParams(
                        dietImage,
                        ResourceUtils.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen),
                        ResourceUtils.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen),
                    ),
                )
                sushiCheckableBaseViewStrip.getSecondaryImageView()?.setSpacingValues(
                    start = com.zomato.ui.lib.R.dimen.sushi_spacing_micro,
                    top = com.zomato.ui.lib.R.dimen.sushi_spacing_macro,
                )
                return
            }
            // No tag: the secondary view, when it exists, is hidden and binding stops.
            val secondaryImageView = sushiCheckableBaseViewStrip.getSecondaryImageView()
            if (secondaryImageView != null) {
                secondaryImageView.setVisibility(View.GONE)
                return
            }
            // Without a secondary view, continue with the dietary-tag-only layout below.
        }
        val dietImage = menuItem.getResultantDietaryTagUrl()
        if (!dietImage.isNullOrBlank()) {
            // Tag only: the primary view is hidden and the tag loads into the secondary view at a
            // veg_non_veg_icon_dimen square.
            sushiCheckableBaseViewStrip.getPrimaryImageView()?.setVisibility(View.GONE)
            ZImageLoader.loadImage(
                sushiCheckableBaseViewStrip.getSecondaryImageView(),
                OrderUtils.appendImageParams(
                    dietImage,
                    ResourceUtils.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen),
                    ResourceUtils.getDimensionPixelSize(R.dimen.veg_non_veg_icon_dimen),
                ),
            )
            // The frame layout gets the gravity value 16 through setGravity, and the tag gets nano
            // start spacing and macro end spacing.
            sushiCheckableBaseViewStrip.getFrameLayout()?.let {
                setGravity(
                    it,
                    16,
                )
            }
            sushiCheckableBaseViewStrip.getSecondaryImageView()?.setSpacingValues(
                start = com.zomato.ui.lib.R.dimen.sushi_spacing_nano,
                end = com.zomato.ui.lib.R.dimen.sushi_spacing_macro,
            )
            return
        }
        // Nothing to show, so the whole frame layout is set to GONE.
        sushiCheckableBaseViewStrip.getFrameLayout()?.setVisibility(View.GONE)
    }

    fun findGroupTemplate(
        metaData: List<TemplateConfig?>?,
        groupTemplateType: String,
    ): BaseTemplateType? {
        // Takes the first config whose groupTemplateType matches exactly. A null list, null
        // entries, no match, or data that is not a BaseTemplateType all return null.
        val metaData2 =
            metaData?.find {
            it?.groupTemplateType == groupTemplateType
        }
        val groupTemplateData = metaData2?.groupTemplateData
        return if (groupTemplateData is BaseTemplateType) groupTemplateData as BaseTemplateType else null
    }

    fun findItemTemplateConfig(
        metaData: List<TemplateConfig?>?,
        groupTemplateType: String,
        itemTemplateType: String,
    ): TemplateItemConfig? {
        val groupTemplate =
            findGroupTemplate(
                metaData,
                groupTemplateType,
            )
        // Looks up itemTemplateType in the matched group's itemConfig. A missing group, missing
        // itemConfig or missing key each give null.
        return groupTemplate?.itemConfig?.get(itemTemplateType)
    }
}
