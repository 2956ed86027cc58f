package com.application.zomato.user.cover.view

import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource

/**
 * This observer keeps no state, so a single shared instance can serve every observer registration.
 */
object EmptyResourceObserver : Observer<Resource<*>> {
    override fun onChanged(res: Resource<*>) {
        // Resource updates need no handling here
    }
}
