/*
 * Hands each emitted value, cast to an action item, to StringUtils.performAction, unless the home
 * activity is already finishing or destroyed.
 */
package app.tabbed.home

import app.ui.utils.StringUtils
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import androidx.lifecycle.Observer

class ActionObserver(private val activity: HomeActivity) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        activity.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            StringUtils.performAction(it, data as ActionItemData)
        }
    }

}
