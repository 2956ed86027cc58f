/*
 * Routes taps on type-4 text snippets to the fragment's handleAction with false. An action tap
 * passes the snippet's actionItemData and a right-button tap passes the right button's
 * clickAction; null is passed when that data is absent.
 */
package edition.dashboard.listeners

import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import uilib.snippets.textsnippet.type4.TextSnippetListener

class TextSnippetActionHandler(private val fragment: EditionDashboardFragment) : TextSnippetListener{
    override fun onActionClicked(snippetData: TextSnippetType4Data?) {
        fragment.handleAction(snippetData?.actionItemData, false)
    }

    override fun onRightButtonClicked(snippetData: TextSnippetType4Data?) {
        fragment.handleAction(snippetData?.rightButtonData?.clickAction, false)
    }
}
