package app.home.tabs

import com.application.zomato.tabbed.bottomnavigationbar.TabHighlightData
import com.application.zomato.tabbed.data.TabTagData

/**
 * What the home screen asks of its tab bar: a tag (such as the money tab's balance) or a highlight
 * (dot or tag) on the tab at a position.
 */
interface TabCallback {
    fun setTabTagData(position: Int, tabTagData: TabTagData)

    fun setTabHighlight(position: Int, highlightData: TabHighlightData)
}
