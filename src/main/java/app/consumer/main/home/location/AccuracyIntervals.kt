package app.consumer.main.home.location

/** Distances that decide whether a cached location is still good enough for the home. */
object AccuracyIntervals {
    /** A fresh fix farther than this many metres from the cached location reloads the home. */
    const val ACCURACY_CUTOFF = 500f
}
