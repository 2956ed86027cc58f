/*
 * Callback for a share-button click, receiving possibly null header data.
 */
package app.ui.headers

import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5

interface HeaderSnippetType5Listener {
    fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)
}
