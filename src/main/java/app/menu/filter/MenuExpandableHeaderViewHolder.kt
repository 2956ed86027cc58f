package app.menu.filter

/**
 * The menu's collapsible section header row. Only the listener its callers name is written so far.
 */
open class MenuExpandableHeaderViewHolder {

    /** A tap on a collapsible header opens or closes its section (the header id, the new state, its row position). */
    interface HeaderCommunicator {
        fun expandOrCollapseMenuHeader(id: String, isExpand: Boolean, position: Int)
    }
}
