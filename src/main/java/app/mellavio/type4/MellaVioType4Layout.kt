/*
 * Shows MellaVioDataType4 items as fixed tabs that fill the width. Each tab has a title, a
 * subtitle and a top image, and the strip has a custom indicator and a rounded border. setData
 * stores the items in currentData and rebuilds the tabs. The selection callbacks look up the item
 * at the tab position, flip its isSelected, rebind its view and forward it to interaction.
 * Clipping is turned off here, in init, and in addTab, so tab content and the indicator can draw
 * past their bounds.
 */
package app.mellavio.type4

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.utils.safeGet
import app.snippet.tab.MellaVioInteraction
import app.ui.rv.DataSettable
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.createRoundedStrokeDrawable
import com.zomato.ui.atomiclib.utils.setAllParentsClip
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedStrokeBorder
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.mellavio.type4.MellaVioDataType4
import com.zomato.ui.lib.organisms.snippets.mellavio.type4.MellaVioItemDataType4

class MellaVioType4Layout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle,
    var interaction: MellaVioInteraction? = null
) : TabLayout(context, attributeSet, defStyleAttr), TabLayout.OnTabSelectedListener,
    DataSettable<MellaVioDataType4?> {

    /**
     * setData sets this to the last item marked selected; it stays -1 until some item is marked.
     */
    var currentSelectedIdx = -1

    init {
        // updating default data here
        tabMode = TabLayout.MODE_FIXED
        // This turns clipping off on this layout and its parents, so drawing past the strip's edge
        // is not cut.
        setAllParentsClip(this, false)
        tabGravity = TabLayout.GRAVITY_FILL
        addOnTabSelectedListener(this)
        setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.sushi_black))
        setSelectedTabIndicatorGravity(Gravity.LEFT)
        setSelectedTabIndicator(createRoundedStrokeDrawable(
            ContextCompat.getColor(context, R.color.sushi_black),
            context.resources.getDimension(R.dimen.size_8),
            ContextCompat.getColor(context, R.color.sushi_grey_200),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        ))

        // A transparent ripple means tapping a tab shows no touch feedback.
        setTabRippleColorResource(android.R.color.transparent)

        setRoundedStrokeBorder(
            this,
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            context.resources.getDimension(R.dimen.sushi_corner_radius),
            ContextCompat.getColor(context, R.color.sushi_grey_100),
            context.resources.getDimensionPixelSize(R.dimen.dimen_point_five)
        )
    }

    companion object {

    }

    var currentData: MellaVioDataType4? = null

    /**
     * Every added tab is adjusted here: the padding is removed so the custom view fills the tab,
     * and clipping is turned off.
     */
    override fun addTab(tab: TabLayout.Tab, position: Int, isSelected: Boolean) {
        super.addTab(tab, position, isSelected)
        (tab.customView?.parent as? ViewGroup)?.setPadding(0,0,0,0)
        // The first child is the strip that holds the tab views, so the child at position is the
        // tab just added.
        val viewGroupTop = getChildAt(0) as? ViewGroup
        viewGroupTop?.let {
            viewGroupTop.clipToPadding = false
            viewGroupTop.clipChildren = false
            if (viewGroupTop.getChildAt(position) is ViewGroup) {
                (viewGroupTop.getChildAt(position) as ViewGroup).clipToPadding = false
                (viewGroupTop.getChildAt(position) as ViewGroup).clipChildren = false
            }
        }
    }

    /**
     * A null tab is ignored and interaction is not called.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            updateTabSelection(tab, true)
            interaction?.onMellaVioItemClicked(currentData?.items?.safeGet(tab.position), tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tab != null) {
            updateTabSelection(tab, false)
            interaction?.onMellaVioItemUnSelected(currentData?.items?.safeGet(tab.position))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    /**
     * If data is null, the view keeps whatever it showed before.
     */
    fun bindTabView(view: View, data: MellaVioItemDataType4?) {
        data?.run {
            val title = view.findViewById<ZTextView>(R.id.title)
            title?.apply {
                setTextData(
                    this,
                    ZTextData.create(
                        type = 24,
                        data = titleData,
                        color = if (data.isSelected == true) R.color.sushi_white else R.color.sushi_grey_500
                    )
                )
            }
            // If titleData or its letterSpacing is null, the spacing falls back to 0.1.
            title.letterSpacing = titleData?.letterSpacing ?: 0.1f
            setTextData(
                view.findViewById<ZTextView>(R.id.subtitle),
                ZTextData.create(
                    type = 21,
                    data = subtitleData,
                    color = if (data.isSelected == true) R.color.sushi_grey_300 else R.color.sushi_grey_400
                )
            )
            setImageData(
                view.findViewById<ZRoundedImageView>(R.id.tab_top_image),
                topImage
            )
        }
    }

    /**
     * The item inside currentData is changed in place, so later rebinds keep the new isSelected.
     */
    fun updateTabSelection(tab: TabLayout.Tab, selected: Boolean) {
        val position = tab.position
        // A tab that is not in the layout has position -1 and is skipped.
        if (position == -1) return

        tab.customView?.let { view ->
            currentData?.items?.safeGet(position)?.run {
                isSelected = selected
                bindTabView(view, this)
            }
        }
    }

    /**
     * currentData is set before any tab is added, because addTab with a selected flag calls
     * onTabSelected, which reads it. With null data, the old tabs are only cleared.
     */
    override fun setData(data: MellaVioDataType4?) {
        this.currentData = data
        removeAllTabs()
        this.currentData?.run {
            removeAllTabs()
            data?.items?.forEachIndexed { pos, item ->
                if (item.isSelected == true) {
                    currentSelectedIdx = pos
                }
                // The view is inflated with no parent; TabLayout attaches it once it becomes the
                // tab's customView.
                val v =
                    LayoutInflater.from(this@MellaVioType4Layout.context)
                        .inflate(R.layout.tab_snippet_item_type_4, null, false)
                bindTabView(v, item)
                val t = newTab()
                t.customView = v
                // Tabs are added in list order, so each tab position matches the item index. An
                // item marked selected is selected as soon as it is added, which notifies
                // interaction.
                addTab(t, pos, item.isSelected ?: false)
            }
        }

    }
}
