package app.ui.kit.atom.utils.rv.tracking

/** A list row that reports its own impression when shown, as long as [shouldTrack] says so. */
interface ImpressionTrackable {
    fun shouldTrack(): Boolean

    fun trackImpression(position: Int)
}
