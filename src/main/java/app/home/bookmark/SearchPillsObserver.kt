/*
 * Writes applied counts into pill titles in the home list's mixed-pills row. The map goes from a
 * filter parent id to a count. Each key is matched case-insensitively against the parentModelID of
 * a FilterItem pill. For pills whose config asks for a count in the title, the text is rewritten.
 * The row is then notified with a PillClickPayload so that the pill can be rebound.
 */
package app.home.bookmark

import androidx.lifecycle.Observer
import app.resources3.ResourceUtils
import app.search.listeners.snippets.pills.payloads.PillClickPayload
import com.library.zomato.ordering.R
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator

class SearchPillsObserver<T>(val fragment: HomeListFragment) : Observer<HashMap<String, Int>?> {

    override fun onChanged(searchPillsAppliedMap: HashMap<String, Int>?) {
        // A null or empty map changes nothing.
        if (searchPillsAppliedMap == null || searchPillsAppliedMap.isEmpty()) return
        // Only the first row whose listType is MIXED_PILLS is updated. Without such a row, nothing
        // happens.
        val mainHorizontalRvDataIndex = fragment.adapter.items.indexOfFirst {
            it is HorizontalPillRvData && it.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name
        }
        if (mainHorizontalRvDataIndex == -1) return
        val mainHorizontalRvData = (fragment.adapter.getItem(mainHorizontalRvDataIndex) as? HorizontalPillRvData)
        searchPillsAppliedMap.forEach {
            var pillPosition = -1
            mainHorizontalRvData?.horizontalListItems?.apply {
                // The first matching pill is used; keys with no matching pill are skipped.
                pillPosition = indexOfFirst { pill ->
                    pill is PillRenderer.PillData && pill.data is FilterObject.FilterItem &&
                            it.key.equals((pill.data as? FilterObject.FilterItem)?.parentModelID, true)
                }
            }
            if (pillPosition == -1) return@forEach

            val pillData = mainHorizontalRvData?.horizontalListItems?.get(pillPosition) as PillRenderer.PillData
            if (pillData.data is FilterObject.FilterItem) {
                val data = (pillData.data as FilterObject.FilterItem)
                // Pills without shouldAppendCountInTitle keep their text and trigger no notify.
                if (data.filterTitleAppendConfig?.shouldAppendCountInTitle == true) {
                    // The base title is the config title, or else the current text. A count of 0
                    // restores the base title. Any other count formats text_with_number with the
                    // base title and the count.
                    if (it.value == 0) {
                        (pillData.data as FilterObject.FilterItem).textData?.text =
                            ((pillData.data as FilterObject.FilterItem).filterTitleAppendConfig?.title?.text
                                ?: (pillData.data as FilterObject.FilterItem).textData?.text)
                    } else {
                        (pillData.data as FilterObject.FilterItem).textData?.text =
                            ResourceUtils.getString(
                                R.string.text_with_number,
                                (pillData.data as FilterObject.FilterItem).filterTitleAppendConfig?.title?.text
                                    ?: (pillData.data as FilterObject.FilterItem).textData?.text, it.value
                            )
                    }
                    // The payload carries the pill's position in the row and its data. The notify
                    // is sent even when the text is unchanged.
                    fragment.adapter.notifyItemChanged(
                        mainHorizontalRvDataIndex, PillClickPayload(
                            pillPosition,
                            pillData
                        )
                    )
                }
            }
        }
    }
}
