/*
 * Passes each emitted value to the fragment's performZiaActions with the flag false, after an
 * unchecked cast to a list.
 */
package app.chat.mainwindow.handlers

import androidx.lifecycle.Observer
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment

class BannerListObserver(private val fragment: ChatMainWindowFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val allBox = o as List<Nothing>
        fragment.performZiaActions(allBox, false)
    }
}
