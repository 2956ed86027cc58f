/*
 * Abstract fragment base that declares view setup, location-requirement and refresh hooks, which
 * subclasses must supply.
 */
package com.library.zomato.ordering.location.fragment

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

abstract class BaseLocationFragment : Fragment() {

    abstract fun setupViews()
    abstract fun isLocationRequired(): Boolean
    abstract fun refreshLocation()

    /**
     * Returns false unless a subclass overrides it.
     */
    open fun handleActionItemClick(data: ActionItemData?, ignoreActionLock: Boolean): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
