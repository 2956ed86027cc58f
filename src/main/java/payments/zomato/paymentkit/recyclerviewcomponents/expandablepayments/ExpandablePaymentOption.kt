package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

import java.io.Serializable

/**
 * A payment option row that expands into an input (a phone number or id the method needs): what
 * the row shows, what the input takes and checks ([regex], [inputDigits]), and its open/error state.
 */
data class ExpandablePaymentOption(
    val id: Long,
    val title: String? = null,
    val imageUrl: String? = null,
    val status: Boolean = true,
    val action: String? = null,
    val parentSubtitle: String? = null,
    val parentSubtitleColor: String? = null,
    val parentDescription: String? = null,
    val parentDescriptionColor: String? = null,
    val expandableSubtitle: String? = null,
    val expandableDescription: String? = null,
    val descriptionImage: String? = null,
    val submitText: String? = null,
    val inputHint: String? = null,
    val inputDigits: String? = null,
    val regex: String? = null,
    val errorMessage: String? = null,
    val showCountryFlag: Boolean = false,
    val countryFlag: String? = null,
    val countryCode: String? = null,
    var inputText: String? = null,
    var showExpanded: Boolean = false,
    var showErrorMessage: Boolean = false,
    var showRefreshLoader: Boolean = false,
    val type: String? = null,
    val paymentCategory: String? = null,
    val sectionTitle: String? = null
) : Serializable
