/*
 * Handles a tap on the bottom actionable banner. It logs an analytics event, and when the payload
 * is a ChatBaseAction it hands that action to the fragment as a one-element list.
 */
package app.chat.mainwindow.handlers

import chat.utils.StringUtils
import chat.support.analytics.ChatErrorReporter
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.BottomActionableBanner
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet

class BottomBannerActionListener(
    private val fragment: ChatMainWindowFragment,
    banner: BottomActionableBanner
) : BottomActionBannerSnippet.ActionListener {
    override fun onAction(data: Any) {
        // The event is logged before the type check, so a payload that is not a ChatBaseAction is
        // still logged but never performed.
        ChatErrorReporter.logEvent("ACTIONABLE_BANNER_BUTTON_CLICKED", StringUtils.toEventMap(data as? ChatBaseAction))
        (data as? ChatBaseAction)?.let {
            fragment.performChatActions(listOf(it))
        }
    }
}
