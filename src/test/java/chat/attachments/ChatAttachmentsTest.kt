/*
 * Drives the chat screen, opened from a routed support link, against the API server that serves
 * stubs/api, and checks the photo attachment flow end to end. The first test registers a gallery
 * for the pick intent and serves two PNGs through the content resolver. It cancels one pick, feeds
 * two photos back as ClipData, checks the preview, sends them, waits for the part uploads and
 * expands a bubble. The other tests rebind an attachment tile and hand one photo straight to
 * onImagesSelected. setUp starts the server; tearDown stops it and then calls ChatTestApp.leave,
 * which closes the screens the test opened.
 */
package chat.attachments

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.chatsdk.R
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.activities.ExpandedImageActivity
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.data.LocalImageItemData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import app.chat.bubble.ImageBubbleView
import chat.ChatTestApp
import chat.attachment.view.AttachmentIconView
import chat.bubble.mapper.ChatUiData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ApiStubServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Photos from the chat's attachment panel: the library pick goes to the system's gallery (a picker
 * registered with Robolectric's package manager, photos served through its content resolver), the
 * picked photos are previewed, sent (uploaded in parts to the media API) and shown in the window, and
 * tapping a photo in the window expands it.
 */
@RunWith(RobolectricTestRunner::class)
class ChatAttachmentsTest {

    /**
     * Set anew for each test in setUp, so no test sees another test's recorded requests.
     */
    private lateinit var stub: ApiStubServer

    @Before
    fun setUp() {
        stub = ApiStubServer(File("stubs/api"))
        stub.start()
    }

    @After
    fun tearDown() {
        stub.stop()
        // This comes after the server stops: leave closes every screen opened through
        // ChatTestApp.open and clears the process-wide live client before the next test.
        ChatTestApp.leave()
    }

    /**
     * Flattens the tree depth-first and includes the view itself, so text views inside the
     * attachment panel and the bubbles can be found by type or text.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Lays the whole window out at an exact 1080x1920, so views shown since the last pass get real
     * bounds before they are searched or clicked.
     */
    private fun layout(activity: Activity) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        // Work such as network responses finishes off the main thread, so each round idles the
        // main looper, checks the condition and then sleeps. 2400 rounds of 25 ms give about 60 s
        // before the test fails.
        repeat(2400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        // The failure message lists every request the server received, to show how far the flow
        // got.
        throw AssertionError("timed out waiting for $what; requests: " + stub.requests.map { it.method + " " + it.path })
    }

    /**
     * Encodes a 64x48 bitmap of a single colour as PNG, giving each registered uri real image
     * bytes to decode.
     */
    private fun photo(color: Int): ByteArray {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    @Test
    fun pickedPhotosArePreviewedSentAndExpand() {
        val app = RuntimeEnvironment.getApplication()
        // The storage read permission is held before the attachment panel is opened.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Without a resolvable ACTION_PICK activity for images, the library pick would have no
        // gallery to start. This registers one under a made-up package.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery.app"; name = "gallery.app.Pick" } })
        val photos = listOf(Uri.parse("content://media/external/images/media/11"), Uri.parse("content://media/external/images/media/12"))
        // The supplier runs on each open, so every read of a uri gets a fresh stream of that
        // photo's PNG.
        photos.zip(listOf(Color.RED, Color.BLUE)).forEach { (uri, color) ->
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(photo(color)) }
        }

        // Returns the intent the chat's link router started for conversation c-42. Passing it
        // through ChatTestApp.open records the controller so that leave can close it.
        val intent = ChatTestApp.routeSupportLink("zomato://unified-support/conversation?id=c-42&is_notif=1")
        val chat = ChatTestApp.open(Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent))
        // findViewById can return null before the window is inflated, hence the safe call. Bubble
        // m-2 appearing marks the conversation's messages as loaded.
        waitFor("the conversation") { chat.findViewById<ChatWindow>(R.id.chat_window)?.findBubbleByMessageId("m-2") != null }
        val window = chat.findViewById<ChatWindow>(R.id.chat_window)

        // Plus -> Library -> the gallery.
        fun openGallery(): Intent {
            // The left icon button is the plus that opens the attachment panel.
            chat.findViewById<View>(R.id.left_icon_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            layout(chat)
            val library = views(chat.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == "Library" }
            // The text view itself may have no click listener, so the click goes to the first
            // view, starting with the text view and walking up, that has one.
            generateSequence<View>(library) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            // Returns the pick intent so the test can answer it through receiveResult as the
            // gallery would.
            return shadowOf(chat).nextStartedActivityForResult.intent
        }
        // Backing out of the gallery closes the panel and previews nothing.
        shadowOf(chat).receiveResult(openGallery(), Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        // A cancelled result leaves neither the preview fragment nor the attachment panel fragment
        // in place.
        assertTrue(chat.supportFragmentManager.fragments.none { it is ImagePreviewFragment || it is AddAttachmentFragment })

        // The second time it hands back two photos.
        val pick = openGallery()
        assertEquals(Intent.ACTION_PICK, pick.action)
        // Two photos come back as ClipData items, the way a gallery returns a multiple selection.
        val clip = ClipData.newRawUri("photos", photos[0]).apply { addItem(ClipData.Item(photos[1])) }
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, Intent().apply { clipData = clip })
        shadowOf(Looper.getMainLooper()).idle()

        // The preview holds both photos, the last one in front, with the strip of thumbnails.
        val preview = chat.supportFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().single()
        val pager = preview.requireView().findViewById<ViewPager2>(R.id.view_pager)
        val strip = preview.requireView().findViewById<RecyclerView>(R.id.photos_recyclerview)
        // The strip keeps the pick order: photo 11, then photo 12.
        assertEquals(photos.map { it.toString() }, (strip.adapter as UniversalAdapter).items.map { (it as LocalImageItemData).localImageUri })
        assertEquals(2, pager.adapter!!.itemCount)
        // Page index 1 of 2 is the last photo picked.
        assertEquals(1, pager.currentItem)
        assertEquals(View.VISIBLE, strip.visibility)

        // Send: each photo becomes an own image bubble and is uploaded in parts, then completed.
        preview.requireView().findViewById<View>(R.id.right_icon_button).performClick()
        // Each photo's upload ends with one call to media/complete, so two calls mean both uploads
        // are done.
        waitFor("both uploads") { stub.requests.count { it.path!!.endsWith("/user/users/media/complete") } == 2 }
        // Each photo sends one PATCH to a path ending in upload/up-1/part-1.
        assertEquals(2, stub.requests.count { it.method == "PATCH" && it.path!!.endsWith("/upload/up-1/part-1") })
        val sent = (window.universalAdapter!!.items).filterIsInstance<ImageBubbleData>()
        assertEquals(2, sent.size)
        // Each sent bubble's url is a path to a file that exists on disk, not the content uri that
        // was picked.
        assertTrue(sent.all { File(it.image.url).isFile })

        // Tapping a photo in the window opens it expanded.
        layout(chat)
        // The tap goes to the root container of the first image bubble in the window.
        views(window).filterIsInstance<ImageBubbleView>().first().findViewById<View>(R.id.root_container).performClick()
        val expand = shadowOf(chat).nextStartedActivity
        assertEquals(ExpandedImageActivity::class.java.name, expand.component?.className)
        val expanded = Robolectric.buildActivity(ExpandedImageActivity::class.java, expand).setup().get()
        val image = expanded.findViewById<ZRoundedImageView>(R.id.image_preview)
        // The expanded screen is handed the file path of one of the sent bubbles as "image_path".
        assertTrue(sent.any { it.image.url == expand.getStringExtra("image_path") })
        // The image loads after the activity is set up, so the test polls until the view has a
        // drawable.
        waitFor("the expanded photo") { image.drawable != null }
        assertNotNull(image.drawable)
    }

    @Test
    fun anAttachmentTileBoundAgainShowsOnlyItsNewIconAndTitle() {
        val chat = ChatTestApp.open(Robolectric.buildActivity(ChatSDKMainActivity::class.java,
            ChatTestApp.routeSupportLink("zomato://unified-support/conversation?id=c-42&is_notif=1")))
        waitFor("the conversation") { chat.findViewById<ChatWindow>(R.id.chat_window)?.findBubbleByMessageId("m-2") != null }
        chat.findViewById<View>(R.id.left_icon_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The camera's tile is bound again, as a recycled tile is, with the library's icon and title.
        val tile = views(chat.window.decorView).filterIsInstance<AttachmentIconView>()
            .first { it.attachmentData?.iconType == AttachmentIcon.CAMERA }
        // Binding again to the same view checks that the old icon and title are replaced and not
        // added to.
        tile.setData(ChatUiData.toAttachmentIconData(AttachmentIcon.LIBRARY))
        // Exactly two children remain after the rebind, and the second one carries the new title.
        assertEquals(2, tile.childCount)
        assertEquals("Library", (tile.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun photosHandedOnWithAVideoLimitNeedOnlyOneToSend() {
        val app = RuntimeEnvironment.getApplication()
        val uri = Uri.parse("content://media/external/images/media/21")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(photo(Color.GREEN)) }
        val chat = ChatTestApp.open(Robolectric.buildActivity(ChatSDKMainActivity::class.java,
            ChatTestApp.routeSupportLink("zomato://unified-support/conversation?id=c-42&is_notif=1")))
        waitFor("the conversation") { chat.findViewById<ChatWindow>(R.id.chat_window)?.findBubbleByMessageId("m-2") != null }

        // One picked photo comes with a limit of two videos; the preview sends it.
        chat.onImagesSelected(ImagePreviewFragment.ImageSource.LIBRARY, 0, 2, arrayListOf(uri.toString()), "", null)
        shadowOf(Looper.getMainLooper()).idle()
        val preview = chat.supportFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().single()
        preview.requireView().findViewById<View>(R.id.right_icon_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Sending closes the preview fragment.
        assertTrue(chat.supportFragmentManager.fragments.none { it is ImagePreviewFragment })
        // A single media/complete call is enough, because only one photo is sent.
        waitFor("the upload") { stub.requests.any { it.path!!.endsWith("/user/users/media/complete") } }
    }
}
