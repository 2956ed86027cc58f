/*
 * Builds the preferences screen in code and drives it from two LiveData streams of the repository:
 * prefs for the loaded categories and saveStatus for the outcome of each save. onCreate registers
 * both observers and then asks for the first load. Toggle changes come back through onPrefsChanged
 * from the adapter delegate, which holds this activity as its interaction, and retries come back
 * through onRefresh. Each status shows one view: the spinner for LOADING, the list for SUCCESS and
 * the no-content view for ERROR.
 */
package com.application.zomato.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.notification.prefs.NotificationPrefsAdapterDelegate
import app.notification.prefs.NotificationPrefsInteraction
import app.notification.prefs.NotificationPrefsRepository
import app.notification.prefs.NotificationPrefsRepositoryImpl
import app.notification.prefs.PrefsRefreshListener
import app.ui.base.BaseActivity
import com.application.zomato.R
import com.application.zomato.notification.data.NotificationPrefsCategoryData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.emptyStates.NoContentView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The notification preferences: one row per category of the answer (its toggle and its item
 * toggles); each change is saved at once and the answer's message is shown. A failed load shows
 * the no-content view with a retry.
 */
class NotificationPrefActivity : BaseActivity(), NotificationPrefsInteraction, PrefsRefreshListener {

    /**
     * Created on first use, which is the observe call in onCreate; this one instance serves the
     * first load, every reload and every save, so its LiveData keep their observers across
     * retries.
     */
    val repository: NotificationPrefsRepository by lazy { NotificationPrefsRepositoryImpl() }
    /**
     * Built at construction with this activity as the delegate's interaction, so toggle rows call
     * back into onPrefsChanged; onCreate attaches it to the list.
     */
    val adapter = UniversalAdapter(listOf(NotificationPrefsAdapterDelegate(this)))
    /**
     * Set in onCreate; reading any of these three views before onCreate runs throws.
     */
    lateinit var list: RecyclerView
    lateinit var progress: ProgressBar
    lateinit var noContentView: NoContentView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A toolbar frame sits on top, and below it a content frame takes all the remaining height
        // (height 0, weight 1); the list, a centred spinner and the hidden no-content view are
        // stacked in that frame.
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val toolbar = FrameLayout(this)
        root.addView(toolbar)
        val content = FrameLayout(this)
        list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@NotificationPrefActivity)
            adapter = this@NotificationPrefActivity.adapter
        }
        progress = ProgressBar(this)
        noContentView = NoContentView(this).apply { visibility = View.GONE }
        content.addView(list)
        content.addView(progress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        content.addView(noContentView)
        root.addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        setupToolbar(toolbar, getString(R.string.notification_settings_title), true, 0, null)

        // Each emission sets all three views' visibility from its status alone, so whatever an
        // earlier emission showed is overwritten.
        repository.prefs.observe(this) { resource ->
            progress.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
            val failed = resource.status == Resource.Status.ERROR
            noContentView.visibility = if (failed) View.VISIBLE else View.GONE
            list.visibility = if (resource.status == Resource.Status.SUCCESS) View.VISIBLE else View.GONE
            // The retry listener is attached again on each error emission, and a tap on it goes
            // through onRefresh to a new fetch.
            if (failed) noContentView.setOnRefreshClickListener { onRefresh() }
            if (resource.status == Resource.Status.SUCCESS) {
                // A null answer, response or category list gives an empty list rather than keeping
                // the old rows; each category is copied field by field into the row data the
                // delegate draws.
                adapter.setItems(resource.data?.fullResponse?.categories.orEmpty().map {
                    NotificationPrefsCategoryData(it.title, it.subtitle, it.headerToggle, it.items)
                })
            }
        }
        // Only finished saves give feedback: SUCCESS shows the server's text or else the saved
        // string, and ERROR shows its message or else the not-saved string; LOADING shows nothing.
        repository.saveStatus.observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> Toast.makeText(this, resource.data ?: getString(R.string.notification_prefs_saved), Toast.LENGTH_SHORT).show()
                Resource.Status.ERROR -> Toast.makeText(this, resource.message ?: getString(R.string.notification_prefs_not_saved), Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
        repository.fetchPrefs()
    }

    /**
     * Every change map is sent as soon as it arrives, with no batching or merging of earlier
     * changes.
     */
    override fun onPrefsChanged(changes: Map<String, Boolean>) {
        repository.savePrefs(changes)
    }

    override fun onRefresh() {
        repository.fetchPrefs()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, source: String?): Intent =
            Intent(context, NotificationPrefActivity::class.java).putExtra("source", source)
    }
}
