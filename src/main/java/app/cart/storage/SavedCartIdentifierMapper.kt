package app.cart.storage

import app.http.GsonHelper
import com.google.gson.Gson
import com.library.zomato.ordering.db.SavedCartIdentifier

class SavedCartIdentifierMapper {
    val gson: Gson = GsonHelper.getGson()

    /**
     * Maps null to an empty string instead of null.
     */
    fun getIdentifierName(type: SavedCartIdentifier?): String {
        return type?.name ?: ""
    }
}
