package com.zomato.ui.android.baseClasses

import androidx.fragment.app.Fragment

/**
 * Common base of the app's fragments. Subclasses use the plain Fragment lifecycle; the type itself
 * is what hosts and event handlers check for (for example `target as BaseFragment`).
 */
open class BaseFragment : Fragment()
