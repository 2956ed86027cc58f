/*
 * Checks the chat collection store's rules using hand-built text bubbles. Within a day, messages
 * come out sorted by timestamp whatever order they were added in, and a repeated message id is
 * refused. Each local calendar day gets its own collection, which goes away once emptied, and a
 * server id attached later finds the same bubble object. The last test runs the mapper's two
 * start-up steps across the main looper and an IO coroutine, and checks that the failed-message
 * lookup returns a list that still holds the fetched page.
 */
package chat.rules

import android.os.Handler
import android.os.Looper
import chat.ChatTestApp
import chat.kit.core.ChatUiKit
import chat.repository.collection.ChatCollectionStoreImpl
import com.google.gson.Gson
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import com.zomato.chatsdk.chatuikit.data.OwnerData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.data.TextBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ZiaBaseMetaData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Calendar

/** Ordering, de-duplication and day grouping of the chat window's messages. */
@RunWith(RobolectricTestRunner::class)
class MessageStoreRulesTest {

    /**
     * Robolectric gives each test a new application, so the UI kit's application is assigned again
     * before every test rather than once.
     */
    @Before
    fun setUp() {
        ChatUiKit.application = RuntimeEnvironment.getApplication()
    }

    /** A text bubble as the chat window holds it; ordering comes from the app's interface. */
    private class Bubble(
        override val messageId: String,
        override var timestamp: Long,
        override var internalMessageId: String? = null,
    ) : TextBubbleDataInterface {
        /**
         * Only messageId, timestamp and internalMessageId differ between bubbles; the text reuses
         * the id, and every other member is a fixed value the interface requires.
         */
        override val text = TextData(messageId)
        override var isExpanded = true
        override var leftIcon: IconData? = null
        override var replyData: ReplyData? = null
        override val ziaBaseMetaData: ZiaBaseMetaData? = null
        override val bubbleTimeData: TextData? = null
        override var isExpired: Boolean? = null
        override var deliveryStatus: DeliveryStatus? = null
        override var hasPrimaryUserRead: Boolean? = null
        /**
         * Every bubble has the same owner, so the ordering and grouping tests depend only on ids
         * and timestamps.
         */
        override val owner = OwnerData(OwnerType.SENDER, 1, "u-7", "You")
        override var isLastMessageInCollection: Boolean? = null
        override var isLastMessageInWindow: Boolean? = null
    }

    /**
     * Returns epoch millis in the default time zone, with seconds and milliseconds zeroed, so
     * at(10, 0, 0) is exactly local midnight of day 10 and can be compared for equality with a
     * collection's start time.
     */
    private fun at(day: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(2025, Calendar.JANUARY, day, hour, minute, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun messagesOfADayStaySortedAndARepeatedIdIsDropped() {
        // Each test builds its own store, so no state carries over between tests.
        val store = ChatCollectionStoreImpl()
        // m-2 (9:30) goes in before m-1 (9:00), so the sorted list asserted below shows the store
        // orders by timestamp rather than by insertion.
        store.addMessage(Bubble("m-2", at(10, 9, 30)))
        store.addMessage(Bubble("m-1", at(10, 9, 0)))
        // the same message arriving again (API page and MQTT echo) is not added twice
        assertNull(store.addMessage(Bubble("m-2", at(10, 9, 30))))
        // At 18:00 m-3 is still on day 10, so it must join the same collection and not open a new
        // one.
        store.addMessage(Bubble("m-3", at(10, 18, 0)))

        // single() fails if the three messages were split into more than one collection.
        val day = store.getCollections().single()
        assertEquals(listOf("m-1", "m-2", "m-3"), day.chats.map { it.messageId })
        // The collection starts at the day's midnight, not at its first message at 9:00.
        assertEquals(at(10, 0, 0), day.startTimeMillis)
    }

    @Test
    fun eachDayGetsItsOwnBucketAndAnEmptiedDayIsRemoved() {
        val store = ChatCollectionStoreImpl()
        // "a" at 23:59 and "b" at 00:01 are two minutes apart but on either side of midnight, so
        // they land in two collections.
        store.addMessage(Bubble("a", at(10, 23, 59)))
        store.addMessage(Bubble("b", at(11, 0, 1)))
        assertEquals(2, store.getCollections().size)

        // "a" was day 10's only message, so the whole day-10 collection must go; single() fails if
        // an empty one stays behind.
        store.removeMessage("a")
        assertEquals(listOf("b"), store.getCollections().single().chats.map { it.messageId })
    }

    @Test
    fun aSentMessageIsFoundByTheServerIdItIsGivenLater() {
        val store = ChatCollectionStoreImpl()
        val sent = Bubble("local-1", at(12, 10, 0))
        store.addMessage(sent)
        // The server id is attached by looking up the bubble under its local messageId.
        store.updateInternalMessageId("local-1", "srv-77")
        // assertSame checks identity: the lookup must return the very object that was added, not
        // an equal copy.
        assertSame(sent, store.findDataByInternalId("srv-77"))
        // An id that was never assigned finds nothing and gives null.
        assertNull(store.findDataByInternalId("srv-78"))
    }

    @Test
    fun failedMessagesLookedUpAfterAPageKeepThatPageInTheWindow() {
        val mapper = ChatTestApp.signedInMapper()
        val page = Gson().fromJson(File("stubs/api/v2/user/users/messages.json").readText(), GetMessageResponse::class.java)

        // The chat's start: the first page is posted to the main thread, then the stored failed
        // messages (none) are looked up on IO, and their window list replaces the window's.
        Handler(Looper.getMainLooper()).post { mapper.convertBodiesToData(page.messages, true) }
        // GlobalScope requires opting in, and this suppresses that warning for the one async call.
        @Suppress("OPT_IN_USAGE")
        val failed = GlobalScope.async(Dispatchers.IO) { mapper.convertFailedMessageEntityToData(null) }
        // withTimeoutOrNull returns null instead of throwing, so after at most one second of
        // blocking the test falls through to the loop, which keeps running the main looper's
        // queued work, the posted page included, until the IO job finishes.
        runBlocking { withTimeoutOrNull(1000) { failed.join() } }
        // This loop has no upper bound, so a job that never completes hangs the test instead of
        // failing it.
        while (!failed.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The list still holds the page (an empty one would clear the window).
        val (added, items) = runBlocking { failed.await() }
        // With null passed as the stored failed messages, none are added.
        assertEquals(0, added)
        // The two text bubbles come from the page read from messages.json, showing that the
        // returned window list was built on top of that page.
        assertEquals(2, items.filterIsInstance<TextBubbleData>().size)
    }
}
