/*
 * Fills a LocationSearchAdapter with a header item and then a loader item, creates each row from
 * the view type the adapter reports for its position, binds it, and checks the header's title and
 * the loader's progress bar.
 */
package app.location.search.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.header.model.HeaderItem
import com.library.zomato.ordering.R
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The location search list: each item's type picks its row, and binding shows the item. */
@RunWith(RobolectricTestRunner::class)
class LocationSearchAdapterTest {

    @Test
    fun sectionHeaderAndLoaderRowsFollowTheItems() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val adapter = LocationSearchAdapter(null)
        val header = HeaderItem(LocationSearchRvData.SECTION_HEADER).apply { title = "Saved addresses" }
        val loader = UniversalOverlayData().apply { type = LocationSearchRvData.LOADER }
        // The list's order fixes the positions used below: the header at 0 and the loader at 1.
        adapter.updateItems(listOf(header, loader))

        assertEquals(2, adapter.itemCount)
        // Taking the type from getItemViewType, as a RecyclerView does, means a wrong
        // type-to-layout mapping shows up as a missing header_text view.
        val headerRow = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(headerRow, 0)
        val title = headerRow.itemView.findViewById<TextView>(R.id.header_text)
        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("Saved addresses", title.text.toString())

        val loaderRow = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(loaderRow, 1)
        // The loader row's root must be a FrameLayout whose first child is a ProgressBar; any
        // other root makes the cast fail.
        assertTrue((loaderRow.itemView as FrameLayout).getChildAt(0) is ProgressBar)
    }
}
