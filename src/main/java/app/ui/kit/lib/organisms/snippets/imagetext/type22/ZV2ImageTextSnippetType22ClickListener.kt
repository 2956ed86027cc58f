/*
 * Forwards a click to the type-22 snippet's own clickListener with its currentData; nothing
 * happens when no listener is set.
 */
package app.ui.kit.lib.organisms.snippets.imagetext.type22

import android.view.View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22

class ZV2ImageTextSnippetType22ClickListener (
        val view: ZV2ImageTextSnippetType22
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = view.clickListener
        listener?.onZV2ImageTextSnippetType22Clicked(view.currentData)
    }
}
