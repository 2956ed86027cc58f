/*
 * Runs the UPI verification screen and returns its outcome to the caller. start launches it for a
 * result with an InitModel, and onCreate builds the repository and view model from that model. A
 * status observer then either finishes with the view model's comm model or shows the progress
 * view. The caller gets the result under the request code it passed to start.
 */
package com.zomato.library.payments.verification.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.payments.verification.data.VerificationDataSource
import app.payments.verification.data.VerificationRepository
import app.payments.verification.view.BaseVerificationActivity
import app.payments.verification.viewmodel.VerificationViewModel
import com.zomato.library.payments.R
import com.zomato.library.payments.verification.data.InitModel
import com.zomato.ui.android.nitro.textViewNew.NitroTextView

class UPIVerificationActivity : BaseVerificationActivity() {

    companion object {
        fun start(activity: Activity, initModel: InitModel, requestCode: Int) {
            val intent = Intent(activity, UPIVerificationActivity::class.java).apply {
                // InitModel must be Parcelable or Serializable for this putExtra overload;
                // onCreate and getTrackId read it back under the same key.
                putExtra("init_model", initModel)
            }

            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Yields "" when the extra is missing or is not an InitModel.
     */
    override fun getTrackId(): String =
            intent.extras?.get("init_model")?.let { it as? InitModel }
                    ?.trackId ?: ""

    override fun finishWithResult() {
        Intent().apply {
            putExtra("comm_model", getViewModel().getCommModel())
            setResult(Activity.RESULT_OK, this)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verification_payment)

        val initModel = intent.extras?.get("init_model") as InitModel
        // The repository must be set before the factory below is built, because the factory reads
        // it through getRepository().
        setRepository(VerificationRepository(VerificationDataSource(), initModel))
        // After a configuration change the provider returns the existing view model, so the
        // factory is used only when none exists yet.
        val vm = ViewModelProvider(this, VerificationViewModel.Factory(getRepository(), initModel))
                .get(VerificationViewModel::class.java)
        setViewModel(vm)

        // LiveData replays its current value to a new observer, so a status already at 0 or 1
        // finishes the screen at once.
        getViewModel().getStatusLiveData().observe(this,statusObserver)

        val  pvLoadingText = findViewById<NitroTextView>(R.id.verification_loading_msg)
        pvLoadingText.setText(getViewModel().getLoadingText())
    }

    /**
     * Property initializers run at construction, before onCreate, so this observer is ready when
     * observed; statuses 0 and 1 both end with RESULT_OK, 2 shows progress, and null or any other
     * value does nothing.
     */
    private val  statusObserver =  object : androidx.lifecycle.Observer<Int?> {

        override fun onChanged(status: Int?) {

            when (status) {

                0, 1 -> {
                    finishWithResult()
                }
                2 -> {
                    val  pvProgress = findViewById<View>(R.id.progress_view)
                    pvProgress.visibility=View.VISIBLE
                }
            }
        }
    }
}
