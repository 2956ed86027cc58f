/*
 * Tab strip for transaction categories. setupTabs replaces all tabs with one inflated custom view
 * for each category item. The layout registers itself as its own selection listener, so every
 * select or unselect sets isSelected on the matching item in tabData and rebinds that tab's title.
 * addTab is overridden to pad each tab's container and set its margins. tabData is the shared
 * state between setup and selection, and the two stay in step only while tab positions match list
 * indices.
 */
package com.application.zomato.zomatoWallet.dashboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.auth.social.ListUtils
import com.application.zomato.zomatoWallet.dashboard.data.EvlaVikTransactionCategoryData
import com.application.zomato.R
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

class EvlaVikDashboardTabLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.style.EvlaVikDashboardTabStyle
) : TabLayout(context, attributeSet, defStyleAttr), TabLayout.OnTabSelectedListener {
    private var tabData: List<EvlaVikTransactionCategoryData>? = null
    val marginStart = context.resources.getDimensionPixelOffset(R.dimen.dimen_10)
    val marginEnd = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val horizontalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val verticalPadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
    /**
     * Only setupTabs writes this, recording the last item flagged isSelected. Later tab selections
     * leave it unchanged.
     */
    var currentlySelectedTabPosition: Int = 0

    init {
        // The contains check keeps this layout from being added twice.
        // addOnTabSelectedListener adds the listener only when it is not in the list yet.
        addOnTabSelectedListener(this as TabLayout.OnTabSelectedListener)
        setTabIndicatorFullWidth(false)
        // scrollable tabs
        setTabMode(0)
        setClipToPadding(true)
        setTabRippleColorResource(android.R.color.transparent)
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.sushi_black))
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        // The custom view's parent is the tab's own container, so its width, padding and margins
        // are adjusted here rather than on the inflated view.
        val divider = tab.customView?.parent as? LinearLayout
        divider?.let {
            it.setMinimumWidth(0)
            val dividerLayoutParams = it.layoutParams as? LinearLayout.LayoutParams
            dividerLayoutParams?.let { dividerParams ->
                it.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // The first tab gets dimen_10 at its start plus sushi_spacing_mini at its end. For
                // example, the tab at position 2 gets only the end margin, so the spacing between
                // tabs comes from the end margins alone.
                if (position == 0) {
                    dividerParams.marginStart = marginStart
                    dividerParams.marginEnd = marginEnd
                } else {
                    dividerParams.marginEnd = marginEnd
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        updateTabSelection(tab, true)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        updateTabSelection(tab, false)
    }

    /**
     * tabData is assigned before the null check. A null list therefore clears tabData, leaves the
     * existing tabs in place, and later selections find no item to update.
     */
    fun setupTabs(data: List<EvlaVikTransactionCategoryData>?) {
        tabData = data
        if (data == null) return
        removeAllTabs()

        // Reassigning layoutParams after changing the height makes the view lay itself out again.
        // The height is applied only when the parent uses LinearLayout params.
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams = layoutParams.apply {
                height = context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_3_height)
            }
        }

        tabData?.forEachIndexed { index, tabItemData ->
            val customView = LayoutInflater.from(context).inflate(2131560127, null, false)
            customView?.apply {
                tabItemData?.let {
                    bindTabView(this, it)
                }
            }

            newTab().apply {
                // setCustomView also refreshes the tab's view.
                setCustomView(customView)
            }?.let {
                // This call goes through the override above, so each tab gets its padding and
                // margins. For a list whose second item is selected, index 1 is added selected,
                // onTabSelected rebinds it, and currentlySelectedTabPosition becomes 1.
                addTab(it, index, tabItemData?.isSelected ?: false)
            }

            if (tabItemData?.isSelected == true) {
                currentlySelectedTabPosition = index
            }
        }
    }

    /**
     * A null isSelected counts as unselected. Selected items get 24 with sushi_black, and every
     * other item gets 14 with sushi_grey_600.
     */
    fun bindTabView(view: View, tabItemData: EvlaVikTransactionCategoryData) {
        val titleSnippet = view.findViewById<ZTextView>(R.id.title)

        titleSnippet?.let {
            it.setTextData(
                ZTextData.create(
                    if (tabItemData.isSelected == true) 24 else 14,
                    TextData(tabItemData.titleData?.text),
                    color = if (tabItemData.isSelected == true) R.color.sushi_black else R.color.sushi_grey_600
                )
            )
        }
    }

    /**
     * The tab's position is used as the index into tabData, with 0 when the position is null. Tabs
     * without a custom view, or positions with no matching item, are left unchanged.
     */
    private fun updateTabSelection(tab: TabLayout.Tab?, setSelected: Boolean) {
        val selectedPosition = tab?.position
        tab?.let {
            it.customView?.let { tabView ->
                tabData?.let { data ->
                    val tabItemData = ListUtils.getItemAt(data, selectedPosition ?: 0)
                    tabItemData?.apply {
                        isSelected = setSelected
                        bindTabView(tabView, tabItemData)
                    }
                }
            }
        }
    }
}
