package com.library.zomato.ordering.crystalrevolutionNew.view

import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The page's onboarding (first visit hints) is an action: it runs.
 */
class OnboardingHandler(private val fragment: CrystalFragmentV2) : (ActionItemData?) -> Unit {
    override fun invoke(value: ActionItemData?) {
        fragment.handleActionClick(value)
    }
}
