package app.cart.billitem

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.ui.json.holder.JsonHolder
import app.ui.tracking.events.trackClick
import com.library.zomato.ordering.menucart.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The tap on a button of a delivery instructions row's bottom item: the row's callback hears the
 * button's [clickAction], any playing voice note pauses, and the tap is tracked unless the button
 * turns click tracking off. The row's other parts are kept for the callback's context.
 */
class ActionClickListener(
    private val clickAction: ActionItemData,
    private val buttonView: ZButton,
    private val button: ButtonData,
    private val instructionView: CartDeliveryInstructionView,
    private val context: Context,
    private val extra: Any?,
    private val icon: IconData?,
    private val image: ImageData?,
    private val data: CartDeliveryInstructionData,
    private val container: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        instructionView.interaction?.onInstructionActionClicked(data, clickAction)
        instructionView.pauseAudioFabs()
        if (!button.disableClickTracking()) {
            JsonHolder.helper?.getTracker()?.trackClick(button)
        }
    }
}
