package com.application.zomato.tabbed.location

import android.view.View
import app.resources3.PrefsHelper
import core.library.ui.widgets.chat.ChatLauncher

class ChatClickListener(private val fragment: ConsumerLocationFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        ChatLauncher.openChat(
            fragment.context,
            PrefsHelper.getString("last_chat_type", "delivery"),
            "",
            "",
            "",
            null
        )
    }

}
