/*
 * Holds horizontal-buttons snippet data and returns one of its toggle buttons by index.
 */
package app.feed.person

import com.library.zomato.ordering.feed.snippet.model.HorizontalButtonsSnippetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import app.auth.social.ListUtils

class HorizontalButtonsWrapper {
    @JvmField
    var snippetData: HorizontalButtonsSnippetData? = null

    /**
     * Returns null when snippetData or its horizontalButtons list is null; otherwise the lookup
     * goes through ListUtils.getSafeItem.
     */
    fun getButton(index: Int): ToggleButtonData? {
        return snippetData?.horizontalButtons?.let { ListUtils.getSafeItem(it, index) }
    }
}
