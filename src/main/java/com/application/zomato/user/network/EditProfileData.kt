package com.application.zomato.user.network

import java.io.Serializable

/**
 * The profile being edited: name, handle, city, bio, contact details, photos and whether the email
 * may be changed. Built with [Builder] from the profile page's extras or the edit form.
 */
class EditProfileData private constructor(builder: Builder) : Serializable {
    var name: String? = builder.name
    var handle: String? = builder.handle
    var city: String? = builder.city
    var cityId: Int = builder.cityId
    var countryId: Int = builder.countryId
    var countryISDCode: String? = builder.countryIsdCode
    var description: String? = builder.description ?: builder.bio
    var phone: String? = builder.phone
    var email: String? = builder.email
    var thumbUrl: String? = builder.thumbUrl
    var isThumbExists: Boolean = builder.thumbExists
    var coverPhotoUrl: String? = builder.coverPhoto
    var isEmailChangeAllowed: Boolean = builder.isEmailChangeAllowed
    var triggerPage: String? = builder.triggerPage

    /** Collects the fields; the name and handle are required, the rest optional. */
    class Builder(@JvmField val name: String?, @JvmField val handle: String?) {
        @JvmField var city: String? = null
        @JvmField var cityId: Int = 0
        @JvmField var countryId: Int = 0
        @JvmField var countryIsdCode: String? = null
        @JvmField var description: String? = null
        @JvmField var bio: String? = null
        @JvmField var phone: String? = null
        @JvmField var email: String? = null
        @JvmField var thumbUrl: String? = null
        @JvmField var thumbExists: Boolean = false
        @JvmField var coverPhoto: String? = null
        @JvmField var isEmailChangeAllowed: Boolean = true
        @JvmField var triggerPage: String? = null

        fun build(): EditProfileData = EditProfileData(this)
    }
}
