package chat.screen

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Looper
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
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ParticipantInfoItemData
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

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun open(conversationId: String): ChatSDKMainActivity {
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
        val notifications = app.getSystemService(NotificationManager::class.java)
        notifications.createNotificationChannel(NotificationChannel("support", "Support", NotificationManager.IMPORTANCE_DEFAULT))
        for (tag in listOf("c-42~", "c-9~")) {
            notifications.notify(tag.hashCode(), NotificationCompat.Builder(app, "support")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentText(tag).build())
        }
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
        input.setText("Where is my rider?")
        activity.findViewById<View>(R.id.right_icon_button).performClick()
        waitFor("the sent message") { stub.requests.any { it.path!!.endsWith("/user/users/sendMessage") } }
        val sent = stub.requests.first { it.path!!.endsWith("/user/users/sendMessage") }.body.readUtf8()
        assertTrue(sent, sent.contains("Where is my rider?") && sent.contains("c-42"))
        assertTrue(shown(activity).contains("Where is my rider?"))
        assertEquals("", input.text.toString())

        // The plus button opens the attachment panel with the kinds the app config allows.
        activity.findViewById<View>(R.id.left_icon_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.supportFragmentManager.fragments.filterIsInstance<AddAttachmentFragment>().single()
        assertTrue(texts(panel.requireView()).toString(), texts(panel.requireView()).containsAll(listOf("Camera", "Library")))
    }

    @Test
    fun participantsComeFromTheServerAndAMessageOpensItsReadList() {
        val activity = open("c-42")
        val window = activity.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().single()
        val mine = window.viewModel!!.repository.getCollections().flatMap { it.chats }
            .filterIsInstance<BaseBubbleData>().first { it.owner.ownerType == OwnerType.SENDER }

        // The header opens the participants page.
        activity.openChatInfo()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<ParticipantInfoFragment>().single()
        waitFor("the participants") { shown(activity).containsAll(listOf("Asha", "You")) }

        // Selecting one's own message opens its info page, which asks the server who read it.
        activity.onBubbleSelected(mine)
        shadowOf(Looper.getMainLooper()).idle()
        val receipts = activity.supportFragmentManager.fragments.filterIsInstance<ReadReceiptsFragment>().single()
        waitFor("the read list") { receipts.adapter.itemCount == 1 }
        assertTrue(stub.requests.any { it.path!!.contains("/user/users/receipts?internal_message_id=${mine.internalMessageId}&conversation_id=c-42") })
        assertEquals("Asha", (receipts.adapter.items[0] as ParticipantInfoItemData).userData.ownerName)
        assertTrue(shown(activity).containsAll(listOf("Read by", "My order is late.")))
    }

    @Test
    fun botsTextQuestionTakesOnlyARealAnswer() {
        val activity = open("c-42")
        // A bot's text-box question opens the text input sheet for that bot message.
        activity.openTextInputBottomSheet(TextInputBottomSheetFragmentData(
            listOf(TextData("Describe what is missing")), listOf(ButtonData().apply { text = "Send" }),
            TextInputBottomSheetZiaType("i-2", ttl = 0)))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<TextInputBottomSheetChatSDKFragment>().single()
        val view = sheet.requireView()
        assertTrue(texts(view).toString(), texts(view).contains("Describe what is missing"))
        val answer = view.findViewById<EditText>(R.id.editText)
        val submit = sheet.submitButton!!

        // Blank text can't be sent.
        answer.setText("   ")
        assertFalse(submit.isEnabled)
        answer.setText("The fries")
        assertTrue(submit.isEnabled)
        submit.performClick()

        waitFor("the answer to reach the bot") { stub.requests.any { it.path!!.endsWith("/user/users/ziaSubmit") } }
        val sent = stub.requests.first { it.path!!.endsWith("/user/users/ziaSubmit") }.body.readUtf8()
        assertTrue(sent, sent.contains("The fries") && sent.contains("i-2"))
    }
}
