/*
 * Contract for items that hold an optional horizontal list, a list type, and changeable load-more
 * configuration and last request state.
 */
package app.ui.provider

import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface HorizontalListProvider {
    val horizontalListItems: List<UniversalRvData>?
    val listType: String?
    var loadMoreConfig: LoadMoreConfig?
    var lastRequestLoadMoreRequestState: UniversalAdapter.LoadMoreRequestState?
}
