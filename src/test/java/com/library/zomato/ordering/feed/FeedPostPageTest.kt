package com.library.zomato.ordering.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.http.GsonHelper
import app.resources3.PrefsHelper
import com.application.zomato.routers.DeepLinkRouter
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.ui.activity.FeedPostActivity
import com.library.zomato.ordering.location.model.ZomatoLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The feed post page, opened by the post link the router hands on: the post and its comments from
 * the server; the user adds a comment, edits and deletes their own one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class FeedPostPageTest {

    @Before
    fun start() {
        // A user who has used the app: the router needs a known location (the cached one) for its links.
        val location = ZomatoLocation().apply { entityLatitude = 22.55; entityLongitude = 88.35 }
        PrefsHelper.putString("cached_zomato_location",
            GsonHelper.getGson().toJsonTree(location).asJsonObject.apply { addProperty("city_id", 2) }.toString())
    }

    private fun follow(link: String): List<Intent> {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().packageName)
        Robolectric.buildActivity(DeepLinkRouter::class.java, intent).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.toList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun await(what: String, done: () -> Boolean) {
        for (i in 0 until 500) {
            if (done()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(what, done())
    }

    private fun awaitText(activity: Activity, text: String) =
        await("\"$text\" not shown") { find(activity.window.decorView, text) != null }

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.feedRv)

    /** The comment row (the list's child) that shows [text]. */
    private fun rowOf(activity: Activity, text: String): View {
        val list = list(activity)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { find(it, text) != null }
    }

    /** Long-presses the row showing [text] and picks [choice] from the sheet it offers. */
    private fun choose(activity: Activity, text: String, choice: String) {
        rowOf(activity, text).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as AlertDialog
        val choices = sheet.listView
        val titles = (0 until choices.adapter.count).map { choices.adapter.getItem(it).toString() }
        assertEquals(listOf("Edit", "Delete"), titles)
        choices.performItemClick(null, titles.indexOf(choice), titles.indexOf(choice).toLong())
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun comment(activity: Activity, text: String) {
        activity.findViewById<EditText>(R.id.commentEditText).setText(text)
        activity.findViewById<Button>(R.id.commentPostButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPostLinkShowsThePostAndItsCommentsAndTheUserCommentsEditsAndDeletes() {
        // A post link without a post names nothing to open.
        assertTrue(follow("zomato://fp").none { it.component?.className == FeedPostActivity::class.java.name })

        val intent = follow("zomato://fp?post_id=77").lastOrNull { it.component?.className == FeedPostActivity::class.java.name }
        assertNotNull("the post page was not opened", intent)
        val page = Robolectric.buildActivity(FeedPostActivity::class.java, intent).setup().get()

        // The post: its title, rating and tags; then its comments.
        awaitText(page, "Best butter chicken in town")
        awaitText(page, "4.5")
        awaitText(page, "Dined in")
        awaitText(page, "Riya Sen")
        awaitText(page, "The butter chicken here is the best in town.")
        awaitText(page, "Agreed, and the naan is fresh every time.")

        // The post allows comments: the box shows.
        val rows = list(page).adapter!!.itemCount

        // A new comment joins the post under the user's name.
        comment(page, "Loved the dal makhani too.")
        awaitText(page, "Loved the dal makhani too.")
        assertEquals(rows + 1, list(page).adapter!!.itemCount)

        // Someone else's comment offers no actions on a long press.
        rowOf(page, "Riya Sen").performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())

        // The user's own comment: edit puts its text in the box, and posting sends the edit.
        choose(page, "Arjun Das", "Edit")
        assertEquals("Agreed, and the naan is fresh every time.",
            page.findViewById<EditText>(R.id.commentEditText).text.toString())
        comment(page, "Agreed, and the naan is fresh and hot.")
        awaitText(page, "Agreed, and the naan is fresh and hot.")
        assertNull(find(page.window.decorView, "Agreed, and the naan is fresh every time."))

        // Delete asks the server and takes the comment off the post.
        choose(page, "Arjun Das", "Delete")
        await("the deleted comment still shows") { find(page.window.decorView, "Arjun Das") == null }
        assertNotNull(find(page.window.decorView, "Riya Sen"))
        assertEquals(rows, list(page).adapter!!.itemCount)
    }
}
