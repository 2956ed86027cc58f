/*
 * Decides the RecyclerView item spacing on the card-tracking list from the type of each item and
 * of the item just before it. Two adjacent pairs get fixed spacing, buttons get fixed spacing, and
 * other items fall back to the configuration they carry or to none.
 */
package com.zomato.library.edition.cardtracking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.rv.SpacingDecoration
import com.zomato.library.edition.R
import com.zomato.library.edition.address.models.EditionAddressSnippetData
import com.zomato.library.edition.form.models.EditionCreditLimitData
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.ZTextSnippetType5Data

class EditionCardTrackingSpacingConfiguration : SpacingDecoration.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView): SpacingConfiguration?
    {
        // Returns no spacing when the list is not backed by a UniversalAdapter or has no context.
        val adapter = parent.adapter as? UniversalAdapter ?: return null
        val context = parent.context ?: return null
        val currentItemData =
            adapter.getItemAt(position) as UniversalRvData?
        val previousItemData =
            adapter.getItemAt(position - 1) as UniversalRvData?
        return when {
            currentItemData is ZTextSnippetType5Data && previousItemData is EditionCreditLimitData -> {
                // The pixel sizes are read from resources each time a getter is called; they are
                // not cached. The bottom side returns Int.MIN_VALUE instead of a size, and the
                // other fixed branches use the same value for the one side they leave unset.
                object : SpacingConfiguration {
                    override fun getLeftSpacing() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override fun getRightSpacing() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override fun getTopSpacing() = context.resources.getDimensionPixelSize(R.dimen.dimen_0)
                    override fun getBottomSpacing() = Int.MIN_VALUE
                }
            }
            currentItemData is ZTextSnippetType5Data -> {
                currentItemData.spacingConfiguration
            }
            currentItemData is EditionButtonData -> {
                // A button gets base spacing on the left, right and bottom, whatever item comes
                // before it.
                object : SpacingConfiguration {
                    override fun getLeftSpacing() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override fun getRightSpacing() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override fun getTopSpacing() = Int.MIN_VALUE
                    override fun getBottomSpacing() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }
            }
            currentItemData is EditionAddressSnippetData && previousItemData is ZTextSnippetType5Data -> {
                // An address snippet right after a text snippet gets the extra spacing on top. In
                // any other position it uses its own configuration.
                object : SpacingConfiguration {
                    override fun getLeftSpacing() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override fun getRightSpacing() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    override fun getTopSpacing() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    override fun getBottomSpacing() = Int.MIN_VALUE
                }
            }
            currentItemData is EditionAddressSnippetData -> {
                currentItemData.spacingConfiguration
            }
            // Checked after the specific types, so any of them that also carries its own
            // configuration is still handled by the branches above.
            currentItemData is SpacingConfigurationHolder -> {
                currentItemData.spacingConfiguration
            }
            else -> {
                // Any other item gets no spacing configuration.
                null
            }
        }
    }
}
