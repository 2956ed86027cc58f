package payments.zomato.molecules.consentbottomsheettype2

import java.io.Serializable

/** Content of the consent bottom sheet (type 2): a title, its message and the button that accepts. */
data class ConsentBottomSheetType2Data(
    val title: String? = null,
    val message: String? = null,
    val buttonText: String? = null
) : Serializable
