package commons.base.utils.extensions

import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

/**
 * The opening row of a method that is linked first ("link_wallet": a wallet by phone number,
 * "add_vpa": a UPI id): the method's own texts, and the input its linking data asks for. An add_vpa
 * row that has a UPI id waiting for approval ([pendingVpa]) or just linked ([linkedVpa]) opens with
 * it filled in, the pending one with its loader; a row whose method type is [selectedCode] opens
 * too. [sectionTitle] names the section the row is listed in.
 */
fun Subtype.constructExpandablePaymentOptionObject(
    action: String,
    pendingVpa: String?,
    linkedVpa: String?,
    selectedCode: String?,
    sectionTitle: String?
): ExpandablePaymentOption {
    val isAddVpa = action == "add_vpa"
    val linking = if (isAddVpa) upiCollectLinkingData else walletLinkingData
    val filled = if (isAddVpa) pendingVpa ?: linkedVpa else null
    return ExpandablePaymentOption(
        id = id ?: 0L,
        title = displayText ?: title ?: sectionTitle,
        imageUrl = imageUrl,
        status = status == 1,
        action = action,
        parentSubtitle = subtitle,
        parentSubtitleColor = subtitleColor,
        parentDescription = description,
        parentDescriptionColor = descriptionColor,
        expandableSubtitle = linking?.subtitle,
        expandableDescription = linking?.description,
        descriptionImage = linking?.imageUrl,
        submitText = linking?.buttonText,
        inputHint = linking?.placeholder,
        inputDigits = linking?.inputDigits,
        regex = linking?.regex,
        errorMessage = linking?.errorMessage,
        showCountryFlag = linking?.countryFlag != null,
        countryFlag = linking?.countryFlag,
        countryCode = linking?.countryCode,
        inputText = filled,
        showExpanded = filled != null || (selectedCode != null && selectedCode == type),
        showRefreshLoader = isAddVpa && pendingVpa != null,
        type = type,
        sectionTitle = sectionTitle
    )
}
