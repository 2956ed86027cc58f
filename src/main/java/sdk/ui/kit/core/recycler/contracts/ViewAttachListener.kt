package sdk.ui.kit.core.recycler.contracts

/** A list row told by its adapter when its view is attached to and detached from the window. */
interface ViewAttachListener {
    fun onViewAttached()

    fun onViewDetached()
}
