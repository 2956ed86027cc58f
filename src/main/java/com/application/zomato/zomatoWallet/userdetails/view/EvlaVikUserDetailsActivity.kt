/*
 * Hosts the user-details fragment in a generic layout and turns a submitted form into an OTP
 * verification step. The fragment reports its submit response through UserDetailsListener, and the
 * activity then launches OTP verification with the phone number, country and title taken from that
 * response. When a result arrives under REQUEST_CODE_OTP with RESULT_OK, the activity opens the
 * cart activity in onboarding mode and finishes itself.
 */
package com.application.zomato.zomatoWallet.userdetails.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.actions.api.OrderUtils
import app.ui.base.BaseActivity2
import com.application.zomato.R
import com.application.zomato.phoneverification.view.OTPVerificationActivity
import com.application.zomato.zomatoWallet.commons.utils.EvlaVikAPIData
import com.application.zomato.zomatoWallet.rechargeCart.view.EvlaVikCartActivity
import com.application.zomato.zomatoWallet.userdetails.data.EvlaVikUserDetailsSubmitResponse
import com.zomato.ui.atomiclib.data.text.TextData

class EvlaVikUserDetailsActivity : BaseActivity2(), EvlaVikUserDetailsFragment.UserDetailsListener {
    /**
     * A null response or OTP model still starts verification, with an empty phone and country code
     * and the country id from OrderUtils.getCountryId2(). The country code gets a plus sign, so
     * "91" becomes "+91". Null postback params are replaced via orEmpty().
     */
    override fun onUserDetailsSubmitted(response: EvlaVikUserDetailsSubmitResponse?) {
        val textData: TextData? = response?.otpRequestModel?.title
        OTPVerificationActivity.startWithDefaults(
                this, response?.otpRequestModel?.phone ?: "", 0,
                response?.otpRequestModel?.countryId?.toInt()
                        ?: OrderUtils.getCountryId2(),
                response?.otpRequestModel?.countryCode?.let { "+$it" } ?: "",
                9, null, null, null, textData?.text,
                hashMapOf<String, Any>("postback_params" to response?.postbackParams.orEmpty()))
    }

    companion object {
        const val REQUEST_CODE_OTP = 9779
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic)
        setUpToolbar("", false, 0) { finish() }
        val tag = "EvlaVikUserDetailsFragment"
        // After recreation the fragment manager already holds the fragment under this tag, so this
        // check keeps a second copy from being added. A new fragment gets the activity's extras as
        // its arguments.
        var fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment !is EvlaVikUserDetailsFragment) {
            fragment = EvlaVikUserDetailsFragment().apply {
                arguments = intent.extras
            }
            supportFragmentManager.commit {
                add(R.id.fragment_container, fragment, tag)
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_OTP -> {
                // Any result code other than RESULT_OK for the OTP request is ignored, and the
                // user stays on this screen.
                when (resultCode) {
                    RESULT_OK -> {
                        startActivity(EvlaVikCartActivity.createIntent(this,
                                EvlaVikAPIData(isOnboardingFlow = true, pageSource = "onboarding")))
                        finish()
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
