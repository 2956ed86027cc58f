package core.app.library.ordering.common.tour

/**
 * Where a guided tour stands; DEFAULT is a tour that has not been started or shown.
 */
enum class GuidedTourState {
    DEFAULT
}
