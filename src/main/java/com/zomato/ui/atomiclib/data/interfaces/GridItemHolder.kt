package com.zomato.ui.atomiclib.data.interfaces

/** An item laid out in a grid section: its place and the section's size. */
interface GridItemHolder {
    var isFirstRowItem: Boolean
    var isLastRowItem: Boolean
    var isGridItem: Boolean
    var sectionCount: Int
    var totalGridItems: Int
}
