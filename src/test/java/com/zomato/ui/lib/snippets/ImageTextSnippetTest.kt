/*
 * Checks three image-text snippets: type 3 showing its fields and passing clicks to its listener,
 * the type 53 banner's timer tag text, and the type 19 gallery's zoom following its pager. Type 3
 * and the gallery render through SnippetHarness.render with their delegates. The banner view is
 * built directly in a themed activity, because its tag is driven by GlobalTimer's shared state and
 * the main looper. GlobalTimer's instance and finished flag are cleared before and after that test
 * so no timer state carries over between tests.
 */
package com.zomato.ui.lib.snippets

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import android.widget.ImageView
import app.ui.imagetext.snippets.CarouselGalleryDelegate
import app.ui.imagetext.snippets.ImageTextType3Delegate
import app.ui.imagetext.type3.listener.ImageTextType3Listener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.GlobalTimer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.snippet.carousel.CarouselItem

@RunWith(RobolectricTestRunner::class)
class ImageTextSnippetTest {

    /**
     * Used only by the type 3 test; it has no top image, which is why topImage is expected to be
     * GONE.
     */
    private val json = """
        {"image": {"url": "https://img.example/biryani.png"},
         "title": {"text": "Biryani"},
         "subtitle1": {"text": "120 places"},
         "click_action": {"type": "deeplink"}}
    """

    @Test
    fun imageTextType3ShowsServerDataAndHandsClickToListener() {
        val data = SnippetHarness.parse(json, ImageTextSnippetDataType3::class.java)
        var clicked: ImageTextSnippetDataType3? = null
        val listener = object : ImageTextType3Listener {
            override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) { clicked = data }
        }
        val rv = SnippetHarness.render(listOf(ImageTextType3Delegate(listener)), listOf(data))

        val view = SnippetHarness.itemView(rv, 0) as ZImageTextSnippetType3
        val title = view.findViewById<ZTextView>(R.id.title)
        val subtitle = view.findViewById<ZTextView>(R.id.subtitle)
        assertEquals("Biryani", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("120 places", subtitle.text.toString())
        // Nothing in the JSON feeds the optional view, so it stays GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.optional).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.image).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.topImage).visibility)

        // performClick returns true only when a click listener is attached, so this also checks
        // that the view set one.
        assertTrue(view.performClick())
        assertSame(data, clicked)
    }

    @Test
    fun bannerTimerTagCountsWholeDaysIntoTheHours() {
        // GlobalTimer is a shared singleton; clearing it first keeps timer state left by another
        // test from driving this view.
        GlobalTimer.instance = null
        GlobalTimer.finished = false
        // The offer ends in 25 hours.
        val data = SnippetHarness.parse(
            """{"title": {"text": "Weekend feast"},
                "left_timer": {"start_time_duration": 90000, "end_time_duration": 0, "title": {"text": "ENDS SOON"}}}""",
            V2ImageTextSnippetDataType53::class.java
        )
        // Built in its own activity rather than through the harness, since setData is called on
        // the view directly with no adapter.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme is applied before the view is created so its themed attributes resolve.
        activity.setTheme(com.application.zomato.R.style.AppTheme)
        val view = ZV2ImageTextSnippetType53(activity)
        try {
            view.setData(data)
            // Runs pending main-thread tasks so the timer has written the tag text before it is
            // read.
            shadowOf(Looper.getMainLooper()).idle()

            // 90000 divided by 3600 is 25 with no remainder, so the tag reads 25h:00m:00s; the
            // extra day is added to the hours, not shown as a separate day count.
            assertEquals("ENDS IN 25h:00m:00s", view.findViewById<ZImageTagView>(R.id.leftTag).text.text.toString())
        } finally {
            // Cleared again in finally so a failed assertion still leaves the singleton empty for
            // later tests.
            GlobalTimer.instance = null
            GlobalTimer.finished = false
        }
    }

    @Test
    fun galleryZoomStaysOnThePageThePagerMovedTo() {
        val page = { title: String ->
            CarouselItem("type_19", SnippetHarness.parse("""{"title": {"text": "$title"}}""", ImageTextSnippetDataType19::class.java))
        }
        // shouldAutoScroll false keeps the pager on page 0 until the test moves it;
        // shouldScaleAnimate true turns on the zoom animation this test checks.
        val data = ZCarouselGalleryRvData(data = listOf(page("Biryani"), page("Kebabs")), shouldAutoScroll = false, shouldScaleAnimate = true)
        val rv = SnippetHarness.render(listOf(CarouselGalleryDelegate()), listOf(data))
        val gallery = SnippetHarness.itemView(rv, 0) as CarouselGalleryView
        // Pages are found by the tag "carousal" plus their position, so this relies on the gallery
        // tagging each page that way.
        val image = { position: Int -> gallery.viewPager!!.findViewWithTag<View>("carousal$position").findViewById<ImageView>(R.id.image) }

        // Jump to page 1 without smooth scrolling, then drain the looper so the page-change
        // handling runs before the images are read.
        gallery.viewPager!!.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()

        // The second page is zoomed and the first one is back at rest.
        assertNotNull(image(1).animation)
        // A null animation on page 0 shows the zoom was cleared from the page the pager left.
        assertNull(image(0).animation)
    }
}
