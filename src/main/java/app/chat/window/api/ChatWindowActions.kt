package app.chat.window.api

import app.chat.bubble.AudioPlayerBubble
import android.view.View
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet

/**
 * Everything the chat window's parts report to the screen that hosts it: list scrolling and
 * swipes, bubble taps (reply, retry, read, audio, images), the input bar and Zia option picks.
 */
interface ChatWindowActions : ChatWindow.InteractionListener, AudioPlayerBubble.Interaction, MessageInputSnippet.Interaction {
    fun onImageClicked(imageView: View?, imageBubbleData: ImageBubbleDataInterface, transitionName: String)
    fun onImageCancel(data: ImageBubbleDataInterface)
    fun onImageLoadFailed(data: ImageBubbleDataInterface, e: Exception?, causes: List<Throwable>?)
    fun onRetryRequested(data: ImageBubbleDataInterface)
    fun onDownloadRequested(data: ImageBubbleDataInterface)
    fun onUploadRequested(data: ImageBubbleDataInterface)
    fun onOptionSelected(data: Any?, parentData: ZiaBaseChatBubbleData?, isPrimaryData: Boolean)
    /** The window is being torn down or reloaded; pending per-window state is dropped. */
    fun onWindowRefresh()
}
