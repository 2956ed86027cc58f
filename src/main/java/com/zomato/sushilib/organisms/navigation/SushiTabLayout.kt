package com.zomato.sushilib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The design library's tab bar: a material [TabLayout] taking the style attribute and the
 * default style resource the way the library's views do (the resource is left to the theme).
 */
open class SushiTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle,
    @Suppress("UNUSED_PARAMETER") defStyleRes: Int = 0
) : TabLayout(context, attrs, defStyleAttr)
