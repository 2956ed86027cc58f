/*
 * Decides, after a deeplink action runs, whether the activity that started it should be finished.
 */
package app.edition.interaction

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import app.edition.overlay.EditionOverlayUtils

class DeeplinkActivityCloser {

    /**
     * Finishes only when all of these hold: the activity is non-null, the action data is a
     * DeeplinkActionData, its URL is null or lacks the chat prefix (case-sensitive), and the
     * overlay helper's finishCurrentActivity returns true.
     */
    fun finishActivityForDeeplink(activity: Activity?, data: ActionItemData?) {
        val actionData = data?.actionData
        val url = (actionData as? DeeplinkActionData)?.url
        // Chat deeplinks leave the current activity open
        if (activity == null
                || actionData !is DeeplinkActionData
                || !(url == null || !url.startsWith(ZOMATO_CHAT_URL, false))
                || !EditionOverlayUtils.finishCurrentActivity(activity)) {
            return
        }

        activity.finish()
    }

    companion object {
        private const val ZOMATO_CHAT_URL = "zomato://chat"
    }
}
