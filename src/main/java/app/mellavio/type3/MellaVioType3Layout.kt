/*
 * Builds tabs from MellaVioType3Data and keeps each item's selection state, title color and
 * listener calls in step with the selected tab. setData hands the data to setupTabs, which stores
 * it in data, clears the old tabs and adds one tab per item. It also fires a one-time impression
 * for each item. The selection callbacks use the tab position as an index into data.items, so the
 * tabs must stay in the same order as the items. Each callback flips the item's isSelected,
 * rebinds the tab view and notifies listener.
 */
package app.mellavio.type3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.utils.safeGet
import app.ui.tracking.events.trackImpression
import app.snippet.tab.MellaVioInteraction
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import com.zomato.ui.lib.organisms.snippets.mellavio.type3.MellaVioType3Data
import com.zomato.ui.lib.organisms.snippets.mellavio.type3.MellaVioType3ItemData

/**
 * TabLayout that shows each MellaVioType3Data item as a custom tab view, keeps each item's
 * isSelected in step with the selected tab, and reports tab changes to listener.
 */
class MellaVioType3Layout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = R.style.Widget_ZSubTabLayoutStyle) : TabLayout(context,attrs,defStyleAttr),
    TabLayout.OnTabSelectedListener, DataSettable<MellaVioType3Data?> {

    /**
     * The layout is registered as its own listener here, before any tab exists, so tabs selected
     * during setupTabs already reach onTabSelected.
     */
    init {
        addOnTabSelectedListener(this)
        isTabIndicatorFullWidth = false
        tabMode = TabLayout.MODE_SCROLLABLE
        clipToPadding = true
        elevation = context.resources.getDimension(R.dimen.sushi_spacing_pico)
        setBackgroundResource(R.color.sushi_white)
        setTabRippleColorResource(android.R.color.transparent)
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.sushi_black))
    }

    private var data: MellaVioType3Data? = null
    var listener: MellaVioInteraction? = null

    /**
     * setupTabs sets this to the index of the last item marked selected; if no item is marked, it
     * keeps its previous value.
     */
    var currentlySelectedTabPosition = 0

    /**
     * These pixel sizes are read once, at construction, and only addTab uses them.
     */
    val marginStart = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    val marginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)


    /**
     * Every tab added through TabLayout passes through here, so the padding and margins below
     * apply to each of them.
     */
    override fun addTab(tab: TabLayout.Tab, position: Int, isSelected: Boolean) {
        super.addTab(tab, position, isSelected)

        // The custom view's parent is the tab's own container, so this only works if customView is
        // set before addTab, as setupTabs does.
        val linearLayout = tab.customView?.parent as? LinearLayout
        linearLayout?.run {
            // Clearing the minimum width lets a tab with a short title shrink to its content.
            minimumWidth = 0
            val params = layoutParams as? LinearLayout.LayoutParams
            params?.run {

                // This call runs on the tab container, not on params, since the layout params have
                // no padding.
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )

                // The first tab gets both margins and every later tab only an end margin. The row
                // therefore starts with marginStart and each gap between tabs is marginEnd.
                if (position == 0) {
                    marginStart = this@MellaVioType3Layout.marginStart
                    marginEnd = this@MellaVioType3Layout.marginEnd
                } else {
                    marginEnd = this@MellaVioType3Layout.marginEnd
                }
            }
        }
    }


    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabSelection(tab, true)
        // If tab is null, position is -1 and listener is still called with that position.
        val position = tab?.position ?: -1

        listener?.onMellaVioItemClicked(data?.items?.safeGet(position) as? BaseMellaVioItem, position)
    }

    /**
     * If tab is null, listener is not called here, unlike in onTabSelected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateTabSelection(tab, false)
        tab?.position?.let { position ->
            listener?.onMellaVioItemUnSelected(data?.items?.safeGet(position) as? BaseMellaVioItem)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    /**
     * The title is black when isSelected is true and grey 500 when it is false or null.
     */
    fun bindTabView(view: View, data: MellaVioType3ItemData) {
        val textView = view.findViewById<ZTextView>(R.id.title)
        textView?.run {
            setTextData(this, ZTextData.create(
                type = 24,
                data = data.title,
                color = if (data.isSelected == true) R.color.sushi_black else R.color.sushi_grey_500
            ))
        }
    }

    /**
     * The item inside data is changed in place, so its isSelected stays set if the view is bound
     * again later.
     */
    fun updateTabSelection(tab: TabLayout.Tab?, selected: Boolean) {
        val position = tab?.position ?: -1
        // A tab with no position yet (-1) is skipped, so no item is looked up with it.
        if (position == -1) return

        tab?.customView?.let { view ->
            val item = data?.items?.safeGet(position)
            item?.run {
                isSelected = selected
                bindTabView(view, this)
            }
        }
    }

    override fun setData(data: MellaVioType3Data?) {
        setupTabs(data)
    }

    /**
     * data is set before any tab is added. Adding a selected tab fires onTabSelected, which reads
     * data.
     */
    fun setupTabs(_data: MellaVioType3Data?) {
        data = _data
        removeAllTabs()
        val params = layoutParams
        // The height is forced only when the parent gives LinearLayout params; under any other
        // parent the height is left as it is.
        if (params is LinearLayout.LayoutParams) {
            params.height = context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)
            layoutParams = params
        }
        // A tabMode with ordinal 1 gives MODE_FIXED. Any other ordinal, or null config, gives
        // MODE_SCROLLABLE.
        tabMode = if (_data?.tabConfig?.tabMode?.ordinal == 1) {
            TabLayout.MODE_FIXED
        } else {
            TabLayout.MODE_SCROLLABLE
        }
        // If the config has no usable indicator color, the indicator falls back to black.
        setSelectedTabIndicatorColor(getColorFromData(context, _data?.tabConfig?.indicatorColor) ?: ContextCompat.getColor(context,
            R.color.sushi_black))

        _data?.items?.forEachIndexed { index, item ->
            val tab = newTab()
            val v =
                LayoutInflater.from(context).inflate(R.layout.tab_snippet_type_3_item, null, false)

            item?.run { bindTabView(v, this) }

            tab.customView = v

            // Passing true makes TabLayout select this tab right away, so listener may be notified
            // while setup is still running.
            addTab(tab, index, item?.isSelected ?: false)

            if (item?.isSelected == true) {
                currentlySelectedTabPosition = index
            }

            // tracker
            item?.run {
                // isTracked is stored on the item, so setting the same items again sends no second
                // impression.
                if (!isTracked) {
                    isTracked = true
                    JsonHolder.helper?.getTracker()?.trackImpression(this)
                }
            }
        }
    }
}
