package app.menu.filter

/**
 * The menu's views row. Only the listener type its callers name is written so far.
 */
open class ViewsSnippetViewHolder {

    /** What the views row reports (no caller in the tree calls a member yet). */
    interface ViewsInteraction
}
