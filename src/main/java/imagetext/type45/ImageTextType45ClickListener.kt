/*
 * Forwards a click to the snippet's interaction with the snippet data read at click time, and does
 * nothing when the interaction is null.
 */
package imagetext.type45

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ZImageTextSnippetType45

class ImageTextType45ClickListener(
    private val snippet: ZImageTextSnippetType45
) : View.OnClickListener {

    override fun onClick(view: View?) {
        snippet.interaction?.onSnippetClick(snippet.snippetData)
    }
}
