package app.ui.snippets.shimmer

/** A list item that never shows the loading shimmer overlay, even when it is a ShimmerData. */
interface ShimmerExemptData
