/*
 * Makes a tap anywhere on the bottom button's container act as a button tap by running the
 * button's own click handler, including its tracking.
 */
package app.ui.kit.lib.organisms.snippets.imagetext.type47

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.R

class BottomButtonContainerClickListener(
    val snippet: V2ImageTextSnippetType47View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (snippet.findChildView(R.id.bottom_button) as ZButton).callOnClick()
    }
}
