package app.extensions

import android.app.Activity
import app.utils.AndroidUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Runs [data] from [activity]: deeplink, page refresh, close, or the app navigator. */
fun handleAction(activity: Activity, data: ActionItemData) =
    AndroidUtils.handleActionItemData(data, activity)
