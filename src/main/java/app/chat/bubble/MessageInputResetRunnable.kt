/*
 * Runnable that clears the message input snippet's typing flag when run.
 */
package app.chat.bubble

import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet

class MessageInputResetRunnable(val snippet: MessageInputSnippet) : Runnable {
    override fun run() {
        snippet.isTyping = false
    }
}
