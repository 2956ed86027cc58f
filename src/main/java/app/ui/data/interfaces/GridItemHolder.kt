package app.ui.data.interfaces

/** Where an item sits in a grid section: first or last row, section size and item count. */
interface GridItemHolder {
    var isFirstRowItem: Boolean
    var isLastRowItem: Boolean
    var isGridItem: Boolean
    var sectionCount: Int
    var totalGridItems: Int
}
