/*
 * Hosts phone verification. On a fresh start it copies the phone number, country and verification
 * type from its launch intent into the arguments of a PhoneVerificationFragment and adds that
 * fragment under its class's simple name. The companion maps a verification type number to an OTP
 * length, a page name and a repository, and OTPVerificationFragment calls all three with the same
 * type. onActivityResult finds the fragment by that tag. For request code 9779 with a successful
 * result and data, it passes the data on as this screen's result and closes it.
 */
package com.application.zomato.phoneverification.view

import android.content.Intent
import android.os.Bundle
import app.phoneverification.network.EditionApi
import app.phoneverification.network.HeaderedApi
import app.phoneverification.network.MobileVerificationApi
import app.phoneverification.network.UserLoginApi
import app.phoneverification.repository.OtpRepository
import app.resources3.ResourceUtils
import app.ui.base.BaseActivity2
import com.application.zomato.R
import com.application.zomato.phoneverification.repo.EditionCardActivationVerificationRepository
import com.application.zomato.phoneverification.repo.EditionCardFormVerificationRepository
import com.application.zomato.phoneverification.repo.EditionCardPhoneVerificationRepository
import com.application.zomato.phoneverification.repo.EditionCardSettingsVerificationRepository
import com.application.zomato.phoneverification.repo.LoginPhoneVerificationRepository
import com.application.zomato.phoneverification.repo.OauthPhoneVerificationRepository
import com.application.zomato.phoneverification.repo.PhoneVerificationRepository
import com.application.zomato.phoneverification.repo.EvlaVikActivationRepository
import com.zomato.commons.network.retrofit.RetrofitHelper

class PhoneVerificationActivity : BaseActivity2() {
    companion object {
        /**
         * Types 2, 3, 4, 5, 6 and 8 use six-character codes; every other value, including 1, 7, 9
         * and unknown ones, uses four.
         */
        fun getOtpLength(type: Int) : Int {
            return when (type) {
                2, 3, 4, 5, 6, 8 -> 6
                else -> 4
            }
        }

        /**
         * Used as the page name in analytics events, so an unknown type gives an empty name rather
         * than an error.
         */
        fun getPageName(type: Int) : String {
            return when (type) {
                1 -> "FAW"
                2 -> "UpdatePhone"
                3,
                4 -> "app_login"
                5 -> "EditionActivation"
                6 -> "EditionSettings"
                7 -> "EditionPhone"
                8 -> "EditionForm"
                9 -> "evlavik_onboarding"
                else -> ""
            }
        }

        /**
         * Each call builds a new repository. Types 2, 3 and 5 to 9 wrap a service created by
         * RetrofitHelper, type 4 takes none, and any unlisted type falls back to the same login
         * repository as type 3.
         */
        fun createRepository(type: Int) : OtpRepository {
            return when (type) {
                2 -> PhoneVerificationRepository(
                    RetrofitHelper.createService(
                        MobileVerificationApi::class.java
                    ) as MobileVerificationApi
                )
                3 -> LoginPhoneVerificationRepository(
                    RetrofitHelper.createService(
                        UserLoginApi::class.java
                    ) as UserLoginApi
                )
                4 -> OauthPhoneVerificationRepository()
                5 -> EditionCardActivationVerificationRepository(
                    RetrofitHelper.createService(
                        EditionApi::class.java
                    ) as EditionApi
                )
                6 -> EditionCardSettingsVerificationRepository(
                    RetrofitHelper.createService(
                        EditionApi::class.java
                    ) as EditionApi
                )
                7 -> EditionCardPhoneVerificationRepository(
                    RetrofitHelper.createService(
                        EditionApi::class.java
                    ) as EditionApi
                )
                8 -> EditionCardFormVerificationRepository(
                    RetrofitHelper.createService(
                        EditionApi::class.java
                    ) as EditionApi
                )
                9 -> EvlaVikActivationRepository(
                    RetrofitHelper.createService(HeaderedApi::class.java) as HeaderedApi
                )
                else -> LoginPhoneVerificationRepository(
                    RetrofitHelper.createService(
                        UserLoginApi::class.java
                    ) as UserLoginApi
                )
            }
        }
    }

    /**
     * Reassigned from a tag lookup in both onCreate and onActivityResult, so it holds whatever the
     * fragment manager currently has under the fragment's tag.
     */
    var phoneVerificationFragment: PhoneVerificationFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code goes to the default handling and is left alone here.
        if (requestCode != 9779) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        phoneVerificationFragment = supportFragmentManager
            .findFragmentByTag(PhoneVerificationFragment::class.java.simpleName) as? PhoneVerificationFragment
        // A cancelled result, missing data or a missing fragment leaves the activity open.
        if (phoneVerificationFragment != null && resultCode == RESULT_OK && data != null &&
            phoneVerificationFragment!!.activity != null) {
            // The fragment was found in this activity's own fragment manager, so its activity is
            // this one, and this sets the result that this activity returns when it finishes.
            phoneVerificationFragment!!.activity?.setResult(RESULT_OK, data)
            phoneVerificationFragment!!.activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_verification)
        val title = ResourceUtils.getString(R.string.use_different_number)
        setupToolbar(title, true, 0, null)
        // Runs only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and adding it again would create a second copy.
        savedInstanceState ?: run {
            supportFragmentManager
                .findFragmentByTag(PhoneVerificationFragment::class.java.simpleName)
                .also {
                    phoneVerificationFragment = it as? PhoneVerificationFragment
                }
            if (phoneVerificationFragment == null) {
                // Missing extras give an empty phone number and country code, country id 0 and
                // verification type 3.
                val extras = intent
                val phoneNumber = extras?.getStringExtra("PHONE_NUMBER_BUNDLE_KEY") ?: ""
                val countryId = extras?.getIntExtra("COUNTRY_ID_BUNDLE_KEY", 0) ?: 0
                val countryCode = extras?.getStringExtra("COUNTRY_CODE_BUNDLE_KEY") ?: ""
                val verificationType = extras?.getIntExtra(
                    "VERIFICATION_TYPE_KEY",
                    3
                ) ?: 3
                // Passed through unchanged; either extra may be null, and a null value is stored
                // in the arguments as is.
                val textData = extras?.getSerializableExtra("PHONE_VERIFICATION_INFO_TEXTDATA")
                val iconData = extras?.getSerializableExtra("PHONE_VERIFICATION_INFO_ICON")
                phoneVerificationFragment = PhoneVerificationFragment().also {
                    it.arguments = Bundle().apply {
                        putString("PHONE_NUMBER_BUNDLE_KEY", phoneNumber)
                        putInt("COUNTRY_ID_BUNDLE_KEY", countryId)
                        putString("COUNTRY_CODE_BUNDLE_KEY", countryCode)
                        putInt("VERIFICATION_TYPE_KEY", verificationType)
                        putSerializable("PHONE_VERIFICATION_INFO_TEXTDATA", textData)
                        putSerializable("PHONE_VERIFICATION_INFO_ICON", iconData)
                    }
                }
            }
            // The class simple name used as the tag here is the same one that onActivityResult
            // searches for.
            supportFragmentManager.beginTransaction()
                .add(R.id.container, phoneVerificationFragment!!, PhoneVerificationFragment::class.java.simpleName)
                .commit()
        }
    }
}
