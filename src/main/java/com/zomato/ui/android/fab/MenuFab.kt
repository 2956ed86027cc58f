/*
 * Provides a floating menu button that opens and closes a scrollable list of menu entries with a
 * circular reveal and a dimmed backdrop. initView reads the fabPosition attribute, inflates the
 * matching layout and wraps it in a FabViewHolder, which owns the open and close click handling.
 * setupView must run before items can show, because the adapter is only built once a click
 * listener is stored. highlightedId is shared state: highlight applies it to the rows already
 * shown, and setList applies it to lists passed later.
 */
package com.zomato.ui.android.fab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.resources3.ListUtils
import app.resources3.ResourceUtils
import app.core.ui.widget.fab.FabListAdapterConfig
import app.core.ui.widget.fab.FabListItemInteraction
import app.core.ui.widget.fab.FabListItemRenderer
import app.core.ui.widget.fab.interactions.BaseInteraction
import com.zomato.ui.android.R
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuFab : FrameLayout {
    /**
     * Stays null until updateAdapter runs with a listener, and while it is null, setList and
     * highlight change no rows.
     */
    private var adapter: UniversalAdapter? = null
    private var viewHolder: FabViewHolder? = null

    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    /**
     * Mutates the caller's objects, setting each flag to whether that item's menuId equals
     * highlightedId, so any earlier highlight is cleared.
     */
    private fun setHighlightedFlag(fabListData: List<FabListData>) {
        fabListData.forEach { it.isHighlighted = it.menuId == highlightedId }
    }

    /**
     * Kept so that lists passed to setList after highlight get the same flag.
     */
    private var highlightedId: String = ""

    /**
     * Only rows whose flag actually flips are rebound, e.g. moving from A to B notifies both A and
     * B, while other rows stay untouched.
     */
    fun highlight(highlightIdentifier: String) {
        highlightedId = highlightIdentifier

        // The id is stored first, so lists set later still use it even when the current rows are
        // left alone.
        if (TextUtils.isEmpty(highlightIdentifier)) return
        adapter?.let { currentAdapter ->
            for (index in 0 until currentAdapter.itemCount) {
                // Rows that are not FabListData are skipped.
                val itemData = adapter?.getItem(index) as FabListData? ?: continue
                val isHighlighted = itemData.menuId == highlightIdentifier
                if (itemData.isHighlighted != isHighlighted) {
                    itemData.isHighlighted = isHighlighted
                    adapter?.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Only read when initView inflates the layout, so assigning it afterwards does not swap the
     * layout.
     */
    var fabPosition: Int = FAB_POSITION_BOTTOM_RIGHT
    fun initView(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuFab)
        fabPosition = typedArray.getInt(R.styleable.MenuFab_fabPosition, fabPosition)
        typedArray.recycle()

        // Any value other than FAB_POSITION_TOP_RIGHT falls back to the bottom-right layout.
        val layout = if (fabPosition == FAB_POSITION_TOP_RIGHT) R.layout.menu_fab_top_right
        else R.layout.menu_fab
        val view = LayoutInflater.from(context).inflate(layout, this, true)
        viewHolder = FabViewHolder(view, fabPosition)
    }

    /**
     * Both colours start as sushi_black until setColors overrides them.
     */
    private var backgroundColor: Int = ResourceUtils.getColor(R.color.sushi_black)
    private var iconColor: Int = ResourceUtils.getColor(R.color.sushi_black)
    private var clickListener: OnFabClickListener? = null

    /**
     * Replaces any existing adapter with a new one whose single renderer captures the current
     * colours and listener; with no listener it does nothing and the old adapter stays.
     */
    fun updateAdapter() {
        clickListener
            ?.let { listener ->
                adapter =
                    UniversalAdapter(
                        arrayListOf(
                            FabListItemRenderer(
                                    FabListItemInteraction(this, listener),
                                    backgroundColor,
                                    iconColor
                            ))
                    ).also {
                        it.config = FabListAdapterConfig()
                    }
                viewHolder?.recyclerView?.adapter = adapter
            }
    }

    fun setList(fabListData: List<FabListData>) {
        if (ListUtils.isNullOrEmpty(fabListData)) {
            viewHolder?.recyclerView?.visibility = View.GONE
            return
        }

        viewHolder?.recyclerView?.visibility = View.VISIBLE
        adapter?.let {
            // Flags are set before the items reach the adapter, so rows bind with the right
            // highlight on first draw.
            setHighlightedFlag(fabListData)
            adapter?.setItems(fabListData)
        }
    }

    /**
     * Colours the list's rows with [bgColor] and [iconColor] where given; the rows shown stay, drawn
     * again with the new colours.
     */
    fun setColors(bgColor: Int?, iconColor: Int?) {
        bgColor?.let { backgroundColor = it }
        iconColor?.let { this.iconColor = it }
        // Copied before updateAdapter swaps the adapter, so the same rows can be handed to the new
        // one.
        val shown = adapter?.items?.toList()
        updateAdapter()
        shown?.let { adapter?.setItems(it) }
    }

    /** Keeps [topEndSpacing] pixels between the FAB and the top and end of its container. */
    fun updatePaddings(topEndSpacing: Int) {
        // Start and bottom padding are kept; with relative padding, the end side is the left in
        // right-to-left layouts.
        setPaddingRelative(paddingStart, topEndSpacing, topEndSpacing, paddingBottom)
    }

    /**
     * Call this before setList, since it stores the listener that updateAdapter needs.
     */
    fun setupView(fabClickListener: MenuFab.OnFabClickListener) {
        clickListener = fabClickListener
        viewHolder?.listener = fabClickListener
        viewHolder?.recyclerView?.layoutManager = LinearLayoutManager(context)
        // With no item animator, rows changed by highlight redraw without a change animation.
        viewHolder?.recyclerView?.itemAnimator = null

        // Caps the list height, e.g. 65% of a 2000 px screen gives 1300 px.
        if (viewHolder?.recyclerView is MaxHeightRecyclerView) {
            (viewHolder?.recyclerView as MaxHeightRecyclerView).maxHeight =
                    ViewUtils.getScreenHeight() * MAX_HEIGHT_PERCENT / 100
        }
        viewHolder?.recyclerView?.apply {
            // For example, a 1080 px wide screen gives an 810 px list; if layoutParams is null,
            // nothing is set.
            layoutParams = layoutParams?.also {
                it.width = ViewUtils.getScreenWidth() * WIDTH_PERCENT / 100
            }
        }

        updateAdapter()
    }

    data class FabListData(
        val title: String,
        var subTitle: String,
        val menuId: String,
        var isHighlighted: Boolean = false,
        var isFavorite: Boolean
    ) : UniversalRvData

    /**
     * Looks up the layout's views once; position picks whether the reveal grows from the list's
     * bottom or top edge.
     */
    class FabViewHolder(val root: View, private val position: Int) {
        val button: ZButton = root.findViewById(R.id.fab_button)
        val buttonContainer: FrameLayout = root.findViewById(R.id.fabButtonContainer)
        val recyclerView: RecyclerView = root.findViewById(R.id.fab_list) as RecyclerView
        val listHolder: View = root.findViewById(R.id.layout_holder)
        private val fabListHolder: View = root.findViewById(R.id.fab_list_holder)
        /**
         * A 20% alpha scrim painted on root while the menu is open.
         */
        private var savedColor = ResourceUtils.getColorWithAlpha(R.color.sushi_black, 0.2f)
        private var openClickListener: View.OnClickListener = FabViewHolderClickListener(0, this)
        private var closeClickListener: View.OnClickListener = FabViewHolderClickListener(1, this)
        var buttonData: ButtonData? = null
        var listener: OnFabClickListener? = null

        /**
         * The circle's centre is the holder's right edge at its bottom, or its top for top-right,
         * and the radius is the holder's diagonal so it covers the far corner, e.g. 300×400 gives
         * 500.
         */
        fun animateReveal(reveal: Boolean, onAnimationEnd: Runnable?) {
            val cx = fabListHolder.right
            val cy = if (position != FAB_POSITION_TOP_RIGHT) fabListHolder.bottom else fabListHolder.top
            val radius = Math.hypot(fabListHolder.width.toDouble(), fabListHolder.height.toDouble()).toInt()
            val animator = ViewAnimationUtils.createCircularReveal(fabListHolder,
                                                                   cx,
                                                                   cy,
                                                                   (if (reveal) 0 else radius).toFloat(),
                                                                   (if (reveal) radius else 0).toFloat())

            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Hiding the holder and clearing the scrim wait for the shrink to finish, so
                    // both stay visible while it plays.
                    if (!reveal) {
                        fabListHolder.visibility = View.INVISIBLE
                        root.setBackgroundColor(Color.TRANSPARENT)
                        root.setBackgroundColor(Color.TRANSPARENT)
                    }
                    onAnimationEnd?.run()
                }
            })


            // Made visible before start so the growing circle is drawn from its first frame.
            if (reveal) {
                fabListHolder.visibility = View.VISIBLE
            }

            animator.start()
        }

        // Mode 0 opens the menu, mode 1 closes it.
        class FabViewHolderClickListener(private val mode: Int, private val holder: Any) :
                View.OnClickListener {

            override fun onClick(v: View) {
                when (mode) {
                    // Opening makes root clickable so a tap outside the list closes the menu,
                    // swaps the button's label and icon, reveals the list and scrim, then tells
                    // the listener.
                    0 -> (holder as FabViewHolder).run {
                        root.isClickable = true
                        root.setOnClickListener(closeClickListener)
                        TransitionManager.beginDelayedTransition(buttonContainer, null)
                        button.run {
                            setText(ResourceUtils.getString(R.string.drawer_close))
                            setPrefixIcon(this, ResourceUtils.getString(R.string.icon_font_cross))
                            setOnClickListener(closeClickListener)
                        }
                        animateReveal(true, null)
                        root.setBackgroundColor(savedColor)
                        holder.listener?.run {
                            onFabClicked()
                        }
                    }
                    1 -> (holder as FabViewHolder).closeMenu(null)
                    else -> throw NullPointerException()
                }
            }
        }

        /**
         * Runs after the listener fields above are initialised, so openClickListener is already
         * set.
         */
        init {
            button.setOnClickListener(openClickListener)
        }

        /**
         * Root stops taking taps, the list shrinks, and the button gets its label back from
         * buttonData's text or the default string; onAnimationEnd runs once the shrink ends.
         */
        fun closeMenu(onAnimationEnd: Runnable?) {
            root.isClickable = false
            animateReveal(false, onAnimationEnd)
            TransitionManager.beginDelayedTransition(buttonContainer, null)
            button.run {
                setText(buttonData?.text ?: ResourceUtils.getString(R.string.browse_order_menu))
                setPrefixIcon(
                        this@run, ResourceUtils.getString(R.string.icon_font_fork_spoon)
                )
                setOnClickListener(openClickListener)
            }
        }
    }

    interface OnFabClickListener : BaseInteraction {
        fun onFabClicked()
    }

    companion object {
        /**
         * Both are percentages of screen size, applied in setupView.
         */
        const val WIDTH_PERCENT = 75
        const val MAX_HEIGHT_PERCENT = 65
    }
}
