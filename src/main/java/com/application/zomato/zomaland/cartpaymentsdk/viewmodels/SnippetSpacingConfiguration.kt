/*
 * Works out the vertical spacing for one text item in a snippet section. The top uses extra
 * spacing for the first item and base spacing for the rest. The bottom gets loose spacing only
 * after the section's last item. Every other side returns Int.MIN_VALUE.
 */
package com.application.zomato.zomaland.cartpaymentsdk.viewmodels

import app.resources3.ResourceUtils
import com.application.zomato.zomaland.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import payment.response.SnippetSection
import payment.response.SnippetSectionData

class SnippetSpacingConfiguration(
    val item: TextData,
    val index: Int,
    val section: SnippetSection,
    val outer: BottomSheetZLPaymentCartVM,
    val curatedList: ArrayList<*>
) : SpacingConfiguration {

    override fun getTopSpacing(): Int {
        return ResourceUtils.getDimensionPixelOffset(
            if (index == 0) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_base)
    }

    override fun getBottomSpacing(): Int {
        // The cast throws if section.data is not SnippetSectionData. With 3 items, only index 2
        // counts as last.
        val list = (section.data as SnippetSectionData).items
        val isLastItem = (list.size == index + 1)
        return if (isLastItem) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
        else Int.MIN_VALUE
    }

    override fun getLeftSpacing(): Int {
        return Int.MIN_VALUE
    }

    override fun getRightSpacing(): Int {
        return Int.MIN_VALUE
    }
}
