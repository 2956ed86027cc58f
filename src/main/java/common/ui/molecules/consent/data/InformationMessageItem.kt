package common.ui.molecules.consent.data

import payments.zomato.molecules.consentbottomsheettype1.InformationMessage

/** One row of a consent sheet's message list. */
data class InformationMessageItem(val message: InformationMessage)
