package app.alert.ui.recycler

/** A list row told when its list attaches it to the screen and when it recycles it. */
interface LifecycleAware {
    fun onViewAttached() {}
    fun onViewRecycled() {}
    /** The row came into view (the menu's dish rows report the dish as seen). */
    fun onItemVisible() {}
    fun onItemHidden() {}
}
