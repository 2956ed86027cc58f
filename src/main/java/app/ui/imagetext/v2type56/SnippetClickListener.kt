/*
 * Forwards a tap on a type-56 snippet to its listener with the view's currently bound data. The
 * clicked View argument is ignored, and the constructor property is reached through this because
 * the parameter shadows it.
 */
package app.ui.imagetext.v2type56

import android.view.View

class SnippetClickListener(
    private val snippetView: V2ImageTextType56SnippetView,
) : View.OnClickListener {
    override fun onClick(snippetView: View?) {
        this.snippetView.interaction?.v2ImageTextSnippetType56SnippetClick(
            data = this.snippetView.snippetData,
        )
    }
}
