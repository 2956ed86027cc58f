package com.zomato.library.edition.cardactivation

import androidx.fragment.app.Fragment
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.library.edition.misc.views.EditionGenericPageActivity
import com.zomato.library.edition.misc.views.EditionGenericPageFragment
import org.json.JSONObject

/**
 * Card activation: the card tracking page asked for in activation mode; its submit starts the
 * activation (OTP) flow.
 */
class EditionCardActivationActivity : EditionGenericPageActivity() {

    override val screenName = "EditionCardActivation"

    override fun createFragment(): Fragment =
        EditionGenericPageFragment.newInstance(
            EditionDeeplinkRouter.getCardTrackingPagePath(),
            "POST",
            JSONObject().put("activate_card", true).toString()
        )
}
