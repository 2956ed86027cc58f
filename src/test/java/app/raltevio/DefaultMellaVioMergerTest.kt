/*
 * Checks that DefaultMellaVioMerger.mergeTabSnippets unwraps a list of SnippetResponseData and
 * inserts the selected tab's snippet data right after the MellaVioDataType4 tab snippet. The
 * snippet data of unselected tabs is dropped. When no tab is selected, the output is just the
 * unwrapped input.
 */
package app.raltevio

import app.raltevio.viewmodel.DefaultMellaVioMerger
import com.application.zomato.pro.planPage.v1.data.TabData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.mellavio.type4.MellaVioDataType4
import com.zomato.ui.lib.organisms.snippets.mellavio.type4.MellaVioItemDataType4
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.application.zomato.zomatoWallet.commons.data.EvlaVikImageTextViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The plan page's tab rule: only the selected tab's snippets follow the tab snippet. */
@RunWith(RobolectricTestRunner::class)
class DefaultMellaVioMergerTest {

    /**
     * Wraps data in the SnippetResponseData shape that both the page list and each TabData carry.
     * The assertions compare against the unwrapped data.
     */
    private fun snippet(data: Any) = SnippetResponseData().apply { snippetData = data }

    private fun row(title: String) = EvlaVikImageTextViewData(titleData = TextData(title), spacingConfiguration = null)

    @Test
    fun insertsTheSelectedTabsSnippetsRightAfterTheTabs() {
        val tabs = MellaVioDataType4(
            listOf(
                MellaVioItemDataType4(isSelected = false, id = "monthly"),
                MellaVioItemDataType4(isSelected = true, id = "yearly")
            )
        )
        val footer = row("Terms apply")
        val yearlyRow = row("Yearly plan")
        val monthlyRow = row("Monthly plan")
        val tabData = listOf(
            TabData("monthly", listOf(snippet(monthlyRow))),
            TabData("yearly", listOf(snippet(yearlyRow)))
        )

        // The input order is tabs, then footer, and the expected output is tabs, yearly row,
        // footer. The monthly row is left out because its tab is unselected. assertSame shows the
        // data objects come through as the same instances.
        val rows = DefaultMellaVioMerger().mergeTabSnippets(listOf(snippet(tabs), snippet(footer)), tabData)

        assertEquals(3, rows.size)
        assertSame(tabs, rows[0])
        assertSame(yearlyRow, rows[1])
        assertSame(footer, rows[2])
    }

    @Test
    fun addsNothingWhenNoTabIsSelectedOrNoTabMatches() {
        val tabs = MellaVioDataType4(listOf(MellaVioItemDataType4(isSelected = false, id = "a")))
        // Tab "a" exists but is unselected, so row "A" is left out even though a TabData with the
        // matching id is given.
        val rows = DefaultMellaVioMerger().mergeTabSnippets(
            listOf(snippet(tabs)),
            listOf(TabData("a", listOf(snippet(row("A")))))
        )
        assertEquals(listOf(tabs), rows)
    }
}
