/*
 * Handles the two buttons of a dialog shown for a message that failed to send: action 0 resends
 * it, action 1 deletes it. Resend closes the dialog first and stops there when skipResend is set.
 * For a ZIA_SENDER message that is not primary, it gathers every bubble in the chat window with
 * the same parent id, resends the failed primary ones among them, then resends the tapped bubble.
 * Any other message is resent directly through the fragment's handleBubbleClick.
 */
package com.zomato.chatsdk.activities.fragments

import android.app.Dialog
import android.view.View
import com.zomato.chatsdk.R
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import chat.support.analytics.ChatErrorReporter

class FailedMessageActionListener(
    private val action: Int,
    private val dialog: Dialog,
    private val fragment: ChatMainWindowFragment,
    private val bubble: BaseBubbleData,
    private val skipResend: Boolean
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Resend the failed message
            0 -> {
                // The dialog is dismissed before the skipResend check, so it closes whether or not
                // anything is resent.
                if (dialog.isShowing()) {
                    dialog.dismiss()
                }
                if (skipResend) {
                    return
                }
                ChatErrorReporter.logInteraction("CLICKED_RESEND_FAILED_MESSAGES", null, bubble.messageId, null, null)
                if (bubble.owner.ownerType === OwnerType.ZIA_SENDER) {
                    val ziaBaseMetaData: ZiaBaseMetaData? = bubble.ziaBaseMetaData
                    // A primary message is resent alone, without looking for related bubbles.
                    if (ziaBaseMetaData != null && ziaBaseMetaData.isPrimaryZiaMessage) {
                        fragment.handleBubbleClick(bubble)
                    } else {
                        var allMessagesToRetry: MutableList<BaseBubbleData?>? = null
                        val chatWindow: ChatWindow =
                            fragment.requireView().findViewById(R.id.chat_window)
                        val targetParentMessageId = bubble.ziaBaseMetaData?.associatedParentInternalMessageId
                        // Without a parent id the list stays null and only the tapped bubble is
                        // resent below.
                        if (targetParentMessageId != null) {
                            val families: MutableList<BaseBubbleData?> = ArrayList<BaseBubbleData?>()
                            val itemsArray = chatWindow.adapter?.items

                            if (itemsArray != null) {
                                for (item in itemsArray) {
                                    val bubbleData = item as? BaseBubbleData
                                    if (bubbleData != null) {
                                        val baseData: ZiaBaseMetaData? = bubbleData.ziaBaseMetaData
                                        // The match can include the tapped bubble itself. For
                                        // example, with parent P holding primary A (FAILED),
                                        // tapped child B and child C, the loop resends A, the call
                                        // after it resends B, and C is left alone.
                                        if (baseData != null && baseData.associatedParentInternalMessageId == targetParentMessageId) {
                                            families.add(bubbleData)
                                        }
                                    }
                                }
                            }
                            allMessagesToRetry = families
                        }

                        if (allMessagesToRetry != null) {
                            for (cycleBubble in allMessagesToRetry) {
                                // families only ever receives non-null entries, so the !! cannot
                                // throw here.
                                val metaData = cycleBubble!!.ziaBaseMetaData
                                var isPrimary = false
                                if (metaData != null) {
                                    isPrimary = metaData.isPrimaryZiaMessage
                                }
                                if (isPrimary && cycleBubble.deliveryStatus == DeliveryStatus.FAILED) {
                                    fragment.handleBubbleClick(cycleBubble)
                                }
                            }
                        }
                        fragment.handleBubbleClick(bubble)
                    }
                } else {
                    fragment.handleBubbleClick(bubble)
                }
            }

            // Delete the failed message
            1 -> {
                ChatErrorReporter.logInteraction("CLICKED_DELETE_FAILED_MESSAGES", null, bubble.messageId, null, null)
                // Unlike resend, the dialog is dismissed only after the view model call.
                fragment.viewModel?.updateMessageDelivery(bubble.messageId, true)
                if (dialog.isShowing()) {
                    dialog.dismiss()
                }
            }

            else -> throw NullPointerException()
        }
    }
}
