/*
 * Chooses the padding for each row of the customisation list by looking at the adapter item at a
 * position and the items just before and after it. getSpacingConfiguration reads those three items
 * from adapter.items and walks a when block. The first branch that matches builds an anonymous
 * SpacingConfiguration, and its getters read dimension resources each time they are called. A row
 * that matches no branch gets null. Because the branches are checked in order, a row that fits
 * several of them takes the earliest one.
 */
package com.library.zomato.ordering.menucart.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceUtils
import app.ui.rv.SpacingDecoration
import app.auth.social.ListUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.EmptySnippetData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationTabRvData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1

/**
 * The adapter is kept only so that adapter.items can be read on every call instead of being
 * cached, so the result follows the list contents at that moment.
 */
class MenuCustomisationItemDecoration(val adapter: UniversalAdapter) :
    SpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // At position 0 the previous index is -1, and at the last row the next index is past the
        // end. A branch that needs a neighbour matches only when the value returned for it has the
        // named type.
        val prevItem = ListUtils.getSafely(adapter.items, position - 1)
        val currentItem = ListUtils.getSafely(adapter.items, position)
        val nextItem = ListUtils.getSafely(adapter.items, position + 1)

        // Branch order matters here. A HorizontalPillRvData row between a section header and a
        // TextFieldData gets macro padding from the first branch. The TextFieldData row after it
        // then takes the second branch, not the third, because its previous item is the pill row.
        return when {

            // Between interaction header and tab in section list
            prevItem is MenuCustomisationSectionData
                    && currentItem is HorizontalPillRvData
                    && nextItem is TextFieldData -> {
                object : SpacingConfiguration {
                    /**
                     * This side and others in later branches return Int.MIN_VALUE instead of a
                     * pixel size taken from a dimension resource.
                     */
                    override fun getLeftSpacing() = Int.MIN_VALUE

                    override fun getRightSpacing() = Int.MIN_VALUE

                    override fun getTopSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

                    override fun getBottomSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

                }
            }

            // Between List shortcut and search field
            prevItem is HorizontalPillRvData
                    && currentItem is TextFieldData -> {
                object : SpacingConfiguration {
                    override fun getLeftSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    override fun getRightSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    override fun getTopSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

                    override fun getBottomSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_28)

                }
            }

            // Between section header and search field
            prevItem is MenuCustomisationSectionData && currentItem is TextFieldData -> {
                object : SpacingConfiguration {
                    override fun getLeftSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    override fun getRightSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    /**
                     * The two search-field branches share the same sides and bottom. They differ
                     * only in top spacing: macro after the pill row, micro directly after a
                     * section header.
                     */
                    override fun getTopSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

                    override fun getBottomSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.size_28)

                }
            }

            // Between empty view and tabs
            prevItem is EmptySnippetData
                    && currentItem is HorizontalRvData
                    && nextItem is SeparatorItemData -> {
                // An empty snippet followed by a HorizontalRvData and a separator is caught here
                // before the last branch. A tab rail in that position therefore gets micro top and
                // extra bottom spacing instead of base top only.
                object : SpacingConfiguration {
                    override fun getLeftSpacing() = Int.MIN_VALUE

                    override fun getRightSpacing() = Int.MIN_VALUE

                    override fun getTopSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

                    override fun getBottomSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)

                }
            }

            // This matches every separator row whatever its neighbours are, and only its left and
            // right sides get resource sizes.
            currentItem is SeparatorItemData -> {
                object : SpacingConfiguration {
                    override fun getLeftSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    override fun getRightSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    override fun getTopSpacing() = Int.MIN_VALUE

                    override fun getBottomSpacing() = Int.MIN_VALUE

                }
            }

            // Before multiline text sections
            currentItem is MultilineTextSnippetDataType1 -> {
                object : SpacingConfiguration {
                    override fun getLeftSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    override fun getRightSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    /**
                     * Example: with two MultilineTextSnippetDataType1 rows in a row, the second
                     * gets sushi_spacing_extra on top. The first gets sushi_spacing_loose if the
                     * row before it is of any other type.
                     */
                    override fun getTopSpacing() =
                        ResourceUtils.getDimensionPixelSize(if (prevItem is MultilineTextSnippetDataType1) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_loose)

                    override fun getBottomSpacing() = Int.MIN_VALUE

                }
            }

            // A HorizontalRvData matches only when its first child is a
            // MenuCustomisationTabRvData. If horizontalListItems is null, the let yields null, the
            // is check fails, and the row falls through to null.
            currentItem is HorizontalRvData &&
                    (currentItem as HorizontalRvData).horizontalListItems?.let { ListUtils.getSafely(it, 0) } is MenuCustomisationTabRvData -> {
                object : SpacingConfiguration {
                    override fun getLeftSpacing() = Int.MIN_VALUE
                    override fun getRightSpacing() = Int.MIN_VALUE
                    override fun getTopSpacing() =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

                    override fun getBottomSpacing() = Int.MIN_VALUE
                }
            }

            else -> null
        }
    }
}
