/*
 * Works out the spacing for each row of a RecyclerView whose items come from the given
 * UniversalAdapter. Each call starts from the constructor's top and side spacing, with the bottom
 * left at Integer.MIN_VALUE. It then applies, in order, a zero top for the first row, any spacing
 * an item carries, the separator and text-snippet rules, and finally a full zero for rows held by
 * a ProPlanViewHolder. Any later step overwrites values set by earlier ones.
 */
package com.library.zomato.ordering.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.alert.ui.plan.ProPlanViewHolder
import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import app.ui.rv.SpacingDecoration
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data

class GenericSpacingDecorationProvider(
    val adapter: UniversalAdapter,
    val topSpacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
    val sideSpacing: Int = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
) : SpacingDecoration.SpacingProvider {

    /**
     * Zero-size dimension, used wherever a side of the spacing must be removed.
     */
    val noSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_0)

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration {
        val item = ListUtils.safeGet(adapter.items, position)
        var tSpacing = topSpacing
        var lSpacing = sideSpacing
        var rSpacing = sideSpacing
        // Integer.MIN_VALUE stays as the bottom value unless an item's own spacing, the separator
        // rule or the ProPlanViewHolder rule replaces it.
        var bSpacing = Integer.MIN_VALUE
        if (position == 0) {
            tSpacing = noSpacing
        }
        // An item's own spacingConfiguration replaces all four sides, including the zero top given
        // to the first row.
        if (item is SpacingConfigurationHolder) {
            item.spacingConfiguration?.let {
                tSpacing = it.getTopSpacing()
                bSpacing = it.getBottomSpacing()
                rSpacing = it.getRightSpacing()
                lSpacing = it.getLeftSpacing()
            }
        }

        val itemData = adapter.getItemAt(position)
        val previousItemData = adapter.getItemAt(position - 1)
        // These rules run after the item's own spacing, so they override it.
        when (itemData) {
            is SnippetConfigSeparatorType -> {
                lSpacing = noSpacing
                rSpacing = noSpacing
                bSpacing = noSpacing
                // A separator takes its top spacing from the snippet above it
                if (previousItemData !is BottomImageSubtitleRendererData) {
                    tSpacing = when (previousItemData) {
                        is ZAccordionSnippetDataType3 -> ResourceUtils.getDimensionPixelSize(R.dimen.new_padding_size_18)
                        is ImageTextSnippetDataType10 -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        else -> tSpacing
                    }
                } else {
                    tSpacing = noSpacing
                }
            }
            is ZTextSnippetType6Data -> {
                // Only the top changes here. Sides and bottom keep their earlier values.
                tSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
            }
        }

        // This check runs last, so a row in a ProPlanViewHolder gets zero on all sides whatever
        // its data says.
        if (parent.findContainingViewHolder(view) is ProPlanViewHolder) {
            lSpacing = noSpacing
            rSpacing = noSpacing
            tSpacing = noSpacing
            bSpacing = noSpacing
        }

        // The returned object reads the four local values, which do not change once the method
        // returns.
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int
                = lSpacing
            override fun getRightSpacing(): Int
                = rSpacing
            override fun getTopSpacing(): Int
                = tSpacing
            override fun getBottomSpacing(): Int
                = bSpacing
        }

    }
}
