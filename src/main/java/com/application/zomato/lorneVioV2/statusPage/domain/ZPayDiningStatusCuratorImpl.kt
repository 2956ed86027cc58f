/*
 * Turns response snippets into recycler view items and then sets their spacing by type.
 * SnippetCurator.convertSnippetList is given a converter that passes scratch-card and timer
 * snippets through and yields nothing for any other type it is handed. The resulting list is then
 * walked once, and each item's card padding or layout config is set in place before the same list
 * is returned.
 */
package com.application.zomato.lorneVioV2.statusPage.domain

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type1.TimerSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData
import app.resources3.ResourceUtils
import app.search.autosuggest.mapping.SnippetCurator
import app.ui.rv.data.CardUIHolder
import f.c.a.e1.diningstatus.SnippetMapper

class ZPayDiningStatusCuratorImpl : SnippetMapper {
    override fun mapSnippets(snippets: List<SnippetResponseData>): List<UniversalRvData> {
        // The converter builds a fresh list for each snippet it gets. The list holds one element
        // for a scratch-card or timer snippet and is empty otherwise.
        val curatedItems =
            SnippetCurator.convertSnippetList(
                snippets,
                snippetConverter = {
                    val snippetListLocal = ArrayList<UniversalRvData>()
                    if (it is ScratchCardSnippetDataType1) {
                        snippetListLocal.add(it)
                    } else if (it is TimerSnippetDataType1){
                        snippetListLocal.add(it)
                    }

                    snippetListLocal
                }
            )
        for (data in curatedItems) {
            // This check comes before CardUIHolder, so a multiline text item always gets
            // sushi_spacing_between as its second padding value, even if it would also match the
            // next branch.
            if (data is MultilineTextSnippetDataType2) {
                data.cardUIData = CardUIData(
                    ResourceUtils.getDimension(R.dimen.margin_page_side),
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_between)
                )
            } else if (data is CardUIHolder) {
                // Every other CardUIHolder gets the page-side margin, paired with the smaller nano
                // spacing.
                val vertPad =
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)
                data.cardUIData = CardUIData(
                    ResourceUtils.getDimension(R.dimen.margin_page_side),
                    vertPad
                )
            }
            // These type checks are separate from the padding branch above, so one item can
            // receive both cardUIData and a layout config.
            if (data is ImageTextSnippetDataType37) {
                data.layoutConfig = LayoutConfigData(
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro
                )
            }
            // Crystal snippets get macro spacing for the first two values and between-spacing for
            // the last two. LayoutConfigData takes dimension resource ids here, while CardUIData
            // above takes values already resolved by getDimension.
            if (data is CrystalSnippetDataType1) {
                data.layoutConfigData = LayoutConfigData(
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_macro,
                    R.dimen.sushi_spacing_between,
                    R.dimen.sushi_spacing_between
                )
            }
        }
        // Items were changed in place, so the returned list holds the same objects the curator
        // produced.
        return curatedItems
    }
}
