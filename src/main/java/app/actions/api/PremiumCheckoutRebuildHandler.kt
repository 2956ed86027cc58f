package app.actions.api

import app.events.EventType

/** Events that make the membership plans page rebuild itself. */
object PremiumCheckoutRebuildHandler {

    /** Posted when the plans page must load again (e.g. after a signup went through). */
    @JvmField
    val PLANS_PAGE_REFRESH: EventType = object : EventType {
        override fun getKey(): String = "PremiumCheckoutRebuildHandler.PLANS_PAGE_REFRESH"
    }
}
