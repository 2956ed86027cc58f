/*
 * Contract for a view that can show a tab highlight.
 */
package app.home.tabs

import com.application.zomato.tabbed.bottomnavigationbar.TabHighlightData

interface TabHighlightable {
    fun setHighlighted(data: TabHighlightData)
}
