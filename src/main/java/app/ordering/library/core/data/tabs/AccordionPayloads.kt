package app.ordering.library.core.data.tabs

import java.io.Serializable

/**
 * The all-tabs answer of the ordering tabs endpoint (order/alltabs.json); no screen reads its
 * fields yet.
 */
class AccordionPayloads : Serializable
