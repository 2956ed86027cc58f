/*
 * Forwards a view click to the fragment's view model as an action click, carrying the held action
 * item and no snippet data.
 */
package app.instructions.listeners

import android.view.View
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ActionItemClickListener(
    val actionItem: ActionItemData,
    val fragment: InstructionsFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel?.handleActionClick(actionItem, null)
    }

}
