/*
 * Renders MultilineTextSnippetDataType3 parsed from JSON through MultilineTextSnippetType3Creator
 * and reads back the first item view. With two vertical subtitles, the rows container is visible
 * and holds four children. With an empty subtitle list, the container is GONE.
 */
package app.snippet.multiline

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.snippets.SnippetHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultilineTextSnippetTest {

    /**
     * Parses the JSON, renders it as a one-item list and returns the view at adapter position 0,
     * so each test only supplies JSON.
     */
    private fun render(json: String): View {
        val data = SnippetHarness.parse(json, MultilineTextSnippetDataType3::class.java)
        val rv = SnippetHarness.render(listOf(MultilineTextSnippetType3Creator()), listOf(data))
        return SnippetHarness.itemView(rv, 0)
    }

    @Test
    fun multilineType3ShowsTitleAndOneRowPerSubtitle() {
        val view = render(
            """{"title": {"text": "How it works"},
                "vertical_subtitles": [{"text": "Order your food"}, {"text": "Pay at delivery"}]}"""
        )
        assertEquals("How it works", view.findViewById<ZTextView>(R.id.title).text.toString())
        val rows = view.findViewById<LinearLayout>(R.id.verticalSubtitlesLL)
        assertEquals(View.VISIBLE, rows.visibility)
        // Each subtitle adds its text view and a spacer row.
        assertEquals(4, rows.childCount)
        // Two subtitles at two children each give four children. The text views sit at even
        // indexes 0 and 2, with the spacers at 1 and 3.
        assertEquals("Order your food", (rows.getChildAt(0) as ZTextView).text.toString())
        assertEquals("Pay at delivery", (rows.getChildAt(2) as ZTextView).text.toString())
    }

    @Test
    fun multilineType3WithoutSubtitlesHidesTheRows() {
        val view = render("""{"title": {"text": "How it works"}, "vertical_subtitles": []}""")
        // An empty subtitle array, not only a missing one, is enough to hide the container.
        assertEquals(View.GONE, view.findViewById<LinearLayout>(R.id.verticalSubtitlesLL).visibility)
    }
}
