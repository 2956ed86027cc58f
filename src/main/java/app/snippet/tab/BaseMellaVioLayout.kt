/*
 * Base tab bar for a tab snippet. Subclasses decide how each item's tab is built and restyled,
 * while this class sets mode and indicator from TabConfig, listens to its own selection events,
 * and forwards them to MellaVioInteraction. setupTabs replaces all tabs from a BaseMellaVio,
 * records the preselected item and tracks impressions. After a short delay it posts
 * TabReselectRunnable to select that item's tab. currentData and currentSelectedIdx are shared by
 * setupTabs, the selection callbacks and the runnable.
 */
package app.snippet.tab

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVio
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import com.zomato.ui.lib.organisms.snippets.mellavio.base.TabConfig

import app.ui.utils.safeGet
import app.ui.tracking.events.trackImpression
import app.ui.json.holder.JsonHolder

/**
 * A base class to render a tab snippet.
 * It supports data as [BaseMellaVio]
 */
abstract class BaseMellaVioLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int,
    var interaction: MellaVioInteraction? = null,
    val tabConfig: TabConfig? = null
) : TabLayout(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener {

    var marginVertical = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
    var marginStart = context.resources.getDimensionPixelOffset(R.dimen.dimen_11)
    var defaultMarginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    /**
     * marginEnd can be changed, while defaultMarginEnd keeps the resource value it started from.
     */
    var marginEnd = defaultMarginEnd

    open var currentData: BaseMellaVio? = null

    /**
     * Holds the index of the item flagged isSelected in the last setupTabs call, or -1 when none
     * is flagged. For -1, getTabAt returns null, so the runnable selects nothing.
     */
    var currentSelectedIdx = -1
    val reselectDelayMs = 100L
    /**
     * The handler uses the main looper, so the delayed reselect runs on the UI thread.
     */
    val reselectHandler = Handler(Looper.getMainLooper())
    abstract fun initTabView()
    abstract fun updateTabSelection(tab: Tab?, isSelected: Boolean)
    abstract fun addTabItem(position: Int, item: BaseMellaVioItem?)

    init {
        // listen to this layout's own tab selection changes
        addOnTabSelectedListener(this)
        // The UI config is applied before initTabView, so the subclass sees mode and indicator
        // already set.
        setTabUIConfig(tabConfig)
        initTabView()
    }

    /**
     * Without a config the tabs scroll with a content-width z_red indicator. A config with no
     * tabMode gets fixed tabs instead.
     */
    private fun setTabUIConfig(config: TabConfig?) {
        if (config == null) {
            setTabIndicatorFullWidth(false)
            setTabMode(MODE_SCROLLABLE)
            setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.z_red))
            return
        }
        // A mode whose ordinal is neither 0 nor 1 matches no branch and leaves the current mode
        // and indicator width unchanged.
        val mode = config.tabMode
        if (mode != null) {
            // first and second TabMode constants
            when (mode.ordinal) {
                0 -> {
                    setTabIndicatorFullWidth(true)
                    setTabMode(MODE_SCROLLABLE)
                }
                1 -> {
                    setTabIndicatorFullWidth(false)
                    setTabMode(MODE_FIXED)
                }
            }
        } else {
            setTabIndicatorFullWidth(false)
            setTabMode(MODE_FIXED)
        }
        // Falls back to z_red when getColorFromData returns null for the config's indicatorColor.
        val indicatorColor = getColorFromData(context, config.indicatorColor)
            ?: ContextCompat.getColor(context, R.color.z_red)
        setSelectedTabIndicatorColor(indicatorColor)
    }

    /**
     * Restyles the tab through the subclass, then reports the item at the tab's position along
     * with that position. A null currentData or items list reports a null item.
     */
    override fun onTabSelected(tab: Tab?) {
        tab?.run {
            updateTabSelection(
                this,
                true
            )
            interaction?.onMellaVioItemClicked(currentData?.items?.safeGet(position), position)
        }
    }

    /**
     * Mirrors onTabSelected: it restyles the tab as unselected and reports the item, but with no
     * position.
     */
    override fun onTabUnselected(tab: Tab?) {
        tab?.run {
            updateTabSelection(this, false)
            interaction?.onMellaVioItemUnSelected(currentData?.items?.safeGet(position))
        }
    }

    /**
     * A null snippet is stored as currentData but returns before the tabs are touched. Old tabs
     * stay, while the callbacks now report null items.
     */
    fun setupTabs(snippet: BaseMellaVio?) {
        currentData = snippet
        if (snippet == null) {
            return
        }
        removeAllTabs()
        // The reset keeps an index from earlier data from being reused when no new item is
        // flagged.
        currentSelectedIdx = -1
        snippet.items?.forEachIndexed { index, listItem ->
            selectIfPreselected(index, listItem)
            addTabItem(index, listItem)
            // isTracked is stored on the item, so an item object reused across calls logs its
            // impression once. A null isTracked is never tracked.
            if (listItem?.isTracked == false) {
                listItem.isTracked = true
                JsonHolder.helper?.getTracker()?.trackImpression(listItem)
            }
        }
        //Auto select
        reselectHandler.removeCallbacksAndMessages(null)
        // Pending callbacks are cleared first, so rapid setupTabs calls give a single select, 100
        // ms after the last call.
        reselectHandler.postDelayed(TabReselectRunnable(this), reselectDelayMs)
    }

    /**
     * When several items are flagged, the last flagged index wins.
     */
    fun selectIfPreselected(index: Int, listItem: BaseMellaVioItem?) {
        if (listItem?.isSelected == true) {
            currentSelectedIdx = index
        }
    }

    override fun onTabReselected(tab: Tab?) {
    }
}
