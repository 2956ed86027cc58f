/*
 * Gson model for the payload, passed as ActionData, that opens the next payment-selection page.
 * Every field starts as null and stays null when its JSON key is missing.
 */
package com.library.zomato.ordering.crystal.v4.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.basePaymentHelper.GenericPaymentSdkData
import com.zomato.ui.atomiclib.data.action.ActionData

class NextPageDataSelectPaymentMethod : ActionData {
    @SerializedName("country_id")
    @Expose
    var countryId: Int? = null

    @SerializedName("isd_code")
    @Expose
    var isdCode: String? = null

    /**
     * The raw amount. displayAmount is parsed separately, so the two values are not derived from
     * each other.
     */
    @SerializedName("amount")
    @Expose
    var amount: Double? = null

    @SerializedName("display_amount")
    @Expose
    var displayAmount: String? = null

    @SerializedName("service_type")
    @Expose
    var serviceType: String? = null

    /**
     * Gson writes fields by reflection, so the private setters on source, resId and paymentsData
     * stop only Kotlin callers. Parsing still fills all three.
     */
    @SerializedName("source")
    @Expose
    var source: NextPageDataSelectPaymentSource? = null
        private set

    @SerializedName("res_id")
    @Expose
    var resId: Int? = null
        private set

    //Contains pay later data to load the next page
    @SerializedName("next_page_data_pay_later")
    @Expose
    var paymentsData: GenericPaymentSdkData? = null
        private set

    @SerializedName("additional_params")
    @Expose
    var additionalParams: String? = null

    @SerializedName("tab_id")
    @Expose
    var tabId: String? = null
}
