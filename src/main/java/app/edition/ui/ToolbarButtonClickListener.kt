/*
 * Forwards a tap, with its fixed button data and the toolbar's hostRef, to the toolbar's
 * interaction. A null interaction makes the tap do nothing.
 */
package app.edition.ui

import android.view.View
import com.zomato.library.edition.misc.views.EditionToolbar
import com.zomato.ui.atomiclib.data.button.ButtonData

class ToolbarButtonClickListener(
    val buttonData: ButtonData?,
    val toolbar: EditionToolbar
) : View.OnClickListener {
    override fun onClick(v: View?) {
        toolbar.interaction?.onButtonClicked(toolbar.hostRef, buttonData)
    }
}
