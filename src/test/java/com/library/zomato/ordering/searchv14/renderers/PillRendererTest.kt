/*
 * Binds three filter items through PillRenderer into pill buttons and checks which PillListener
 * callback each click reaches. The listener records each callback as a tagged string in clicks. A
 * single final assertion therefore checks both the routing and the click order. The items differ
 * only in isApplied and parentModelID: with neither set, a click goes to the suggested callback;
 * with isApplied, to the applied callback; and with a parentModelID, to the modal callback with
 * that ID.
 */
package com.library.zomato.ordering.searchv14.renderers

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.google.android.material.R as MaterialR
import android.view.View
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Search filter pills: a pill shows its filter's text, and a click reports by the filter's kind. */
@RunWith(RobolectricTestRunner::class)
class PillRendererTest {

    /**
     * JUnit makes a fresh test instance for each test, so this list starts empty every time.
     */
    private val clicks = ArrayList<String>()

    private val listener = object : PillView.PillListener {
        override fun onBottomSheetPillClicked(dialogObject: SearchData.FilterDialogObject) { clicks.add("sheet") }
        override fun onPillClickListener(action: ActionItemData?, item: FilterObject.FilterItem) { clicks.add("action:" + item.key) }
        override fun onFilterPillClicked(modalKey: String?) { clicks.add("modal:$modalKey") }
        override fun onSuggestedPillClicked(item: FilterObject.FilterItem) { clicks.add("suggested:" + item.key) }
        override fun onAppliedPillClicked(item: FilterObject.FilterItem) { clicks.add("applied:" + item.key) }
        // Tours are not under test, so this callback records nothing.
        override fun setUpOSTour(tourAnchorView: WeakReference<View>, guidedTourData: com.zomato.ui.android.tour.models.GuidedTourData?) {}
    }

    private fun bind(item: FilterObject.FilterItem): ZButton {
        // A MaterialComponents theme is wrapped around the application context so that the pill's
        // Material button can inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents_Light)
        val renderer = PillRenderer(listener)
        val holder = renderer.createViewHolder(FrameLayout(context))
        // Each bind makes a fresh renderer and holder, so no view is reused between pills.
        renderer.bindView(PillRenderer.PillData(item), holder)
        return holder.itemView.findViewById(R.id.pillButton)
    }

    @Test
    fun pillShowsItsTextAndClicksReportByKind() {
        // With neither isApplied nor parentModelID set, this pill counts as suggested.
        val suggested = bind(FilterObject.FilterItem(TextData("Rating 4.0+"), key = "rating"))
        assertEquals("Rating 4.0+", suggested.text.toString())
        suggested.performClick()

        bind(FilterObject.FilterItem(TextData("Veg"), key = "veg", isApplied = true)).performClick()
        bind(FilterObject.FilterItem(TextData("Cuisines"), key = "c", parentModelID = "cuisine_modal")).performClick()

        // The expected list follows the click order, and the bottom-sheet and action callbacks
        // must not fire at all.
        assertEquals(listOf("suggested:rating", "applied:veg", "modal:cuisine_modal"), clicks)
    }
}
