/*
 * Reports the owning view's current snippetData to its listener when one is set.
 */
package app.snippets.imagetext.v2type61

import android.view.View

class V2ImageTextType61ClickListener(private val owner: V2ImageTextType61View) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.interaction?.onSnippetClick(owner.snippetData)
    }
}
