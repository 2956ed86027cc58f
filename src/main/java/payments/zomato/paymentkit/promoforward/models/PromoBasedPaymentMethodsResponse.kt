/*
 * Describes which payment methods a promo makes eligible, with separate section data for the none,
 * single and multiple cases and optional bottom-sheet content.
 */
package payments.zomato.paymentkit.promoforward.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem

/**
 * flowType stays a raw string with no mapping here. multipleEligibleData is nullable, and its
 * element type also allows null entries, so both levels need checks before use.
 */
class PromoBasedPaymentMethodsResponse(@Expose
                                       @SerializedName("flow_type")
                                       val flowType: String?,
                                       @Expose
                                       @SerializedName("none_eligible_data")
                                       val noneEligibleData: SectionDataItem?,
                                       @Expose
                                       @SerializedName("single_eligible_data")
                                       val singleEligibleData: SectionDataItem?,
                                       @Expose
                                       @SerializedName("multiple_eligible_data")
                                       val multipleEligibleData: List<SectionDataItem?>?,
                                       @Expose
                                       @SerializedName("bottom_sheet_data")
                                       val bottomSheetDisplayData: BottomSheetData?) : Serializable {


}
