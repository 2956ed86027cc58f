package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.searchv14.renderers.SeparatorRenderer

/** Side margins go on every suggestion row except separators, which span the full width. */
class AutoSuggestSpacingConfigSecond(private val fragment: AutoSuggestionV14Fragment) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean =
        fragment.adapter?.getItem(position) !is SeparatorRenderer.Data
}
