package com.zomato.library.edition.form.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.library.edition.misc.views.EditionGenericPageActivity
import com.zomato.library.edition.misc.views.EditionGenericPageFragment
import com.zomato.library.edition.options.EditionKYCOptionsFragment

/**
 * Application forms. "form_type" picks the form: basic (the quick data entry page), additional
 * (the central KYC page), schedule (KYC appointment) or kyc (KYC method options); any other value
 * is treated as basic. "kyc_type" is passed on to the schedule form.
 */
class EditionFormActivity : EditionGenericPageActivity() {

    private val formType: String
        get() = intent.getStringExtra("form_type") ?: "basic"

    override val screenName: String
        get() = when (formType) {
            "additional" -> "EditionAdditionalForm"
            "schedule" -> "EditionScheduleForm"
            "kyc" -> "EditionKYCOptionsForm"
            else -> "EditionBasicForm"
        }

    override fun createFragment(): Fragment = when (formType) {
        "additional" -> EditionGenericPageFragment.newInstance(EditionDeeplinkRouter.getCkycPagePath())
        "schedule" -> EditionScheduleFormFragment().apply {
            arguments = Bundle().apply {
                putString("form_type", formType)
                putString("kyc_type", intent.getStringExtra("kyc_type"))
            }
        }
        "kyc" -> EditionKYCOptionsFragment().apply { arguments = Bundle() }
        else -> EditionGenericPageFragment.newInstance(EditionDeeplinkRouter.getQdePagePath())
    }
}
