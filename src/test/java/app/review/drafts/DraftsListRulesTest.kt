package app.review.drafts

import app.consumer.main.review.drafts.model.DraftItem
import com.zomato.library.mediakit.model.Draft
import com.zomato.ui.android.nitro.pageheader.PageHeaderItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drafts list's rows: the page header first, then one row per draft; no drafts, no rows (not even the header). */
@RunWith(RobolectricTestRunner::class)
class DraftsListRulesTest {

    @Test
    fun headerLeadsOneRowPerDraftAndNoDraftsGiveNoRows() {
        val grill = Draft("Harbour Grill", 501, "2 days ago", 4f, "Lovely fish")
        val lane = Draft("Saffron Lane", 502, "Yesterday", 3f, "")
        val rows = DraftsPresenter.toDraftItems(listOf(grill, null, lane))
        assertEquals(3, rows.size)
        assertEquals("Your drafts", (rows[0] as PageHeaderItem).pageTitle)
        assertEquals(listOf(grill, lane), rows.drop(1).map { (it as DraftItem).draft })
        assertTrue(DraftsPresenter.toDraftItems(emptyList()).isEmpty())
    }
}
