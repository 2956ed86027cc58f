/*
 * Describes a VAT number field: a title, a mandatory flag, error text and a visibility flag. It
 * can be Serializable because every property is a String or a Boolean.
 */
package app.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VatNumberModel(
    @Expose @SerializedName("title") val title: String?,
    @Expose @SerializedName("is_mandatory") val isMandatory: Boolean?,
    @Expose @SerializedName("error_message") val errorMessage: String?,
    @Expose @SerializedName("show_vat_number") val shouldShowVat: Boolean?,

) : Serializable
