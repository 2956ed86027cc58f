package app.base.library.edition.rewards

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.edition.deeplink.EditionDeeplinkRouter
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import uilib.snippets.imagetext.type12.ImageTextSnippetListener

/** Taps on the rewards page's type 12 and type 3 cards run the card's click action. */
class ActionListener : ImageTextSnippetListener, ImageTextType3Listener {

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType12) = run(snippetData.clickAction)

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) = run(data?.clickAction)

    companion object {
        /**
         * Runs [action] for a listener that holds no screen: through the navigator when its context
         * is an activity; otherwise a deeplink action opens its URL in a new task.
         */
        @JvmStatic
        fun run(action: ActionItemData?) {
            action ?: return
            val navigator = EditionDeeplinkRouter.navigator ?: return
            val context = navigator.getContext()
            if (context is Activity) {
                navigator.handleAction(context, action)
                return
            }
            val url = (action.actionData as? DeeplinkActionData)?.url ?: return
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** Runs [action] from [activity] when it is still showing, else as [run] does. */
        @JvmStatic
        fun runFrom(activity: Activity?, action: ActionItemData?) {
            action ?: return
            val navigator = EditionDeeplinkRouter.navigator ?: return
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                navigator.handleAction(activity, action)
            } else {
                run(action)
            }
        }
    }
}
