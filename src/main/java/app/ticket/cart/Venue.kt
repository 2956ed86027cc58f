package app.ticket.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import q8.b0.a.nullToEmpty

class Venue {
    @SerializedName("name")
    @Expose
    private var name: String? = null

    /**
     * The name is reachable only through this method, which returns nullToEmpty of the parsed value.
     */
    fun getVenueName(): String? {
        return nullToEmpty(name)
    }
}
