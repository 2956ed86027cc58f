package com.zomato.library.edition.onboarding.views

/** Retry of the onboarding error overlay: loads the onboarding page again. */
class ShowErrorInNcvData(private val fragment: EditionOnboardingFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded) fragment.fetchOnboardingDetails()
    }
}
