package chat.location

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.repositories.data.SendLocationData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.File

/**
 * The share-location screen as the chat opens it: the point under the map's centre is sent to
 * the server, and the screen hands the chat the location with its map picture.
 */
@RunWith(RobolectricTestRunner::class)
class ShareLocationTest {

    @Test
    fun pickedPointGoesBackToTheChatWithItsMapPicture() {
        val stub = ApiStubServer(File("stubs/api"))
        stub.start()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = Intent(app, ChatSdkShareLocationActivity::class.java)
            .putExtra("EXTRA_CONVERSATION_ID", "c-42")
            .putExtra("INITIAL_INPUT_TEXT", "I am here")
        val activity = Robolectric.buildActivity(ChatSdkShareLocationActivity::class.java, intent).setup().get()

        // What the send button does with the map's centre.
        activity.viewModel!!.getLocationData(28.61, 77.20)
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(25)
        }
        assertEquals(11, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        val data = result.getSerializableExtra("DATA") as SendLocationData
        assertEquals("https://maps.example/static/28.61,77.20.png", data.locationImage)
        assertEquals(28.61, data.latitude, 0.0)
        val asked = stub.requests.first { it.path!!.contains("/user/users/location") }.requestUrl!!
        assertEquals("c-42", asked.queryParameter("conversation_id"))
        stub.stop()
    }
}
