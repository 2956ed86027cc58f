/*
 * Checks that a page from messages.json, mapped by MessageBubbleMapper, is drawn inside a
 * ChatWindow. openWindow initialises the SDK, stores a user id and client id, hosts the window in
 * a FragmentActivity, and builds a repository whose network interface throws on any call. Each
 * test maps messages and checks the resulting item list. render then pushes the items into the
 * adapter, runs the main looper and lays the window out at 1080×1920 before collecting the drawn
 * texts.
 */
package chat.window

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.resources3.PrefsHelper
import chat.bubble.mapper.MessageBubbleMapper
import chat.repository.collection.ChatCollectionStoreImpl
import chat.support.network.SupportApi
import com.application.zomato.app.ChatSdkInitImpl
import com.google.gson.Gson
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.helpers.ChatWindowInteractionProvider
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.chatwindow.setup
import com.zomato.chatsdk.chatuikit.data.ChatSectionHeaderData
import com.zomato.chatsdk.chatuikit.data.ChatWindowData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.repositories.ChatSDKMainActivityRepo
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy

/**
 * A page of messages from the chat API goes through the chat's mapper into the window that
 * ChatWindow.setup wires, and the window shows each message's text in its bubble.
 */
@RunWith(RobolectricTestRunner::class)
class ChatWindowRenderTest {

    /**
     * Collects the text of ZTextView views only, depth-first in child order; other text views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ZTextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A chat window in an activity, and the repository its bubbles are mapped with. */
    private fun openWindow(): Pair<ChatWindow, ChatSDKMainActivityRepo> {
        // The SDK is initialised again in every call, once per test.
        ChatSdk.init(RuntimeEnvironment.getApplication(), ChatSdkInitImpl())
        PrefsHelper.putString("unified-chat-user-id", "u-7")
        PrefsHelper.putInt("unified-chat-client-id", 1)

        // setup() takes the activity through creation to resumed.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        // commitNow adds the host fragment at once, so it is attached before the window setup
        // below receives it.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val window = ChatWindow(activity)
        activity.setContentView(window, ViewGroup.LayoutParams(1080, 1920))
        window.setup(ChatWindowInteractionProvider(ChatMainWindowFragment()), null, host)

        // Every method of this proxy throws UnsupportedOperationException, so a repository call
        // that reached the network would make the test fail instead of quietly passing.
        val unusedApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SupportApi::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as SupportApi
        val repo = ChatSDKMainActivityRepo(ChatCollectionStoreImpl(), unusedApi, null)
        return window to repo
    }

    /** Shows [items] in [window] at phone size and returns the texts it draws. */
    private fun render(window: ChatWindow, items: List<ChatWindowData>): List<String> {
        // With the safe call, the update is silently skipped if the window has no adapter.
        window.adapter?.updateItems(items)
        // Idling applies work the adapter update posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact measure and layout at 1080×1920 makes the RecyclerView create child views,
        // without which texts() would find nothing.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1080, 1920)

        return texts(window)
    }

    @Test
    fun fetchedMessagesShowInTheWindowWithOwnershipAndDayHeader() {
        val (window, repo) = openWindow()
        val page = Gson().fromJson(File("stubs/api/v2/user/users/messages.json").readText(), GetMessageResponse::class.java)
        val (added, items) = MessageBubbleMapper(repo).convertBodiesToData(page.messages, false)

        // Both messages in messages.json are reported as added.
        assertEquals(2, added)
        // The mapped list begins with a day header ahead of the bubbles.
        assertTrue(items[0] is ChatSectionHeaderData)
        val bubbles = items.filterIsInstance<TextBubbleData>()
        // The first bubble is expected to be received and the second to be the user's own.
        assertEquals(listOf(OwnerType.RECEIVER, OwnerType.SENDER), bubbles.map { it.owner.ownerType })
        // Own messages carry a delivery status (READ only once the server says read by all);
        // received ones carry none.
        assertEquals(listOf(null, DeliveryStatus.DELIVERED), bubbles.map { it.deliveryStatus })

        val shown = render(window, items)
        assertTrue(shown.toString(), shown.contains("Hi! How can I help with your order?"))
        assertTrue(shown.toString(), shown.contains("My order is late."))
    }

    @Test
    fun aLongMessageWhoseMarkupShortensItShowsInTheWindow() {
        val (window, repo) = openWindow()
        // Over 512 characters as sent, so the bubble starts collapsed; under 503 once the bold
        // marks are taken out.
        val content = (1..14).joinToString("") { "**Step $it:** Your rider is on the way. " }
        // Nine pieces of 38 characters and five of 39 give 537 characters; removing the 56
        // asterisks leaves 481.
        assertTrue(content.length > 512)
        // content is spliced raw into the JSON string; it holds no quotes or backslashes, so the
        // JSON stays valid.
        val page = Gson().fromJson(
            """{"success": true, "hasMore": false, "messages": [
             {"messageId": "m-3", "internalMessageId": "i-3", "contentType": "text_message", "timestamp": 1765700000000,
              "senderInfo": {"senderClientId": 2, "senderId": "agent-9", "senderName": "Asha"},
              "content": {"version": 1, "data": {"content": "$content"}}, "events": {"read": []}}]}""",
            GetMessageResponse::class.java
        )
        val (_, items) = MessageBubbleMapper(repo).convertBodiesToData(page.messages, false)

        val shown = render(window, items)
        // Passing needs one drawn string holding the last step's text without its asterisks.
        assertTrue(shown.toString(), shown.any { it.contains("Step 14: Your rider is on the way.") })
    }
}
