package navigation.actions

import android.app.Activity
import app.utils.AndroidUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

object StringUtils {
    /** Runs a server action (open a link, refresh pages, close the page...) from [activity]. */
    @JvmStatic
    fun handleActionItem(activity: Activity?, actionItem: ActionItemData?, source: String?) {
        AndroidUtils.handleActionItemData(actionItem, activity)
    }
}
