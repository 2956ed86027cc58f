/*
 * Forwards subtitle taps on a type-14 snippet view to its interaction, passing the view's current
 * snippetData.
 */
package imagetext.type14.view

import android.view.View

class SubtitleTailClickListener(private val view: V2ImageTextSnippetType14View) : View.OnClickListener {
    override fun onClick(v: View) {
        view.interaction?.onV2ImageTextSnippetType14SubtitleTailButtonClicked(view.snippetData)
    }
}
