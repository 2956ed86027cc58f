/*
 * Configures a ChatWindow for its host. It stores the host's actions as the window's interaction
 * and adapts the bubble callbacks onto those actions. It installs a layout manager only if none is
 * set, then replaces the adapter with a UniversalAdapter of seven delegates. The swipe helper is
 * attached last, after the adapter is in place.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * Wires the window to its host: the bubble renderers (text, image, audio, Zia, date headers,
 * system messages and the pagination loader) over one UniversalAdapter, the swipe-to-reply
 * helper, and the host's callbacks for every bubble.
 */
fun ChatWindow.setup(
    actions: app.chat.window.api.ChatWindowActions,
    lifecycleRegistry: lib.base.android.commons.lifecycle.HandlerRegistry?,
    fragment: androidx.fragment.app.Fragment
) {
    interaction = actions
    // One object serves both the text and image delegates. Each callback forwards to actions, and
    // any call whose image data is null is dropped, because actions takes non-null data.
    val bubbleInteraction = object : app.chat.bubble.ImageBubbleView.ImageBubbleInteraction {
        override fun onReplyClicked(data: BaseBubbleData) = actions.onReplyClicked(data)
        override fun onRetryClicked(data: BaseBubbleData) = actions.onRetryClicked(data)
        override fun onMessageRead(messageId: String) = actions.onMessageRead(messageId)
        override fun onImageClicked(imageView: android.view.View?, data: com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface?, transitionId: String?) {
            // A missing transition id is passed on as an empty string.
            if (data != null) actions.onImageClicked(imageView, data, transitionId ?: "")
        }
        override fun onRetryRequested(data: com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface?) {
            if (data != null) actions.onRetryRequested(data)
        }
        override fun onUploadRequested(data: com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface?) {
            if (data != null) actions.onUploadRequested(data)
        }
        override fun onDownloadRequested(data: com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface?) {
            if (data != null) actions.onDownloadRequested(data)
        }
        override fun onImageLoadFailed(data: com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface?, exception: Exception?, exceptions: List<Throwable?>?) {
            // Null entries in the throwable list are removed before it is passed on. A null list
            // stays null.
            if (data != null) actions.onImageLoadFailed(data, exception, exceptions?.filterNotNull())
        }
        override fun onImageCancel(data: com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface?) {
            if (data != null) actions.onImageCancel(data)
        }
    }
    // Zia option choices are forwarded unchanged, null values included.
    val ziaCallback = object : app.chat.bubble.ZiaBaseChatBubble.ZiaBubbleCallback {
        override fun onOptionSelected(chooseData: Any?, bubbleData: ZiaBaseChatBubbleData?, checkStatus: Boolean) =
            actions.onOptionSelected(chooseData, bubbleData, checkStatus)
    }
    // A layout manager set earlier, for example by the caller, is kept. Only a missing one is
    // replaced with a vertical LinearLayoutManager.
    if (layoutManager == null) {
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
    }
    // Text and image delegates share bubbleInteraction. The audio delegate gets the fragment, the
    // possibly null registry and the raw actions. The Zia delegate gets ziaCallback. The header,
    // system-message and loader delegates receive no host callbacks.
    adapter = UniversalAdapter(
        listOf(
            chat.adapter.delegate.TextBubbleDelegate(bubbleInteraction),
            chat.adapter.delegate.ImageBubbleDelegate(bubbleInteraction),
            chat.adapter.delegate.AudioBubbleDelegate(fragment, lifecycleRegistry, actions),
            chat.adapter.delegate.ZiaBubbleDelegate(ziaCallback),
            chat.adapter.delegate.ChatSectionHeaderDelegate(),
            chat.adapter.delegate.SystemMessageDelegate(),
            chat.adapter.delegate.PaginationLoaderDelegate(null)
        )
    )
    attachSwipeHelper()
}
