/*
 * Gson-mapped container that nests eight nullable sections: eligible and enrolled texts, Visa
 * data, consent box, bottom sheet, terms, transaction data and disabling data. Callers must
 * null-check each section on its own. The consent box is read from the consent_box_v4 key.
 */
package payments.zomato.paymentkit.visasingleclick.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VSCInfo(
    @Expose @SerializedName("eligible_data") val vscEligibleData : PaymentsTextData?,
    @Expose @SerializedName("enrolled_data") val vscEnrolledData : PaymentsTextData?,
    @Expose @SerializedName("visa_data") val visaData: VisaData?,
    @Expose @SerializedName("consent_box_v4") val vscConsentBox: VSCConsentBox?,
    @Expose @SerializedName("bottomsheet_data") val vscBottomSheetDataV2: VSCBottomSheetDataV2?,
    @Expose @SerializedName("terms_and_conditions_data") val vscTermsAndConditionsData: VSCTermsAndConditionsData?,
    @Expose @SerializedName("transaction_data") val vscTransactionData : VSCTransactionData?,
    @Expose @SerializedName("disabling_data") val vscDisablingData: VSCDisablingData?
) : Serializable
