/*
 * Sends a tap on a snippet button to the snippet's interaction callback picked by the type code,
 * then reports a click-tracking event for that button unless the button data turns tracking off. A
 * type other than 0 or 1 does nothing, with no callback and no tracking.
 */
package com.library.zomato.ordering.crystalrevolutionNew.snippets.type1

import android.view.View
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import app.ui.json.holder.JsonHolder
import app.ui.tracking.events.trackClick

// type 0 handles the bottom button, type 1 the right button
class ButtonClickListener(
    private val type: Int,
    private val buttonData: ButtonData,
    private val snippet: CrystalSnippetV2Type1,
    private val data: CrystalSnippetDataType1
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The interaction is read at click time. If the snippet has none, the callback is
                // skipped but tracking still runs.
                snippet.interaction?.onBottomButtonClicked(data)
                if(!buttonData.disableClickTracking()) {
                    JsonHolder.helper?.getTracker()?.trackClick(buttonData)
                }
            }
            1 -> {
                snippet.interaction?.onRightButtonClicked(data)
                if(!buttonData.disableClickTracking()) {
                    JsonHolder.helper?.getTracker()?.trackClick(buttonData)
                }
            }
        }
    }
}
