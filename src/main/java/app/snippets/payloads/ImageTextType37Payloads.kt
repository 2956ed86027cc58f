package app.snippets.payloads

/**
 * Partial-update payloads of an image-text type 37 row (see ImageTextRenderer.rebindView).
 */
sealed class ImageTextType37Payloads {
    sealed class Toggle : ImageTextType37Payloads() {
        /** The row's vote toggle is redrawn; with [flip] its selection is turned over first. */
        class StateChange(val flip: Boolean) : Toggle()
    }
}
