package com.library.zomato.ordering.crystalrevolutionNew.view

import android.os.Bundle
import app.cache.LoginNavigator
import app.reviews.common.navigation.FeedbackService

class LoginNavigatorHandler(private val fragment: CrystalFragmentV2): (Bundle) -> Unit {
    /**
     * Requires FeedbackService.instance to implement LoginNavigator, or the cast throws
     * ClassCastException.
     */
    override fun invoke(bundle: Bundle) {
        (FeedbackService.instance as LoginNavigator).navigate(fragment.context, bundle)
    }
}
