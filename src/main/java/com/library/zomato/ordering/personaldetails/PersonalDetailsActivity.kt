package com.library.zomato.ordering.personaldetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.commons.ui.android.activities.personaldetails.BasePersonalDetailsActivity
import app.resources3.PrefsHelper
import com.application.zomato.phoneverification.view.PhoneVerificationActivity

/**
 * The ordering flow's personal-details screen (cart, payment helper, order-for-someone): the form
 * gets the launch extras ("delivery_alias", "phone", "country_isd_code", "country_id",
 * "is_phone_verified"), and saving returns RESULT_OK with the entered name and phone. A number the
 * caller did not pass as verified goes through the phone verification step (its code sent and
 * checked) first; a verified number is kept as the user's ("phone", "is_phone_verified",
 * "phone_country_id") and the result says phone_verification_complete.
 */
class PersonalDetailsActivity : BasePersonalDetailsActivity() {

    private var name: String? = null

    override fun createFragment() {
        fragment = PersonalDetailsFragment().apply { arguments = intent.extras }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_NAME, name)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        name = savedInstanceState.getString(STATE_NAME)
    }

    override fun onDetailsSaved(name: String?, phone: String?) {
        val extras = intent.extras
        if (!name.isNullOrEmpty()) {
            PrefsHelper.putString("delivery_alias", name)
        }
        if (extras?.getBoolean("is_phone_verified", false) == true && phone == extras.getString("phone")) {
            finishWith(name, phone)
            return
        }
        this.name = name
        val isd = extras?.getInt("country_isd_code", 0) ?: 0
        startActivityForResult(Intent(this, PhoneVerificationActivity::class.java)
            .putExtra("PHONE_NUMBER_BUNDLE_KEY", phone)
            .putExtra("COUNTRY_ID_BUNDLE_KEY", extras?.getInt("country_id", 0) ?: 0)
            .putExtra("COUNTRY_CODE_BUNDLE_KEY", if (isd > 0) "+$isd" else "")
            .putExtra("VERIFICATION_TYPE_KEY", 2), VERIFY_PHONE_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != VERIFY_PHONE_REQUEST || resultCode != Activity.RESULT_OK) return
        val phone = data?.getStringExtra("OTP_VERIFIED_PHONE_BUNDLE_KEY")
        PrefsHelper.putString("phone", phone)
        PrefsHelper.putBoolean("is_phone_verified", true)
        data?.getIntExtra("OTP_VERIFIED_COUNTRY_ID_BUNDLE_KEY", 0)?.takeIf { it > 0 }?.let { PrefsHelper.putInt("phone_country_id", it) }
        finishWith(name, phone)
    }

    private fun finishWith(name: String?, phone: String?) {
        val result = Intent().apply {
            putExtra("delivery_alias", name)
            putExtra("phone", phone)
            putExtra("phone_verification_complete", true)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        private const val VERIFY_PHONE_REQUEST = 9780
        private const val STATE_NAME = "state_pending_name"
    }
}
