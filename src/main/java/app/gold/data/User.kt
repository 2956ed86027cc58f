package app.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The buyer an activation code's answer names, whose details go with an order placed at once. */
data class User(
    @SerializedName("phone") @Expose val phone: String? = null,
    @SerializedName("name") @Expose val _name: String? = null,
    @SerializedName("email") @Expose val email: String? = null,
    @SerializedName("vat_number") @Expose val vatNumber: String? = null
) : Serializable
