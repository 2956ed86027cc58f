package com.zomato.ui.android.fragments

import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments. The host asks it first on back: true means it handled the press.
 */
open class ZomatoFragment : Fragment() {
    open fun onBackPressed(): Boolean = false
}
