/*
 * Tests one transactions tab of the wallet dashboard in two ways. The first test passes a category
 * to the dashboard's pager fragment as a serialized argument, hosts it in a bare activity and lays
 * out its list to read the rows. The second calls WalletUtil.curateRvData directly, with and
 * without an empty state, for a category that has no transactions.
 */
package app.wallet

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feature.main.wallet.common.utils.WalletUtil
import com.application.zomato.R
import com.application.zomato.zomatoWallet.commons.data.EvlaVikImageTextViewData
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionCategoryData
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionItemData
import com.application.zomato.zomatoWallet.dashboard.data.TabsEmptyStateData
import com.application.zomato.zomatoWallet.dashboard.view.EvlaVikDashboardTransactionPagerFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** One transactions tab of the wallet dashboard. */
@RunWith(RobolectricTestRunner::class)
class WalletTransactionsPageTest {

    /**
     * The id is the title, and only the title and description (the amount) are set, so each row
     * has exactly two texts to check.
     */
    private fun transaction(title: String, amount: String) = EvlaVikTransactionItemData(
        id = title, imageData = null, titleData = TextData(title), subtitleData = null,
        description = TextData(amount), clickAction = null, spacingConfiguration = null
    )

    @Test
    fun showsTheCategorysTransactionsAsRows() {
        // The null in the middle of the list checks that a missing entry produces no row: three
        // entries are given and two rows are expected.
        val category = EvlaVikTransactionCategoryData(
            isSelected = true, id = "all", titleData = TextData("All"),
            transactionsList = listOf(transaction("Added money", "+ 500"), null, transaction("Paid at cafe", "- 120"))
        )
        // setup() drives the activity to resumed, so commitNow can attach the page and create its
        // view right away.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = EvlaVikDashboardTransactionPagerFragment().apply {
            // The page reads its category from its arguments under "category_data", stored there
            // as a Serializable.
            arguments = Bundle().apply { putSerializable("category_data", category) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // A RecyclerView creates no child views until it is measured and laid out, and
        // getChildAt(0) below needs a laid-out first row.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()

        // Three entries minus the null one give two rows.
        assertEquals(2, list.adapter!!.itemCount)
        val firstRow = list.getChildAt(0)
        assertEquals("Added money", firstRow.findViewById<ZTextView>(R.id.tv_transaction_title).text.toString())
        assertEquals("+ 500", firstRow.findViewById<ZTextView>(R.id.tv_transaction_description).text.toString())
    }

    @Test
    fun anEmptyCategoryShowsTheEmptyStateOrNothing() {
        val empty = EvlaVikTransactionCategoryData(id = "refunds", titleData = TextData("Refunds"), transactionsList = emptyList())
        // Given an empty state, curateRvData returns one EvlaVikImageTextViewData row that carries
        // the empty state's title; given null, it returns no rows.
        val rows = WalletUtil.curateRvData(empty, TabsEmptyStateData(imageData = null, titleData = TextData("No refunds yet")))
        assertEquals(1, rows.size)
        assertEquals("No refunds yet", (rows[0] as EvlaVikImageTextViewData).titleData?.text)
        assertTrue(WalletUtil.curateRvData(empty, null).isEmpty())
    }
}
