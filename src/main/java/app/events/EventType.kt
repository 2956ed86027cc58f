/*
 * Supplies the string key that EventBus groups observers under; it may be null.
 */
package app.events

interface EventType {
    fun getKey(): String?
}
