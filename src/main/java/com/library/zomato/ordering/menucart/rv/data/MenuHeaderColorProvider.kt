package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.SectionHeaderColorConfig

/** A menu header row that takes its colours from the menu's section header colours. */
interface MenuHeaderColorProvider {
    val sectionHeaderColorConfig: SectionHeaderColorConfig?
}
