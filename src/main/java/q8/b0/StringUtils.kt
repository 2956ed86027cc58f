package q8.b0

import android.content.Context
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Obfuscated helper name under which screens run a click action: maps onto the action dispatcher [a.handleActionItemData]. */
object StringUtils {
    @JvmStatic
    fun handleClickAction(actionItemData: ActionItemData?, context: Context?) {
        a.handleActionItemData(context, actionItemData, null, 4)
    }
}
