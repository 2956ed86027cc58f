/*
 * Gives the tests two ways to put snippets on screen: render, which places a RecyclerView with a
 * UniversalAdapter in a fresh themed Robolectric activity and binds the given items, and
 * openSheet, which shows a GenericBottomSheet fragment in its own activity. layout drains the main
 * looper and forces a fixed 1080 by 4000 px measure and layout, so rows are bound and itemView can
 * fetch them. Each call builds a new activity, so tests share no views.
 */
package com.zomato.ui.lib.snippets

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.library.zomato.ordering.data.GenericBottomSheetData
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import f.b.a.b.a.a.r.bind.RvRenderer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Puts snippets on screen the way a page does: a RecyclerView in an activity, fed by the app's adapter. */
object SnippetHarness {

    val gson = Gson()

    fun <T> parse(json: String, cls: Class<T>): T = gson.fromJson(json, cls)

    fun render(renderers: List<RvRenderer<*, *>>, items: List<UniversalRvData>): RecyclerView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is applied before the adapter creates any snippet view, so those views inflate
        // with the app theme.
        activity.setTheme(com.application.zomato.R.style.AppTheme)
        val rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        val adapter = UniversalAdapter(renderers)
        rv.adapter = adapter
        val root = FrameLayout(activity)
        root.addView(rv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        activity.setContentView(root)
        // Items are set only once the list is in the activity's content, then laid out so their
        // holders exist when render returns.
        adapter.setItems(items)
        layout(rv)
        return rv
    }

    /** Opens the sheet as the app's click handler does for a GenericBottomSheetData action. */
    fun openSheet(data: GenericBottomSheetData): GenericBottomSheet {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // Here the theme is set before setup, so it is in place when the activity is created and
        // the sheet is shown.
        controller.get().setTheme(com.application.zomato.R.style.AppTheme)
        val activity = controller.setup().get()
        // show() only commits the fragment transaction; idling the looper runs it so the fragment
        // exists and has a view before it is looked up by tag.
        GenericBottomSheet.newInstance(data).show(activity.supportFragmentManager, "GenericBottomSheet")
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("GenericBottomSheet") as GenericBottomSheet
    }

    /**
     * Idles before measuring so pending adapter updates are applied, and after layout so anything
     * posted during it runs too.
     */
    fun layout(rv: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        // With a LinearLayoutManager only rows within the 4000 px height get holders; a row beyond
        // it would make itemView fail.
        rv.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        rv.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws instead of returning null when the position has no bound holder, such as a row beyond
     * the laid-out area.
     */
    fun itemView(rv: RecyclerView, position: Int): View =
        rv.findViewHolderForAdapterPosition(position)?.itemView ?: error("no view at $position")
}
