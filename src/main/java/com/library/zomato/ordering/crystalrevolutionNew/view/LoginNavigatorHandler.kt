/*
 * Passes a bundle to the app-wide communicator's login navigation along with the fragment's
 * context, which is null when the fragment is detached.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import android.os.Bundle
import app.cache.LoginNavigator
import app.common.core.communication.holder.CommunicatorHolder

class LoginNavigatorHandler(private val fragment: CrystalFragmentV2): (Bundle) -> Unit {
    /**
     * Requires CommunicatorHolder.communicator to implement LoginNavigator, or the cast throws
     * ClassCastException.
     */
    override fun invoke(bundle: Bundle) {
        (CommunicatorHolder.communicator as LoginNavigator).navigate(fragment.context, bundle)
    }
}
