package app.commons.android.ui.activity

/**
 * A screen hosting plan pages: the pages ask it for the listener of a given type (e.g. the page
 * URL listener) through [get]; null when it has none of that type.
 */
interface PlanPageView {
    fun <T : Any?> get(clazz: Class<T>): T?
}
