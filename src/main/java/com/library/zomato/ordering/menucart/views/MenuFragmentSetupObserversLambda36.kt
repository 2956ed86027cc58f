/*
 * Passes each non-null String to ActivityUtils.openPhone, together with the fragment's context and
 * a null third argument.
 */
package com.library.zomato.ordering.menucart.views

import app.utils.ActivityUtils
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda36(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(it: String?) {
        val context = menuFragment.context
        // A null string, or a fragment with no context, does nothing.
        if (context != null && it != null) {
            ActivityUtils.openPhone(context, it, null)
        }
    }
}
