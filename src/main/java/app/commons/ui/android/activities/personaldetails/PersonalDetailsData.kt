package app.commons.ui.android.activities.personaldetails

/** The details a personal-details form shows and returns: name, phone and the phone's country. */
class PersonalDetailsData {
    @JvmField
    var name: String? = null

    @JvmField
    var phone: String? = null

    @JvmField
    var countryId: Int = 0

    @JvmField
    var isdCode: Int = 0
}
