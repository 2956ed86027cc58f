/*
 * Runs ChatSDKMainActivity end to end under Robolectric against an ApiStubServer that serves files
 * under stubs/api. Each test opens a conversation through ChatTestApp's support-link routing and
 * waits for known message texts to appear. It then acts through clicks, synthetic touch events and
 * fragments, and checks both what the screen shows and the requests the server recorded. The
 * server is started before each test and stopped after it, and ChatTestApp.leave() runs after each
 * test. waitFor is the shared synchronisation point: it runs the main looper between checks,
 * because replies arrive on other threads while their UI work waits in the main queue.
 */
package chat.screen

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.app.NotificationCompat
import app.resources3.PrefsHelper
import chat.notification.SupportNotificationManager
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.TextInputBottomSheetFragmentData
import com.zomato.chatsdk.activities.TextInputBottomSheetZiaType
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import android.widget.EditText
import org.junit.Assert.assertFalse
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import chat.ChatTestApp
import chat.ChatTestApp.shown
import chat.ChatTestApp.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * The support chat screen as a support link or an order's chat opens it (ChatSDKMainActivity
 * with a conversation id), against the API stand-in: the conversation's messages, its pending
 * support notifications, the input bar, the attachment panel and the participants page.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {

    /**
     * A new server is made for every test, and its requests list is where the tests read the paths
     * and bodies the screen sent.
     */
    private lateinit var stub: ApiStubServer

    @Before
    fun startServer() {
        stub = ApiStubServer(File("stubs/api"))
        stub.start()
    }

    @After
    fun stopServer() {
        stub.stop()
        ChatTestApp.leave()
    }

    /**
     * Checks done up to 2400 times, 25 ms apart, which is about 60 seconds of sleeping plus the
     * idling time. It returns on the first true result and otherwise throws an AssertionError
     * naming what never happened.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(2400) {
            // The main looper is idled before each check, so work posted by an arriving reply is
            // applied before the condition is judged.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * Every test that uses this starts with the conversation open and its stubbed customer message
     * already on screen.
     */
    private fun open(conversationId: String): ChatSDKMainActivity {
        // Unlike the link in aSupportLinkFromOutsideTheAppOpensItsConversation, this one carries
        // is_notif=1.
        val intent = ChatTestApp.routeSupportLink("zomato://unified-support/conversation?id=$conversationId&is_notif=1")
        val activity = ChatTestApp.open(Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent))
        waitFor("the conversation's messages") { shown(activity).contains("My order is late.") }
        return activity
    }

    @Test
    fun conversationShowsItsMessagesAndClearsItsSupportNotifications() {
        // Two support pushes, stored as the push handler stores them: this conversation's and
        // another one's.
        val app = RuntimeEnvironment.getApplication()
        // A channel with the builder's id "support" is created first; each notification is then
        // posted with its tag's hashCode as the notification id.
        val notifications = app.getSystemService(NotificationManager::class.java)
        notifications.createNotificationChannel(NotificationChannel("support", "Support", NotificationManager.IMPORTANCE_DEFAULT))
        for (tag in listOf("c-42~", "c-9~")) {
            notifications.notify(tag.hashCode(), NotificationCompat.Builder(app, "support")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentText(tag).build())
        }
        // The stored id set mirrors the two posted tags, and the assertion just below shows the
        // stored line is readable for c-42 before the screen opens, so an empty result later means
        // the screen removed it.
        PrefsHelper.putStringSet("support_notification_ids", setOf("c-42~", "c-9~"))
        PrefsHelper.putString("support_notify-c-42-", "[\"Your refund is on its way\"]")
        assertEquals(listOf("Your refund is on its way"), SupportNotificationManager.getNotificationParts("c-42", ""))

        val activity = open("c-42")
        assertTrue(shown(activity).contains("Hi! How can I help with your order?"))

        // The open conversation's notification and its stored lines are gone; the other stays.
        waitFor("the conversation's notification to clear") { shadowOf(notifications).allNotifications.size == 1 }
        assertEquals(setOf("c-9~"), SupportNotificationManager.getNotificationIds())
        assertEquals(emptyList<String>(), SupportNotificationManager.getNotificationParts("c-42", ""))
    }

    @Test
    fun typedMessageIsSentAndShownAndThePlusButtonOpensAttachments() {
        val activity = open("c-42")
        val input = activity.findViewById<TextView>(R.id.input_text_field)
        // The text is set directly and then the right icon is clicked, which is the send action
        // this test checks.
        input.setText("Where is my rider?")
        activity.findViewById<View>(R.id.right_icon_button).performClick()
        // The send goes over the network, so the test waits until some recorded path ends in
        // sendMessage.
        waitFor("the sent message") { stub.requests.any { it.path!!.endsWith("/user/users/sendMessage") } }
        val sent = stub.requests.first { it.path!!.endsWith("/user/users/sendMessage") }.body.readUtf8()
        // The body is also the assertion message, so a failure prints what was actually sent.
        assertTrue(sent, sent.contains("Where is my rider?") && sent.contains("c-42"))
        assertTrue(shown(activity).contains("Where is my rider?"))
        // After sending, the input field must be empty.
        assertEquals("", input.text.toString())

        // The plus button opens the attachment panel with the kinds the app config allows.
        activity.findViewById<View>(R.id.left_icon_button).performClick()
        // Idling lets the fragment transaction started by the click run, so the panel can be
        // found.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if the click opened more than one attachment panel.
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<AddAttachmentFragment>().single()
        assertTrue(texts(panel.requireView()).toString(), texts(panel.requireView()).containsAll(listOf("Camera", "Library")))
    }

    @Test
    fun aSupportLinkFromOutsideTheAppOpensItsConversation() {
        // Opened from outside the app (no notification): the chat is not marked as opened from one.
        val intent = ChatTestApp.routeSupportLink("zomato://unified-support/conversation?id=c-815", viewed = true)
        // The routed intent carries the id from the link's query and no opened-from source extra.
        assertEquals("c-815", intent.getStringExtra("EXTRA_CONVERSATION_ID"))
        assertEquals(null, intent.getStringExtra("EXTRA_OPENED_CHAT_SOURCE"))
        val activity = ChatTestApp.open(Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent))
        waitFor("the conversation's messages") { shown(activity).containsAll(listOf("Hi! How can I help with your order?", "My order is late.")) }
        // The activity must still be open once the messages have shown.
        assertFalse(activity.isFinishing)
    }

    /** A finger drags [bubble] of [window] to the left past the swipe's threshold and lifts. */
    private fun swipeLeft(window: ChatWindow, bubble: View) {
        // The touch stays at the bubble's vertical middle throughout the gesture.
        val y = bubble.top + bubble.height / 2f
        // Each move is 12 dp converted to pixels, so the distance holds on any screen density.
        val step = 12 * window.resources.displayMetrics.density
        // The finger goes down at 90% of the window's width, leaving room to travel left.
        var x = window.width * 0.9f
        var time = 0L
        // An offscreen bitmap the size of the window is the canvas each move frame is drawn to.
        val canvas = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        // Each event uses the current x and time, is dispatched to the window, and is recycled
        // right after dispatch.
        fun touch(action: Int) = MotionEvent.obtain(0L, time, action, x, y, 0).also { window.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN)
        // Twelve moves of 12 dp carry the finger 144 dp left of where it went down, 16 ms apart.
        repeat(12) {
            x -= step
            time += 16
            touch(MotionEvent.ACTION_MOVE)
            // the swipe's frames are drawn as the finger moves
            window.draw(canvas)
        }
        time += 16
        touch(MotionEvent.ACTION_UP)
        // Idling after the lift lets whatever the swipe posts, such as opening a page, run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun headersInfoOpensTheParticipantsAndALeftSwipeOnOnesMessageShowsWhoReadIt() {
        val activity = open("c-42")
        // The session's header (stubs/api/v2/user/users/getOrCreateIssue.POST.json) with its info icon.
        assertTrue(shown(activity).containsAll(listOf("Order support", "Asha and you")))
        // The info icon in the header opens the participants page.
        activity.findViewById<View>(R.id.info).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() checks that exactly one participants fragment was added.
        activity.supportFragmentManager.fragments.filterIsInstance<ParticipantInfoFragment>().single()
        waitFor("the participants") { shown(activity).containsAll(listOf("Asha", "You")) }
        // Going back closes the participants page before the swipe part of the test.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        // A left swipe on one's own message opens its info page, which asks the server who read it.
        shown(activity)
        val window = activity.findViewById<ChatWindow>(R.id.chat_window)
        // Waits until the adapter holds at least one bubble owned by this user.
        waitFor("one's own message") { window.universalAdapter!!.items.any { (it as? BaseBubbleData)?.owner?.ownerType == OwnerType.SENDER } }
        // The first bubble owned by this user is swiped, and its position is also used to scroll
        // and to find its view.
        val (position, mine) = window.universalAdapter!!.items.withIndex()
            .first { (it.value as? BaseBubbleData)?.owner?.ownerType == OwnerType.SENDER }
        // the user scrolls to it first
        window.scrollToPosition(position)
        shown(activity)
        // findViewByPosition returns null for a row that is not laid out, so the !! fails if
        // scrolling did not bring the bubble on screen.
        swipeLeft(window, window.layoutManager!!.findViewByPosition(position)!!)
        val receipts = activity.supportFragmentManager.fragments.filterIsInstance<ReadReceiptsFragment>().single()
        // The receipts list is filled from a server reply, so the test waits for its single reader
        // row.
        waitFor("the read list") { receipts.adapter.itemCount == 1 }
        // This smart-casts mine so its internalMessageId can be used in the expected query.
        mine as BaseBubbleData
        // The receipts request must name the swiped message's internalMessageId and the
        // conversation c-42.
        assertTrue(stub.requests.any { it.path!!.contains("/user/users/receipts?internal_message_id=${mine.internalMessageId}&conversation_id=c-42") })
        waitFor("the reader's name") { shown(activity).contains("Asha") }
        assertTrue(shown(activity).containsAll(listOf("Read by", "My order is late.")))
    }

    @Test
    fun botsTextQuestionTakesOnlyARealAnswer() {
        val activity = open("c-42")
        // A bot's text-box question opens the text input sheet for that bot message.
        activity.openTextInputBottomSheet(TextInputBottomSheetFragmentData(
            listOf(TextData("Describe what is missing")), listOf(ButtonData().apply { text = "Send" }),
            TextInputBottomSheetZiaType("i-2", ttl = 0)))
        // Idling commits the bottom sheet's transaction so the fragment can be found.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<TextInputBottomSheetChatSDKFragment>().single()
        val view = sheet.requireView()
        assertTrue(texts(view).toString(), texts(view).contains("Describe what is missing"))
        val answer = view.findViewById<EditText>(R.id.editText)
        // The sheet's submit button must exist; the !! fails the test otherwise.
        val submit = sheet.submitButton!!

        // Blank text can't be sent.
        answer.setText("   ")
        // Three spaces count as blank, so submit stays disabled.
        assertFalse(submit.isEnabled)
        answer.setText("The fries")
        // Any non-blank answer enables submit.
        assertTrue(submit.isEnabled)
        submit.performClick()

        // Submitting goes over the network, so the test waits for a request ending in ziaSubmit.
        waitFor("the answer to reach the bot") { stub.requests.any { it.path!!.endsWith("/user/users/ziaSubmit") } }
        val sent = stub.requests.first { it.path!!.endsWith("/user/users/ziaSubmit") }.body.readUtf8()
        // The body must carry both the typed answer and i-2, the message id given to the sheet's
        // data.
        assertTrue(sent, sent.contains("The fries") && sent.contains("i-2"))
    }
}
