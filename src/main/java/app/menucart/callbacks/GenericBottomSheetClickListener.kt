/*
 * On click, shows a generic bottom sheet in the fragment's child fragment manager, but only when
 * the action data is GenericBottomSheetData.
 */
package app.menucart.callbacks

import android.view.View
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.data.action.ActionItemData

class GenericBottomSheetClickListener(
    val actionItem: ActionItemData,
    val parentOwner: BaseMenuCustomizationFragment
) : View.OnClickListener {
    /**
     * Any other action data makes the click a no-op.
     */
    override fun onClick(v: View?) {
        (actionItem.actionData as? GenericBottomSheetData)?.let {
            GenericBottomSheet.Companion.newInstance(it).show(parentOwner.childFragmentManager, "GenericBottomSheet")
        }

    }
}
