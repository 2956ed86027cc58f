package app.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.providers.ExtraUserResData

/**
 * Every getter returns null when the wrapped data is null, not only when its own field is.
 */
class ExtraUserResProvider(@JvmField val extraUserResData: ExtraUserResData?) : CartDataProvider.ExtraUserResDataProvider {
    override fun getAddressID(): String? {
        return extraUserResData?.addressID
    }

    override fun getRestaurantID(): String? {
        return extraUserResData?.resID
    }

    override fun getSelectedContactId(): String? {
        return extraUserResData?.selectedContactId
    }

    override fun getUserName(): String? {
        return extraUserResData?.userName
    }

    override fun getUserPhone(): String? {
        return extraUserResData?.userPhone
    }

    override fun getVenderAuthkey(): String? {
        return extraUserResData?.vendorAuthKey
    }

    override fun getVendorID(): String? {
        return extraUserResData?.vendorID
    }
}
