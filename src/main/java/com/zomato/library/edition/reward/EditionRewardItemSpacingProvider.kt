/*
 * Gives the spacing in pixels for the adapter row at a position, chosen by the row's data type;
 * EditionRewardSpacingConfiguration uses it as its item spacing provider.
 */
package com.zomato.library.edition.reward

import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionButtonData
import com.zomato.library.edition.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.edition.onboarding.models.EditionCardDisplayModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetData
import app.resources3.ResourceUtils

class EditionRewardItemSpacingProvider(val adapter: UniversalAdapter) : (Int) -> Int {
    override fun invoke(position: Int): Int {
        // run makes the fetched item the receiver, so the when branches test it directly.
        return adapter.getItem(
            position
        ).run {
            when {
                // Snippet, rail, pager, card and button rows all take the dimen_0 resource.
                this is EditionImageTextSnippetType3Data ||
                    this is HorizontalRvData ||
                    this is ViewPagerGenericSnippetData ||
                    this is EditionCardDisplayModel ||
                    this is EditionButtonData ->
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
                // Type 25 image-text rows take sushi_spacing_alone, and every other type falls
                // back to sushi_spacing_base.
                this is ZV2ImageTextSnippetDataType25 -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                else -> ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
        }
    }
}
