/*
 * Reports title button clicks and, through its parent, deeplinks.
 */
package app.snippet.callbacks

import com.zomato.ui.lib.utils.rv.data.TitleRvData

interface TitleButtonCallback : DeeplinkCallback {
    fun titleButtonClicked(titleRvData: TitleRvData)
}
