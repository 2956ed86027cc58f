/*
 * Forwards a tap to the view's listener, passing data captured when the handler was built; no
 * listener means no action.
 */
package app.snippet.imagetext.v2type29

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

class Type29ClickHandler(private val view: ImageTextType29View, private val data: V2ImageTextSnippetDataType29?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val interaction = view.interaction
        interaction?.onV2Type29ItemClicked(data)
    }
}
