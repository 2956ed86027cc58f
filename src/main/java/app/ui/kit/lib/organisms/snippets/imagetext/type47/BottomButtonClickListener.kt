/*
 * Records a click on the bottom button with the shared tracker, then reports it to the type-47
 * snippet's listener with the snippet's whole data rather than the button alone.
 */
package app.ui.kit.lib.organisms.snippets.imagetext.type47

import android.view.View
import app.ui.tracking.events.trackClick
import app.ui.json.holder.JsonHolder
import com.zomato.ui.atomiclib.data.button.ButtonData

class BottomButtonClickListener(
    val button: ButtonData?,
    val snippet: V2ImageTextSnippetType47View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        JsonHolder.helper?.getTracker()?.trackClick(button)
        snippet.listener?.onZV2ImageTextSnippetType47BottomButtonClick(snippet.snippetData)
    }
}
