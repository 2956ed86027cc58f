package app.alert.ui.recycler

/** A list row told when its list attaches it to the screen and when it recycles it. */
interface LifecycleAware {
    fun onViewAttached() {}
    fun onViewRecycled() {}
}
