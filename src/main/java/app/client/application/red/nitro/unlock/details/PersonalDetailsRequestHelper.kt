package app.client.application.red.nitro.unlock.details

import app.commons.ui.android.activities.personaldetails.PersonalDetailsData
import app.resources3.PrefsHelper
import com.zomato.ui.android.activities.personaldetails.BasePersonalDetailsFragment

/**
 * Fills the membership unlock's details form with the signed-in user's saved details: the name
 * orders go out under ("delivery_alias"), the phone ("phone") and its country ("phone_country_id").
 */
class PersonalDetailsRequestHelper(private val fragment: BasePersonalDetailsFragment) : BasePersonalDetailsFragment.RequestHelper {
    override fun loadDetails() {
        val data = PersonalDetailsData().apply {
            name = PrefsHelper.getString("delivery_alias", "")
            phone = PrefsHelper.getString("phone", "")
            countryId = PrefsHelper.getInt("phone_country_id", 1)
        }
        fragment.onDetailsLoaded(data)
    }
}
