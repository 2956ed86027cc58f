package app.ui.view.utils

import android.view.View

/**
 * A child view looked up by id on first use (and kept); null when the layout has no such view.
 * A view of another type than the caller asks for fails on that first use.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View?> View.bindView(id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { findViewById<View>(id) as T }
