/*
 * A TabLayout that gives each tab an inflated custom view, filling its title and left and right
 * images from TabData built by the ViewPager adapter, which must implement TabDataFactory.
 * Selection changes reach interaction with the tab's view and freshly built TabData.
 * setupWithViewPager stores the factory before TabLayout populates tabs, and an adapter listener
 * replaces it when the pager's adapter changes.
 */
package com.zomato.ui.lib.organisms.snippets.mellavio.legacy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.R

class ZTabsLayoutWithLottei @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = com.zomato.sushilib.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {


    /**
     * Every callback has an empty default, so an implementer overrides only what it needs;
     * bindImages runs twice per tab, for the right pair and then the left pair.
     */
    interface Interaction {
        fun bindImages(imageData: ImageData?, lottieImage: ZLottieAnimationView, roundedImage: ZRoundedImageView) {}

        /** A tab was selected: its custom view and the data it was built from. */
        fun onTabSelected(customView: View, tabData: TabData?) {}

        fun onTabUnselected(customView: View, tabData: TabData?) {}

        /** A tab asked to open [string] (a link). */
        fun openUrl(string: String) {}
    }

    /**
     * While this is null, tabs get the bare layout with no title or images, and selection
     * callbacks receive null data.
     */
    private var tabDataFactory: TabData.TabDataFactory? = null
    private var viewPager: ViewPager? = null
    private val adapterChangeListener = AdapterChangeListener()

    /**
     * Must be set before tabs are added for bindImages to run on them.
     */
    var interaction: Interaction? = null

    init {
        // Tells the interaction of tab selection changes, with each tab's view and data.
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                // TabData is rebuilt from the factory on each call, not stored, so it reflects the
                // adapter at that moment; tabs with no custom view are skipped.
                tab.customView?.let { interaction?.onTabSelected(it, tabDataFactory?.createTabData(tab.position)) }
            }

            override fun onTabUnselected(tab: Tab) {
                tab.customView?.let { interaction?.onTabUnselected(it, tabDataFactory?.createTabData(tab.position)) }
            }

            // Reselecting the current tab reaches no callback.
            override fun onTabReselected(tab: Tab) {}
        })
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        // The factory gets the insert position, the index the tab will take.
        val tabDescription = tabDataFactory?.createTabData(position)

        var customTab = LayoutInflater.from(context).inflate(R.layout.lotteisupport_tab, null, false)

        tabDescription?.let {
            customTab.findViewById<ZTextView>(R.id.title)?.text = tabDescription.title

            var tabAnimRight = customTab.findViewById<ZLottieAnimationView>(R.id.tab_anim_right)
            var tabImageRight = customTab.findViewById<ZRoundedImageView>(R.id.tab_image_right)
            interaction?.bindImages(tabDescription.rightImageData, tabAnimRight, tabImageRight)

            var tabAnimLeft = customTab.findViewById<ZLottieAnimationView>(R.id.tab_anim_left)
            var tabImageLeft = customTab.findViewById<ZRoundedImageView>(R.id.tab_image_left)
            interaction?.bindImages(tabDescription.leftImageData, tabAnimLeft, tabImageLeft)
        }

        // Set before super.addTab so the view is in place if adding selects the tab and fires
        // onTabSelected.
        tab.setCustomView(customTab)

        super.addTab(tab, position, setSelected)
    }

    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        // Detaches from the previous pager so its adapter changes stop replacing the factory.
        this.viewPager?.removeOnAdapterChangeListener(adapterChangeListener)
        this.viewPager = viewPager

        // A pager with no adapter keeps the previous factory; an adapter without TabDataFactory
        // throws.
        viewPager?.adapter?.let {
            this.tabDataFactory =
                    if (it is TabData.TabDataFactory) it
                    else throw RuntimeException("Adapter must implement " + TabData.TabDataFactory::class.java.simpleName)
        }
        this.viewPager?.addOnAdapterChangeListener(adapterChangeListener)
        // Called last because super builds tabs from the adapter, and each addTab needs
        // tabDataFactory already set.
        super.setupWithViewPager(viewPager, autoRefresh)
    }

    private inner class AdapterChangeListener : ViewPager.OnAdapterChangeListener {
        override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
            // Any new non-null adapter without TabDataFactory throws. A null adapter keeps the previous factory.
            if (this@ZTabsLayoutWithLottei.viewPager === viewPager && newAdapter != null) {
                // Keep a reference to the new adapter
                this@ZTabsLayoutWithLottei.tabDataFactory =
                        if (newAdapter is TabData.TabDataFactory) newAdapter
                        else throw RuntimeException("Adapter must implement " + TabData.TabDataFactory::class.java.simpleName)
            }
        }
    }
}
