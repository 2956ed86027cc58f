/*
 * Forwards a row tap to the holder's listener with the button's click action; a null action or
 * null listener makes the tap do nothing.
 */
package app.actionsheet.button

import android.view.View
import com.zomato.ui.lib.data.action.ActionSheetButtonData

class ButtonClickListener(val holder: ButtonViewHolder, val buttonData: ActionSheetButtonData) : View.OnClickListener {
    override fun onClick(v: View) {
        buttonData.clickAction?.let {
            holder.clickListener?.onItemClick(it)
        }
    }
}
