/*
 * Hosts one tab strip, chosen by the runtime type of the bound data. MellaVioType3Data builds a
 * MellaVioType3Layout, MellaVioDataType4 builds a MellaVioType4Layout, and MellaVioType5Data
 * builds a MellaVioType5View followed by a thin grey divider. Call setupWithViewPager and set the
 * public listener and subTabConfig fields before setData, because a new strip reads them when it
 * is built. setData reuses the existing first child when its type matches the data, and updates
 * type-5 tabs in place when the tab count is unchanged. Otherwise it clears all children and
 * rebuilds.
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.snippet.tab.TabReselectRunnable
import app.snippet.tab.MellaVioInteraction
import app.mellavio.type3.MellaVioType3Layout
import app.mellavio.type4.MellaVioType4Layout
import ui.mellavio.type5.TabItemView
import ui.mellavio.type5.MellaVioType5View
import app.ui.rv.DataSettable
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.mellavio.type3.MellaVioType3Data
import com.zomato.ui.lib.organisms.snippets.mellavio.type4.MellaVioDataType4
import com.zomato.ui.lib.organisms.snippets.mellavio.type5.MellaVioType5Data

class BaseMellaVioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataSettable<BaseMellaVio?> {

    /**
     * Stacks children vertically. Full width and wrapped height are forced only when the existing
     * layoutParams are already LinearLayout.LayoutParams; otherwise the params are left as they
     * are.
     */
    init {
        orientation = VERTICAL
        if (layoutParams is LayoutParams) {
            layoutParams = layoutParams.apply {
                height = LayoutParams.WRAP_CONTENT
                width = LayoutParams.MATCH_PARENT
            }
        }
    }

    var viewPager: ViewPager? = null
    var listener: MellaVioInteraction? = null
    var previousHashCode = 0
    /**
     * Read only when a type-5 strip is built: it is passed to MellaVioType5View, and its tabHeight
     * overrides the default height, so reassigning it later does not resize an existing strip.
     */
    var subTabConfig: TabConfig? = null

    /**
     * Gives the type-3 strip a fixed height from resources and a nano-spacing bottom margin; the
     * WRAP_CONTENT height set at construction is overwritten.
     */
    private fun setupMellaVioType3LayoutParams(tabLayout: MellaVioType3Layout) {
        val bottomMargin: Int = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.apply {
            height = context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)
            setMargins(0, 0, 0, bottomMargin)
        }
        tabLayout.layoutParams = layoutParams
    }

    private fun setupMellaVioType5LayoutParams(tabLayout: MellaVioType5View) {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // A non-null subTabConfig tabHeight takes precedence; the dimension resource is used only
        // when the config or its tabHeight is null.
        layoutParams.height = subTabConfig?.tabHeight
            ?: context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)
        layoutParams.setMargins(0, 0, 0, 0)
        tabLayout.layoutParams = layoutParams
    }

    private fun setupType5View(data: MellaVioType5Data) {
        val mellaVioType5 = MellaVioType5View(
            context = context,
            mellaVioInteraction = listener,
            tabConfig = subTabConfig
        )
        setupMellaVioType5LayoutParams(tabLayout = mellaVioType5)
        // The strip is attached to the pager only if one was set earlier through
        // setupWithViewPager; otherwise it has no pager link.
        viewPager?.let { mellaVioType5.setupWithViewPager(it) }
        mellaVioType5.setData(data = data)
        // The strip is added before the divider so it stays at child 0, which setData and
        // getCurrentlySelectedTabPosition inspect.
        addView(mellaVioType5)

        // divider view for tab snippet 5.
        val divider: View = View(context)
        val dividerLP = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        dividerLP.height = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        dividerLP.setMargins(0, 0, 0, 0)
        divider.layoutParams = dividerLP
        divider.setBackgroundResource(R.color.sushi_grey_200)

        addView(divider)
    }

    /**
     * Builds a strip for the data's concrete type; any other BaseMellaVio subtype adds nothing and
     * leaves this view empty.
     */
    fun addSnippetView(snippet: BaseMellaVio) {
        if (snippet is MellaVioType3Data) {
            val tabLayout = MellaVioType3Layout(context)
            setupMellaVioType3LayoutParams(tabLayout = tabLayout)
            tabLayout.listener = listener
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.setData(snippet)
            addView(tabLayout)
        } else if (snippet is MellaVioDataType4) {
            val tabLayout = MellaVioType4Layout(
                context = context,
                interaction = listener
            )
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.setData(snippet)
            addView(tabLayout)
        } else if (snippet is MellaVioType5Data) {
            setupType5View(snippet)
        }
    }

    /**
     * Reads the selection from child 0 only when that child is a TabLayout. An empty view or a
     * non-tab child returns 0, so 0 does not prove that the first tab is selected.
     */
    fun getCurrentlySelectedTabPosition(): Int {
        return if (childCount > 0 && getChildAt(0) is TabLayout) {
            val tabLayout = getChildAt(0) as? TabLayout
            tabLayout?.selectedTabPosition ?: 0
        } else 0
    }

    fun setupWithViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
    }

    override fun setData(data: BaseMellaVio?) {
        if (data == null) {
            removeAllViews()
            return
        }

        if (childCount == 0) {
            removeAllViews()
            addSnippetView(data)
        } else if (childCount > 0) {
            val mellaVioView = getChildAt(0)
            // Reuse requires child 0 to be a TabLayout whose class pairs with the data's class.
            // For example, an existing MellaVioType5View with new MellaVioType5Data passes, while
            // type-4 data over a type-3 layout fails and is rebuilt.
            if (mellaVioView is TabLayout
                && ((data is MellaVioType3Data && mellaVioView is MellaVioType3Layout)
                        || (data is MellaVioDataType4 && mellaVioView is MellaVioType4Layout)
                        || (data is MellaVioType5Data && mellaVioView is MellaVioType5View))
            ) {
                when (val child = getChildAt(0)) {
                    is MellaVioType3Layout -> {
                        child.setData(data as? MellaVioType3Data)
                    }

                    is MellaVioType4Layout -> {
                        child.setData(data as? MellaVioDataType4)
                    }

                    is MellaVioType5View -> {
                        val typedData = data as? MellaVioType5Data
                        child.updateMarginEnd()
                        // Updates in place only when the new item count equals the current tab
                        // count, for example 4 items over 4 tabs. Five items over 4 tabs, or null
                        // items, fall through to a full setData on the child.
                        if (typedData != null && typedData.items?.size == child.tabCount) {
                            typedData.items.forEachIndexed { index, item ->
                                child.selectIfPreselected(index, item)

                                // Updating existing tab views with the new data in place
                                val currentTab = child.getTabAt(index)
                                // Tabs whose custom view is not a TabItemView keep their old
                                // content.
                                val tabView = currentTab?.customView as? TabItemView
                                tabView?.bindViews(view = tabView, mellaVioType5 = item)
                            }

                            // The new data is recorded on the child only after every tab has been
                            // rebound.
                            child.currentData = typedData

                            // Clearing all pending callbacks first means rapid successive updates
                            // leave a single TabReselectRunnable, which fires after
                            // reselectDelayMs.
                            child.reselectHandler.removeCallbacksAndMessages(null)
                            child.reselectHandler.postDelayed(
                                TabReselectRunnable(child),
                                child.reselectDelayMs.toLong()
                            )
                        } else {
                            // Tab count differs or no data: set the data anew.
                            child.setData(typedData)
                        }
                    }

                    else -> {}
                }
            } else {
                // A type mismatch, or a child 0 that is not a TabLayout, discards every child,
                // including the type-5 divider, before rebuilding from the new data.
                removeAllViews()
                addSnippetView(data)
            }
        }
    }
}
