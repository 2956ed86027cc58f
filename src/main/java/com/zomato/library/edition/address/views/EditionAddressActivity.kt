package com.zomato.library.edition.address.views

import androidx.fragment.app.Fragment
import app.edition.deeplink.EditionDeeplinkRouter
import com.zomato.library.edition.misc.views.EditionGenericPageActivity
import com.zomato.library.edition.misc.views.EditionGenericPageFragment
import org.json.JSONObject

/**
 * Card delivery address page. The "address_type" extra (home by default) is sent with the page
 * request; the page's submit posts the chosen address.
 */
class EditionAddressActivity : EditionGenericPageActivity() {

    override val screenName = "EditionAddress"

    override fun createFragment(): Fragment {
        val type = intent.getStringExtra("address_type") ?: "home"
        val body = JSONObject().put("address_type", type).toString()
        return EditionGenericPageFragment.newInstance(EditionDeeplinkRouter.getAddressPagePath(), "POST", body)
    }
}
