package chat.launch

import android.net.Uri
import android.view.View
import com.library.zomato.ordering.R
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import androidx.fragment.app.FragmentActivity
import com.library.zomato.chat.ChatInitHelper
import com.library.zomato.chat.UnifiedChatHelper
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An order's "support" button (the order summary's, which calls UnifiedChatHelper.openChat) goes
 * through the chat launcher, which opens the chat screen for that order with the link's
 * parameters and the service as the chat's payload.
 */
@RunWith(RobolectricTestRunner::class)
class OrderChatLaunchTest {

    private fun launch(type: String?, sectionId: String?, uri: Uri?): android.content.Intent {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val order = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        UnifiedChatHelper.openChat(order, type, "crystal", sectionId, uri)
        val helperIntent = shadowOf(order).nextStartedActivity
        assertEquals(ChatInitHelper::class.java.name, helperIntent.component?.className)
        val helper = Robolectric.buildActivity(ChatInitHelper::class.java, helperIntent).setup().get()
        return shadowOf(helper).nextStartedActivityForResult.intent
    }

    @Test
    fun orderSupportOpensTheChatForThatOrder() {
        // The order's summary screen (as the order history opens it): its support button goes
        // through the chat launcher to the chat for that order.
        val history = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        OrderSummaryActivity.start(history, "55", "7", "delivered", "delivered", "history", "history", false)
        val summary = Robolectric.buildActivity(OrderSummaryActivity::class.java, shadowOf(history).nextStartedActivity).setup().get()
        summary.findViewById<View>(R.id.order_summary_support).performClick()
        val launcher = shadowOf(summary).nextStartedActivity
        assertEquals(ChatInitHelper::class.java.name, launcher.component?.className)
        val chat = shadowOf(Robolectric.buildActivity(ChatInitHelper::class.java, launcher).setup().get()).nextStartedActivityForResult.intent
        assertEquals(ChatSDKMainActivity::class.java.name, chat.component?.className)
        assertEquals("55", chat.getStringExtra("EXTRA_CONVERSATION_CONTEXT"))
        assertEquals("crystal", chat.getStringExtra("EXTRA_OPENED_CHAT_SOURCE"))
        assertEquals(hashMapOf("service" to "ORDER"), chat.getSerializableExtra("EXTRA_PAYLOAD_API_VARS"))

        // A chat link's parameters travel along; a given service type replaces the default, and
        // the "no section" id (-1) opens no tab.
        val linked = launch("GROCERY", "-1", Uri.parse("zomato://chat?service_type=grocery&order_id=77"))
        assertEquals("", linked.getStringExtra("EXTRA_CONVERSATION_CONTEXT"))
        assertEquals(hashMapOf("service_type" to "grocery", "order_id" to "77"), linked.getSerializableExtra("EXTRA_PAYLOAD_API_VARS"))
    }
}
