package platform.extensions

import android.app.Activity
import app.navigation.ActivityNavigator
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs [action] from [activity] through this navigator; a null action does nothing. */
fun ActivityNavigator.handleClickAction(activity: Activity, action: ActionItemData?) {
    action?.let { handleAction(activity, it, null) }
}
