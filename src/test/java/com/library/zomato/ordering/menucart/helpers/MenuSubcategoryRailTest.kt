/*
 * Drives MenuSubcategoryRailViewHelper on plain views built from the Robolectric application: a
 * FrameLayout rail that starts at zero height, a header view and a RecyclerView. Each test calls
 * setExpanded and advances the main looper in fixed steps so that the helper's animations run. It
 * then checks the rail height, the header translation and the list alpha against the size_100
 * dimension, along with the isExpanding and isCollapsing flags. ResourceUtils.appContext is
 * static, so setUp sets it and tearDown clears it to keep it from carrying over into later tests.
 */
package com.library.zomato.ordering.menucart.helpers

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The menu's subcategory rail opens to its full height above the header and folds away again. */
@RunWith(RobolectricTestRunner::class)
class MenuSubcategoryRailTest {

    private lateinit var rail: FrameLayout
    private lateinit var header: View
    private lateinit var list: RecyclerView
    private lateinit var helper: MenuSubcategoryRailViewHelper

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        ResourceUtils.appContext = context
        rail = FrameLayout(context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0) }
        header = View(context)
        list = RecyclerView(context)
        helper = MenuSubcategoryRailViewHelper(rail, header, list)
    }

    @After
    fun tearDown() {
        ResourceUtils.appContext = null
    }

    /** Runs the rail's animations to their end (2 s of main-looper time at most). */
    private fun settle() {
        // Forty steps of 50 ms give the 2 s ceiling. idleFor advances the looper's clock, so
        // animation frames fire without real waiting.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }

    @Test
    fun railOpensToItsHeightAndCloses() {
        // Read from the rail's resources, so the expected height follows whatever value the
        // dimension resolves to.
        val full = rail.resources.getDimensionPixelSize(R.dimen.size_100)
        helper.setExpanded(true)
        assertTrue(helper.isExpanding)
        settle()
        assertFalse(helper.isExpanding)
        assertEquals(full, rail.layoutParams.height)
        assertEquals(full.toFloat(), header.translationY, 0f)
        assertEquals(1f, list.alpha, 0f)

        helper.setExpanded(false)
        assertTrue(helper.isCollapsing)
        settle()
        assertFalse(helper.isCollapsing)
        assertEquals(0, rail.layoutParams.height)
        assertEquals(0f, header.translationY, 0f)
    }

    @Test
    fun closingWhileOpeningStopsTheOpening() {
        helper.setExpanded(true)
        // Stops part way through the opening; the positive height check below confirms the opening
        // is under way before it is reversed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(rail.layoutParams.height > 0)
        // Reversing mid-way must clear isExpanding at once, before the looper runs again, and
        // start collapsing from the partial height.
        helper.setExpanded(false)
        assertFalse(helper.isExpanding)
        assertTrue(helper.isCollapsing)
        settle()
        assertEquals(0, rail.layoutParams.height)
        assertFalse(helper.isCollapsing)
    }
}
