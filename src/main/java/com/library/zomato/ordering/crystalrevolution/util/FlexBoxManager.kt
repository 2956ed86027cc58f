package com.library.zomato.ordering.crystalrevolution.util

import android.content.Context
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * The flex-wrap layout manager of the rating tags, under the obfuscated setter names its caller
 * uses: K1 sets the wrap mode, M1 the justify-content mode.
 */
class FlexBoxManager(context: Context) : FlexboxLayoutManager(context) {
    fun K1(flexWrap: Int) {
        setFlexWrap(flexWrap)
    }

    fun M1(justifyContent: Int) {
        setJustifyContent(justifyContent)
    }
}
