package feature.shared.ui.lib.callbacks

/** The owner of a home tab's sub-tab strip, as the pages below it see it. */
interface HomeTabsCallback {
    /** Sets the AppBarLayout scroll flags of the strip's container. */
    fun setTabsScrollFlags(scrollFlags: Int)

    /** The strip's height in pixels, 0 when it is not shown. */
    fun getTabsHeight(): Int

    /** The app bar's current vertical offset. */
    fun getVerticalOffset(): Int
}
