package com.zomato.ui.lib.organisms.snippets.viewpager.type1

/**
 * View-pager snippet type 1. Only its nested interaction contract is named in the tree (a supertype of the crystal
 * snippet interaction provider); no caller uses a member of it yet, so it declares none.
 */
interface ZViewPagerSnippetType1 {
    interface ViewPagerInteraction
}
