/*
 * Declares the step that turns snippet responses into recycler items with the selected tabs'
 * snippets merged in; both time bounds default to 0L.
 */
package app.raltevio.viewmodel

import com.application.zomato.pro.planPage.v1.data.TabData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface MellaVioMerger {
    fun mergeTabSnippets(
        snippets: List<SnippetResponseData>?,
        tabs: List<TabData>?,
        startTime: Long = 0L,
        endTime: Long = 0L,
    ): List<UniversalRvData>
}
