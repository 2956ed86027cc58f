/*
 * Draws a horizontal row of tabs, up to one per page of a view pager's adapter, and keeps the
 * selected tab and the pager's current page in step. setupWithViewPager stores the pager and its
 * adapter, which must also be a TabData2.TabProvider, registers page, adapter and data-set
 * listeners, and builds the tabs; a later adapter swap or data change rebuilds them. A tap on a
 * TabView or a page change goes through notifySelected: a single selection listener, if set, takes
 * over, otherwise selectTab marks the tab and tells selectionListeners, one of which moves the
 * pager. Each TabView shows a title and either a Lottie animation, a loaded image or a Base64
 * icon, plus a dot or tag highlight pushed in through the TabMarker methods.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.content.Context
import android.database.DataSetObserver
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.transition.TransitionManager
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources3.ResourceUtils
import app.home.tabs.TabCallback
import app.home.tabs.TabData2
import app.home.tabs.TabHighlightable
import app.home.tabs.TabMarker
import app.home.tabs.TagDataReceiver
import com.application.zomato.R
import com.application.zomato.tabbed.data.TabTagData
import com.application.zomato.tabbed.widget.HomeViewPager
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.zimageloader.ZImageLoader
import java.lang.ref.WeakReference
import kotlin.math.max
import androidx.viewpager.widget.PagerAdapter
import androidx.lifecycle.MutableLiveData

class BottomNavigationBar : LinearLayout, TabCallback, TabMarker {

    /**
     * Set in setupWithViewPager and read when a selection has to move the pager or read its
     * current item.
     */
    private var viewPager: HomeViewPager? = null
    /**
     * The pager's adapter as a PagerAdapter, used for its count and for registering the data-set
     * observer; tabAdapter holds the same object seen as a TabProvider.
     */
    private var adapter: PagerAdapter? = null
    private var tabAdapter: TabData2.TabProvider? = null
    /**
     * When set, this one listener receives every tab tap and page change instead of selectTab, so
     * the bar does not mark a tab itself until someone calls selectTab.
     */
    private var selectionListener: OnTabSelectedListener? = null
    /**
     * Held weakly, so the caller must keep its own reference; once the comparator is collected,
     * isLottieUrl returns false and tabs fall back to plain icons.
     */
    private var urlCheckerRef: WeakReference<TabData2.TabComparator>? = null
    private var clickListener: OnTabClickListener? = null
    private var adapterObserver: DataSetObserver? = null

    val selectionListeners = ArrayList<OnTabSelectedListener>()
    private val changeListeners = ArrayList<OnTabChangeListener>()
    /**
     * Index of the child currently marked selected, or -1 when none is; reset to -1 on every
     * rebuild.
     */
    private var selectedIndex: Int = -1

    /**
     * Starts false in every constructor and is set true on the first draw with children; no shown
     * code sets it back to false.
     */
    val hasTabs = MutableLiveData<Boolean>()

    interface OnTabSelectedListener {
        fun onTabSelected(position: Int, tabId: String?)
    }

    interface OnTabClickListener {
        fun onTabClick(position: Int, tabId: String?, trackId: String?)
    }

    interface OnTabChangeListener {
        fun onTabUpdated(position: Int, tabId: String?)
    }

    /**
     * All three constructors lay children out left to right and start hasTabs at false.
     */
    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        hasTabs.value = false
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        orientation = HORIZONTAL
        hasTabs.value = false
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        orientation = HORIZONTAL
        hasTabs.value = false
    }

    /**
     * Method to rebuild the Tab View based on input data
     *
     * @param selectedPosition: position of the tab that should be selected
     */
    private fun rebuildTabs(selectedPosition: Int) {
        // Old children are removed and selectedIndex cleared first, so a later selectTab neither
        // unselects a stale child nor treats the position as already selected.
        removeAllViews()
        selectedIndex = -1

        // With no adapter, or a count of zero, the bar is left empty.
        val tabCount = adapter?.count ?: return
        if (tabCount == 0 ) {
            return
        }

        val textSize = ResourceUtils.getDimensionPixelSize( R.dimen.tab_text_size )
        // Integer division gives every tab the same width, for example 1080 / 4 = 270 px; with 7
        // tabs each gets 154 px and 2 px go unused.
        val tabWidth = ViewUtils.getScreenWidth() / tabCount

        for (i in 0 until tabCount) {
            (tabAdapter?.createTab(i))?.let {
                val tabView = TabView(it, textSize, tabWidth)
                addView(tabView)
            }
        }

        // Selection runs 300 ms later on the view's handler, so it uses the pager's current item
        // at that moment rather than at rebuild time.
        postDelayed({
            viewPager?.let {
                val currentPosition = it.currentItem
                if (currentPosition < tabCount) {
                    // Only a positive, in-range selectedPosition overrides the pager's item: with
                    // 5 tabs and the pager on 2, a value of 3 selects 3, while 0 or 7 keeps 2; if
                    // the pager's item is beyond the tab count nothing is selected.
                    var position = currentPosition

                    if ((selectedPosition > 0) && (selectedPosition < tabCount)) {
                        position = selectedPosition
                    }

                    val tabData = tabAdapter?.createTab(position)
                    if (selectionListener != null) {
                        selectionListener!!.onTabSelected(position, tabData?.tabId)
                    } else {
                        selectTab(position)
                    }
                }
            }
        }, 300)
    }

    /**
     * Marks the tab at position as selected and tells every selectionListener; for the position
     * already selected it instead tells the change listeners and stops.
     */
    fun selectTab(position: Int) {

        // Tab is already selected, notify only
        if (selectedIndex == position) {
            changeListeners.forEach {
                val tabData = tabAdapter?.createTab(position)
                it.onTabUpdated(position, tabData?.tabId)
            }
            return
        }

        // Unselect already selected tab
        if (selectedIndex != -1) {
            // Clearing the old child first keeps at most one tab selected; TabView.setSelected
            // redraws that tab in its inactive look.
            getChildAt(selectedIndex)?.isSelected = false
        }

        // Select the new tab and notify selection listeners
        getChildAt(position)?.isSelected = true
        selectedIndex = position

        if (selectionListeners.isNotEmpty()) {
            selectionListeners.forEach {
                val tabData = tabAdapter?.createTab(position)
                // ViewPagerTabSelector is one of these listeners, so selecting a tab here also
                // moves the pager to that page.
                it.onTabSelected(position, tabData?.tabId)
            }
        }
    }

    private fun notifySelected(position: Int, tabId: String?) {
        // onTabSelected returns Unit, never null, so selectTab runs only when no single selection
        // listener is set.
        selectionListener?.onTabSelected(position, tabId) ?: selectTab(position)
    }

    /**
     * True only while the comparator is still referenced and reports that the tab id and url
     * match.
     */
    private fun isLottieUrl(tabId: String?, url: String?): Boolean {
        var ret = false
        if (urlCheckerRef?.get() != null
                && urlCheckerRef?.get()?.isSameTrack(tabId, url) == true) {
            ret = true
        }
        return ret
    }

    override fun dispatchDraw(canvas: Canvas?) {
        super.dispatchDraw(canvas)
        // Drawing with at least one child is taken as proof that tabs exist.
        if (childCount > 0) {
            hasTabs.value = true
        }
    }

    /**
     * One tab cell; its look is rebuilt by updateViews whenever it is created or its selected
     * state changes, and its highlight is rebuilt by updateHighlight.
     */
    inner class TabView: ConstraintLayout, TabHighlightable, TagDataReceiver {

        val imageView: ZRoundedImageView
        val textView: TextView
        val highlight: View
        val tagView: ZTag
        private val lottieView: ZLottieAnimationView

        private var highlightData: TabHighlightData? = null
        private var tagData: TabTagData? = null
        val tabData: TabData2

        /**
         * A blank string hides the image; otherwise the string is decoded as Base64 and the bytes
         * as a bitmap.
         */
        private fun setBase64Image(imageData: String) {
            if (imageData.isBlank()) {
                imageView.visibility = View.GONE
                return
            }

            imageView.visibility = View.VISIBLE

            try {
                val base64data = Base64.decode(imageData, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(base64data, 0, base64data.size)
                imageView.setImageBitmap(bitmap)
                imageView.setCornerRadius(resources.getDimension(R.dimen.corner_radius_small))

            } catch (e: IllegalArgumentException) {
                // The raw string becomes the message of the wrapped exception so the logged report
                // shows what failed to decode; the image stays visible with whatever it showed
                // before.
                val exceptionWithExtras = Exception(imageData, e)
                ZCrashLogger.logException(Exception("BottomNavBarBase64DecodingFailure", exceptionWithExtras))
            }
        }

        /**
         * Loads tabData.badgeText into the image view and applies a saturation filter, 1 for full
         * colour and 0 for greyscale.
         */
        private fun setImageWithSaturation(saturation: Float) {
            ZImageLoader.loadImage(imageView, tabData.badgeText)
            val matrix = ColorMatrix()
            matrix.setSaturation(saturation)
            val filter = ColorMatrixColorFilter(matrix)
            imageView.colorFilter = filter
            // Radius is half the larger side, so the 16 px square set in updateViews just before
            // this call is drawn as a circle.
            imageView.setCornerRadius(max(imageView.layoutParams.height, imageView.layoutParams.width).toFloat() / 2)
        }

        /**
         * The layout must be inflated and the view fields looked up before updateViews runs at the
         * end, since it uses all of them.
         */
        constructor(tabData: TabData2, textSize: Int? = null, tabWidth: Int) : super(this@BottomNavigationBar.context) {
            isClickable = true

            this.tabData = tabData

            // Set width for the view
            layoutParams = ConstraintLayout.LayoutParams( tabWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Set content description
            contentDescription = tabData.contentDescription

            // Inflate layout file and set references
            inflate(context, R.layout.bottom_view_tab_layout, this)
            textView = findViewById(R.id.text_view)
            imageView = findViewById(R.id.image_view)
            highlight = findViewById(R.id.highlight)
            tagView = findViewById(R.id.tagView)
            lottieView = findViewById(R.id.lottie_view)

            // Set the highlight view
            val strokeRadius = resources.getDimensionPixelOffset( R.dimen.highlight_corner_radius ).toFloat()
            highlight.setBackgroundWithCornersAndStroke(
                    resources.getColor( R.color.red ),
                    floatArrayOf( strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius, strokeRadius ),
                    resources.getColor( R.color.sushi_white ),
                    resources.getDimensionPixelOffset( R.dimen.size_2 ))

            // Set text size if set
            textSize?.let {
                // Zero and Integer.MAX_VALUE are treated as no size, leaving the text size from
                // the layout; any other value is applied in pixels.
                val parsedValue = if (it == 0 || it == Integer.MAX_VALUE) {
                    null
                } else {
                    it
                }
                parsedValue?.let {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
                }
            }

            updateViews()
        }

        fun getLottieAnimationView(): ZLottieAnimationView = lottieView

        /**
         * Rebuilds title, icon and colours from tabData and the current selected state, then the
         * highlight.
         */
        fun updateViews() {
            if (tabData.title.isNotEmpty()) {
                textView.visibility = View.VISIBLE
                textView.text = tabData.title
            } else {
                textView.visibility = View.GONE
            }

            // A tab whose extra url the comparator recognises plays it as a Lottie animation
            // instead of showing an image.
            if (isLottieUrl(tabData.tabId, tabData.extra)) {
                lottieView.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                lottieView.setAnimationFromUrl(tabData.extra)
                lottieView.playAnimation()
            } else {
                lottieView.visibility = View.GONE
                imageView.visibility = View.VISIBLE
            }

            // Sizes are reset on every call before any image is loaded, because
            // setImageWithSaturation derives its corner radius from them.
            imageView.layoutParams.height = ResourceUtils.getDimensionPixelOffset( R.dimen.size_16 )
            imageView.layoutParams.width = ResourceUtils.getDimensionPixelOffset( R.dimen.size_16 )

            lottieView.layoutParams.height = ResourceUtils.getDimensionPixelOffset( R.dimen.size_16 )
            lottieView.layoutParams.width = ResourceUtils.getDimensionPixelOffset( R.dimen.size_16 )

            if (isSelected) {
                if (!isLottieUrl(tabData.tabId, tabData.extra)) {
                    // A non-null badgeText wins over the Base64 icons; selected tabs use
                    // activeIcon or full colour, unselected tabs inactiveIcon or greyscale.
                    tabData.badgeText?.let {
                        setImageWithSaturation(1.0f)
                    } ?: run {
                        setBase64Image(tabData.activeIcon)
                    }
                }
                textView.setTextColor(ResourceUtils.getColor((R.color.sushi_red)))
            } else {
                if (!isLottieUrl(tabData.tabId, tabData.extra)) {
                    tabData.badgeText?.let {
                        setImageWithSaturation(0.0f)
                    } ?: run {
                        setBase64Image(tabData.inactiveIcon)
                    }
                }
                textView.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_800))
            }

            // Update the highlight view
            updateHighlight()
        }

        /**
         * The click listener hears of every tap, including taps on the tab already selected,
         * before selection is routed through notifySelected.
         */
        override fun performClick(): Boolean {
            super.performClick()
            clickListener?.onTabClick(tabData.position, tabData.tabId, tabData.trackId)
            // Notify tab selection
            notifySelected(tabData.position, tabData.tabId)
            return true
        }

        /**
         * Changes nothing unless tag data has been set with a non-null empty title; a tag with a
         * title keeps its tag in place of any highlight.
         */
        fun updateHighlight() {
            tagData?.let {
                it.titleText?.let { titleText ->
                    // Highlights are only shown when no tag title is set
                    if (titleText.isEmpty()) {
                        // Both views are hidden first, then a "dot" type shows the dot and a "tag"
                        // type fills the tag view; any other type leaves both hidden.
                        if (null != highlightData && null != highlightData?.showHighlight && true == highlightData?.showHighlight) {
                            highlight.visibility = View.GONE
                            tagView.visibility = View.GONE
                            highlightData?.highlightNetworkData?.let { networkData ->
                                when (networkData.highlightType) {
                                    "dot" -> {
                                        highlight.visibility = View.VISIBLE
                                    }
                                    "tag" -> {
                                        tagView.setZTagDataWithVisibility(ZTagData.fromTagData(networkData.tag))
                                    }
                                }

                            }
                        } else {
                            highlight.visibility = View.GONE
                            tagView.visibility = View.GONE
                        }
                    }
                }
            }
        }

        /**
         * Every change of selected state, including the one from selectTab, redraws the tab.
         */
        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            updateViews()
        }

        override fun setHighlighted(highlightData: TabHighlightData) {
            this.highlightData = highlightData

            // The transition captures the current state so the visibility changes made by
            // updateHighlight are animated.
            TransitionManager.beginDelayedTransition(this)

            // Update the highlight view
            updateHighlight()
        }

        /**
         * Stores the tag data that gates updateHighlight and shows a tag built from its title
         * text, colours and font.
         */
        override fun setTagData(tagData: TabTagData) {
            if (null != tabData) {
                this.tagData = tagData

                TransitionManager.beginDelayedTransition(this)

                tagView.setZTagDataWithVisibility(ZTagData.fromTagData(
                        TagData(
                                TextData(
                                        text = tagData.titleText,
                                        color = tagData.titleColorData,
                                        font = tagData.titleFontData
                                ),
                                tagColorData = tagData.titleBgColorData
                        )
                    )
                )
            }
        }

    }

    fun setOnTabClickListener(onTabClickListener: OnTabClickListener) {
        clickListener = onTabClickListener
    }

    fun setOnTabSelectedListener(onTabSelectedListener: OnTabSelectedListener) {
        selectionListener = onTabSelectedListener
    }

    /**
     * Positions outside the current children, and children that are not receivers, are ignored.
     */
    override fun setTabTagData(position: Int, tabTagData: TabTagData) {
        if (position > -1 && position < childCount) {
            (getChildAt(position) as? TagDataReceiver)?.setTagData(tabTagData)
        }
    }

    /**
     * Same bounds rule as setTabTagData, for highlight data.
     */
    override fun setTabHighlight(position: Int, highlightData: TabHighlightData) {
        if (position > -1 && position < childCount) {
            (getChildAt(position) as? TabHighlightable)?.setHighlighted(highlightData)
        }
    }

    private inner class PageChangeListener: HomeViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(i: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // The guard stops a loop: selectTab moves the pager through ViewPagerTabSelector, and
            // the page event that follows carries the position already stored in selectedIndex.
            if (position != selectedIndex) {
                val tabData = position.let {
                    tabAdapter?.createTab(it)
                }
                notifySelected(position, tabData?.tabId)
            }
        }
    }

    private inner class AdapterChangeListener : HomeViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: HomeViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            // A null adapter clears the bar. The data observer moves to the new adapter and the
            // tabs are rebuilt here.
            if (newAdapter != null && newAdapter !is TabData2.TabProvider) {
                throw RuntimeException("Adapter must be an instance of " + TabData2.TabProvider::class.java.simpleName)
            }
            // The observer is taken off the old adapter before the swap, so only the new adapter's
            // data changes trigger rebuilds.
            adapterObserver?.let { adapter?.unregisterDataSetObserver(it) }
            adapter = newAdapter
            this@BottomNavigationBar.tabAdapter = newAdapter as? TabData2.TabProvider
            adapterObserver?.let { newAdapter?.registerDataSetObserver(it) }
            rebuildTabs(DEFAULT_POSITION)
        }
    }

    private inner class AdapterObserver: DataSetObserver() {
        /**
         * Any data change or invalidation rebuilds all tabs and keeps the pager's current item
         * selected.
         */
        override fun onChanged() {
            rebuildTabs(DEFAULT_POSITION)
        }
        override fun onInvalidated() {
            rebuildTabs(DEFAULT_POSITION)
        }
    }

    /**
     * Moves the pager to the selected tab's page; setupWithViewPager adds one to
     * selectionListeners.
     */
    private inner class ViewPagerTabSelector : OnTabSelectedListener {
        override fun onTabSelected(position: Int, tabId: String?) {
            viewPager?.run { setCurrentItem(position) }
        }
    }

    /**
     * Must be called before the bar shows any tabs; it adds pager listeners on each call and ends
     * with a rebuild that honours selectedPosition.
     */
    fun setupWithViewPager(
        viewPager: HomeViewPager,
        selectedPosition: Int = DEFAULT_POSITION,
        urlChecker: TabData2.TabComparator? = null) {

        this.viewPager = viewPager

        val adapter = viewPager.adapter
        when (adapter) {
            // With no adapter yet, adapter stays unset and the rebuild below returns without
            // adding tabs. The url checker is still stored for later tabs.
            null -> {
                this.urlCheckerRef = WeakReference(urlChecker)
            }
            // Any adapter that is not a TabProvider is rejected before any field or listener is
            // changed.
            !is TabData2.TabProvider ->
                throw RuntimeException("Adapter must implement " + TabData2.TabProvider::class.java.simpleName)
            else -> {
                this.adapter = adapter
                this.tabAdapter = adapter
                this.urlCheckerRef = WeakReference(urlChecker)
            }
        }

        val adapterChangeListener = AdapterChangeListener()
        viewPager.addOnAdapterChangeListener(adapterChangeListener)

        val pageChangeListener = PageChangeListener()
        viewPager.addOnPageChangeListener(pageChangeListener)

        val tabSelectionListener = ViewPagerTabSelector()
        if (!selectionListeners.contains(tabSelectionListener)) selectionListeners.add(tabSelectionListener)

        // Kept in a field so AdapterChangeListener can move it to a new adapter later; it is
        // registered only if an adapter is already set.
        val adapterObserver = AdapterObserver()
        this.adapterObserver = adapterObserver
        this.adapter?.registerDataSetObserver(adapterObserver)
        rebuildTabs(selectedPosition)
    }

    companion object Defaults {
        /**
         * Zero never overrides the pager's current item in rebuildTabs, since only positive
         * positions do.
         */
        private const val DEFAULT_POSITION = 0
    }
}
