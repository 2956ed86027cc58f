/*
 * Shows each non-empty incoming String as the message of an alert dialog on the fragment's
 * activity, with a single OK button.
 */
package com.library.zomato.ordering.menucart.views

import android.text.TextUtils
import com.library.zomato.ordering.R
import app.resources3.ResourceUtils
import app.ui.dialog.AlertDialogBuilder
import kotlin.jvm.internal.Lambda

internal class MenuFragmentSetupObserversLambda30(private val menuFragment: MenuFragment) :
    Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        // An empty string shows nothing, but unlike a blank check, a whitespace-only string such
        // as " " still opens a dialog.
        if (!TextUtils.isEmpty(it)) {
            val builder = AlertDialogBuilder.Builder(menuFragment.activity)
            builder.message = it
            builder.positiveButtonText = ResourceUtils.getString(R.string.ok)
            builder.show()
        }
    }
}
