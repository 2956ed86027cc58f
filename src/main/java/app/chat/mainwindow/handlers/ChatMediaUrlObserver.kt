/*
 * Handles the result of a media URL request, which arrives as a pair of an internal message id and
 * a ChatCoreBaseResponse. On status ordinal 1 it finds the bubble with that id, swaps the bubble's
 * image or audio source for the returned URL and redraws only that row, then passes any returned
 * session to the view model. Ordinal 2 sends the backend error to the fragment, ordinal 3 fires
 * the fragment listener's event, and any other ordinal does nothing.
 */
package app.chat.mainwindow.handlers

import androidx.lifecycle.Observer
import chat.adapter.delegate.AudioBubbleDelegate.RebindPayload.UpdatedBubblePayload
import chat.adapter.delegate.ImageBubbleDelegate.ImageBubblePayload
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.AudioBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.ui.atomiclib.data.image.ImageData

class ChatMediaUrlObserver(private val fragment: ChatMainWindowFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val uploadMediaResponse = o as Pair<*, *>
        val value = o.second as ChatCoreBaseResponse<MediaUrlResponse>
        // The branches match enum ordinals, so reordering the status constants changes which
        // branch runs.
        when (value.status.ordinal) {
            1 -> {
                val url = value.data?.url
                if (url != null) {
                    val chatWindow = fragment.view?.findViewById<android.view.View>(R.id.chat_window) as ChatWindow
                    val messageId = uploadMediaResponse.first as String
                    // When no bubble has this internal id, nothing is updated or redrawn.
                    val bubbleById = chatWindow.findBubbleByInternalMessageId(
                        messageId
                    )
                    if (bubbleById != null) {
                        val data = bubbleById.second
                        if (data is ImageBubbleDataInterface) {
                            val width = data.image.width
                            val height = data.image.height
                            // The old width and height are copied, so only the image source
                            // changes and the bubble keeps its size.
                            data.image = ImageData(
                                url = url,
                                width = width,
                                height = height
                            )
                            // Passing a payload lets the adapter partly rebind this position
                            // instead of redrawing the whole row.
                            chatWindow.adapter?.notifyItemChanged(
                                bubbleById.first,
                                ImageBubblePayload.UrlPayload(
                                    url
                                )
                            )
                        }
                        val bubble = bubbleById.second
                        // This check is separate from the image check, so a bubble that implements
                        // both interfaces gets both updates.
                        if (bubble is AudioBubbleDataInterface) {
                            bubble.path = url
                            chatWindow.adapter?.notifyItemChanged(
                                bubbleById.first,
                                UpdatedBubblePayload(bubble)
                            )
                        }
                    }

                }
                // This runs whether or not a URL was returned.
                value.data?.session?.let { chatSession ->
                    fragment.viewModel?.processSession(chatSession)
                }
            }
            2 -> {
                fragment.handleErrorResponse(value.errorResponse?.backendErrorResponse)
            }
            3 -> {
                fragment.listener?.onEvent()
            }
        }
    }
}
