/*
 * Converts snippet responses into recycler items and, after each tab container item, splices in
 * the converted snippets of the tab matching its selected tab. Tab contents go through a recursive
 * call with no tabs, so containers nested inside a tab get nothing inserted. Accordion type 5 and
 * image-text type 18 items are styled by setting fields on the objects themselves, which are the
 * same objects returned in the result list.
 */
package app.raltevio.viewmodel

import app.resources3.ResourceUtils
import app.search.autosuggest.mapping.SnippetCurator
import com.application.zomato.R
import com.application.zomato.pro.planPage.v1.data.TabData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.mellavio.type3.MellaVioType3Data
import com.zomato.ui.lib.organisms.snippets.mellavio.type4.MellaVioDataType4
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Only the selected tab of each MellaVioDataType4 or MellaVioType3Data is expanded. Accordion
 * type 5 and image-text type 18 items get fixed spacing.
 */
class DefaultMellaVioMerger : MellaVioMerger {

    override fun mergeTabSnippets(
        snippets: List<SnippetResponseData>?,
        tabs: List<TabData>?,
        startTime: Long,
        endTime: Long,
    ): List<UniversalRvData> {

        // Convert the snippets into rv items
        val items = SnippetCurator.convertSnippetList(
            snippets
        ).toMutableList()

        // The selected tab's snippets are inserted into a copy, the converted list is only read
        val mergedItems = ArrayList<UniversalRvData>()
        mergedItems.addAll(items)

        // The loop walks items, not mergedItems, so inserted tab rows are never visited here;
        // their styling happens inside the recursive call instead.
        for (item in items) {
            if (item is MellaVioDataType4) {
                // Only the first item marked selected counts; with none selected, selectedTab is
                // null and no tab matches.
                val selectedTab = item.items?.firstOrNull { it.isSelected == true }
                // Both ids must be non-null to match, so two null ids never pair up; a null tabs
                // list or no match leaves tabData null.
                val tabData = tabs?.firstOrNull { tab ->
                    tab.id != null && selectedTab?.id != null && tab.id == selectedTab.id
                }
                // The insertion point is just after this item's own position in mergedItems,
                // which includes rows already inserted.
                val mellaVioIndex = mergedItems.indexOfFirst {
                    // Reference equality finds this exact object even if an equal copy sits
                    // elsewhere in the list.
                    it === item
                }
                // Every item from items is present in mergedItems, so this guard only keeps an
                // index of -1 from turning into an insert at position 0.
                if (mellaVioIndex != -1) {
                    // Example: items [A, T1, B, T2] with T1's tab giving [x, y] becomes [A, T1, x,
                    // y, B, T2]; T2 is then found at index 5, so its rows start at 6.
                    mergedItems.addAll(mellaVioIndex + 1, mergeTabSnippets(tabData?.snippets, null))
                }
            } else if (item is MellaVioType3Data) {
                // Type 3's item list may hold null entries, hence the safe call on each entry.
                val selectedTab = item.items?.firstOrNull { it?.isSelected == true }
                val tabData = tabs?.firstOrNull { tab ->
                    tab.id != null && selectedTab?.id != null && tab.id == selectedTab.id
                }
                // The same rule applies for type 3: insert after the item itself.
                val mellaVioIndex = mergedItems.indexOfFirst {
                    it === item
                }
                if (mellaVioIndex != -1) {
                    mergedItems.addAll(mellaVioIndex + 1, mergeTabSnippets(tabData?.snippets, null))
                }
            } else if (item is AccordionSnippetDataType5) {
                // A new LayoutConfigData replaces any the item already had, with page-side margins
                // at both ends and page-side padding above and below.
                val layoutConfig = LayoutConfigData(
                    marginEnd = R.dimen.sushi_spacing_page_side,
                    marginStart = R.dimen.sushi_spacing_page_side,
                    paddingTop = R.dimen.sushi_spacing_page_side,
                    paddingBottom = R.dimen.sushi_spacing_page_side,
                )
                item.layoutConfigData = layoutConfig
            } else if (item is ImageTextSnippetDataType18) {
                // The title layout is set only when a title exists; the card UI below is set
                // either way.
                if (item.titleData != null) {
                    val layoutConfig = LayoutConfigData(
                        marginEnd = R.dimen.sushi_spacing_page_side,
                        marginStart = R.dimen.sushi_spacing_page_side,
                        paddingTop = R.dimen.sushi_spacing_page_side,
                        paddingBottom = R.dimen.sushi_spacing_page_side,
                    )
                    item.titleLayoutConfigData = layoutConfig
                }
                // CardUIData gets values from ResourceUtils.getDimension, while LayoutConfigData
                // above is given the resource ids themselves.
                item.cardUIData = CardUIData(
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_extra),
                    ResourceUtils.getDimension(R.dimen.elevation_medium)
                )
            }
        }

        return mergedItems
    }
}
