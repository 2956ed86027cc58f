package app.menu.filter

/**
 * The menu's collapsible category header row. Only the listener type its callers name is written so far.
 */
open class MenuExpandableCategoryHeaderViewHolder {

    /** What a collapsible category header reports (no caller in the tree calls a member yet). */
    interface CategoryHeaderCommunicator
}
