package app.ordering.search

import androidx.lifecycle.Observer
import app.cache.LoginUtils
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The search page asks for a sign-in (an action that needs a user): the login screen opens over
 * the page's activity; once signed in, the page reloads (userHasLoggedIn).
 */
class OpenLoginPageObserver(private val fragment: SearchV14Fragment) : Observer<ActionItemData?> {
    override fun onChanged(value: ActionItemData?) {
        val activity = fragment.activity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        LoginUtils.launchLogin(false, activity, "search")
    }
}
