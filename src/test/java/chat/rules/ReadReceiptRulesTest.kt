package chat.rules

import chat.ChatTestApp
import chat.bubble.mapper.MessageBubbleMapper
import com.google.gson.Gson
import com.zomato.chatsdk.chatcorekit.network.response.MessageBody
import com.zomato.chatsdk.chatuikit.data.BaseBubbleData
import com.zomato.chatsdk.chatuikit.data.OwnerType
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Read receipts as the chat window gets them from the server's messages: the user's own message shows
 * read only once everyone has read it, and a received message knows whether this user (this user on
 * this client) has read it, which decides whether the window reports it read.
 */
@RunWith(RobolectricTestRunner::class)
class ReadReceiptRulesTest {

    private lateinit var mapper: MessageBubbleMapper

    @Before
    fun setUp() {
        mapper = ChatTestApp.signedInMapper()
    }

    private fun bubble(senderId: String, clientId: Int, extra: String): BaseBubbleData = mapper.toBubbleData(Gson().fromJson(
        """{"messageId": "m-$senderId-$clientId-${extra.hashCode()}", "internalMessageId": "i-1", "contentType": "text_message", "timestamp": 1765700000000,
            "senderInfo": {"senderClientId": $clientId, "senderId": "$senderId", "senderName": "Someone"},
            "content": {"version": 1, "data": {"content": "hello"}} $extra}""", MessageBody::class.java)) as BaseBubbleData

    @Test
    fun ownMessageShowsReadOnlyWhenReadByAll() {
        assertEquals(DeliveryStatus.READ, bubble("u-7", 1, """, "isReadByAll": true""").deliveryStatus)
        assertEquals(DeliveryStatus.DELIVERED, bubble("u-7", 1, """, "isReadByAll": false""").deliveryStatus)
        // read by the agent alone is not read by all
        assertEquals(DeliveryStatus.DELIVERED, bubble("u-7", 1, """, "events": {"read": [{"clientId": 2, "userId": "agent-9"}]}""").deliveryStatus)
        // the same user on another client is someone else: no delivery status of its own
        val otherClient = bubble("u-7", 3, """, "isReadByAll": true""")
        assertEquals(OwnerType.RECEIVER, otherClient.owner.ownerType)
        assertEquals(null, otherClient.deliveryStatus)
    }

    @Test
    fun receivedMessageKnowsWhetherThisUserReadIt() {
        assertEquals(true, bubble("agent-9", 2, """, "events": {"read": [{"clientId": 1, "userId": "u-7"}]}""").hasPrimaryUserRead)
        // read by this user on another client only: still unread here, so the window will report it
        assertEquals(false, bubble("agent-9", 2, """, "events": {"read": [{"clientId": 5, "userId": "u-7"}]}""").hasPrimaryUserRead)
        // the user's own messages are never reported read by this user
        assertEquals(null, bubble("u-7", 1, """, "events": {"read": []}""").hasPrimaryUserRead)
    }
}
