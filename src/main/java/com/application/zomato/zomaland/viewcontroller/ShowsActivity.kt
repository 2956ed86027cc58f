/*
 * Reads the init model once in onCreate and keeps it, so the retry button can call load again with
 * the same event id and type. Each load hides the failure box before fetching. On success it
 * rebuilds the whole list: a header for each section with a non-empty title, then one row for each
 * show. The toolbar takes the answer's title only when the init model's page title is empty.
 */
package com.application.zomato.zomaland.viewcontroller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.http.Callback
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.application.zomato.zomaland.data.ShowsActivityIM
import com.application.zomato.zomaland.data.shows.ShowsResponse
import com.application.zomato.zomaland.rvdata.ShowRvData
import f.c.a.a.network.ShowsClient

/**
 * The event's list of shows, opened with its init model as an extra ("init_model"): the shows of
 * that event and type (zomaland/shows), section by section, each with its time and description.
 * A failed answer shows the failure and a retry.
 */
class ShowsActivity : ZBaseActivity() {

    /**
     * Null until onCreate sets it, and load returns early while it is null.
     */
    private var initModel: ShowsActivityIM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = intent.getSerializableExtra("init_model") as? ShowsActivityIM
        if (model == null) {
            finish()
            return
        }
        initModel = model
        setContentView(R.layout.activity_festival_shows)
        setupToolbar(model.pageTitle, true, 1, null)
        // The retry button is wired before the first load, so a first failure can already be
        // retried.
        findViewById<View>(R.id.shows_retry).setOnClickListener { load() }
        load()
    }

    private fun load() {
        val model = initModel ?: return
        setLoading(true)
        // Hidden again on every load, so a retry that succeeds leaves no stale failure box.
        findViewById<View>(R.id.shows_message_box).visibility = View.GONE
        ShowsClient().fetchShows(model.eventId, model.type, object : Callback<ShowsResponse> {
            override fun onSuccess(response: ShowsResponse) {
                setLoading(false)
                // A non-empty page title from the init model keeps priority over the answer's
                // title.
                if (model.pageTitle.isEmpty()) response.title?.let { getZToolBar()?.setTitleString(it) }
                show(response)
            }

            override fun onFailure(t: Throwable?) {
                setLoading(false)
                findViewById<View>(R.id.shows_message_box).visibility = View.VISIBLE
            }
        })
    }

    private fun show(response: ShowsResponse) {
        val list = findViewById<LinearLayout>(R.id.shows_list)
        // Clearing first keeps a repeated load from adding the same sections twice.
        list.removeAllViews()
        val inflater = LayoutInflater.from(this)
        response.sectonList.orEmpty().forEach { section ->
            section.title?.takeIf { it.isNotEmpty() }?.let {
                // A section with a null or empty title gets no header, and its shows follow
                // straight after the previous section's.
                val header = inflater.inflate(R.layout.item_festival_show_section, list, false) as TextView
                header.text = it
                list.addView(header)
            }
            // Missing fields become empty strings before the rows are filled; the image is carried
            // into ShowRvData but is not shown by this row.
            section.data.orEmpty().map {
                ShowRvData(it.title.orEmpty(), it.infoText.orEmpty(), it.subtitle.orEmpty(), it.image.orEmpty())
            }.forEach { show ->
                val row = inflater.inflate(R.layout.item_festival_show, list, false)
                row.findViewById<TextView>(R.id.show_title).text = show.title
                row.findViewById<TextView>(R.id.show_time).text = show.timeText
                row.findViewById<TextView>(R.id.show_desc).text = show.desc
                list.addView(row)
            }
        }
    }
}
