package app.restaurant.gallery.interaction

/** What a restaurant's location row reports: its copy-address and directions buttons. */
interface ActionCallbacks {
    fun onCopyClicked()

    fun onDirectionClicked()
}
