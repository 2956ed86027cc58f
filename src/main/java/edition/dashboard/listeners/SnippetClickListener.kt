/*
 * Implements the type-12 snippet click callback with an empty body, so taps on those snippets do
 * nothing.
 */
package edition.dashboard.listeners

import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import uilib.snippets.imagetext.type12.ImageTextSnippetListener

class SnippetClickListener : ImageTextSnippetListener {
    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType12) {

    }
}
