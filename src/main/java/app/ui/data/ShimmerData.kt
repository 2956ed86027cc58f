package app.ui.data

/** A list item that can show a loading shimmer in place of its content. */
interface ShimmerData {
    var startShimmer: Boolean?
}
