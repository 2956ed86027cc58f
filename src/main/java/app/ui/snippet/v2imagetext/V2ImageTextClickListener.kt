/*
 * Forwards a click on any view to the snippet's interaction, passing the data the snippet holds at
 * that moment.
 */
package app.ui.snippet.v2imagetext

import android.view.View

class V2ImageTextClickListener(
    val view: V2ImageTextSnippetView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.interaction?.onV2ImageTextClick(view.data)
    }
}
