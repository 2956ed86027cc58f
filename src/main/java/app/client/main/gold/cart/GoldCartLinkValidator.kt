package app.client.main.gold.cart

import android.net.Uri

/** Checks a membership cart link before the cart opens from it. */
object GoldCartLinkValidator {
    /**
     * A cart link must name its plan by a number ("plan_id"); an "amount", when present, must be a
     * number too.
     */
    @JvmStatic
    fun isValid(uri: Uri?): Boolean {
        val planId = uri?.getQueryParameter("plan_id") ?: return false
        if (planId.toIntOrNull() == null) return false
        val amount = uri.getQueryParameter("amount") ?: return true
        return amount.toDoubleOrNull() != null
    }
}
