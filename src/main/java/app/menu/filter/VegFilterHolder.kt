/*
 * Renders the veg and egg filter bar. bind either shows a single pure-veg container or inflates
 * one switch row per available filter. On a later bind with the same filter count, it updates
 * those rows in place and animates rows whose hidden state changed. Toggles write isApplied back
 * into the FilterItem objects and report through FilterChangeListener, via either
 * FilterSwitchListener or the bindSwitch lambda. bind also colors the row background and may post
 * a one-time tooltip over the veg filter, guarded by a stored flag that it clears.
 */
package app.menu.filter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.resources3.PrefsHelper
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.molecules.ZSwitch
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setData

class VegFilterHolder(itemView: View, val listener: FilterChangeListener?) :
    RecyclerView.ViewHolder(itemView) {

    private val vegAndEggFilterContainer: LinearLayout =
        itemView.findViewById(R.id.veg_and_egg_filter_container)

    private val pureVegContainer: LinearLayout = itemView.findViewById(R.id.pure_veg_container)

    /**
     * Duration in milliseconds of the fade and slide when a filter row is shown or hidden.
     */
    private val animDuration = 300L

    /**
     * Delay in milliseconds before the veg filter tooltip task runs.
     */
    private val tooltipDelay = 700L

    /**
     * Last bound data. The rebuild branch and the tooltip text read it back from here.
     */
    private var data: MenuFilterSearchData? = null

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    init {
        // The pure-veg container gets its green rounded background once per holder, since nothing
        // in bind changes it.
        ViewUtils.setRoundedBackground(
            pureVegContainer,
            ResourceUtils.getColor(com.zomato.ui.android.R.color.sushi_green_600),
            ResourceUtils.getDimension(com.zomato.ui.android.R.dimen.zimageview_thumbnail_corner_radius)
        )
    }

    fun bind(data: MenuFilterSearchData) {
        this.data = data

        // Snapshot of the existing rows, taken before any removal. The in-place path uses it to
        // find rows by their tag.
        val currentChildViews = mutableListOf<View>().apply {
            for (index in 0 until vegAndEggFilterContainer.childCount) {
                add(vegAndEggFilterContainer.getChildAt(index))
            }
        }

        val currentChildViewCount = vegAndEggFilterContainer.childCount
        // This is null when availableFilters is null, and null never equals an Int child count. So
        // a null list always takes the rebuild branch, which then inflates nothing.
        val respectiveChildViewCount = data.availableFilters?.size

        pureVegContainer.visibility = if (data.pureVeg == true) View.VISIBLE else View.GONE
        vegAndEggFilterContainer.visibility = if (data.pureVeg == true) View.GONE else View.VISIBLE

        // Rows are rebuilt only when the counts differ. For example, 2 rows bound to 3 filters are
        // cleared and 3 are inflated, while 3 rows bound to 3 filters keep their views and are
        // patched. A same-size list with different filters is therefore patched, not rebuilt.
        if (currentChildViewCount != respectiveChildViewCount) {
            vegAndEggFilterContainer.removeAllViews()

            if (this.data?.pureVeg == true) {
                if (this.data?.pureVeg == true) {
                    pureVegContainer.visibility = View.VISIBLE
                    vegAndEggFilterContainer.visibility = View.GONE
                } else {
                    pureVegContainer.visibility = View.GONE
                    vegAndEggFilterContainer.visibility = View.VISIBLE
                }
            } else {
                // Each row is inflated without a parent, so the root's XML layout params are not
                // applied. The params are set in code instead.
                this.data?.availableFilters?.forEachIndexed { index, item ->
                    val switchContainer = LayoutInflater.from(itemView.context).inflate(
                        R.layout.menu_filter_toggle_layout,
                        null
                    )
                    with(switchContainer) {
                        val containerLayoutParams = findViewById<LinearLayout>(R.id.root_ll)
                        containerLayoutParams.layoutParams =
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER_VERTICAL
                            }

                        containerLayoutParams.translationZ = containerLayoutParams.resources
                            .getDimensionPixelOffset(R.dimen.point_one_dp).toFloat()

                        containerLayoutParams.elevation = containerLayoutParams.resources
                            .getDimensionPixelOffset(R.dimen.zerodp).toFloat()

                        item.textData?.let {
                            val tvTitle = findViewById<ZTextView>(R.id.title)
                            tvTitle.apply {
                                setData(
                                    ZTextData.Companion.create(
                                        23,
                                        it,
                                        textColorRes = R.color.sushi_grey_800
                                    )
                                )
                                // Only the start side gets padding, using the micro spacing; the
                                // other three sides use dimen_0.
                                setPadding(
                                    resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.sushi_spacing_micro),
                                    resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0),
                                    resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0),
                                    resources.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0)
                                )

                                layoutParams =
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    ).apply {
                                        gravity = Gravity.CENTER_VERTICAL
                                    }
                            }
                        }

                        val switch = findViewById<ZSwitch>(R.id.zswitch)
                        switch.setHighlightColor(switch.resources.getColor(R.color.sushi_red_600))
                        // The control color comes from item.colorData, with green as the fallback
                        // when that does not resolve.
                        switch.setControlColor(
                            getColorFromData(itemView.context, item.colorData)
                                ?: switch.resources.getColor(R.color.sushi_green_500)
                        )
                        switch.setShowText(false)

                        // Padding and checked state are set before the listener is attached, so
                        // setting isChecked here does not fire onFilterChanged.
                        switch.applyPadding(index)
                        switch.isChecked = item.isApplied
                        switch.setOnCheckedChangeListener(FilterSwitchListener(this@VegFilterHolder, item, index))

                        // Taps on the row container go to a ZSwitchClickListener built with this
                        // switch.
                        switchContainer.setOnClickListener(ZSwitchClickListener(switch))

                        // The tag is used to find this view again when the filters are updated
                        tag = item.textData?.text ?: ""
                        // Hidden rows are still added, so child indexes keep matching filter
                        // indexes. The in-place path and the tooltip lookup both rely on this.
                        visibility = if (item.temporalHidden == true) View.GONE else View.VISIBLE

                        vegAndEggFilterContainer.addView(this)
                    }
                }
            }
        } else {
            data.availableFilters?.let {
                for ((index, item) in it.withIndex()) {
                    val currentChildView = vegAndEggFilterContainer.getChildAt(index)
                    val containerLayout = currentChildView as? LinearLayout
                    // Expects each row to be a LinearLayout with the switch at child 0 and the
                    // title at child 1. Any other shape yields null, and the title and switch
                    // updates for that row are skipped.
                    val tvTitle = containerLayout?.getChildAt(1) as? ZTextView
                    val switch = containerLayout?.getChildAt(0) as? ZSwitch

                    val filterName = item.textData?.text ?: ""
                    // Finds the row by the tag set when it was built, ignoring case. If two
                    // filters share a name, the first matching row wins.
                    val containerLayoutAfterDiff = currentChildViews.find {
                        filterName.equals(it.tag as? String, ignoreCase = true)
                    }

                    val visibility = if (item.temporalHidden == true) View.GONE else View.VISIBLE

                    // Animates only when a row with that name exists and its visibility actually
                    // changes. Otherwise the row at this index gets the visibility directly.
                    if (containerLayoutAfterDiff != null && containerLayoutAfterDiff.visibility != visibility) {
                        if (visibility == View.GONE) {
                            // A filter that is being hidden is switched off first. bindSwitch
                            // updates the switch without firing onFilterChanged.
                            item.isApplied = false
                            val switchAfterDiff = containerLayoutAfterDiff.findViewById<ZSwitch>(R.id.zswitch)
                            switchAfterDiff?.bindSwitch(item, index)
                        }

                        // A row being shown fades to alpha 1 at translationX 0. A row being hidden
                        // fades to 0 and slides left by size18, except the row at index 0, which
                        // stays at 0.
                        val alpha = if (visibility == View.VISIBLE) 1f else 0f
                        val translationX: Float = when {
                            visibility == View.VISIBLE || index == 0 -> 0f
                            else -> {
                                val gone =
                                    -ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.size18).toFloat()
                                gone
                            }
                        }

                        // Both animate() calls return the same ViewPropertyAnimator for
                        // containerLayout. The alpha and translation therefore run together, and
                        // VisibilityAnimatorListener receives the target visibility for both.
                        val alphaAnimator =
                            containerLayout?.animate()?.alpha(alpha)?.setDuration(animDuration)
                        val translationAnimator = containerLayout?.animate()
                            ?.translationX(translationX)
                            ?.setDuration(animDuration)
                            ?.setListener(
                                VisibilityAnimatorListener(
                                    containerLayout,
                                    visibility
                                )
                            )

                        alphaAnimator?.start()
                        translationAnimator?.start()
                    } else {
                        containerLayout?.visibility = visibility
                    }

                    // The switch is rebound only when its state differs from the item.
                    if (switch?.isChecked != item.isApplied) {
                        switch?.bindSwitch(item, index)
                    }

                    // The title is rewritten only when it already has text and that text differs
                    // from the item's.
                    if (tvTitle?.text != null && tvTitle.text != item.textData?.text) {
                        tvTitle.text = item.textData?.text
                    }
                }
            }
        }

        val colorConfig = data.colorConfig
        // Uses colorConfig.bgColor when it resolves to a color, and the defaultBgColorInt resource
        // otherwise.
        val bgColor = getColorFromData(itemView.context, colorConfig?.bgColor)
            ?: itemView.resources.getColor(data.defaultBgColorInt)

        itemView.setBackgroundColor(bgColor)

        val tooltipText = this.data?.vegFilterTooltipText

        // The flag defaults to false, so the tooltip can show only after true has been stored
        // under this key.
        val shouldShowTooltip =
            PrefsHelper.getBoolean("show_menu_veg_filter_tour", false)

        // Index of the first filter whose menuItemFilters contains "veg". If none does, this is
        // -1, getChildAt returns null, and no tooltip is posted.
        val vegFilterIndex = data.availableFilters?.indexOfFirst {
            val isVegFilter = "veg" in (it.menuItemFilters ?: listOf())
            isVegFilter
        }

        vegFilterIndex?.let {
            val vegFilterChild = vegAndEggFilterContainer.getChildAt(it)
            if (!tooltipText.isNullOrEmpty() && shouldShowTooltip && vegFilterChild != null) {
                // The flag is cleared before posting, so later binds skip the tooltip until true
                // is stored again.
                PrefsHelper.putBoolean("show_menu_veg_filter_tour", false)
                vegFilterChild.postDelayed(MenuFilterTooltipTask(vegFilterChild, tooltipText), tooltipDelay)
            }
        }
    }

    /**
     * The first filter gets dimen_10 start padding and every other filter gets dimen_16; the
     * remaining sides use dimen_0. For example, index 0 uses dimen_10 and index 2 uses dimen_16.
     */
    fun CompoundButton.applyPadding(index: Int) {
        val verticalPadding = ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_0)

        setPadding(
            if (index == 0) ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_10)
            else ResourceUtils.getDimensionPixelOffset(com.zomato.ui.lib.R.dimen.dimen_16),
            verticalPadding,
            verticalPadding,
            verticalPadding
        )
    }

    /**
     * The listener is detached before isChecked is set, so this programmatic change does not
     * report onFilterChanged. The lambda attached afterwards does the same work as
     * FilterSwitchListener.
     */
    fun ZSwitch?.bindSwitch(filterItem: FilterObject.FilterItem, position: Int) {
        this?.setOnCheckedChangeListener(null)
        this?.isChecked = filterItem.isApplied
        this?.setOnCheckedChangeListener { button, isChecked ->
            filterItem.isApplied = isChecked
            button.applyPadding(position)
            listener?.onFilterChanged(filterItem)
        }
    }

    /**
     * Because this extends SearchBarViewHolder.SearchBarListener, implementers must also provide
     * that interface's callbacks.
     */
    interface FilterChangeListener : SearchBarViewHolder.SearchBarListener {
        fun onFilterChanged(filterItem: FilterObject.FilterItem)
    }
}
