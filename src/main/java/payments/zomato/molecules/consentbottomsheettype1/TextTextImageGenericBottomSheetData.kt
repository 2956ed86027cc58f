/*
 * A mutable, serializable title, subtitle and image URL for the generic title-and-image bottom
 * sheet.
 */
package payments.zomato.molecules.consentbottomsheettype1

import java.io.Serializable

data class TextTextImageGenericBottomSheetData(
    var title: String?,
    var subtitle: String?,
    var image: String?
) : Serializable
