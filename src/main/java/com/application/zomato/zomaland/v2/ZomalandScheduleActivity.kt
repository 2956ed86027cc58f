/*
 * Loads a festival event's schedule and shows it as tabs of sections. load fetches the schedule,
 * and on success show stores the sections in the shared sections field and rebuilds the tabs. Both
 * the tab listener and show render a section through showSection, which finds it by tab position
 * in that field. The message box with its retry shows on a failed or empty answer, and each load
 * hides it again.
 */
package com.application.zomato.zomaland.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.application.zomato.zomaland.v2.data.ZLScheduleResponse
import com.application.zomato.zomaland.v2.data.ZLScheduleSection
import com.google.android.material.tabs.TabLayout
import com.zomato.commons.network.retrofit.RetrofitHelper
import f.c.a.a.network.ZomalandService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The festival event's schedule ("event_id"): one tab per section of the answer (a day or a stage),
 * the tab named by "tab" selected, else the first; the selected section lists its rows (title,
 * time and place, tags); a row's click action runs. An inactive section's rows are shown greyed.
 * A failed answer shows the failure and a retry.
 */
class ZomalandScheduleActivity : ZBaseActivity() {

    /**
     * Defaults to 0 when the "event_id" extra is missing.
     */
    private var eventId = 0
    private var sections: List<ZLScheduleSection> = emptyList()
    private var tabs: TabLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventId = intent.getIntExtra("event_id", 0)
        setContentView(R.layout.activity_festival_schedule)
        setupToolbar(getString(R.string.festival_schedule_title), true, 1, null)
        tabs = findViewById(R.id.schedule_tabs)
        tabs?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The tab's position indexes sections, so the tab order must match the list order.
            override fun onTabSelected(tab: TabLayout.Tab) = showSection(sections.getOrNull(tab.position))
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        findViewById<View>(R.id.schedule_retry).setOnClickListener { load() }
        load()
    }

    private fun load() {
        setLoading(true)
        // Hidden before each request, so a retry clears a previous failure.
        findViewById<View>(R.id.schedule_message_box).visibility = View.GONE
        RetrofitHelper.createService(ZomalandService::class.java).fetchSchedule(eventId).enqueue(object : Callback<ZLScheduleResponse> {
            override fun onResponse(call: Call<ZLScheduleResponse>, response: Response<ZLScheduleResponse>) {
                setLoading(false)
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    findViewById<View>(R.id.schedule_message_box).visibility = View.VISIBLE
                    return
                }
                // The answer's title replaces the toolbar title only when it is non-empty.
                body.title?.takeIf { it.isNotEmpty() }?.let { getZToolBar()?.setTitleString(it) }
                show(body)
            }

            override fun onFailure(call: Call<ZLScheduleResponse>, t: Throwable) {
                setLoading(false)
                findViewById<View>(R.id.schedule_message_box).visibility = View.VISIBLE
            }
        })
    }

    private fun show(response: ZLScheduleResponse) {
        // Without the tab layout, nothing is shown.
        val layout = tabs ?: return
        // This is assigned before the tabs are added, because adding the selected tab fires
        // onTabSelected, which reads sections.
        sections = response.sections.orEmpty()
        val wanted = intent.getStringExtra("tab")
        // With no "tab" extra or no match, indexOfFirst gives -1 and the first section is chosen.
        // A "tab" of "day 2" matches a section titled "Day 2", because the comparison ignores
        // case.
        val selected = sections.indexOfFirst { !wanted.isNullOrEmpty() && it.title?.text.equals(wanted, true) }.takeIf { it >= 0 } ?: 0
        layout.removeAllTabs()
        // A single section hides the tab strip and shows its rows directly.
        layout.visibility = if (sections.size > 1) View.VISIBLE else View.GONE
        sections.forEachIndexed { index, section -> layout.addTab(layout.newTab().setText(section.title?.text), index == selected) }
        // Also covers an empty answer: getOrNull(0) is null, so the list is just cleared.
        showSection(sections.getOrNull(selected))
    }

    private fun showSection(section: ZLScheduleSection?) {
        val list = findViewById<LinearLayout>(R.id.schedule_list)
        list.removeAllViews()
        val inflater = LayoutInflater.from(this)
        section?.data.orEmpty().forEach { item ->
            val row = inflater.inflate(R.layout.item_festival_schedule, list, false)
            text(row, R.id.schedule_title, item.title?.text)
            text(row, R.id.schedule_subtitle1, item.subtitle1?.text)
            text(row, R.id.schedule_subtitle2, item.subtitle2?.text)
            // Missing tags are dropped. One tag shows alone, two are joined with " · ", and none
            // gives an empty string, which hides the view.
            text(row, R.id.schedule_tags, listOfNotNull(item.tag1?.tagText?.text, item.tag2?.tagText?.text).joinToString(" · "))
            // Rows of an inactive section are drawn at half opacity but still respond to their
            // click actions.
            row.alpha = if (section?.inactive == true) 0.5f else 1f
            item.clickAction?.let { action -> row.setOnClickListener { q8.b0.a.handleActionItemData(this, action, null, 4) } }
            list.addView(row)
        }
    }

    private fun text(row: View, id: Int, value: String?) {
        row.findViewById<TextView>(id).apply {
            text = value
            visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
