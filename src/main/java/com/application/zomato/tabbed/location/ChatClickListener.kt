/*
 * Opens the unified chat when the view is clicked, using the chat type last saved in preferences
 * (or "delivery" if none is saved) and the fragment's context.
 */
package com.application.zomato.tabbed.location

import android.view.View
import app.resources3.PrefsHelper
import com.library.zomato.chat.UnifiedChatHelper

class ChatClickListener(private val fragment: ConsumerLocationFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        UnifiedChatHelper.openChat(
            fragment.requireContext(),
            PrefsHelper.getString("last_chat_type", "delivery"),
            "",
            "",
            null
        )
    }

}
