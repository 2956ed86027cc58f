package chat.screen

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.init.ChatSdk.createChatSDKIntent
import com.zomato.ui.atomiclib.atom.ZTextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/** The support chat screen opened for a conversation shows that conversation's messages. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun conversationOpensWithItsMessages() {
        val stub = ApiStubServer(File("stubs/api"))
        stub.start()
        val app = RuntimeEnvironment.getApplication()
        val intent = app.createChatSDKIntent(conversationId = "c-42", openedChatSource = "notification")
        val activity = Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent).setup().get()
        waitFor("messages") {
            activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            activity.window.decorView.layout(0, 0, 1080, 1920)
            texts(activity.window.decorView).contains("My order is late.")
        }
        stub.stop()
    }
}
