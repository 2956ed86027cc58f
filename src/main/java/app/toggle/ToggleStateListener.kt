package app.toggle

/** Hears a toggle's new state (true when it is now selected). */
interface ToggleStateListener {
    fun onToggle(isSelected: Boolean)
}
