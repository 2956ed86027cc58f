/*
 * Updates the titles of filter pills in the search results list when a map of filter model ids to
 * counts arrives. It finds the first adapter row that is a mixed-pills horizontal list. For each
 * map entry it then finds the first pill in that row whose filter item's parent model id matches
 * the key, ignoring case, and rewrites that pill's title text in place. It then notifies the
 * adapter with a payload naming the pill. A null or empty map, or a list with no mixed-pills row,
 * changes nothing.
 */
package app.search.listeners

import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import app.resources3.ResourceUtils
import app.search.listeners.snippets.pills.payloads.PillClickPayload
import androidx.lifecycle.Observer

class FilterPillsObserver<T>(val searchFragment: SearchV14Fragment) : Observer<T> {
    override fun onChanged(it: T) {
        val userToMarketingDataMap = it as HashMap<String, Number>?
        if (userToMarketingDataMap != null && userToMarketingDataMap.size > 0) {
            val searchFrag = searchFragment
            val items = searchFrag.adapter.items
            val list = items
            // pillRvIndex counts the rows scanned, so when the loop breaks it holds the adapter
            // position of the matching row; with rows [banner, mixed pills] it stops at 1.
            var pillRvIndex = 0
            var pillRvFound = false
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val rvData = iterator.next()
                val data = rvData as? HorizontalPillRvData
                if (data != null && data.listType == SearchResultCurator.PillsListType.MIXED_PILLS.name) {
                    pillRvFound = true
                    break
                }
                pillRvIndex++
            }
            if (!pillRvFound) {
                return
            }
            val viewData = searchFrag.adapter.getItem(pillRvIndex)
            val horizontalPillRvData = viewData as? HorizontalPillRvData
            val interator = userToMarketingDataMap.entries.iterator()
            while (interator.hasNext()) {
                val pair = interator.next()
                val filterModelId = pair.key
                val horizontalListItems = horizontalPillRvData?.horizontalListItems
                // Only the first matching pill is updated for each key, so later pills that share
                // the same parent model id keep their old title.
                val pillIndex = horizontalListItems?.indexOfFirst({
                    val data = it as? PillRenderer.PillData
                    val filterItem = data?.data as? FilterObject.FilterItem
                    if (filterItem != null) filterModelId.equals(filterItem.parentModelID, ignoreCase = true) else false
                })
                if (horizontalListItems != null && pillIndex != null && pillIndex != -1) {
                    val pillItem = horizontalListItems.get(pillIndex)
                    val pillData = pillItem as PillRenderer.PillData
                    val data1 = pillData.data
                    val filterObject = data1 as? FilterObject.FilterItem
                    if (filterObject != null) {
                        val pillTabData = filterObject.filterTitleAppendConfig
                        // A count is written only into pills whose append config asks for it;
                        // other matched pills are left alone and no notify is sent for them.
                        val shouldAppendCount = pillTabData != null && pillTabData.shouldAppendCountInTitle == true
                        if (shouldAppendCount) {
                            val titleData = filterObject.textData
                            if (pillTabData != null) {
                                val title = pillTabData.title
                                val titleText = title?.text
                                val titleText2 = filterObject.textData?.text
                                // The config title is preferred as the base title, and the pill's
                                // current text is used only when the config has none.
                                val titleText3 = if (titleText != null) titleText else titleText2
                                // toInt truncates, so a count of 0.7 becomes 0 and the pill shows
                                // the bare title.
                                val old = pair.value.toInt()
                                if (old == 0) {
                                    if (titleData != null) {
                                        titleData.text = titleText3
                                    }
                                } else if (titleData != null) {
                                    // A nonzero count is formatted through the text_with_number
                                    // string resource with the base title and the original Number
                                    // value.
                                    titleData.text = ResourceUtils.getString(R.string.text_with_number, titleText3, pair.value)
                                }
                                // The payload carries the pill index so the row can be rebound as
                                // a partial update. This runs whenever the config is present, even
                                // when textData was null and no text changed.
                                searchFrag.adapter.notifyItemChanged(pillRvIndex, PillClickPayload(pillIndex, pillData))
                            }
                        }
                    }
                }
            }
        }
    }
}
