/*
 * Passes the fields of an optional ExtraUserResData to the cart through ExtraUserResDataProvider.
 * Each getter reads the wrapped object at call time and returns null when it is null.
 */
package app.menucart.providers

import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.library.zomato.ordering.menucart.providers.ExtraUserResData

class ExtraUserResProvider(@JvmField val extraUserResData: ExtraUserResData?) : CartDataProvider.ExtraUserResDataProvider {
    override val addressID: String?
        get() {
        return extraUserResData?.addressID
    }

    override val restaurantID: String?
        get() {
        // restaurantID is read from the resID field.
        return extraUserResData?.resID
    }

    override val selectedContactId: String?
        get() {
        return extraUserResData?.selectedContactId
    }

    override val userName: String?
        get() {
        return extraUserResData?.userName
    }

    override val userPhone: String?
        get() {
        return extraUserResData?.userPhone
    }

    override val venderAuthkey: String?
        get() {
        // The override keeps the venderAuthkey spelling but reads vendorAuthKey.
        return extraUserResData?.vendorAuthKey
    }

    override val vendorID: String?
        get() {
        return extraUserResData?.vendorID
    }
}
