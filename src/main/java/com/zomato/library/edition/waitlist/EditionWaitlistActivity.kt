package com.zomato.library.edition.waitlist

import androidx.fragment.app.Fragment
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.library.edition.misc.views.EditionGenericPageActivity
import com.zomato.library.edition.misc.views.EditionGenericPageFragment
import org.json.JSONObject

/**
 * Waitlist status page; "first_visit" from the deeplink is sent with the request so the server
 * can show the first-visit variant.
 */
class EditionWaitlistActivity : EditionGenericPageActivity() {

    override val screenName = "EditionWaitlistPage"

    override fun createFragment(): Fragment =
        EditionGenericPageFragment.newInstance(
            EditionDeeplinkRouter.getWaitlistPagePath(),
            "POST",
            JSONObject().put("first_visit", intent.getBooleanExtra("first_visit", false)).toString()
        )
}
