/*
 * Bound no-argument callable over an OnboardingCardViewModel, whose invoke casts the stored
 * receiver back to that view model and calls its fetchOnboardingData.
 */
package com.zomato.library.edition.onboarding.viewmodels

import app.edition.onboarding.vm.OnboardingCardViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class EditionOnboardingViewModelOverlayData1_1 (viewModel: OnboardingCardViewModel):
    FunctionReferenceImpl(0, viewModel, OnboardingCardViewModel::class.java, "fetchOnboardingData", "fetchOnboardingData()V", 0),
    Function0<Any?> {

    override fun invoke() {
        (receiver as OnboardingCardViewModel).fetchOnboardingData()
    }
}
