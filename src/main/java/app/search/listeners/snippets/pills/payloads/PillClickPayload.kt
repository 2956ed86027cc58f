package app.search.listeners.snippets.pills.payloads

import com.library.zomato.ordering.searchv14.renderers.PillRenderer

/**
 * Change payload of a pill rail row: only the pill at [position] of the rail, now [pillData],
 * is rebound.
 */
data class PillClickPayload(val position: Int, val pillData: PillRenderer.PillData)
