/*
 * Click handler for a data-driven button. It reports the click to the tracker, forwards the click
 * action to the holder's listener, and then clears the pressed look after 100 ms.
 */
package f.b.a.b.a.a.r.render

import android.view.View
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import app.resources2.ResourceHelper
import app.ui.tracking.events.trackClick

class ZButtonClickListener(val viewHolder: ZButtonViewHolder,
                           val data: ZButtonItemData) : View.OnClickListener {
    override fun onClick(v: View?) {

        ResourceHelper.bridge?.getTracker()
                ?.trackClick(data)

        // Nothing is forwarded when there is no click action. The flag passed along is true only
        // for the OPEN_O2_MENU identifier.
        data.clickAction?.let { action ->
            viewHolder.listener?.onActionItemClicked(
                action,
                data.identifier == ZButtonItemDataIdentifier.OPEN_O2_MENU
            )
        }

        viewHolder.zButton.postDelayed({
            viewHolder.zButton.isPressed = false
        }, 100L)
    }

}
