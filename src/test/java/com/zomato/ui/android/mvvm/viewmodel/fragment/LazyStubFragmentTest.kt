/*
 * Adds a LazyStubFragment subclass to an activity while its user-visible hint is false, then sets
 * the hint to true twice, counting inflations through onViewInflated and through the children of
 * the fragment's FrameLayout root.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A lazy page inflates its layout only once it is shown to the user, and only once per view. */
@RunWith(RobolectricTestRunner::class)
class LazyStubFragmentTest {

    /**
     * Uses a platform list-item layout; inflations counts onViewInflated calls so that repeated
     * inflation would show.
     */
    class Page : LazyStubFragment() {
        var inflations = 0
        override fun getLayoutResourceId(): Int = android.R.layout.simple_list_item_1
        override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
            inflations++
        }
    }

    /**
     * Suppresses the warning for the deprecated userVisibleHint, which this test drives directly.
     */
    @Suppress("DEPRECATION")
    @Test
    fun hiddenPageInflatesWhenShown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = Page()
        // The hint is cleared before the fragment is added, so the page starts out hidden.
        page.userVisibleHint = false
        // commitNow runs the transaction at once, so the fragment's view exists for the checks
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, page.inflations)
        // Until inflation the root FrameLayout has no children.
        assertEquals(0, (page.view as FrameLayout).childCount)

        page.userVisibleHint = true
        // A second true must not inflate again: both the counter and the child count stay at 1.
        page.userVisibleHint = true
        assertEquals(1, page.inflations)
        assertEquals(1, (page.view as FrameLayout).childCount)
    }
}
