/*
 * Button callback that, when invoked, calls FeedbackActivity.finishWithResult with the stored
 * activity and channel and ignores the ButtonData it receives.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionPubSubChannel
import com.zomato.ui.atomiclib.data.button.ButtonData

class SubmitAlertDialogAction(private val activity: FeedbackActivity, private val chatSessionPubSubChannel: ChatSessionPubSubChannel) : Function1<ButtonData, Unit> {
    override fun invoke(it: ButtonData) {
        FeedbackActivity.finishWithResult(activity, chatSessionPubSubChannel)
    }
}
