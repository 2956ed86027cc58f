package app.actions.api

import app.events.EventType
import shared.ordering.lib.core.events.RefreshHomeAction

/**
 * Event-bus keys of the reward (scratch) cards. A scratched card is posted under REF_EVENT, the key
 * the pages showing cards (the pay-at-restaurant status page) reload on.
 */
object ReferralConstants {
    @JvmField
    val REF_EVENT: EventType = RefreshHomeAction
}
