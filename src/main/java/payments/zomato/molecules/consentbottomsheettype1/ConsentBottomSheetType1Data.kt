/*
 * Serializable content for the consent sheet: a title, message rows and button labels, all
 * nullable and defaulting to null.
 */
package payments.zomato.molecules.consentbottomsheettype1

import java.io.Serializable

class ConsentBottomSheetType1Data(
    val title: String? = null,
    val messagesList: List<InformationMessage>? = null,
    val positiveText: String? = null,
    val negativeText: String? = null
) : Serializable
