/*
 * Builds a VSearchBar inside a themed AppCompatActivity, records each listener call as a string in
 * events, and advances the paused main looper's clock to check that typing sends one debounced
 * query, that the cross clears the text, that reattaching keeps searches working and that the
 * filter tag follows the applied count. Child views are reached through Kotlin synthetic
 * properties from layout_vsearch_bar.
 */
package com.zomato.ui.atomiclib.molecules

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.android.synthetic.main.layout_vsearch_bar.view.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Runs against SDK 35.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VSearchBarTest {

    /**
     * JUnit builds a new instance for each test, so each test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    private fun bar(): VSearchBar {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before the bar is created, so its views inflate with the app theme's
        // attributes.
        activity.setTheme(com.application.zomato.R.style.AppTheme)
        val bar = VSearchBar(activity)
        bar.setOnTextChangeListener(object : VSearchBar.OnSearchTextChangeListener {
            override fun onSearchQuery(query: String) { events += "query:$query" }
            override fun onSearchCancelled() {}
            override fun onQueryCleared(query: String) { events += "cleared:$query" }
            override fun onMicClicked() {}
            override fun onClearClicked() { events += "clear" }
        })
        return bar
    }

    @Test
    fun typingSendsOneDebouncedQuery_andTheCrossClearsIt() {
        val bar = bar()
        // Two texts in a row with no clock advance between them, so only the last should be
        // searched.
        bar.setText("pi")
        bar.setText("pizza")
        // Nothing is sent before the clock moves.
        assertTrue(events.isEmpty())
        // Advancing 300 ms runs the delayed main-looper tasks, so the debounce delay has to fit
        // within 300 ms for this test to pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("query:pizza"), events)
        assertEquals(android.view.View.VISIBLE, bar.iconCross.visibility)

        bar.iconCross.performClick()
        // Clearing reports the old text first, then the clear click, and leaves the bar's text
        // empty.
        assertEquals(listOf("query:pizza", "cleared:pizza", "clear"), events)
        assertEquals("", bar.text)
    }

    @Test
    fun typingStillSearchesAfterTheBarIsDetachedAndAttachedAgain() {
        val bar = bar()
        val parent = android.widget.FrameLayout(bar.context)
        (bar.context as AppCompatActivity).setContentView(parent)
        // Added, removed and added again before typing; the query must still arrive afterwards.
        parent.addView(bar)
        parent.removeView(bar)
        parent.addView(bar)
        bar.setText("pasta")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf("query:pasta"), events)
    }

    @Test
    fun filterCountShowsOnTheTagOnlyWhenPositive() {
        val bar = bar()
        // The filter icon carries a tag, which makes the right filter layout visible.
        bar.setRightFilter(IconData(_code = "e900", tagData = TagData(TextData("2"), null)))
        assertEquals(android.view.View.VISIBLE, bar.rightFilterLayout.visibility)
        bar.setAppliedFiltersCount(3)
        assertEquals("3", bar.rightTag.text.toString())
        // A count of 0 hides the tag instead of showing "0".
        bar.setAppliedFiltersCount(0)
        assertEquals(android.view.View.GONE, bar.rightTag.visibility)
    }
}
