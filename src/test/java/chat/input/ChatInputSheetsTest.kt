/*
 * Opens the chat for conversation c-42 through ChatTestApp's routed support link and drives its
 * input sheets against the server that serves stubs/api. The voice note test finds the Audio tile
 * in the attachment panel and presses the record button with synthetic touch events. It moves the
 * main looper's clock so the timer runs, writes the recorded bytes itself, and checks the upload
 * and the audio bubble. The banner test brings the app to the foreground so the live connection
 * can open, then picks an option and checks which requests were sent. The last test round-trips a
 * request action through a Parcel.
 */
package chat.input

import android.Manifest
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.snippets.BottomActionBannerSnippet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.AudioBubbleData
import com.zomato.chatsdk.chatcorekit.network.response.ChatBaseAction
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import app.http.GsonHelper
import chat.ChatTestApp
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
import java.time.Duration

/**
 * The chat's input sheets: a voice note from the attachment panel (the audio sheet records while the
 * record button is held - Robolectric's MediaRecorder, the timer on the main looper; a too-short press
 * keeps nothing; a kept recording is submitted and sent as an audio message), and the support banner's
 * options sheet, whose choice runs its request and shows the answer in the chat.
 */
@RunWith(RobolectricTestRunner::class)
class ChatInputSheetsTest {

    private lateinit var stub: ApiStubServer

    @Before
    fun setUp() {
        // The server is started before each test; tearDown stops it and then runs
        // ChatTestApp.leave to close the screens and the live client.
        stub = ApiStubServer(File("stubs/api"))
        stub.start()
    }

    @After
    fun tearDown() {
        stub.stop()
        ChatTestApp.leave()
    }

    /**
     * Includes the view itself and all its descendants, depth-first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Polls about 60 s at most (2400 rounds of 25 ms), idling the main looper each round, then
     * fails listing the requests seen.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what; requests: " + stub.requests.map { it.method + " " + it.path })
    }

    /**
     * Sends one touch event straight to the view at (10, 10), with its down time and event time
     * both set to now. The same helper serves for press and release.
     */
    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    @Test
    fun heldRecordButtonRecordsAVoiceNoteThatIsSent() {
        val app = RuntimeEnvironment.getApplication()
        // The microphone permission is held before the audio sheet starts recording.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val intent = ChatTestApp.routeSupportLink("zomato://unified-support/conversation?id=c-42&is_notif=1")
        val chat = ChatTestApp.open(Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent))
        waitFor("the conversation") { chat.findViewById<ChatWindow>(R.id.chat_window)?.findBubbleByMessageId("m-2") != null }
        val window = chat.findViewById<ChatWindow>(R.id.chat_window)

        // Plus -> Audio opens the voice note sheet.
        chat.findViewById<View>(R.id.left_icon_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The attachment panel lives in a fragment, so the search runs over every attached
        // fragment's views rather than the activity's window.
        val audio = chat.supportFragmentManager.fragments.flatMap { f -> f.view?.let { views(it) } ?: emptyList() }
            .filterIsInstance<TextView>().first { it.text.toString() == "Audio" }
        // The tap goes to the nearest view, starting with the Audio text and walking up, that has
        // a click listener.
        generateSequence<View>(audio) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = chat.supportFragmentManager.fragments.filterIsInstance<AudioInputBottomSheetChatSDKFragment>().single()
        val view = sheet.requireView()
        assertEquals("Record a voice note", view.findViewById<TextView>(R.id.title).text.toString())
        val record = view.findViewById<View>(R.id.recordLayout)
        val submit = view.findViewById<View>(R.id.audioSubmitButton)

        // A tap shorter than the minimum keeps nothing.
        touch(record, MotionEvent.ACTION_DOWN)
        touch(record, MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, submit.visibility)

        // Held for three seconds: the timer counts, the clip is kept and can be submitted.
        touch(record, MotionEvent.ACTION_DOWN)
        // Advancing the looper clock by 3100 ms runs the timer's posted ticks; 3.1 s shows as
        // "00:03".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals("00:03", view.findViewById<TextView>(R.id.record_length).text.toString())
        // What the microphone recorded (Robolectric's recorder writes no file).
        sheet.viewModel!!.repo.outputFile.apply { parentFile?.mkdirs() }.writeBytes(ByteArray(2048) { (it % 7).toByte() })
        touch(record, MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idle()
        // Once a long enough recording is kept, the submit button becomes visible.
        assertEquals(View.VISIBLE, submit.visibility)
        submit.performClick()

        // The note counts as sent once the media/complete call arrives.
        waitFor("the voice note to be sent") { stub.requests.any { it.path!!.endsWith("/user/users/media/complete") } }
        val note = window.universalAdapter!!.items.filterIsInstance<AudioBubbleData>().single()
        // The audio bubble points at the same file the sheet recorded to.
        assertEquals(sheet.viewModel!!.repo.outputFile.absolutePath, note.path)
        val initiate = stub.requests.first { it.path!!.endsWith("/user/users/media/initiate") }.body.readUtf8()
        // The initiate request's body names an .aac file.
        assertTrue(initiate, initiate.contains(".aac"))
    }

    @Test
    fun bannerOptionsSheetRunsTheChosenAction() {
        val app = RuntimeEnvironment.getApplication()
        // The lifecycle moves to RESUMED first, because the live connection may only open in the
        // foreground.
        ChatTestApp.foreground()
        val chat = ChatTestApp.open(Robolectric.buildActivity(ChatSDKMainActivity::class.java,
            ChatTestApp.routeSupportLink("zomato://unified-support/conversation?id=c-42&is_notif=1")))
        // The session's banner shows once the live connection is up.
        val banner = { chat.findViewById<BottomActionBannerSnippet>(R.id.bottom_action_banner) }
        // Both lookups are lambdas, re-run on every check, because the views appear only after the
        // connection opens.
        val window = { chat.supportFragmentManager.fragments.filterIsInstance<ChatMainWindowFragment>().single() }
        // This polls inline without throwing, so that the assertion below can report whether the
        // window wanted the banner and whether the live connection was up.
        for (i in 0 until 2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (banner()?.visibility == View.VISIBLE) break
            Thread.sleep(25)
        }
        assertEquals("banner wanted: ${window().bottomActionBannerVisible}, live: ${window().viewModel?.isMqttConnected()}",
            View.VISIBLE, banner()?.visibility)
        assertTrue(views(banner()).filterIsInstance<TextView>().any { it.text.toString() == "Need more help with this order?" })
        // Exactly one button in the banner reads "See options".
        views(banner()).filterIsInstance<ZButton>().single { it.text.toString() == "See options" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = chat.supportFragmentManager.fragments.filterIsInstance<ActionInputBottomSheetFragmentType1>().single()
        val options = views(sheet.requireView()).filterIsInstance<ZButton>()
        // The sheet shows one button per option, in the order the server gave them.
        assertEquals(listOf("Call me back", "Cancel my order"), options.map { it.text.toString() })
        assertEquals("How can we help?", sheet.requireView().findViewById<TextView>(R.id.titleView).text.toString())
        // "Call me back" is chosen, so its request should run and "Cancel my order" should not.
        options[0].performClick()
        // Bubble m-20 is the server's answer to the chosen request.
        waitFor("the answer in the chat") { chat.findViewById<ChatWindow>(R.id.chat_window).findBubbleByMessageId("m-20") != null }
        // The callback request carries the conversation as the conversation_id query parameter.
        assertEquals("c-42", stub.requests.first { it.path!!.contains("/user/users/callback") }.requestUrl!!.queryParameter("conversation_id"))
        assertTrue(stub.requests.none { it.path!!.contains("/user/users/cancel") })
    }

    @Test
    fun anOptionsRequestWithABodyIsKeptInTheSavedSheetState() {
        // An option whose request posts a body, read as the chat reads the banner's actions.
        val action = GsonHelper.getGson().fromJson("""{"type": "request", "content": {"requestType": "POST",
            "url": "user/users/callback", "params": {"conversation_id": "c-42"}, "body": {"reason": "late", "items": 2}}}""",
            ChatBaseAction::class.java)
        // The options sheet keeps its actions in its arguments, which are parcelled when the screen's state is saved.
        val parcel = Parcel.obtain()
        // Putting the action in a Bundle and writing the bundle to a Parcel forces Java
        // serialization, as saving the sheet's arguments does.
        parcel.writeBundle(Bundle().apply { putSerializable("DATA", action) })
        // Rewinds the parcel so the read starts where the write began.
        parcel.setDataPosition(0)
        // The test's class loader lets the bundle resolve ChatBaseAction while reading it back.
        val restored = parcel.readBundle(javaClass.classLoader)!!.getSerializable("DATA") as ChatBaseAction
        assertEquals(action, restored)
        // The body comes back as the same JSON, with its keys in order and 2 still written as an
        // integer.
        assertEquals("""{"reason":"late","items":2}""", (restored.content as RequestActionContent).body.toString())
    }
}
