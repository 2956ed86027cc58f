/*
 * Takes a pair of a string and a ZiaChildVisibility and posts a ChildVisibilityUpdater for them to
 * the chat window. The visibility change is therefore applied later on the UI thread, not inside
 * the observer callback.
 */
package app.chat.mainwindow.handlers

import androidx.lifecycle.Observer
import app.chat.window.listeners.ChildVisibilityUpdater
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility

class ZiaChildVisibilityObserver(private val fragment: ChatMainWindowFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val visibilityData = o as Pair<*, *>
        val chatWindow = fragment.view?.findViewById<android.view.View>(R.id.chat_window) as ChatWindow
        chatWindow.post(ChildVisibilityUpdater(chatWindow,
            visibilityData.first as String,
            visibilityData.second as ZiaChildVisibility))
    }
}
