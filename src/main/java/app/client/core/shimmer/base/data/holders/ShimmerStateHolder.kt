package app.client.core.shimmer.base.data.holders

/** A list row that can show a shimmer in place of its value while it reloads. */
interface ShimmerStateHolder {
    var showShimmer: Boolean
}
