/*
 * Builds a HomeViewPager over a stub adapter that is also a TabData2.TabProvider, attaches a
 * BottomNavigationBar to it and checks the tab views, their labels, selection and click callbacks.
 * The labels come from the provider's createTab, and a tap both reports the tab's ids to the
 * listener and moves the pager. A second test checks TabHighlightPrefs' checksum rule on its own.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewpager.widget.PagerAdapter
import app.home.tabs.TabData2
import app.tabbed.home.TabHighlightPrefs
import com.application.zomato.R
import com.application.zomato.tabbed.widget.HomeViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home's bottom bar: one tab per page of the home pager, and a tap moves the pager. */
@RunWith(RobolectricTestRunner::class)
class BottomNavigationBarTest {

    /** Pages described the way the home pager describes its tabs to the bar. */
    private class Pages(private val titles: List<String>) : PagerAdapter(), TabData2.TabProvider {
        /**
         * A minimal adapter: each page is an empty View added to the container and used as its own
         * key, so isViewFromObject is identity.
         */
        override fun getCount() = titles.size
        override fun isViewFromObject(view: View, item: Any) = view === item
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        /**
         * The tab id "TAB_n" and track id "track_n" are what the click listener reports later; the
         * title is passed in two places, and the remaining arguments are empty strings, zeros and
         * nulls.
         */
        override fun createTab(position: Int) = TabData2(
            "TAB_$position", "track_$position", position, titles[position], "", "", titles[position],
            0, 0, null, null
        )
    }

    @Test
    fun barListsThePagerTabsAndATapMovesThePager() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
        // The third title is empty, to check a tab with no label.
        val pager = HomeViewPager(context).apply { adapter = Pages(listOf("Delivery", "Dining", "")) }
        val bar = BottomNavigationBar(context)
        val clicks = mutableListOf<String?>()
        // Each click is recorded as "position tabId trackId", so one string checks all three
        // values.
        bar.setOnTabClickListener(object : BottomNavigationBar.OnTabClickListener {
            override fun onTabClick(position: Int, tabId: String?, trackId: String?) {
                clicks.add("$position $tabId $trackId")
            }
        })

        activity.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The pager is 400 px high, with the bar below it.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400))
            addView(bar)
        })
        bar.setupWithViewPager(pager)
        // Runs 300 ms of posted main-looper work before the tabs are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        // One TabView per adapter page: 3.
        assertEquals(3, bar.childCount)
        val first = bar.getChildAt(0) as BottomNavigationBar.TabView
        assertEquals("Delivery", first.textView.text.toString())
        assertEquals("Dining", (bar.getChildAt(1) as BottomNavigationBar.TabView).textView.text.toString())
        // A tab without a title shows no label.
        assertEquals(View.GONE, (bar.getChildAt(2) as BottomNavigationBar.TabView).textView.visibility)
        // The pager starts on page 0, so the first tab is the selected one.
        assertTrue(first.isSelected)

        bar.getChildAt(1).performClick()
        // Exactly one callback, for tab 1 with its ids.
        assertEquals(listOf("1 TAB_1 track_1"), clicks)
        assertEquals(1, pager.currentItem)
        // Selection moves with the pager: tab 1 on, tab 0 off.
        assertTrue(bar.getChildAt(1).isSelected)
        assertFalse(first.isSelected)
    }

    @Test
    fun aTabIsHighlightedUntilItsChecksumIsStored() {
        // A null checksum never highlights; a new checksum highlights until setHighlightChecksum
        // stores it; a different checksum, "v3" after "v2", highlights again.
        assertFalse(TabHighlightPrefs.shouldHighlight("money", null))
        assertTrue(TabHighlightPrefs.shouldHighlight("money", "v2"))
        TabHighlightPrefs.setHighlightChecksum("money", "v2")
        assertFalse(TabHighlightPrefs.shouldHighlight("money", "v2"))
        assertTrue(TabHighlightPrefs.shouldHighlight("money", "v3"))
    }
}
