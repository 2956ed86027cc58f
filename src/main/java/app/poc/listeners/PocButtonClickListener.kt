/*
 * Handles clicks on footer buttons by reporting the button's event to the view model first, then
 * passing the button's click action to the view model's action handler.
 */
package app.poc.listeners

import android.content.Context
import android.view.View
import com.library.zomato.ordering.dranovik.view.POCFragment
import com.zomato.ui.atomiclib.data.button.ButtonData

class PocButtonClickListener(
    val buttonData: ButtonData,
    index: Int,
    context: Context,
    val fragment: POCFragment,
    val items: List<ButtonData>
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewModel.handleEvent(buttonData)
        fragment.viewModel.handleAction(buttonData.clickAction)
    }
}
