/*
 * Click listener for a button that reports the interaction to the fragment's view model and then
 * passes the button's click action to it.
 */
package app.pro.planPage.v2.listeners

import android.content.Context
import android.view.View
import com.application.zomato.pro.planPage.v2.view.RalteVioV2Fragment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ProPlanButtonClickListener(
    private val buttonData: ButtonData, position: Int, context: Context, private val fragment: RalteVioV2Fragment, private val list: List<ButtonData>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Nothing happens when the fragment has no view model.
        fragment.viewModel?.onInteraction(buttonData)
        fragment.viewModel?.onActionClicked(buttonData.clickAction)
    }

}
