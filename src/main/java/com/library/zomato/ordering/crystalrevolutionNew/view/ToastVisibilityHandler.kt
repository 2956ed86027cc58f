package com.library.zomato.ordering.crystalrevolutionNew.view

import android.widget.Toast
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R

/**
 * Tells the user that something failed (a short toast) when asked.
 */
class ToastVisibilityHandler(private val fragment: CrystalFragmentV2) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val context = fragment.context ?: return
        if (value) Toast.makeText(context, ResourceUtils.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }
}
