/*
 * Renders a horizontal tab bar whose tabs are TabItemView instances built from MellaVioType5Data.
 * setData stores the data, recomputes the end margin and passes the data to setupTabs. Each tab is
 * created in addTabItem and then spaced in addTab using that margin. updateTabSelection writes the
 * selected state back into the stored items and recolours the tab title, so currentData must be
 * set before selection changes arrive. After each layout pass, the bar switches between scrollable
 * and fixed mode depending on whether the tabs fit the screen width.
 */
package ui.mellavio.type5

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.mellavio.base.BaseMellaVioItem
import com.zomato.ui.lib.organisms.snippets.mellavio.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.mellavio.type5.MellaVioItemDataType5
import com.zomato.ui.lib.organisms.snippets.mellavio.type5.MellaVioType5Data
import app.snippet.tab.BaseMellaVioLayout
import app.snippet.tab.MellaVioInteraction
import app.ui.rv.DataSettable

class MellaVioType5View
@JvmOverloads
constructor(
    context: Context,  attrs: AttributeSet? = null, defStyleAttr: Int = R.style.Widget_ZSubTabLayoutStyle,  mellaVioInteraction: MellaVioInteraction? = null, tabConfig: TabConfig? = null ) : BaseMellaVioLayout(
        context, attrs, defStyleAttr,  mellaVioInteraction, tabConfig
    ), DataSettable<MellaVioType5Data?>  {

    // This applies only when the view already has margin layout params, and a tabHeight from
    // tabConfig takes precedence over the tab_snippet_type_5_height dimension.
    init {
        val height = context.resources.getDimensionPixelOffset(R.dimen.tab_snippet_type_5_height)
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                this.height = tabConfig?.tabHeight ?: height
            }.also { layoutParams = it }
        }
    }

    override fun addTab(tab: TabLayout.Tab, position: Int, isSelected: Boolean) {
        super.addTab(tab, position, isSelected)
        // The custom view's parent is the tab's own LinearLayout, so padding and margins are set
        // on that container rather than on TabItemView.
        val view = tab.customView?.parent as? LinearLayout
        view?.apply {
            minimumWidth = 0
            (layoutParams as? LinearLayout.LayoutParams)?.let {
                setPadding(0, 0, 0, 0)
                // Only the first tab gets a start margin, while every tab gets the end margin,
                // which puts spacing before the first tab and after each one.
                if (position == 0) {
                    it.marginStart = marginStart
                    it.marginEnd = marginEnd
                } else {
                    it.marginEnd = marginEnd
                }
                it.topMargin = 0
                it.bottomMargin = marginVertical
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (tabCount > 0) {
            val tabStrip = getChildAt(0) as? ViewGroup
            val lastTab = tabStrip?.getChildAt(tabCount.minus(1))
            // Posting waits until the last tab's x and width reflect this layout pass. For
            // example, x 900 plus width 200 gives 1100, which exceeds a 1080 px screen, so the bar
            // scrolls; with x at 800 the total is 1000 and the bar stays fixed.
            lastTab?.post {
                val totalTabWidth = lastTab.x.plus(lastTab.width)
                val screenWidth = context.getScreenWidth()
                tabMode = if (totalTabWidth > screenWidth) {
                    MODE_SCROLLABLE
                } else {
                    MODE_FIXED
                }
            }
        }
    }

    override fun addTabItem(position: Int, item: BaseMellaVioItem?) {
        val tabItem = TabItemView(context)
        // An item that is not MellaVioItemDataType5 binds as null and gives an empty tab, and
        // every tab is added unselected.
        tabItem.bindData((item as? MellaVioItemDataType5))

        val tab = newTab().apply { customView = tabItem }
        addTab(tab, position, false)
    }

    override fun initTabView() {
        clipToPadding = true
        elevation = (resources.getDimension(R.dimen.sushi_spacing_femto))
        setBackgroundResource(R.color.sushi_white)
        setTabRippleColorResource(android.R.color.transparent)
    }

    override fun updateTabSelection(tab: TabLayout.Tab?, select: Boolean) {
        val position = tab?.position ?: return
        // Tabs with no position are skipped, and a position past the end of the items is ignored
        // by getOrNull.
        if (position == -1) return
        val customView = tab?.customView as? TabItemView
        customView?.let { tabItem ->
            currentData?.items?.let { items ->
                items.getOrNull(position)?.let {
                    it.isSelected = select
                    selectIfPreselected(position, it)
                    // isSelected is read back from the item after selectIfPreselected runs, and
                    // null counts as unselected.
                    val isSelected = it.isSelected ?: false
                    tabItem.findViewById<ZTextView>(R.id.tab_snippet_type_5_title)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                tabItem.context,
                                if (isSelected) R.color.sushi_black else R.color.sushi_grey_700
                            )
                        )
                }
            }
        }
    }

    fun updateMarginEnd() {
        val screenWidth = context.getScreenWidth()
        val tabWidth = context.resources.getDimensionPixelOffset(R.dimen.size_88)
        val containerWidth = defaultMarginEnd + tabWidth
        // A larger end margin is used only when the screen width divides exactly by tab width plus
        // default margin. For example, 1080 / (234 + 36) = 4.0, so marginValue = 270 / 4 = 67 by
        // integer division, and 67 beats 36; 1080 / 280 ≈ 3.86 keeps the default.
        val ratio = screenWidth / containerWidth.toFloat()
        if (ratio % 1 == 0f) {
            var marginValue = containerWidth / ratio.toInt()
            marginEnd = if (marginValue > defaultMarginEnd) marginValue else defaultMarginEnd
        } else {
            marginEnd = defaultMarginEnd
        }
    }

    override fun setData(data: MellaVioType5Data?) {
        currentData = data
        // This runs before setupTabs because addTab reads marginEnd while spacing each tab.
        updateMarginEnd()
        setupTabs(data)
    }
}
