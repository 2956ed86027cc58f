/*
 * A serializable consent message row, with a required id and an optional image URL and text.
 */
package payments.zomato.molecules.consentbottomsheettype1

import java.io.Serializable

class InformationMessage(

    val id: Long,

    val imageUrl: String? = null,

    val message: String? = null

) : Serializable
