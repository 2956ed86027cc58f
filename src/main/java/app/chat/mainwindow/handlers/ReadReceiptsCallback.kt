/*
 * Observes read-receipt request results and drives the ReadReceiptsFragment's progress bar and
 * participant list. Each emitted value is a pair of a message id and a response, and the response
 * status ordinal picks loading, loaded, failed or a listener callback. On success, each read event
 * with all five fields present becomes a participant row. A row is marked as the sender when both
 * its user id and client id match the current ChatSession. Rows replace the adapter's contents
 * only when the pair's id equals the fragment's current message id.
 */
package app.chat.mainwindow.handlers

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import chat.time.format.ChatDateFormatter
import chat.sdk.session.ChatSession
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.ReadReceiptsResponse
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

class ReadReceiptsCallback<T>(val fragment: ReadReceiptsFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The value must be a Pair whose second element is a ChatCoreBaseResponse, otherwise
        // reading its status fails the cast.
        val response = value as Pair<String?, ChatCoreBaseResponse<*>>

        // Branches follow the ordinal of the response status
        when (response.second.status.ordinal) {
            // Request in progress
            0 -> {
                fragment.requireView().findViewById<ProgressBar>(R.id.read_progress_bar).visibility =
                    View.VISIBLE
            }

            // Response received
            1 -> {
                // Only a response whose success is exactly true builds rows; null data or false
                // still hides the progress bar below.
                if ((response.second.data as ReadReceiptsResponse?)?.success == true) {
                    var itemList: ArrayList<ParticipantInfoItemData>? = null

                    // Without a viewModel or curator, itemList stays null and the adapter is left
                    // untouched.
                    if (fragment.viewModel != null && fragment.viewModel?.curator != null) {
                        val eventsList = (response.second.data as ReadReceiptsResponse?)?.events?.readEvents
                        // Events missing any field are dropped, and a null events list yields an
                        // empty list, which still clears the adapter.
                        itemList = eventsList?.mapNotNullTo(ArrayList()) { eventData ->
                            val session = ChatSession
                            val receiverId = eventData.userId
                            val clientId = eventData.clientId
                            val receiverName = eventData.userName
                            val receiverProfileUrl = eventData.photoUrl
                            val timeInMs = eventData.timestamp

                            if (receiverId != null && clientId != null && receiverName != null && receiverProfileUrl != null && timeInMs != null) {
                                val readEventTs = timeInMs.toLong()
                                val readEventClientId = clientId.toInt()

                                val ownerType =
                                    if (receiverId == session.getUserId() && readEventClientId == session.getClientId()) {
                                        OwnerType.SENDER
                                    } else {
                                        OwnerType.RECEIVER
                                    }

                                val imageData = ImageData(receiverProfileUrl)
                                val ownerData = OwnerData(
                                    ownerType,
                                    readEventClientId,
                                    receiverId,
                                    receiverName,
                                    imageData
                                )

                                // Date label and time come from the same timestamp, joined by a
                                // bullet.
                                val dateTimeString = ChatDateFormatter.formatDateLabel(readEventTs) +
                                        " • " + ChatDateFormatter.formatTime(readEventTs)
                                val status = TextData(dateTimeString)

                                ParticipantInfoItemData(ownerData, status, null, null)
                            } else null
                        } ?: ArrayList()
                    }

                    // A response for a different message than the one now shown is ignored, so
                    // late results cannot overwrite the list.
                    if (response.first == fragment.messageId && itemList != null) {
                        fragment.adapter.clearItems()
                        fragment.adapter.addItems(itemList)
                    }
                }

                // Hidden after every loaded response, whether or not the list changed.
                fragment.requireView().findViewById<ProgressBar>(R.id.read_progress_bar).visibility =
                    View.GONE
            }

            // Request failed
            2 -> {
                fragment.requireView().findViewById<ProgressBar>(R.id.read_progress_bar).visibility =
                    View.GONE
            }

            3 -> {
                // This status only notifies the listener and leaves the progress bar as it is.
                fragment.listener?.onEvent()
            }
        }
    }
}
