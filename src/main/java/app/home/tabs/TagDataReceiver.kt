/*
 * Contract for anything that accepts and shows a tab's tag data.
 */
package app.home.tabs

import com.application.zomato.tabbed.data.TabTagData

interface TagDataReceiver {
    fun setTagData(data: TabTagData)
}
