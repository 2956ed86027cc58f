package app.blocker

/** Something shown over the current screen that can be taken down. */
interface DismissListener {
    fun dismiss()
}
