package app.cart.storage

import app.http.GsonHelper
import com.google.gson.Gson
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.models.OrderType

class SavedCartIdentifierMapper {
    val gson: Gson = GsonHelper.getGson()

    /**
     * Maps null to an empty string instead of null.
     */
    fun getIdentifierName(type: SavedCartIdentifier?): String {
        return type?.name ?: ""
    }

    /** Reads back the JSON the DAO stores for an address; "null" or null gives null. */
    fun fromUserAddress(value: String?): UserAddress? = gson.fromJson(value, UserAddress::class.java)

    /** Reads back the JSON the DAO stores for an order type; "null" or null gives null. */
    fun fromOrderType(value: String?): OrderType? = gson.fromJson(value, OrderType::class.java)

    /** Reads back [getIdentifierName]'s output: the constant of that name, null for "" or an unknown name. */
    fun toCartIdentifier(value: String?): SavedCartIdentifier? = SavedCartIdentifier.values().firstOrNull { it.name == value }
}
