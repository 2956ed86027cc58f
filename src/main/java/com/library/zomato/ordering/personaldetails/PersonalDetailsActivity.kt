package com.library.zomato.ordering.personaldetails

import android.app.Activity
import android.content.Intent
import app.commons.ui.android.activities.personaldetails.BasePersonalDetailsActivity
import app.resources3.PrefsHelper

/**
 * The ordering flow's personal-details screen (cart, payment helper, order-for-someone): the form
 * gets the launch extras ("delivery_alias", "phone", "country_isd_code", "is_phone_verified"), and
 * saving returns RESULT_OK with the entered name and phone. The phone counts as verified only when
 * it is the number the caller passed as verified.
 */
class PersonalDetailsActivity : BasePersonalDetailsActivity() {

    override fun createFragment() {
        fragment = PersonalDetailsFragment().apply { arguments = intent.extras }
    }

    override fun onDetailsSaved(name: String?, phone: String?) {
        val extras = intent.extras
        val verified = extras?.getBoolean("is_phone_verified", false) == true &&
            phone == extras.getString("phone")
        if (!name.isNullOrEmpty()) {
            PrefsHelper.putString("delivery_alias", name)
        }
        val result = Intent().apply {
            putExtra("delivery_alias", name)
            putExtra("phone", phone)
            putExtra("phone_verification_complete", verified)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
