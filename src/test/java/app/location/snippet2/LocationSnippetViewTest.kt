/*
 * Builds a LocationSnippetView directly and sets a title, a subtitle, then a new title, checking
 * the texts, the subtitle's visibility and the container's content description. The description
 * follows whichever text was set last, prefixed with "Delivery location: ".
 */
package app.location.snippet2

import android.view.View
import android.widget.TextView
import com.zomato.ui.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The location header: the title and subtitle it shows and what screen readers hear. */
@RunWith(RobolectricTestRunner::class)
class LocationSnippetViewTest {

    @Test
    fun subtitleShowsAfterTheTitleAndANewTitleHidesIt() {
        val view = LocationSnippetView(RuntimeEnvironment.getApplication())
        val title = view.findViewById<TextView>(R.id.location_title)
        val subtitle = view.findViewById<TextView>(R.id.location_subtitle)
        val container = view.findViewById<View>(R.id.location_container)

        view.setTitle("Home")
        view.setSubtitle("12 Park Lane")
        assertEquals("Home", title.text.toString())
        assertEquals("12 Park Lane", subtitle.text.toString())
        assertEquals(View.VISIBLE, subtitle.visibility)
        assertEquals("Delivery location: 12 Park Lane", container.contentDescription)

        // A new title hides the subtitle entirely (GONE, taking no space), and the description
        // switches from the subtitle back to the title.
        view.setTitle("Work")
        assertEquals(View.GONE, subtitle.visibility)
        assertEquals("Delivery location: Work", container.contentDescription)
    }
}
