/*
 * Exposes optional SnippetResponseData that an item supplies for its sticky view.
 */
package app.recycler.decor

import com.zomato.ui.lib.snippets.SnippetResponseData

interface StickyViewDataProvider {
    val stickyViewData: SnippetResponseData?
}
