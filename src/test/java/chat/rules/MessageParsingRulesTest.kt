/*
 * Checks how chat message JSON from the API is read into message bodies, using Gson. The content
 * type and content version of each message decide what its data becomes.
 */
package chat.rules

import com.google.gson.Gson
import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.response.TextMessageData
import com.zomato.chatsdk.chatcorekit.network.response.UnSupportedBubbleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** How a page of chat messages from the API is read into message bodies. */
@RunWith(RobolectricTestRunner::class)
class MessageParsingRulesTest {

    @Test
    fun textMessagesOfThePageAreReadWithSenderAndReceipts() {
        // Reads the stub API's messages page, with a path relative to the working directory the
        // tests run in.
        val page = Gson().fromJson(File("stubs/api/v2/user/users/messages.json").readText(), GetMessageResponse::class.java)
        val messages = page.messages!!
        assertEquals(listOf("m-1", "m-2"), messages.map { it.messageId })
        assertEquals("Hi! How can I help with your order?", (messages[0].content?.data as TextMessageData).content)
        assertEquals("Asha", messages[0].senderInfo?.senderName)
        // The second message's read events list exactly one reader.
        assertEquals("agent-9", messages[1].events?.readUsers?.single()?.userId)
    }

    @Test
    fun unknownTypesBecomeUnsupportedAndUnknownVersionsCarryNoData() {
        val json = """{"messages": [
            {"messageId": "x-1", "contentType": "sticker", "content": {"version": 1, "data": {"text": "?"}}},
            {"messageId": "x-2", "contentType": "text_message", "content": {"version": 2, "data": {"content": "new format"}}}]}"""
        val messages = Gson().fromJson(json, GetMessageResponse::class.java).messages!!
        // An unknown content type such as "sticker" is read as an unsupported bubble and is not
        // dropped.
        assertTrue(messages[0].content?.data is UnSupportedBubbleType)
        // A known type with an unknown content version (2) leaves the data null.
        assertNull(messages[1].content?.data)
    }
}
