package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.actions.SignedInStart
import app.actions.SignedInStart.waitFor
import com.application.zomato.R
import com.application.zomato.upload.UploadService
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity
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
import org.robolectric.shadows.ShadowToast
import stubs.ApiStubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLDecoder

/**
 * The restaurant's write-review link (zomato://restaurant/<id>/writereview) opens the review
 * editor (its view model) with the sections the rating page answer lists; its submit refuses a
 * review that breaks the page's rules, then the upload service sends the review with its photos
 * (picked in the media picker) to the server, and the upload's result receiver tells the user the
 * server's answer. An editor left with something written keeps it as a draft.
 */
@RunWith(RobolectricTestRunner::class)
class WriteReviewLinkTest {

    private val server = ApiStubServer(File("stubs/api"))

    @Before
    fun start() {
        server.start()
        // A device has an Android id (the upload's request headers carry it); Robolectric's has none.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f0c2a9e41b7d3c8")
        SignedInStart.signInAt(22.55, 88.35, 2)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun reviewWithTagsTextAndPhotoIsSentByTheUploadService() {
        val page = openEditor(501)
        val root = page.window.decorView
        assertTrue(shows(root, "Harbour Grill"))
        assertTrue(shows(root, "What did you like?"))
        assertTrue(shows(root, "Great taste"))
        assertTrue(shows(root, "Add photos of your visit"))
        assertTrue(shows(root, "Tell others about it"))
        assertTrue(server.requests.any { it.path!!.startsWith("/v2/rating/landing_page?res_id=501&rating=0") })

        val submit = page.findViewById<View>(com.application.zomato.R.id.write_review_submit)
        assertTrue(shows(root, "Submit review"))
        // No stars yet: the page asks for a rating first.
        submit.performClick()
        assertTrue(shows(root, "Please rate your experience first"))
        rate(page, 4, 501)
        submit.performClick()
        assertTrue(shows(root, "Pick at least 1 of the tags"))
        find(root, CheckBox::class.java) { it.text.toString() == "Quick service" }!!.performClick()
        find(root, CheckBox::class.java) { it.text.toString() == "Great taste" }!!.performClick()
        // A review shorter than the page's least length is refused.
        val text = find(root, EditText::class.java) { true }!!
        text.setText("Lovely.")
        submit.performClick()
        assertTrue(shows(root, "Write at least 10 characters"))
        text.setText("Lovely grilled fish and quick service.")

        // The photo picker opens with the photos picked so far and shows the device's photos, newest first.
        SignedInStart.tap(page, "Add photos")
        val pickerStart = shadowOf(page).nextStartedActivityForResult
        assertEquals(SelectMediaActivity::class.java.name, pickerStart.intent.component!!.className)
        assertEquals(0, (pickerStart.intent.getSerializableExtra("selected_media_photo_list") as ArrayList<*>).size)
        val photoBytes = png()
        val older = devicePhoto(photoBytes)
        val newer = devicePhoto(png())
        val picker = Robolectric.buildActivity(SelectMediaActivity::class.java, pickerStart.intent).setup().get()
        // On first use the page may not read the photos yet: it offers to ask, and the user allows it.
        waitFor { shows(picker.window.decorView, "Allow access to photos") }
        SignedInStart.tap(picker, "Allow access to photos")
        val asked = shadowOf(picker).lastRequestedPermission
        assertEquals(listOf(SelectMediaActivity.PERMISSION), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SelectMediaActivity.PERMISSION)
        picker.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        val grid = find(picker.window.decorView, androidx.recyclerview.widget.RecyclerView::class.java) { true }!!
        waitFor { grid.adapter?.itemCount == 2 && shows(picker.window.decorView, "All photos") }
        assertEquals(listOf(newer.toString(), older.toString()), (0 until 2).map { cell(picker, grid, it).findViewById<View>(R.id.select_photo_image).contentDescription })
        // A photo tapped by mistake is tapped again to put it back; the other one is kept.
        cell(picker, grid, 0).performClick()
        waitFor { shows(picker.window.decorView, "1 photo selected") }
        cell(picker, grid, 1).performClick()
        waitFor { shows(picker.window.decorView, "2 photos selected") }
        cell(picker, grid, 0).performClick()
        waitFor { shows(picker.window.decorView, "1 photo selected") }
        assertEquals(View.GONE, cell(picker, grid, 0).findViewById<View>(R.id.select_photo_check).visibility)
        assertEquals(View.VISIBLE, cell(picker, grid, 1).findViewById<View>(R.id.select_photo_check).visibility)
        // Its action goes on to the preview; the preview's answer is handed back to the review page.
        find(picker.window.decorView, TextView::class.java) { it.text.toString() == "Preview" }!!.performClick()
        val previewStart = shadowOf(picker).nextStartedActivityForResult
        assertEquals(com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity::class.java.name, previewStart.intent.component!!.className)
        val preview = Robolectric.buildActivity(com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity::class.java, previewStart.intent).setup().get()
        shadowOf(picker).receiveResult(previewStart.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        assertTrue(picker.isFinishing)
        shadowOf(page).receiveResult(pickerStart.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertTrue(shows(root, "1 photo added"))

        submit.performClick()
        assertEquals(View.GONE, page.findViewById<View>(com.application.zomato.R.id.write_review_error).visibility)
        assertTrue(page.isFinishing)
        // The reviewer's details are asked of the versioned API.
        assertTrue(trail(), server.requests.any { it.path!!.startsWith("/v2/userdetails.json/") })
        // The review went on to the upload service: no draft of it is kept.
        assertTrue(drafts().none { it.resid == 501L })

        // The system starts the upload service the page handed the review to.
        runUploadService()
        waitFor { ShadowToast.getTextOfLatestToast() == "Thanks! Your review is up." }
        assertEquals(trail(), "Thanks! Your review is up.", ShadowToast.getTextOfLatestToast())

        val post = server.requests.single { it.method == "POST" && it.path!!.startsWith("/v2/reviews.json/501?") }
        val body = post.body.clone().readUtf8()
        assertEquals("4.0", field(body, "rating"))
        assertEquals("501", field(body, "res_id"))
        assertEquals("dining", field(body, "experience"))
        assertEquals("Lovely grilled fish and quick service.", URLDecoder.decode(field(body, "review"), "UTF-8"))
        val tags = field(body, "review_tags")
        assertTrue(tags, tags.contains("\"Quick service\"") && tags.contains("\"Great taste\"") && !tags.contains("Cosy seating"))
        assertTrue(field(body, "data").contains(older.toString()))
        // The photo travels as a JPEG file part written from the decoded photo (scaled and turned
        // upright), not as the picked file's raw bytes.
        assertTrue(body.contains("name=\"photo[]\"; filename=\"0\"\r\nContent-Type: image/jpeg\r\n"))
        assertTrue(post.body.clone().readByteString().indexOf(okio.ByteString.of(*photoBytes)) < 0)
    }

    @Test
    fun reviewTheServerTurnsDownLeavesANotificationThatSendsItAgain() {
        val page = openEditor(502)
        val root = page.window.decorView
        rate(page, 5, 502)
        find(root, CheckBox::class.java) { it.text.toString() == "Cosy seating" }!!.performClick()
        find(root, EditText::class.java) { true }!!.setText("Warm and quiet corner tables.")
        page.findViewById<View>(com.application.zomato.R.id.write_review_submit).performClick()

        runUploadService()
        waitFor { ShadowToast.getTextOfLatestToast() == "We could not post your review just now." }
        assertEquals(trail(), "We could not post your review just now.", ShadowToast.getTextOfLatestToast())
        // A turned-down review is not sent again by itself: one post.
        assertEquals(1, server.requests.count { it.method == "POST" && it.path!!.startsWith("/v2/reviews.json/502?") })

        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val failed = shadowOf(manager).allNotifications.single()
        assertEquals("Couldn't upload the review", failed.extras.getCharSequence("android.title").toString())
        val retry = shadowOf(failed.contentIntent).savedIntent
        assertEquals(UploadService::class.java.name, retry.component!!.className)
        assertTrue(retry.getBooleanExtra("EXTRA_UPLOAD_RETRY", false))
    }

    @Test
    fun photoBatchTheServerTurnsDownIsKeptUnderItsOwnUploadId() {
        // A post-order review's photos go to the upload service as one batch; this server has no
        // photo upload, so the photo fails and the batch is kept on the device to send again.
        val photos = app.upload.store.Disposer.buildUploadObjects(listOf(Photo(devicePhoto(png()).toString())), 501, "Harbour Grill", -1, 7)!!
        app.upload.store.Disposer.uploadPhotos(501, "Harbour Grill", "post_order_review", photos)
        var start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        while (start.component?.className != UploadService::class.java.name) start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val batch = start.getSerializableExtra("EXTRA_UPLOAD_OBJECT") as com.application.zomato.data.UploadObjectWrapper
        Robolectric.buildService(UploadService::class.java, start).create().startCommand(0, 1)
        // Kept under the batch's id, the one its record is deleted by once the photos are sent.
        waitFor { keptUploadIds().isNotEmpty() }
        assertEquals(listOf(batch.uploadId), keptUploadIds())
    }

    @Test
    fun leftEditorKeepsItsDraftForTheDraftsPage() {
        val page = openEditor(503)
        rate(page, 3, 503)
        find(page.window.decorView, EditText::class.java) { true }!!.setText("Half written")
        page.onBackPressed()
        assertTrue(page.isFinishing)
        val draft = drafts().single { it.resid == 503L }
        assertEquals(listOf("Harbour Grill", "Half written", "dining"), listOf(draft.name, draft.reviewText, draft.experience))
        assertEquals(3f, draft.rating)
    }

    @Test
    fun reopenedDraftKeepsItsRating() {
        val first = openEditor(503)
        rate(first, 4, 503)
        find(first.window.decorView, EditText::class.java) { true }!!.setText("Half written")
        first.onBackPressed()
        // Opened again, the kept draft comes back with its stars; left again, it keeps them.
        val again = openEditor(503)
        again.onBackPressed()
        assertEquals(4f, drafts().single { it.resid == 503L }.rating)
    }

    /** Taps [stars] and waits for the rating page of those stars (the submit is dimmed while it loads). */
    private fun rate(page: Activity, stars: Int, resId: Int) {
        SignedInStart.tap(page, "$stars ★")
        val submit = page.findViewById<View>(com.application.zomato.R.id.write_review_submit)
        waitFor { server.requests.any { it.path!!.startsWith("/v2/rating/landing_page?res_id=$resId&rating=$stars") } && submit.alpha == 1f }
    }

    /** The drafts the device keeps for the signed-in user (what the drafts page lists). */
    private fun drafts() = com.application.zomato.db.DraftDBWrapper(RuntimeEnvironment.getApplication()).getDrafts(app.resources3.PrefsHelper.getUserId())

    /** The ids of the uploads the device keeps until they are sent. */
    private fun keptUploadIds() = app.upload.store.UploadDbManager.uploadDb!!.readableDatabase.rawQuery("SELECT id FROM uploads", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
    }

    private fun openEditor(resId: Int): WriteReviewActivity {
        val intent = SignedInStart.route("zomato://restaurant/$resId/writereview?source=test", WriteReviewActivity::class.java)
        val page = Robolectric.buildActivity(WriteReviewActivity::class.java, intent).setup().get()
        waitFor { shows(page.window.decorView, "Quick service") }
        return page
    }

    /** Runs the upload service the app started, as the system does, until its work is done. */
    private fun runUploadService() {
        val app = RuntimeEnvironment.getApplication()
        var start = shadowOf(app).nextStartedService
        while (start != null && start.component?.className != UploadService::class.java.name) start = shadowOf(app).nextStartedService
        assertEquals(1, start!!.getIntExtra("EXTRA_UPLOAD_TYPE", 0))
        Robolectric.buildService(UploadService::class.java, start).create().startCommand(0, 1)
    }

    /** What the app logged and the requests it sent, shown when the upload's outcome is not the expected one. */
    private fun trail() = com.zomato.commons.logging.ZCrashLogger.getTrail().joinToString("\n") + "\n" + server.requests.joinToString("\n") { it.method + " " + it.path }

    /** The value of form field [name] in a multipart body. */
    private fun field(body: String, name: String): String {
        val start = body.indexOf("name=\"$name\"")
        assertTrue("no field $name", start >= 0)
        val value = body.indexOf("\r\n\r\n", start) + 4
        return body.substring(value, body.indexOf("\r\n--", value))
    }

    /** A photo on the device: a row of its media store holding [bytes]. */
    private fun devicePhoto(bytes: ByteArray): Uri {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val values = android.content.ContentValues().apply { put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png") }
        val uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        resolver.openOutputStream(uri)!!.use { it.write(bytes) }
        return uri
    }

    /** Cell [position] of [grid] once [activity]'s window is laid out. */
    private fun cell(activity: Activity, grid: androidx.recyclerview.widget.RecyclerView, position: Int): View {
        layOut(activity)
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Measures and lays out [activity]'s window at phone size, as the screen does. */
    private fun layOut(activity: Activity) {
        val root = activity.window.decorView
        val m = activity.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, m.widthPixels, m.heightPixels)
    }

    /** A small real PNG, as a phone's gallery holds. */
    private fun png(): ByteArray {
        val image = java.awt.image.BufferedImage(4, 3, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val out = ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "png", out)
        return out.toByteArray()
    }

    private fun <T : View> find(view: View, type: Class<T>, test: (T) -> Boolean): T? {
        if (type.isInstance(view) && test(type.cast(view)!!)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, test)?.let { return it }
        return null
    }

    private fun shows(view: View, text: String): Boolean {
        if (view is TextView && view.text.toString() == text && view.isShown) return true
        if (view is ViewGroup) for (i in 0 until view.childCount) if (shows(view.getChildAt(i), text)) return true
        return false
    }
}
