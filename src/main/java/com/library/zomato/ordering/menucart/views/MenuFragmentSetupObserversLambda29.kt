/*
 * Shows each incoming String as a short Toast on the fragment's context.
 */
package com.library.zomato.ordering.menucart.views

import android.widget.Toast
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda29(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        // Blank text, including whitespace-only strings, shows no Toast at all.
        if (!it.isBlank()) {
            Toast.makeText(menuFragment.context, it, Toast.LENGTH_SHORT).show()
        }
    }
}
