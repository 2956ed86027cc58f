package com.library.zomato.ordering.searchv14

import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionSectionHeaderRenderer

/** Spacing below a suggestion row: a section header gets a base gap, other rows a micro one. */
class AutoSuggestSpacingConfigFirst(private val fragment: AutoSuggestionV14Fragment) : (Int) -> Int {
    override fun invoke(position: Int): Int =
        if (fragment.adapter?.getItem(position) is AutoSuggestionSectionHeaderRenderer.Data) {
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        } else {
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        }
}
