package app.actions.api

import app.events.EventType

/**
 * Event types of the membership (gold) flows, posted and listened to on the app's EventBus.
 * Each type's key is its own qualified name, so no two types share listeners.
 */
enum class GoldEventType : EventType {
    GOLD_MEMBERSHIP,
    GOLD_STATUS_CHANGED,
    STATE_UPDATED,
    THANK_YOU,
    goldUnlockStatusChangeEvent;

    override fun getKey(): String = "GoldEventType.$name"
}
