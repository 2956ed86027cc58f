package app.payments.verification.view

import androidx.appcompat.app.AppCompatActivity
import app.payments.verification.data.VerificationRepository
import app.payments.verification.viewmodel.VerificationViewModel
import shared.lib.analytics.tracking.ListUtils

/**
 * Base of the payment verification screens: holds the repository and view model, and on back
 * stops waiting and returns what is known so far.
 */
abstract class BaseVerificationActivity : AppCompatActivity() {

    private var repository: VerificationRepository? = null
    private var viewModel: VerificationViewModel? = null

    abstract fun getTrackId(): String

    abstract fun finishWithResult()

    fun setRepository(repository: VerificationRepository) {
        this.repository = repository
    }

    fun getRepository(): VerificationRepository = repository!!

    fun setViewModel(viewModel: VerificationViewModel) {
        this.viewModel = viewModel
    }

    fun getViewModel(): VerificationViewModel = viewModel!!

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        ListUtils.trackEvent("SDKVerificationBackPressed", getTrackId(), null, null, null)
        repository?.stop()
        finishWithResult()
    }
}
