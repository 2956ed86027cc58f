package chat.rules

import chat.kit.core.ChatUiKit
import chat.repository.collection.ChatCollectionStoreImpl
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
import java.util.Calendar

/** Ordering, de-duplication and day grouping of the chat window's messages. */
@RunWith(RobolectricTestRunner::class)
class MessageStoreRulesTest {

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
        override val text = TextData(messageId)
        override var isExpanded = true
        override var leftIcon: IconData? = null
        override var replyData: ReplyData? = null
        override val ziaBaseMetaData: ZiaBaseMetaData? = null
        override val bubbleTimeData: TextData? = null
        override var isExpired: Boolean? = null
        override var deliveryStatus: DeliveryStatus? = null
        override var hasPrimaryUserRead: Boolean? = null
        override val owner = OwnerData(OwnerType.SENDER, 1, "u-7", "You")
        override var isLastMessageInCollection: Boolean? = null
        override var isLastMessageInWindow: Boolean? = null
    }

    private fun at(day: Int, hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(2025, Calendar.JANUARY, day, hour, minute, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun messagesOfADayStaySortedAndARepeatedIdIsDropped() {
        val store = ChatCollectionStoreImpl()
        store.addMessage(Bubble("m-2", at(10, 9, 30)))
        store.addMessage(Bubble("m-1", at(10, 9, 0)))
        // the same message arriving again (API page and MQTT echo) is not added twice
        assertNull(store.addMessage(Bubble("m-2", at(10, 9, 30))))
        store.addMessage(Bubble("m-3", at(10, 18, 0)))

        val day = store.getCollections().single()
        assertEquals(listOf("m-1", "m-2", "m-3"), day.chats.map { it.messageId })
        assertEquals(at(10, 0, 0), day.startTimeMillis)
    }

    @Test
    fun eachDayGetsItsOwnBucketAndAnEmptiedDayIsRemoved() {
        val store = ChatCollectionStoreImpl()
        store.addMessage(Bubble("a", at(10, 23, 59)))
        store.addMessage(Bubble("b", at(11, 0, 1)))
        assertEquals(2, store.getCollections().size)

        store.removeMessage("a")
        assertEquals(listOf("b"), store.getCollections().single().chats.map { it.messageId })
    }

    @Test
    fun aSentMessageIsFoundByTheServerIdItIsGivenLater() {
        val store = ChatCollectionStoreImpl()
        val sent = Bubble("local-1", at(12, 10, 0))
        store.addMessage(sent)
        store.updateInternalMessageId("local-1", "srv-77")
        assertSame(sent, store.findDataByInternalId("srv-77"))
        assertNull(store.findDataByInternalId("srv-78"))
    }
}
