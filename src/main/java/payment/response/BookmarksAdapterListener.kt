package payment.response

import java.io.Serializable

/**
 * One entry of the "sections" list of the event cart answer (ZomalandCartResponse). Nothing in
 * the build reads a section's fields yet.
 */
class BookmarksAdapterListener : Serializable
