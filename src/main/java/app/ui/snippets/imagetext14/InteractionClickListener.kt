/*
 * Forwards clicks to the snippet's interaction, passing the currently bound data.
 */
package app.ui.snippets.imagetext14

import android.view.View

class InteractionClickListener(private val snippet: ImageTextType14Snippet): View.OnClickListener {
    override fun onClick(v: View?) {
        snippet.interaction?.onType14ItemClicked(snippet.currentData)
    }
}
