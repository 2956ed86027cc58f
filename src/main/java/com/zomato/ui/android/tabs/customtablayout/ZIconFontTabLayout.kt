package com.zomato.ui.android.tabs.customtablayout

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.lib.organisms.snippets.mellavio.legacy.TabData

/**
 * The app's tab strip above a view pager. A pager adapter that is a [TabData.TabDataFactory] gives
 * each tab its title through createTabData (asked again each time the strip is linked to the pager).
 */
open class ZIconFontTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    override fun setupWithViewPager(viewPager: ViewPager?) {
        super.setupWithViewPager(viewPager)
        val factory = viewPager?.adapter as? TabData.TabDataFactory ?: return
        for (i in 0 until tabCount) getTabAt(i)?.text = factory.createTabData(i).title
    }
}
