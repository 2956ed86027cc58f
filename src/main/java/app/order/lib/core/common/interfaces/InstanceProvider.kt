package app.order.lib.core.common.interfaces

/**
 * A screen that hands out instances it owns (for example its view model, under the interfaces its
 * child fragments ask for); null when it has none of [clazz].
 */
interface InstanceProvider {
    fun <T> get(clazz: Class<T>): T?
}
