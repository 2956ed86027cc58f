package core.ui.kit.snippets.organisms.cards.rescard

import android.view.View
import app.resources2.ResourceHelper
import app.snippet.callbacks.ActionItemCallback
import app.ui.tracking.events.trackClick
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper

/**
 * Click on a restaurant card's second action button: the tap is tracked and the button's click
 * action goes to the card's callback when it handles action items.
 */
class SecondActionButtonClickListener(
    private val buttonData: ButtonData,
    private val button: ZButton,
    private val holder: ZResCardBaseHelper.BaseViewHolder,
    private val actionButtons: List<ButtonData>,
    private val backgroundColor: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ResourceHelper.bridge?.getTracker()?.trackClick(buttonData)
        val action = buttonData.clickAction ?: return
        (holder.interaction as? ActionItemCallback)?.onActionItem2Clicked(action)
    }
}
